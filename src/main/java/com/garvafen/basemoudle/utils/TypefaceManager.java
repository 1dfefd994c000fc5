/*
 * Keeps one app-wide Typeface from an assets font in a lazily created singleton. The first
 * getInstance call loads it, and later calls reuse it. Every apply or set method except applyBold
 * goes through applyTypeface, which changes a view only when the view and the font are both
 * non-null. A failed load leaves typeface null, so those methods then leave views as they are.
 */
package com.garvafen.basemoudle.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

/**
 * 全局字体：首次调用时从 assets 加载一次（fonts/SourceHanSansCNRegular.otf），之后共用同一实例。
 * 字体加载失败时 typeface 为 null，各 apply 方法不改变控件字体。
 */
public class TypefaceManager {

    private static final String FONT_PATH = "fonts/SourceHanSansCNRegular.otf";

    /**
     * Created once under the synchronized getInstance and never reset, so Context arguments after
     * the first call are ignored.
     */
    private static TypefaceManager instance;

    public Typeface typeface;
    /** 与 typeface 同一个对象（旧代码使用的名字） */
    public Typeface mTypeface;

    private TypefaceManager(Context context) {
        try {
            // Only the application context is used, so the singleton keeps no Activity alive.
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
        } catch (RuntimeException e) {
            LogUtils.error("TypefaceManager font not loaded: " + FONT_PATH + " " + e);
            typeface = null;
        }
        // Assigned after the try, so it equals typeface whether the load succeeded or not.
        mTypeface = typeface;
    }

    public static synchronized TypefaceManager getInstance(Context context) {
        if (instance == null) {
            instance = new TypefaceManager(context);
        }
        return instance;
    }

    public static TypefaceManager get(Context context) {
        return getInstance(context);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /** TextView、EditText、Button 都走这里 */
    public void applyTypeface(TextView view) {
        if (typeface != null && view != null) {
            view.setTypeface(typeface);
        }
    }

    public void applyFont(TextView view) {
        applyTypeface(view);
    }

    public void setFont(TextView view) {
        applyTypeface(view);
    }

    public void setTypeface(TextView view) {
        applyTypeface(view);
    }

    public void setCustomFont(TextView view) {
        applyTypeface(view);
    }

    public void applyButtonTypeface(Button button) {
        applyTypeface(button);
    }

    /** 使用全局字体的粗体 */
    public void applyBold(TextView view) {
        applyBold(view, true);
    }

    public void applyBold(TextView view, boolean bold) {
        if (view == null) {
            return;
        }
        // Unlike applyTypeface, this also runs when typeface is null. TextView.setTypeface(null,
        // style) then falls back to a default family with that style.
        view.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
    }
}
