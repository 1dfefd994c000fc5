/*
 * Wraps a reply made of a numeric code, a message and data. data holds a list of classes, each a
 * class_id and class_name, plus an int named downDosition. Both the list and downDosition can be
 * replaced through setters after parsing, and each entry's class_name can be renamed in place.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class ClassTapeListBean {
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
        private List<ListBean> list;
        /**
         * Plain int, so it reads 0 when never set.
         */
        private int downDosition;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getDownDosition() {
            return downDosition;
        }

        public void setDownDosition(int downDosition) {
            this.downDosition = downDosition;
        }

        public static class ListBean {
            private String class_name;
            private int class_id;

            public String getClass_name() {
                return class_name;
            }

            public int getClass_id() {
                return class_id;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }
        }
    }
}
