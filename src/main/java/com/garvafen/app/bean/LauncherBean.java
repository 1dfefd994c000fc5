/*
 * Holds one entry with two image addresses, one for pad and one for phone, plus a name, an id, an
 * int time, an int start and end, a url and a show_type. Every field is written through a setter,
 * and it is Serializable, so an instance can also be written with Java serialization.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseLaunchers).
 */
public class LauncherBean implements java.io.Serializable {
    /**
     * The pad and phone images are separate fields under separate keys. Nothing here chooses
     * between them, so the caller decides which one to load.
     */
    private String pad_img;
    private String phone_img;
    private String name;
    private int id;
    /**
     * time, start and end are ints, so each must fit the signed 32-bit range. A larger number
     * cannot be stored in them as it stands.
     */
    private int time;
    private int end;
    private int start;
    private String url;
    private int show_type;

    public String getPad_img() {
        return pad_img;
    }

    public void setPad_img(String pad_img) {
        this.pad_img = pad_img;
    }

    public String getPhone_img() {
        return phone_img;
    }

    public void setPhone_img(String phone_img) {
        this.phone_img = phone_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }
}
