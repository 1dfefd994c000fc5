/*
 * Counts the lines a TextView's current text would take at a given width by building a
 * StaticLayout from the view's paint, line spacing and font padding, so no prior layout pass is
 * needed.
 */
package com.garvafen.basemoudle.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

/**
 * 文字排版：按 TextView 当前的字体、字号和行距算出文字在给定宽度下会占几行（不必等控件布局完成）。
 */
public class TextLayoutUtils {

    public static int getLineCount(TextView textView, int width) {
        // A null view or a width of zero or less returns 0 instead of building a layout.
        if (textView == null || width <= 0) {
            return 0;
        }
        CharSequence text = textView.getText();
        StaticLayout layout = new StaticLayout(text == null ? "" : text, textView.getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        return layout.getLineCount();
    }
}
