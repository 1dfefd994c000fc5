/*
 * Holds a code, a message and a boolean data flag; data reads false until setData(true) is called.
 */
package com.belsaren.businessmvvm.data.bean;

public class ResultBean {

    private String code;
    private boolean data;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Takes the "is" prefix because data is a boolean.
     */
    public boolean isData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
