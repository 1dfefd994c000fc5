/*
 * Holds the server's reply for a list of entries, each with an image, a title, an expired number
 * and a url, wrapped under data next to a code and a message. Gson writes the fields by reflection
 * and the screens only read them through the getters, since no setters exist.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class ActionListBean {
    private DataBean data;
    /**
     * When the JSON has no code key, Gson leaves this int at 0 and message and data at null, so
     * readers should not treat a missing value as an error value.
     */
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
         * Stays null if the reply has no list key; the getter returns this same list instance
         * without copying it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String image;
            private String title;
            private int expired;
            private String url;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public int getExpired() {
                return expired;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
