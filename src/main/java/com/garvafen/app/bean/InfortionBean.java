/*
 * Nests an empty DataBean around ListBean, whose week, name and image have getters but no setters,
 * so they hold 0 and null unless filled directly.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class InfortionBean {

    public static class DataBean {

        public static class ListBean {
            private int week;
            private String name;
            private String image;

            public int getWeek() {
                return week;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
