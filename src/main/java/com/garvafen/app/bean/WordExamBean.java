/*
 * Mutable data holder of three int and three String fields, each read and written directly through
 * its own getter and setter with no validation or copying.
 */
package com.garvafen.app.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through standard Java object serialization, which
 * works because every field is an int or a String; before any setter runs, the ints read as 0 and
 * the strings as null.
 */
public class WordExamBean implements Serializable {

    private String img_url;
    private String catalog_name;
    private int cate_id;
    private int material_type;
    private int next_is_words;
    private String share_url;

    public String getCatalog_name() {
        return catalog_name;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getMaterial_type() {
        return material_type;
    }

    public int getNext_is_words() {
        return next_is_words;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setCatalog_name(String catalog_name) {
        this.catalog_name = catalog_name;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setMaterial_type(int material_type) {
        this.material_type = material_type;
    }

    public void setNext_is_words(int next_is_words) {
        this.next_is_words = next_is_words;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
