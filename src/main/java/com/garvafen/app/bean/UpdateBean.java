package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class UpdateBean {
    private String data;

    public String getData() {
        return data;
    }
}
