/*
 * Holds a reply made of an integer code, a message text and a boolean data flag, each set and read
 * through plain accessors with no checks.
 */
package com.garvafen.app.bean;

public class CallBack {

    private int code;
    private String message;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
