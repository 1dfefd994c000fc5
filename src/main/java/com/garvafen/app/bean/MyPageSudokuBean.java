/*
 * Holds one displayed item with a name, an icon id, an item id, a badge count and a red unread
 * flag, each kept in a field with a plain getter and setter.
 */
package com.garvafen.app.bean;

public class MyPageSudokuBean {
    /**
     * 角标显示个数
     */
    private int num;
    /**
     * 是否显示红色未读
     */
    private boolean isRedShow;
    /**
     * 名称
     */
    private String name;
    /**
     * 图标
     */
    private int imgId;

    private int itemId;

    /**
     * The icon id lives in imgId but is reached only through getImgSouce and setImgSouce, so
     * callers use that spelling.
     */
    public int getImgSouce() {
        return imgId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    /**
     * The getter is named getRedShow rather than an is-prefixed form, so lookups by name must use
     * that form.
     */
    public boolean getRedShow() {
        return isRedShow;
    }

    public void setImgSouce(int imgSouce) {
        this.imgId = imgSouce;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
        name.equals("");
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRedShow(boolean redShow) {
        isRedShow = redShow;
    }
}
