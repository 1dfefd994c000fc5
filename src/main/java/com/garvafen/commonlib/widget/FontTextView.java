/*
 * Applies the app-wide typeface from TypefaceManager to a text view straight after construction.
 * Each of the three constructors calls init once the superclass has built the view.
 */
package com.garvafen.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * TextView that uses the app font (TypefaceManager) as soon as it is created.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
        init(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode()) {
            TypefaceManager.getInstance(context).applyTypeface(this);
        }
    }
}
