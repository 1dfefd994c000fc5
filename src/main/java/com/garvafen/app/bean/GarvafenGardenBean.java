/*
 * Nests a read-only record of a name, an int count and a format string as
 * GarvafenGardenBean.DataBean. The outer class has no fields.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class GarvafenGardenBean {

    public static class DataBean {
        private String name;
        private int count;
        private String format;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public String getFormat() {
            return format;
        }
    }
}
