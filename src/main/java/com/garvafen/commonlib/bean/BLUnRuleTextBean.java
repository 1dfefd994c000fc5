package com.garvafen.commonlib.bean;

/**
 * One title of BLCustomUnRuleGridTextView: the id of the category it stands for and the text drawn.
 */
public class BLUnRuleTextBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
