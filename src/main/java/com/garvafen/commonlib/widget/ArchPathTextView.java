/*
 * Draws the view's text along the outline of an oval rather than a straight line, giving an arched
 * label. The constructor reads size, colour, spacing and offset attributes and builds the oval
 * path once. onDraw places that path at the bottom centre of the view and paints the current text
 * along it with drawTextOnPath. Because onDraw never calls the TextView implementation, the usual
 * straight text is not drawn.
 */
package com.garvafen.commonlib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.belsaren.commonlib.R;

@SuppressLint("AppCompatCustomView")
public class ArchPathTextView extends TextView {

    /**
     * Replaced by getText() at the start of every draw, so this initial value is never painted.
     */
    private String text = "连续签到3天";

    private TextPaint paint;

    /**
     * 弧形路径的宽高
     */
    private float pathWidth = 370;
    private float pathHeight = 100;

    /**
     * 画弧形的path
     */
    private Path path = new Path();

    private float textSize;
    /**
     * 绘制文字的位移
     */
    private float textHorOffset;
    private float textVerOffset;
    /**
     * 文字距离弧形底部的距离
     */
    private float textBottomOffset;
    private float letterSpacing;
    private int textColor;

    private boolean textBold;


    public ArchPathTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }


    private void readAttributes(Context context, AttributeSet attrs) {


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ArchPathTextView);
        // The fallback values are raw pixels, not scaled for density. With no attribute set, the
        // oval is 370 by 100 px and the text is 16 px.
        pathWidth = ta.getDimension(R.styleable.ArchPathTextView_pathWidth, 370);
        pathHeight = ta.getDimension(R.styleable.ArchPathTextView_pathHeight, 100);
        textSize = ta.getDimension(R.styleable.ArchPathTextView_textSize, 16);
        textColor = ta.getColor(R.styleable.ArchPathTextView_textColor, Color.WHITE);

        textBold = ta.getBoolean(R.styleable.ArchPathTextView_textBold, false);
        // Read as a plain float and passed to setLetterSpacing, which measures it in ems.
        letterSpacing = ta.getFloat(R.styleable.ArchPathTextView_letterSpacing, 0);
        textBottomOffset = ta.getDimension(R.styleable.ArchPathTextView_textBottomOffset, 0);
        textHorOffset = ta.getDimension(R.styleable.ArchPathTextView_textHorOffset, 0);
        textVerOffset = ta.getDimension(R.styleable.ArchPathTextView_textVerOffset, 0);

        path = new Path();

        // The closed oval is built once here from the attribute sizes. Only the stretch of it
        // reached by textHorOffset carries text.
        RectF rectF = new RectF(0, 0, pathWidth, pathHeight);
        //闭合弧
        path.addOval(rectF, Path.Direction.CW);

        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        // The typeface is bold from here on. In onDraw, textBold only switches fake bold on or
        // off.
        paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {

        text = this.getText().toString();

        canvas.drawColor(Color.TRANSPARENT);

        // Centres the oval horizontally and puts its top edge textBottomOffset above the view's
        // bottom, so the rest of the oval falls below it. For example, a view 400 px wide and 120
        // px tall with pathWidth 370 and textBottomOffset 20 moves the origin to (15, 100).
        canvas.translate((getMeasuredWidth()-pathWidth)/2, getMeasuredHeight() - textBottomOffset);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(textSize);
        // The outline is stroked in a transparent colour, so the oval itself does not show.
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawPath(path,paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);

        if (textBold) {
            paint.setFakeBoldText(true);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD));
        } else {
            paint.setFakeBoldText(false);
        }
        paint.setLetterSpacing(letterSpacing);


        canvas.drawTextOnPath(text, path, textHorOffset, textVerOffset, paint);

    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
