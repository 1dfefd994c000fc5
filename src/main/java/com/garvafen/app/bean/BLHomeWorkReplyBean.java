package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class BLHomeWorkReplyBean {
    private String data;
    private String code;

    public String getData() {
        return data;
    }

    public String getCode() {
        return code;
    }
}
