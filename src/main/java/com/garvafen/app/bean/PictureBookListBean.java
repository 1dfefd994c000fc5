/*
 * Holds one picture-book entry of a list page as the nested DataBean.ListBean: a name, image and
 * url string, a numeric id and an int collection value, each read through a getter, with no
 * setters.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class PictureBookListBean {

    public static class DataBean {

        public static class ListBean {
            private String name;
            private int id;
            private String image;
            private String url;
            private int collection;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public int getCollection() {
                return collection;
            }
        }
    }
}
