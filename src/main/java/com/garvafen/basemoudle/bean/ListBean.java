/*
 * Serializable pair of an int id and a display name, used as one entry of a bottom selection list.
 */
package com.garvafen.basemoudle.bean;

import java.io.Serializable;

/**
 * 底部选择列表的一项：id 与显示的名字。
 */
public class ListBean implements Serializable {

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
