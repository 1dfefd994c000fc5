/*
 * Holds a reply with an int code, a message and a DataBean that pairs a count with a list of
 * ListsBean entries. count is stored separately from lists, and nothing keeps it equal to the
 * list's size, so callers reading one cannot assume the other. Each entry carries names in two
 * languages, image and share urls, a week name and int flags. Every type here is a plain holder
 * without checks.
 */
package com.garvafen.app.bean;

import java.util.List;

public class ClassWordListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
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
         * Set independently of lists, so a count of 10 alongside a list of 3 entries is accepted
         * as it is.
         */
        private int count;
        /**
         * Null until setLists runs, so callers must check it before iterating.
         */
        private List<ListsBean> lists;

        public int getCount() {
            return count;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {

            private int cate_id;
            /**
             * chinese_name and english_name are independent strings; either may be null while the
             * other is set.
             */
            private String chinese_name;
            private String english_name;
            /**
             * is_top and is_lock are ints, not booleans, so any value may be stored; both read 0
             * when unset.
             */
            private int is_top;
            private int is_lock;
            private int material_type;
            private String img_url;
            private String share_url;
            /**
             * week_name is free text, unlike the int week ids in other beans of this package.
             */
            private String week_name;

            public int getCate_id() {
                return cate_id;
            }

            public String getChinese_name() {
                return chinese_name;
            }

            public String getEnglish_name() {
                return english_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public int getIs_lock() {
                return is_lock;
            }

            public int getIs_top() {
                return is_top;
            }

            public int getMaterial_type() {
                return material_type;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getWeek_name() {
                return week_name;
            }

            public void setCate_id(int cate_id) {
                this.cate_id = cate_id;
            }

            public void setChinese_name(String chinese_name) {
                this.chinese_name = chinese_name;
            }

            public void setEnglish_name(String english_name) {
                this.english_name = english_name;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public void setIs_lock(int is_lock) {
                this.is_lock = is_lock;
            }

            public void setIs_top(int is_top) {
                this.is_top = is_top;
            }

            public void setMaterial_type(int material_type) {
                this.material_type = material_type;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setWeek_name(String week_name) {
                this.week_name = week_name;
            }
        }
    }
}
