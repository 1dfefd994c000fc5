/*
 * A TextView forced to a single line that ends overlong text with an ellipsis.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that ends overlong text with "...".
 */
public class ElideTextView extends AppCompatTextView {

    public ElideTextView(Context context) {
        this(context, null);
    }

    public ElideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both are set after super has applied the XML attributes, so they override any singleLine
        // or ellipsize given there.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
