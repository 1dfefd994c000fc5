package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class CreateOutherOrderBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
