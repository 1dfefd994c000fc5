/*
 * Models a material list reply: a code, a message and a DataBean holding a list and a count. Each
 * ListBean describes one material: its id, name, type, open type, image, url, share url, duration,
 * lock value, tags, lyric url and a collection value. Most fields are read-only. collection,
 * swipeMenuMsg and choose have setters, so code can change them on a parsed item without another
 * request.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class MaterialDataBean {
    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private java.util.List<ListBean> list;
        /**
         * count is a separate key from list. Nothing in this class ties it to list.size(), so a
         * reader uses the one it needs.
         */
        private int count;

        public java.util.List<ListBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }

        public static class ListBean {
            /**
             * material_id, id and dirId are three separate ints. None is derived from another
             * here, so code must use the one its caller expects.
             */
            private int material_id;
            private int open_type;
            private String material_name;
            private int material_type;
            /**
             * collection can be changed in place after parsing through setCollection. A list
             * showing the item then needs a redraw to reflect it.
             */
            private int collection;
            private String image;
            private String url;
            /**
             * swipeMenuMsg starts null and choose starts false unless the reply carries those keys
             * or a setter runs. dirName has only a getter.
             */
            private String swipeMenuMsg;
            private String dirName;
            private boolean choose;
            private int dirId;
            private int id;
            private String share_url;
            /**
             * duration is an int, and its unit is not stated in this class.
             */
            private int duration;
            private String picbook_image;
            /**
             * is_lock is an int rather than a boolean, so callers compare it with a number.
             */
            private int is_lock;
            private String tags;
            private String lrc_url;

            public int getMaterial_id() {
                return material_id;
            }

            public int getOpen_type() {
                return open_type;
            }

            public String getMaterial_name() {
                return material_name;
            }

            public int getMaterial_type() {
                return material_type;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getSwipeMenuMsg() {
                return swipeMenuMsg;
            }

            public void setSwipeMenuMsg(String swipeMenuMsg) {
                this.swipeMenuMsg = swipeMenuMsg;
            }

            public String getDirName() {
                return dirName;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public int getDirId() {
                return dirId;
            }

            public int getId() {
                return id;
            }

            public String getShare_url() {
                return share_url;
            }

            public int getDuration() {
                return duration;
            }

            public String getPicbook_image() {
                return picbook_image;
            }

            public int getIs_lock() {
                return is_lock;
            }

            public String getTags() {
                return tags;
            }

            public String getLrc_url() {
                return lrc_url;
            }
        }
    }
}
