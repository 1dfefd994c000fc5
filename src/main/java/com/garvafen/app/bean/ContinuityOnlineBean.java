/*
 * Holds a reply with an int code, a message, a notice text and two int amounts, add_exp and
 * add_gold, all read and written through plain accessors.
 */
package com.garvafen.app.bean;

public class ContinuityOnlineBean {

    private int code;
    private String message;
    private String notice;
    /**
     * Both amounts default to 0 when never set, so a zero value and an unset one look the same.
     */
    private int add_exp;
    private int add_gold;

    public int getAdd_exp() {
        return add_exp;
    }

    public int getAdd_gold() {
        return add_gold;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getNotice() {
        return notice;
    }

    public void setAdd_exp(int add_exp) {
        this.add_exp = add_exp;
    }

    public void setAdd_gold(int add_gold) {
        this.add_gold = add_gold;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
