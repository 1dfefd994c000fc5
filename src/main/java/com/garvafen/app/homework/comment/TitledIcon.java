/*
 * Pairs a display title with an optional Drawable. The constructors take either ready objects or
 * resource ids, which are resolved through the given Context's Resources at construction time. The
 * title-only constructor leaves icon null, so code that reads icon must handle null.
 */
package com.garvafen.app.homework.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 功能描述:标题和图标
 */
public class TitledIcon {

    public CharSequence title;
    public Drawable icon;

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public TitledIcon(Drawable icon, CharSequence title) {
        this.icon = icon;
        this.title = title;
    }

    public TitledIcon(CharSequence title) {
        this.icon = null;
        this.title = title;
    }

    public TitledIcon(Context context, CharSequence title, int iconId) {
        this.title = title;
        this.icon = context.getResources().getDrawable(iconId);
    }

    public TitledIcon(Context context, int titleId, int iconId) {
        this.title = context.getResources().getText(titleId);
        this.icon = context.getResources().getDrawable(iconId);
    }

}
