package com.garvafen.commonlib.bean;

/**
 * Server reply whose data is of the type T the request expects; code 0 means success.
 */
public class SimpleResult<T> {
    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
