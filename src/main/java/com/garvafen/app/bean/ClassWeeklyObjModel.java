/*
 * Holds a title, an int state, an id and a content string, all set once in the constructor. There
 * are no setters, so a change means building a new instance.
 */
package com.garvafen.app.bean;

/**
 * Plain holder the screens fill and read.
 */
public class ClassWeeklyObjModel {
    private String title;
    private int state;
    private int id;
    private String content;

    public ClassWeeklyObjModel(String title, int state, int id, String content) {
        this.title = title;
        this.state = state;
        this.id = id;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
