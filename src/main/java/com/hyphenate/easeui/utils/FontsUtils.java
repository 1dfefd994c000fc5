/*
 * Keeps one lazily created instance that loads a font from the app's assets on the first
 * getInstance call and then applies it to TextView, Button or EditText widgets. The Context passed
 * to later getInstance calls is ignored because the instance already exists.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class FontsUtils {

    public Typeface typeFace;
    private final boolean isUseCustomTypeFace = true;
    private static FontsUtils instance;

    private FontsUtils(Context mContext) {
        if (typeFace == null && isUseCustomTypeFace)
            typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/SourceHanSansCNRegular.otf");
    }

    public static FontsUtils getInstance(Context mContext) {
        if (instance == null) {
            instance = new FontsUtils(mContext);
        }
        return instance;
    }

    /**
     * Each setter does nothing when the view or the loaded typeface is null.
     */
    public void setTypeface(TextView view) {
        if (isUseCustomTypeFace)
            if (typeFace != null && view != null && view instanceof TextView) {
                TextView textView = view;
                textView.setTypeface(typeFace);
            }
    }

    public void setTypeface(Button mbutton) {
        if (isUseCustomTypeFace)
            if (typeFace != null && mbutton != null) {
                mbutton.setTypeface(typeFace);
            }
    }

    public void setTypeface(EditText mEditText) {
        if (isUseCustomTypeFace)
            if (typeFace != null && mEditText != null) {
                mEditText.setTypeface(typeFace);
            }
    }

}
