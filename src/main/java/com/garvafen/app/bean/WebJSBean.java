package com.garvafen.app.bean;

/**
 * Filled by Gson from the server's JSON reply; the field names are the JSON keys.
 */
public class WebJSBean {
    private String activityID;
    private String key;
    private int type;

    public String getActivityID() {
        return activityID;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }
}
