package com.garvafen.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * TextView that uses the bold style of the app font (TypefaceManager) as soon as it is created.
 */
public class FontBoldTextView extends AppCompatTextView {

    public FontBoldTextView(Context context) {
        super(context);
        init(context);
    }

    public FontBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (!isInEditMode()) {
            TypefaceManager.getInstance(context).applyBold(this);
        }
    }
}
