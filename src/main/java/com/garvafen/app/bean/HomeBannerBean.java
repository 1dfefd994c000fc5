/*
 * Holds one home banner: image, name, link, id, an open type and a hideNum flag, with the id kept
 * as text.
 */
package com.garvafen.app.bean;

/**
 * Filled from the server's JSON by JsonParser (parseHomeBannerArray, parseHomeBanners).
 */
public class HomeBannerBean {
    private String image;
    private String name;
    private String url;
    /**
     * hideNum has a setter but no getter, while openType has a getter but no setter. openType
     * therefore stays 0 unless the field is filled without a setter.
     */
    private boolean hideNum;
    private String id;
    private int openType;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHideNum(boolean hideNum) {
        this.hideNum = hideNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOpenType() {
        return openType;
    }
}
