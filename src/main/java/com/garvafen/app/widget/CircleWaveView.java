/*
 * A plain View with only the three standard constructors; it draws nothing of its own, so what
 * shows comes from its background and layout attributes.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 录音页录音按钮后面的背景圈。
 */
public class CircleWaveView extends View {

    public CircleWaveView(Context context) {
        super(context);
    }

    public CircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
