/*
 * A plain View that adds nothing to its base; the code and XML constructors only pass their
 * arguments to super.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍摄页点击对焦时显示的对焦框。
 */
public class FocusIndicator extends View {

    public FocusIndicator(Context context) {
        super(context);
    }

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
