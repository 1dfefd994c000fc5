/*
 * Holds the medal configuration reply: a medal_status switch and a list of per-module entries.
 * Each entry says whether the user has the medal of that module. Getters expose all of it and
 * nothing sets it but the parser.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class MedalConfigBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean medal_status;
        private java.util.List<UserBaseMedalInfoBean> user_base_medal_info;

        public boolean isMedal_status() {
            return medal_status;
        }

        public java.util.List<UserBaseMedalInfoBean> getUser_base_medal_info() {
            return user_base_medal_info;
        }

        public static class UserBaseMedalInfoBean {
            private int medal_moudle;
            /**
             * A missing is_get_medal key leaves the boolean false. That looks the same as a reply
             * saying the medal is not held.
             */
            private boolean is_get_medal;

            public int getMedal_moudle() {
                return medal_moudle;
            }

            public boolean isIs_get_medal() {
                return is_get_medal;
            }
        }
    }
}
