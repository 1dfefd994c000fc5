/*
 * Models a ranking reply: a message and a code beside data, whose list holds one entry per user
 * with an int max_stars, a username and an avatar string. Entries keep the order of the JSON
 * array, and nothing here sorts them.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class PicBookRankingBean {
    private DataBean data;
    private String message;
    private int code;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * max_stars reads 0 when the key is missing.
             */
            private int max_stars;
            private String username;
            private String avatar;

            public int getMax_stars() {
                return max_stars;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
