/*
 * Holds one class entry with image, name, id and url strings, filled through setters. Only image
 * and name have getters.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseGoodClasses).
 */
public class GoodClassBean {
    private String image;
    private String name;
    /**
     * A String rather than an int, so an id keeps any leading zeros exactly as given.
     */
    private String id;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
