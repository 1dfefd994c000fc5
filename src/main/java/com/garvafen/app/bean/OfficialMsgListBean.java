/*
 * Models one official-message list reply: a code and a message beside a data object holding a
 * count and the list of entries. Each entry has an id, url, content, created_at, title, image and
 * status. Only getters exist, so nothing in these classes writes the values.
 */
package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class OfficialMsgListBean {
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
        private int count;
        /**
         * The list is returned as stored, so it is null when the reply has no list key, and count
         * is never checked against its size.
         */
        private java.util.List<ListBean> list;

        public int getCount() {
            return count;
        }

        public java.util.List<ListBean> getList() {
            return list;
        }


        public static class ListBean {
            private int id;
            private String url;

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            private String content;
            /**
             * created_at is a long, so a numeric timestamp beyond the int range still parses; its
             * unit is whatever the server sends.
             */
            private long created_at;
            private String title;
            private String image;
            private int status;

            public String getContent() {
                return content;
            }

            public long getCreated_at() {
                return created_at;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
