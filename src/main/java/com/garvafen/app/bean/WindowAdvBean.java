package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class WindowAdvBean {
    private DataBean data;
    private int code;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        public static class ListBean {
            private int id;
            private int template_type;
            private String name;

            public int getId() {
                return id;
            }

            public int getTemplate_type() {
                return template_type;
            }

            public String getName() {
                return name;
            }
        }
    }
}
