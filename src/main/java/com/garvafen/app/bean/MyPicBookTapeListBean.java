/*
 * Maps a response shaped as code, message and data. Data holds a count and a list of entries; each
 * entry holds a dub_list, and each dub holds a dubbing_text list of timed text segments. Every
 * class in the tree implements Serializable, so a whole response can go through Java
 * serialization. That works only while each runtime List it holds is itself serializable.
 */
package com.garvafen.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The nested classes are static, so a DataBean or ListBean can be built without an outer instance.
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and changing the
 * fields can make earlier serialized data unreadable.
 */
public class MyPicBookTapeListBean implements Serializable {

    /**
     * Nothing here checks code before data is read. Data stays null until setData is called, so
     * callers must check for null before reading through it.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * count is its own field and is not computed from list. It can differ from list.size(),
         * for example a count of 20 with a list of 10 entries.
         */
        private int count;
        /**
         * getList returns the stored reference itself, so adding or removing through it changes
         * this bean's list. It is null until setList is called.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable{

            /**
             * add_time is a boxed Long, so unlike the int fields it can be null. Assigning a null
             * add_time to a long unboxes it and throws NullPointerException.
             */
            private Long add_time;
            private int avg_score;
            private int class_id;
            private int group_id;
            private int material_id;
            private int material_type;
            private String material_name;
            private String url;
            /**
             * picbook_image and image are separate fields, and neither getter falls back to the
             * other when its own value is null.
             */
            private String picbook_image;
            private String image;
            private int source;
            private String share_url;
            /**
             * Each entry owns its own list of dubs. This reference is null until setDub_list is
             * called, and getDub_list returns it without copying.
             */
            private List<DubListBean> dub_list;

            public Long getAdd_time() {
                return add_time;
            }

            public int getAvg_score() {
                return avg_score;
            }

            public int getClass_id() {
                return class_id;
            }

            public int getGroup_id() {
                return group_id;
            }

            public int getMaterial_id() {
                return material_id;
            }

            public int getMaterial_type() {
                return material_type;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public String getUrl() {
                return url;
            }

            public String getPicbook_image() {
                return picbook_image;
            }

            public String getImage() {
                return image;
            }

            public int getSource() {
                return source;
            }

            public String getShare_url() {
                return share_url;
            }

            public List<DubListBean> getDub_list() {
                return dub_list;
            }

            public void setAdd_time(Long add_time) {
                this.add_time = add_time;
            }

            public void setAvg_score(int avg_score) {
                this.avg_score = avg_score;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public void setMaterial_id(int material_id) {
                this.material_id = material_id;
            }

            public void setMaterial_type(int material_type) {
                this.material_type = material_type;
            }

            public void setMaterial_name(String material_name) {
                this.material_name = material_name;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setPicbook_image(String picbook_image) {
                this.picbook_image = picbook_image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setDub_list(List<DubListBean> dub_list) {
                this.dub_list = dub_list;
            }

            public static class DubListBean implements Serializable{

                private int content_id;
                /**
                 * This per-dub score is stored independently; it is not computed from the scores
                 * of the dubbing_text segments below it.
                 */
                private int score;
                private String dubbing_audio;
                private List<DubbingTextBean> dubbing_text;

                public int getContent_id() {
                    return content_id;
                }

                public int getScore() {
                    return score;
                }

                public String getDubbing_audio() {
                    return dubbing_audio;
                }

                public List<DubbingTextBean> getDubbing_text() {
                    return dubbing_text;
                }

                public void setContent_id(int content_id) {
                    this.content_id = content_id;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setDubbing_audio(String dubbing_audio) {
                    this.dubbing_audio = dubbing_audio;
                }

                public void setDubbing_text(List<DubbingTextBean> dubbing_text) {
                    this.dubbing_text = dubbing_text;
                }

                /**
                 * One text segment of a dub, with index bounds, a start and an end, and its own
                 * score.
                 */
                public static class DubbingTextBean implements Serializable{

                    /**
                     * beginindex and endindex are plain ints with no check that begin is less than
                     * or equal to end.
                     */
                    private int beginindex;
                    private int endindex;
                    private String text;
                    /**
                     * start is an int but end is a double, so start and end together compute in
                     * double. For example, start 2 and end 3.5 give a length of 1.5.
                     */
                    private int start;
                    private int score;
                    private double end;

                    public int getBeginindex() {
                        return beginindex;
                    }

                    public int getEndindex() {
                        return endindex;
                    }

                    public String getText() {
                        return text;
                    }

                    public int getStart() {
                        return start;
                    }

                    public int getScore() {
                        return score;
                    }

                    public double getEnd() {
                        return end;
                    }

                    public void setBeginindex(int beginindex) {
                        this.beginindex = beginindex;
                    }

                    public void setEndindex(int endindex) {
                        this.endindex = endindex;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public void setStart(int start) {
                        this.start = start;
                    }

                    public void setScore(int score) {
                        this.score = score;
                    }

                    public void setEnd(double end) {
                        this.end = end;
                    }
                }
            }
        }
    }
}
