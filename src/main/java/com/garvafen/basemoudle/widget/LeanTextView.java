/*
 * Draws its text rotated 45 degrees clockwise.
 */
package com.garvafen.basemoudle.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class LeanTextView extends TextView {
    public LeanTextView(Context context) {
        super(context);}

    @Override
    protected void onDraw(Canvas canvas) {
        // The pivot is a third of the measured width and height, using integer division: a 90 by
        // 60 view turns about (30, 20).
        canvas.rotate(45, getMeasuredWidth() / 3, getMeasuredHeight() / 3);
        super.onDraw(canvas);
    }

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
