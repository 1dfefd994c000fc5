/*
 * Base span for names in comment text. Every subclass draws in the fixed colour with no underline
 * and only supplies onClick.
 */
package com.garvafen.app.homework.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 评论里可点击的名字：用给定颜色显示、不带下划线，点击由子类处理。
 */
public abstract class ClickableNameSpan extends ClickableSpan {

    private final int textColor;

    public ClickableNameSpan(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public abstract void onClick(View widget);

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the link colour the text view would otherwise apply.
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
