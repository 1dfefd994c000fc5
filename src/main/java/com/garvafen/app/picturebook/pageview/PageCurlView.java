/*
 * Draws a page-turn effect over two bitmaps. The foreground fills the view, and a vertical fold
 * follows the touch x. The strip from the fold to halfway toward the right edge shows the
 * mirrored, faded back of the page, and the background shows to the right of that strip, with
 * shadows at each edge. Touch events update the shared touchPoint and request redraws. On release,
 * a Scroller animates touchPoint toward one side, and computeScroll copies its positions back into
 * touchPoint. setSize must come before drawing, and foreImage must be set before any touch, since
 * the back-of-page drawing and release handling read it without a null check.
 */
package com.garvafen.app.picturebook.pageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

public class PageCurlView extends View {
    /**
     * -1 in either coordinate means no touch yet, so drawCurl then draws only the foreground.
     */
    private PointF touchPoint = new PointF(-1, -1);
    /**
     * Holds the x of the previous move event; on release it is compared with the final x to pick
     * the turn direction.
     */
    private int lastTouchX;
    private int viewWidth;
    private int viewHeight;
    private Bitmap bgImage;
    private Bitmap foreImage;
    private GradientDrawable shadowLeft;
    private GradientDrawable shadowRight;
    private ColorMatrixColorFilter colorFilter;
    private Scroller scroller;

    public PageCurlView(Context context) {
        super(context);
        // The second color has zero alpha, so each shadow fades from translucent gray to fully
        // transparent.
        int[] colors = {0xB0333333, 0x333333};
        shadowLeft = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        shadowLeft.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shadowRight = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        shadowRight.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Washed-out, translucent look for the back side of the turning page
        ColorMatrix cm = new ColorMatrix();
        float scale = 0.55f;
        float offset = 80.0f;
        // Each RGB channel becomes 0.55 times its value plus 80, and alpha is multiplied by 0.2;
        // e.g. white 255 becomes about 220, and opaque alpha 255 becomes 51.
        cm.set(new float[]{scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 0.2f, 0});
        colorFilter = new ColorMatrixColorFilter(cm);
        scroller = new Scroller(context);
    }

    private void drawCurl(Canvas canvas) {
        drawForeground(canvas);
        Paint paint = new Paint();
        float touchX = touchPoint.x;
        // The check comes after the foreground is drawn, so an untouched view still shows its
        // page.
        if (touchX == -1 || touchPoint.y == -1) {
            return;
        }
        canvas.drawLine(touchX, 0, touchX, viewHeight, paint);
        // A 20-pixel shadow sits just left of the fold.
        shadowLeft.setBounds((int)touchPoint.x - 20, 0, (int)touchPoint.x, viewHeight);
        shadowLeft.draw(canvas);
        // Halfway between the fold and the right edge; e.g. width 800 and touch 400 give 600.
        float posXRight = touchPoint.x + (viewWidth - touchPoint.x) / 2;
        canvas.drawLine(posXRight, 0, posXRight, viewHeight, paint);
        Rect r = new Rect((int)touchPoint.x, 0, (int)posXRight, viewHeight);
        Paint paint2 = new Paint();
        paint2.setColor(0xFFDACAB0);
        canvas.drawRect(r, paint2);
        Paint paint3 = new Paint();
        paint3.setColorFilter(colorFilter);
        // Mirror the foreground horizontally to render the back of the page
        Matrix matrix3 = new Matrix();
        matrix3.preScale(-1f, 1f);
        // This maps x to touch + width - x, so with width 800 and touch 400 the fold at 400 shows
        // the page's right edge and x 600 shows itself.
        matrix3.postTranslate(touchPoint.x + foreImage.getWidth(), 0);
        canvas.save();
        // Without this clip, the mirrored bitmap would spread from the fold across a full bitmap
        // width.
        canvas.clipRect(r);
        canvas.drawBitmap(foreImage, matrix3, paint3);
        canvas.restore();
        shadowLeft.setBounds(((int)posXRight - 50), 0, (int)posXRight, viewHeight);
        shadowLeft.draw(canvas);
        Path path = new Path();
        path.addRect(new RectF(posXRight, 0, viewWidth, viewHeight), Path.Direction.CW);
        drawBackgroundClipped(canvas, path);
        shadowRight.setBounds((int)posXRight, 0, (int)posXRight + 50, viewHeight);
        shadowRight.draw(canvas);
    }

    public void setSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public Bitmap getBgImage() {
        return bgImage;
    }

    public void setBgImage(Bitmap bgImage) {
        this.bgImage = bgImage;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            touchPoint.x = scroller.getCurrX();
            touchPoint.y = scroller.getCurrY();
            postInvalidate();
        }

        super.computeScroll();
    }

    public Bitmap getForeImage() {
        return foreImage;
    }

    public void setForeImage(Bitmap foreImage) {
        this.foreImage = foreImage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawCurl(canvas);
        super.onDraw(canvas);
    }

    private void drawForeground(Canvas canvas) {
        Paint paint = new Paint();
        if (foreImage != null) {
            canvas.drawBitmap(foreImage, 0, 0, paint);
        }
    }

    private void drawBackgroundClipped(Canvas canvas, Path path) {
        Paint paint = new Paint();
        if (bgImage != null) {
            canvas.save();
            canvas.clipPath(path, Region.Op.INTERSECT);
            canvas.drawBitmap(bgImage, 0, 0, paint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.x = event.getX();
            touchPoint.y = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The previous x is saved before it is overwritten, so the last move step gives the
            // drag direction.
            lastTouchX = (int) touchPoint.x;
            touchPoint.x = event.getX();
            touchPoint.y = event.getY();
            postInvalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int distance;
            // A final step to the right turns the page off the right edge and ends 30 pixels past
            // width; otherwise it ends at -width. E.g. width 800 and x 300 give +530 or -1100.
            if (lastTouchX < touchPoint.x) {
                distance = foreImage.getWidth() - (int) touchPoint.x + 30;
            } else {
                distance = -(int) touchPoint.x - foreImage.getWidth();
            }
            // Animates over 1000 ms with y held constant; computeScroll then drives the redraws.
            scroller.startScroll((int) touchPoint.x, (int) touchPoint.y, distance , 0, 1000);
            postInvalidate();
        }

        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }
}
