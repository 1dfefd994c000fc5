/*
 * List item carrying one background color; its type of -1 selects the empty-bar row.
 */
package com.garvafen.app.list.item;

public class ColorItem implements ListItem {

    private int color = -1;

    public ColorItem(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    @Override
    public int getType() {
        return -1;
    }
}
