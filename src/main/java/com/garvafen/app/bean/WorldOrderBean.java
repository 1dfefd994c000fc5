/*
 * Reads a ranking reply: code, message and a data block with a list of ranked users, a ranking
 * value and words_note_count. Each user entry has username, count, avatar and sex; the first three
 * can also be set, while sex can only be read.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class WorldOrderBean {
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
        /**
         * Null when the key is absent, so check before looping.
         */
        private java.util.List<ListsBean> lists;
        /**
         * ranking is a String, not an int like words_note_count.
         */
        private String ranking;
        private int words_note_count;

        public java.util.List<ListsBean> getLists() {
            return lists;
        }

        public String getRanking() {
            return ranking;
        }

        public int getWords_note_count() {
            return words_note_count;
        }

        public static class ListsBean {
            private String username;
            private int count;
            private String avatar;
            /**
             * sex has only a getter, unlike the other fields of this entry.
             */
            private int sex;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
