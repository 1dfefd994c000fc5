/*
 * General-purpose holder with an id, a name, a font colour string, an image url, a type kept both
 * as an int and as a string, a count and a system id. It implements Serializable, so it can be
 * written with Java serialization.
 */
package com.garvafen.app.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
    /**
     * All ints default to 0, so an id that was never set reads as 0.
     */
    private int  id;
    private String name;
    private String font_color;
    private String img_url;
    /**
     * type and typeStr are stored separately and setting one never updates the other, so a caller
     * that needs them to agree must set both.
     */
    private int  type;
    private String  typeStr;
    private int count;
    private int systemId;

    public int getCount() {
        return count;
    }

    public String getFont_color() {
        return font_color;
    }

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getName() {
        return name;
    }

    public int getSystemId() {
        return systemId;
    }

    public int getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
