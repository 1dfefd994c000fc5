/*
 * Pairs a title with an optional icon for one action entry. The constructors take them directly or
 * resolve string and drawable resource ids through the Context's resources.
 */
package com.garvafen.app.weeklycomment.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 操作项信息
 */
public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;
    public ActionItem(Drawable drawable, CharSequence title){
        this.mDrawable = drawable;
        this.mTitle = title;
    }

    public void setItemTv(CharSequence title){
        this.mTitle = title;
    }

    public ActionItem(CharSequence title){
        // A title-only item keeps a null drawable, so code that draws the icon has to allow for
        // null.
        this.mDrawable =null;
        this.mTitle = title;
    }
    public ActionItem(Context context, int titleId, int drawableId) {
        // getText returns a CharSequence, which keeps any styling in the string resource.
        mTitle = context.getResources().getText(titleId);
        mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem(Context context, CharSequence title, int drawableId) {
        mTitle = title;
        mDrawable = context.getResources().getDrawable(drawableId);
    }

}
