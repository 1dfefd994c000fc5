/*
 * Immutable pair of colour ints for a comment item.
 */
package com.garvafen.app.homework.span;

/**
 * 评论条目的配色：文字颜色和按下时的颜色。
 */
public class ItemStyle {

    public final int textColor;
    public final int pressedColor;

    public ItemStyle(int textColor, int pressedColor) {
        this.textColor = textColor;
        this.pressedColor = pressedColor;
    }
}
