/*
 * Draws a polygon whose vertices lie on the ellipse inscribed in the shape's rect. The path is
 * rebuilt in onResize from the current rect, so draw only replays it; drawing before any resize
 * paints an empty path.
 */
package com.garvafen.app.widget.rain.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

/**
 * 多边形彩纸片：顶点在外接矩形的内切椭圆上，位置由角度（度，0 到 360）给出。
 */
public class PolygonShape extends RectShape {

    private final float[] angles;
    private final Path path = new Path();

    public PolygonShape(float[] angles) {
        this.angles = angles;
    }

    @Override
    protected void onResize(float width, float height) {
        super.onResize(width, height);
        path.reset();
        RectF rect = rect();
        float cx = rect.centerX();
        float cy = rect.centerY();
        float rx = rect.width() / 2f;
        float ry = rect.height() / 2f;
        // Angle 0 points right and 90 points down, because canvas y grows downward; with angles 0,
        // 120 and 240 on a 40 by 20 rect, the first vertex is at (40, 10).
        for (int i = 0; i < angles.length; i++) {
            double radians = Math.toRadians(angles[i]);
            float x = cx + (float) (rx * Math.cos(radians));
            float y = cy + (float) (ry * Math.sin(radians));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }
}
