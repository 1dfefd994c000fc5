/*
 * Holds only nested types: the outer class and DataBean have no fields, and ListBean keeps one
 * entry's nav_image and nav_name with getters but no setters.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class ReversalClassNavBean {

    public static class DataBean {

        public static class ListBean {
            private String nav_image;
            private String nav_name;

            public String getNav_image() {
                return nav_image;
            }

            public String getNav_name() {
                return nav_name;
            }
        }
    }
}
