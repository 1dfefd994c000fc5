/*
 * Holds a medal list reply: a code, a message, an is_open_grow_medal flag and a list of entries.
 * Each entry pairs a medal type with the number the user has.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class MedalMsgListBean {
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
        private boolean is_open_grow_medal;

        public java.util.List<ListBean> getList() {
            return list;
        }

        public boolean isIs_open_grow_medal() {
            return is_open_grow_medal;
        }

        public static class ListBean {
            /**
             * user_get_num is 0 both when the key is missing and when the user has none. The two
             * cases cannot be told apart here.
             */
            private int user_get_num;
            private int medal_type;

            public int getUser_get_num() {
                return user_get_num;
            }

            public int getMedal_type() {
                return medal_type;
            }
        }
    }
}
