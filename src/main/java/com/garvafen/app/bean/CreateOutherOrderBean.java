package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class CreateOutherOrderBean {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
