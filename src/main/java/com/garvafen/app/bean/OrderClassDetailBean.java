/*
 * Holds an order's class start time, level, order time, title and type, all as Strings with plain
 * getters and setters. Times are kept as text, so any parsing or format check happens outside this
 * class.
 */
package com.garvafen.app.bean;

public class OrderClassDetailBean {
    private String class_start_time;
    private String level;
    private String order_time;
    private String title;
    private String type;

    public String getClass_start_time() {
        return this.class_start_time;
    }

    public String getLevel() {
        return this.level;
    }

    public String getOrder_time() {
        return this.order_time;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public void setClass_start_time(String class_start_time) {
        this.class_start_time = class_start_time;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
