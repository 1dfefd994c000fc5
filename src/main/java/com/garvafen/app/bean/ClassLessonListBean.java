/*
 * Models a three-level reply: a top level with a string code, a message and a DataBean, whose list
 * holds ListBean entries that each nest one MaterialBean. Reading goes downward through getData,
 * getList and getMaterial, and each of these returns null when nothing was set, so callers must
 * check at every level before going further. Every type is a plain mutable holder, and no method
 * validates, copies or derives anything.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * 教材列表实体
 */
public class ClassLessonListBean {

    /**
     * Held as a String here, unlike the int code in the other reply beans of this package, so
     * comparisons against it must use string equality.
     */
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * Null until setList runs; the getter returns the stored reference itself, so changes a
         * caller makes to that list are seen by every later reader.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list: integer flags and ids for the entry plus the MaterialBean it
         * points to; the ints read 0 when never set.
         */
        public static class ListBean {

            private int collection;
            private MaterialBean material;
            /**
             * material_type and moudle_type are separate ints, and nothing links them to each
             * other or to MaterialBean.type.
             */
            private int material_type;
            private int moudle_type;
            private int new_material_id;
            private int week_id;

            public int getCollection() {
                return collection;
            }

            public MaterialBean getMaterial() {
                return material;
            }

            public int getMaterial_type() {
                return material_type;
            }

            public int getMoudle_type() {
                return moudle_type;
            }

            public int getNew_material_id() {
                return new_material_id;
            }

            public int getWeek_id() {
                return week_id;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public void setMaterial(MaterialBean material) {
                this.material = material;
            }

            public void setMaterial_type(int material_type) {
                this.material_type = material_type;
            }

            public void setMoudle_type(int moudle_type) {
                this.moudle_type = moudle_type;
            }

            public void setNew_material_id(int new_material_id) {
                this.new_material_id = new_material_id;
            }

            public void setWeek_id(int week_id) {
                this.week_id = week_id;
            }

            /**
             * Describes a single material: its name, image, media url and lrc_url, a duration and
             * several int flags, plus video_course_type, which is kept as a String rather than an
             * int.
             */
            public static class MaterialBean {

                /**
                 * Plain int with no unit enforced here; 0 is both the default and a possible real
                 * value, so an unset duration and a zero one cannot be told apart.
                 */
                private int duration;
                private String image;
                /**
                 * Int rather than boolean, so any value can be stored; nothing here restricts it
                 * to 0 and 1.
                 */
                private int is_do;
                private String lrc_url;
                private int material_id;
                private String material_name;
                private int open_type;
                private String tag;
                private int type;
                private String url;
                private String video_course_type;

                public int getDuration() {
                    return duration;
                }

                public String getImage() {
                    return image;
                }

                public int getIs_do() {
                    return is_do;
                }

                public String getLrc_url() {
                    return lrc_url;
                }

                public int getMaterial_id() {
                    return material_id;
                }

                public String getMaterial_name() {
                    return material_name;
                }

                public int getOpen_type() {
                    return open_type;
                }

                public String getTag() {
                    return tag;
                }

                public int getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public String getVideo_course_type() {
                    return video_course_type;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setIs_do(int is_do) {
                    this.is_do = is_do;
                }

                public void setLrc_url(String lrc_url) {
                    this.lrc_url = lrc_url;
                }

                public void setMaterial_id(int material_id) {
                    this.material_id = material_id;
                }

                public void setMaterial_name(String material_name) {
                    this.material_name = material_name;
                }

                public void setOpen_type(int open_type) {
                    this.open_type = open_type;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setVideo_course_type(String video_course_type) {
                    this.video_course_type = video_course_type;
                }
            }
        }
    }
}
