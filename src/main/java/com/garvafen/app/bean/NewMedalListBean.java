/*
 * Maps a response shaped as code, message and data. Data holds a count, an overall medal_status
 * flag and a list of medal entries. Each entry carries an id, a name, type numbers, text fields,
 * two image strings and a user_get_num count. Plain getters and setters copy values in and out
 * with no checks. No class implements Serializable, unlike some sibling responses, so these
 * objects cannot pass through Java serialization.
 */
package com.garvafen.app.bean;

import java.util.List;

public class NewMedalListBean {

    private int code;
    private String message;
    /**
     * data is null until setData is called, so callers must check it before reading count,
     * medal_status or list.
     */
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

    public static class DataBean {

        /**
         * count is stored apart from list and is not computed from it, so a count of 8 with a list
         * of 5 entries is kept as is.
         */
        private int count;
        /**
         * The getter for this flag is isMedal_status, the is-prefixed boolean form, while every
         * other getter here uses get.
         */
        private boolean medal_status;
        /**
         * getList returns the stored reference without copying, so changes made through it change
         * this bean. It is null until setList is called.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public boolean isMedal_status() {
            return medal_status;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMedal_status(boolean medal_status) {
            this.medal_status = medal_status;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Each medal entry is a flat set of values; the two type numbers medal_type and
             * medal_moudle are stored unchecked, whatever range they arrive in.
             */
            private int medal_id;
            private String medal_name;
            private int medal_type;
            private int medal_moudle;
            private String condition_doc;
            private String congratu_word;
            /**
             * image_after and image_before are separate strings, and neither getter substitutes
             * the other when one is null.
             */
            private String image_after;
            private String image_before;
            private String share_copy;
            /**
             * user_get_num is an int and reads 0 when it was never set, so an unset value looks
             * the same as a stored 0.
             */
            private int user_get_num;

            public int getMedal_id() {
                return medal_id;
            }

            public String getMedal_name() {
                return medal_name;
            }

            public int getMedal_type() {
                return medal_type;
            }

            public int getMedal_moudle() {
                return medal_moudle;
            }

            public String getCondition_doc() {
                return condition_doc;
            }

            public String getCongratu_word() {
                return congratu_word;
            }

            public String getImage_after() {
                return image_after;
            }

            public String getImage_before() {
                return image_before;
            }

            public String getShare_copy() {
                return share_copy;
            }

            public int getUser_get_num() {
                return user_get_num;
            }

            public void setMedal_id(int medal_id) {
                this.medal_id = medal_id;
            }

            public void setMedal_name(String medal_name) {
                this.medal_name = medal_name;
            }

            public void setMedal_type(int medal_type) {
                this.medal_type = medal_type;
            }

            public void setMedal_moudle(int medal_moudle) {
                this.medal_moudle = medal_moudle;
            }

            public void setCondition_doc(String condition_doc) {
                this.condition_doc = condition_doc;
            }

            public void setCongratu_word(String congratu_word) {
                this.congratu_word = congratu_word;
            }

            public void setImage_after(String image_after) {
                this.image_after = image_after;
            }

            public void setImage_before(String image_before) {
                this.image_before = image_before;
            }

            public void setShare_copy(String share_copy) {
                this.share_copy = share_copy;
            }

            public void setUser_get_num(int user_get_num) {
                this.user_get_num = user_get_num;
            }
        }
    }
}
