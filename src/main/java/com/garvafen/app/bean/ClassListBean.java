/*
 * Holds one class entry: id, title, level id and name, image, type, status, h5_url, and two pairs
 * of int bounds for registration and activity. Values go in one at a time through setters. Readers
 * get back image, activity_start and level_name.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseClassTitles).
 */
public class ClassListBean {
    private int id;
    private String title;
    /**
     * Both the register and the activity pairs are ints, so an unset bound reads 0. Nothing in
     * this class checks that a start is at or before its end.
     */
    private int register_start;
    private int register_end;
    private int level_id;
    private String image;
    private int activity_start;
    private int activity_end;
    private int type;
    private int status;
    private String level_name;
    private String h5_url;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRegister_start(int register_start) {
        this.register_start = register_start;
    }

    public void setRegister_end(int register_end) {
        this.register_end = register_end;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getActivity_start() {
        return activity_start;
    }

    public void setActivity_start(int activity_start) {
        this.activity_start = activity_start;
    }

    public void setActivity_end(int activity_end) {
        this.activity_end = activity_end;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }
}
