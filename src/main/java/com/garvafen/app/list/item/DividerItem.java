/*
 * Immutable list item describing a divider line's height, color and a single margin used on both
 * sides. Its type of -2 selects the divider row.
 */
package com.garvafen.app.list.item;

public class DividerItem implements ListItem {

    private int height;
    private int color;
    private int margin;

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }

    public int getMargin() {
        return margin;
    }

    public DividerItem(int height, int color, int margin) {
        this.height = height;
        this.color = color;
        this.margin = margin;
    }

    @Override
    public int getType() {
        return -2;
    }
}
