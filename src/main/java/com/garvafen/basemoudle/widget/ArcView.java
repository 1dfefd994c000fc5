/*
 * Draws a filled band whose bottom edge is a downward arc. A rectangle covers the area above the
 * arc's start, and a quadratic curve sags toward the bottom center. Both shapes share one paint,
 * whose horizontal gradient from bgColor to lgColor is rebuilt in onSizeChanged. Width and height
 * are taken from the measure specs only in EXACTLY mode.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.basemoudle.R;

public class ArcView extends View {

    private Paint       paint;
    private Path        path         = new Path();
    private int         arcHeight;
    private Rect        rect         = new Rect(0, 0, 0, 0);
    private LinearGradient gradient;
    private int bgColor;            //背景颜色
    private int lgColor;            //渐变结束颜色
    private int width, height;//宽高

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        arcHeight = typedArray.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        bgColor = typedArray.getColor(R.styleable.ArcView_bgColor, Color.parseColor("#303F9F"));
        // lgColor falls back to bgColor, so without that attribute the gradient has the same color
        // at both ends and looks solid.
        lgColor = typedArray.getColor(R.styleable.ArcView_lgColor, bgColor);

        paint = new Paint();
        paint.setAntiAlias(true);

        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        // Example: with height 200 and arcHeight 40, the rectangle ends at y 160. The curve runs
        // from (0,160) through control point (width/2,200) to (width,160), and its lowest point is
        // 0.25·160 + 0.5·200 + 0.25·160 = 180, not 200.
        rect.set(0, 0, width, height - arcHeight);
        canvas.drawRect(rect, paint);

        //二阶贝塞尔曲线，控制点的X坐标是宽度的一半，控制点的Y坐标在底部
        path.reset();
        path.moveTo(0, height - arcHeight);
        path.quadTo(width >> 1, height, width, height - arcHeight);
        // A filled path is treated as closed, so the area between the straight chord at y = height
        // - arcHeight and the curve is painted.
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取宽/高尺寸
        int widthSpecSize =  MeasureSpec.getSize(widthMeasureSpec);
        //获取宽/高测量规则
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        //精准尺寸使用精准尺寸
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        }
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the measured width from left to right, and CLAMP keeps the end colors
        // beyond it. It is rebuilt on each size change so it follows the new width.
        gradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, bgColor,lgColor,Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }
}
