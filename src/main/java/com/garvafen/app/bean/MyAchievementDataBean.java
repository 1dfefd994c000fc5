/*
 * Models an achievement reply: a code, a message and a DataBean holding a list of medals. Each
 * ListBean gives a medal's id, name, module, type, count held, condition text, congratulation
 * text, share text, show word and two images. The ListBean fields have setters, so code can change
 * a parsed medal in place, for example its count, without building a new object.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class MyAchievementDataBean {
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

    public static class DataBean {
        /**
         * list is null when the reply has no list, so readers check before iterating.
         */
        private java.util.List<ListBean> list;

        public java.util.List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * user_get_num is 0 both when the key is missing and when none is held.
             */
            private int user_get_num;
            private String medal_name;
            private String condition_doc;
            private String congratu_word;
            /**
             * image_after and image_before are two image addresses for the same medal. Nothing in
             * this class chooses between them.
             */
            private String image_after;
            private String image_before;
            private int medal_id;
            /**
             * medal_moudle has a setter but no getter. Gson writes the field directly, so the
             * reply fills it either way.
             */
            private int medal_moudle;
            private int medal_type;
            /**
             * share_copy, like medal_moudle, is set by Gson or setShare_copy and is not read back
             * through a getter.
             */
            private String share_copy;
            /**
             * show_word is a separate string from condition_doc and congratu_word. None is built
             * from another.
             */
            private String show_word;

            public int getUser_get_num() {
                return user_get_num;
            }

            public void setUser_get_num(int user_get_num) {
                this.user_get_num = user_get_num;
            }

            public String getMedal_name() {
                return medal_name;
            }

            public void setMedal_name(String medal_name) {
                this.medal_name = medal_name;
            }

            public String getCondition_doc() {
                return condition_doc;
            }

            public void setCondition_doc(String condition_doc) {
                this.condition_doc = condition_doc;
            }

            public String getCongratu_word() {
                return congratu_word;
            }

            public void setCongratu_word(String congratu_word) {
                this.congratu_word = congratu_word;
            }

            public String getImage_after() {
                return image_after;
            }

            public void setImage_after(String image_after) {
                this.image_after = image_after;
            }

            public String getImage_before() {
                return image_before;
            }

            public void setImage_before(String image_before) {
                this.image_before = image_before;
            }

            public int getMedal_id() {
                return medal_id;
            }

            public void setMedal_id(int medal_id) {
                this.medal_id = medal_id;
            }

            public void setMedal_moudle(int medal_moudle) {
                this.medal_moudle = medal_moudle;
            }

            public int getMedal_type() {
                return medal_type;
            }

            public void setMedal_type(int medal_type) {
                this.medal_type = medal_type;
            }

            public void setShare_copy(String share_copy) {
                this.share_copy = share_copy;
            }

            public String getShow_word() {
                return show_word;
            }

            public void setShow_word(String show_word) {
                this.show_word = show_word;
            }
        }
    }
}
