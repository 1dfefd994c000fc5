package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class AccountInfoBean {
    private String data;

    public String getData() {
        return data;
    }
}
