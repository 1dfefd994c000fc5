/*
 * Holds one page of news entries from the server: data carries the list and a total count. Each
 * entry has a title, a created_at text, an image, a url and a news_type int, all filled by Gson
 * and read through getters.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLDynamicBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int count;

        public List<ListBean> getList() {
            return list;
        }

        public int getCount() {
            return count;
        }


        public static class ListBean {
            private String news_title;
            /**
             * A String here, so the value comes as text and any date parsing is up to the reader.
             */
            private String created_at;
            private String image;
            private String url;
            /**
             * Defaults to 0 when the key is missing.
             */
            private int news_type;

            public String getNews_title() {
                return news_title;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public int getNews_type() {
                return news_type;
            }
        }
    }
}
