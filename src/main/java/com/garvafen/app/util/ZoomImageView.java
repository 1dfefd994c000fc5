/*
 * Displays a bitmap in an ImageView that uses matrix scaling, with zoom and pan driven by code.
 * The drawn transform is suppMatrix followed by displayMatrix; every operation edits displayMatrix
 * and pushes the product through setImageMatrix, and most then call centerImage to center the
 * image or close edge gaps. Reading the scale also recomputes minScale and maxScale from the
 * screen width and imageWidth, so image sizes must be set before zooming. Animated zoom and scroll
 * re-post a Runnable on handler until the duration in milliseconds has passed. setImageBitmap sets
 * the starting zoom from fitScale.
 */
package com.garvafen.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.garvafen.commonlib.base.CommonBaseApplication;

public class ZoomImageView extends ImageView {
    private static final String TAG = "ImageViewTouchBase";
    /**
     * Factor used by zoomIn and zoomOut, each step by 1.25.
     */
    static final float ZOOM_STEP = 1.25f;
    protected Matrix suppMatrix = new Matrix(); // Base matrix of the image.
    protected Matrix displayMatrix = new Matrix(); // Zoom and pan applied on top of suppMatrix.
    private final Matrix imageMatrix = new Matrix(); // The total matrix that maps image pixel coordinates to the image view coordinates.
    /**
     * Reused buffer for Matrix.getValues, so scale reads allocate nothing.
     */
    private final float[] matrixValues = new float[9];
    protected Bitmap bitmap = null;          // The bitmap being zoomed.
    int maxWidth = -1;
    int maxHeight = -1;
    /**
     * Both limits are overwritten on every scale read, so the 3.0 default holds only until the
     * first one.
     */
    float minScale;
    float maxScale = 3.0F;
    protected Handler handler = new Handler();
    /**
     * Offset already applied by animateScroll, so each frame moves only by the difference.
     */
    float lastPosition = 0.0F;
    private int imageHeight;
    private int imageWidth;
    /**
     * Scale that fits the whole image on screen; set by setImageBitmap and returned by
     * getScaleRate.
     */
    private float fitScale;

    /////////////////////////////////////////////////////////
    //Constructors and initalization methods
    ////////////////////////////////////////////////////////
    public ZoomImageView(Context context)
    {
        super(context);
        init();
    }

    /**
     * CommonBaseApplication.realScreenWidth is used as the available width and realScreenHeight as the
     * height. Example: 1080/540 = 2 and 1920/1200 = 1.6 give fitScale 1.6. A zero image size gives
     * Infinity here, not an exception.
     */
    private void computeFitScale() {
        fitScale = Math.min((float)CommonBaseApplication.realScreenWidth/(float)imageWidth, (float)CommonBaseApplication.realScreenHeight/(float)imageHeight);
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Maps the bitmap bounds through the full matrix. On each axis the image is centered when
     * smaller than the view; otherwise an edge gap at the start or end is closed.
     */
    protected void centerImage(boolean centerHorizontal, boolean centerVertical)
    {
        if(bitmap == null) {
            return;
        }
        Matrix currentMatrix = getImageViewMatrix();
        float panVertical = 0.0F;
        float panHorizontal = 0.0F;
        RectF currentRect = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        currentMatrix.mapRect(currentRect);
        // currentWidth holds the mapped height and currentHeight the mapped width; each is
        // compared with the view size on its own axis.
        float currentWidth = currentRect.height();
        float currentHeight = currentRect.width();
        if(centerVertical) {
            int viewHeight = getHeight();
            if(currentWidth < viewHeight) {
                // Example: view height 1000, mapped height 600 and top 50 give a pan of 150, so
                // the top lands at 200.
                panVertical = (viewHeight - currentWidth) / 2.0F - currentRect.top;
            } else if(currentRect.top > 0.0F) {
                panVertical = -currentRect.top;
            } else if(currentRect.bottom < (float)viewHeight) {
                panVertical = (float)getHeight() - currentRect.bottom;
            }
        }

        if(centerHorizontal) {
            int viewWidth = getWidth();
            if(currentHeight < (float)viewWidth) {
                panHorizontal = (viewWidth - currentHeight) / 2.0f - currentRect.left;
            } else if(currentRect.left > 0.0f) {
                panHorizontal = -currentRect.left;
            } else if(currentRect.right < (float)viewWidth) {
                panHorizontal = viewWidth - currentRect.right;
            }
        }
        translate(panHorizontal, panVertical);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * Four times the larger per-axis ratio of bitmap size to maxWidth and maxHeight, or 1 with no
     * bitmap.
     */
    protected float getMaxZoom() {
        if(bitmap == null) {
            return 1.0F;
        }
        float max = Math.max((float)bitmap.getWidth() / maxWidth, (float)bitmap.getHeight() / maxHeight);
        return max * 4.0F;
    }

    /**
     * Zooms about the view center, clamped to the current limits.
     */
    protected void zoomTo(float scale) {
        float cx = getWidth() / 2.0F;
        float cy = getHeight() / 2.0F;
        zoomToPoint(scale, cx, cy,false);
    }

    protected void zoomOut() {
        zoomOutBy(ZOOM_STEP);
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Returns the shared imageMatrix, which the next call overwrites, so callers must not keep it;
     * postConcat applies suppMatrix first, then displayMatrix.
     */
    protected Matrix getImageViewMatrix() {
        imageMatrix.set(suppMatrix);
        imageMatrix.postConcat(displayMatrix);
        return imageMatrix;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * Reads only displayMatrix and, through getMatrixValue, refreshes minScale and maxScale.
     */
    protected float getScale() {
        return getScaleOf(displayMatrix);
    }

    public float getScaleRate() {
        return fitScale;
    }

    /**
     * Starts tracking every first Back press so onKeyUp can decide whether to consume it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && (event.getRepeatCount() == 0)) {
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A tracked, uncancelled Back release while zoomed above 1 resets the zoom to 1 instead of
        // leaving.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled() && getScale() > 1.0f) {
            zoomTo(1.0f);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.imageHeight = bitmap.getHeight();
        this.imageWidth = bitmap.getWidth();
        this.bitmap = bitmap;
        // Sizes are stored first because computeFitScale divides by them.
        computeFitScale();

        // startZoom true skips the limits and shifts the pivot up by the scaled image height;
        // example: fitScale 1.6, imageHeight 1200 and screen height 1920 give pivot y 960 - 1920 =
        // -960.
        zoomToPoint(fitScale, CommonBaseApplication.realScreenWidth/2, CommonBaseApplication.realScreenHeight/2, true);
    }


    public void setImageHeight(int height) {
        this.imageHeight = height;
    }

    public void setImageWidth(int width) {
        this.imageWidth = width;
    }

    protected void zoomIn() {
        zoomBy(ZOOM_STEP);
    }

    protected void translateAndZoom(float scale, float dx, float dy)
    {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float vMidX = viewWidth / 2;
        float vMidY = viewHeight / 2;
        // Moves point (dx, dy) to the view center, then zooms there; example: view 1000x800 and
        // point (300, 100) shift the image by (200, 300).
        translateImage(vMidX - dx, vMidY - dy);
        zoomToPoint(scale, vMidX, vMidY,false);
    }

    /**
     * Scrolls vertically at a constant speed of dx/duration pixels per millisecond; example: dx
     * 300 over 300 ms has moved 120 px after 120 ms.
     */
    protected void animateScroll(final float dx, float duration) {
        lastPosition = 0.0F;
        final float impulsion = dx / duration;
        final long startTime = System.currentTimeMillis();
        handler.post(new Runnable() {
            public void run() {
                long now = System.currentTimeMillis();
                // Elapsed time is capped at duration, so the last frame lands exactly on dx and
                // stops re-posting.
                float x = Math.min(duration,now - startTime);
                float position = impulsion * x;
                translate(0, position - lastPosition);
                lastPosition = position;
                if(x < duration) {
                    handler.post(this);
                }
            }
        });
    }

    /**
     * Tries the smaller scale on a copy first; example: scale 1.2 / 1.25 = 0.96 is below 1, so
     * displayMatrix is reset to a plain scale of 1, which also drops any pan.
     */
    protected void zoomOutBy(float zoom) {
        if(bitmap == null) {
            return;
        }
        float cx = getWidth() / 2.0F;
        float cy = getHeight() / 2.0F;
        Matrix mT = new Matrix(displayMatrix);
        mT.postScale(1.0F / zoom, 1.0F / zoom, cx, cy);
        if(getScaleOf(mT) < 1.0F) {
            displayMatrix.setScale(1.0F, 1.0F, cx, cy);
        } else {
            displayMatrix.postScale(1.0F / zoom, 1.0F / zoom, cx, cy);
        }
        setImageMatrix(getImageViewMatrix());
        centerImage(true, true);
    }

    /**
     * Sizes given here let the zoom limits be computed before any bitmap is set.
     */
    public ZoomImageView(Context context, AttributeSet attrs,int imageWidth,int imageHeight)
    {
        super(context, attrs);
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        init();
    }

    /**
     * Uses the screen size, not the view size, and adds half of any leftover space on each axis to
     * the current pan; example: width 540 at scale 1.6 on a 1080 screen shifts by 108. An image
     * larger than the screen is not moved.
     */
    public void centerInView() {
        float width = ((float)imageWidth) * getScale();
        float diffWidth = (float)CommonBaseApplication.realScreenWidth - width;
        float height = ((float)imageHeight) * getScale();
        float diffHeight = (float)CommonBaseApplication.realScreenHeight - height;
        float tx = 0.0F;
        float ty = 0.0F;
        if(diffWidth > 0.0F) {
            tx = diffWidth / 2.0F;
        }
        if(diffHeight > 0.0F) {
            ty = diffHeight / 2.0F;
        }
        translate(tx, ty);
        setImageMatrix(getImageViewMatrix());

    }

    /**
     * postTranslate applies the offset after the current scale, so it is in screen pixels.
     */
    public void translate(float tx, float ty) {
        displayMatrix.postTranslate(tx, ty);
        setImageMatrix(getImageViewMatrix());
    }

    /////////////////////////////////////////
    // Utility methods for modifying internal matrixes
    /////////////////////////////////////////
    // Also refreshes the zoom limits from the screen width.
    protected float getMatrixValue(Matrix matrix, int index) {
        matrix.getValues(matrixValues);
        // Example: realScreenWidth 1080 and imageWidth 540 give maxScale 2 and minScale 1.
        maxScale = (float) CommonBaseApplication.realScreenWidth/(float)imageWidth;
        minScale = ((float)CommonBaseApplication.realScreenWidth/2f)/(float)imageWidth;
        return matrixValues[index];
    }

    protected float getScaleOf(Matrix matrix) {
        return getMatrixValue(matrix, 0);
    }

    /**
     * Clamping uses the limits from the last scale read. The ratio to the current scale reaches
     * the target; example: from 1.0 to 2.0 applies 2.0 about (cx, cy).
     */
    protected void zoomToPoint(float scale, float cx, float cy, boolean startZoom) {
        if(!startZoom) {
            if(scale > maxScale) {
                scale = maxScale;
            } else if(scale < minScale) {
                scale = minScale;
            }
        } else {
            cy -= (float)imageHeight * scale;
        }

        float oldScale = getScale();
        float deltaScale = scale / oldScale;
        displayMatrix.postScale(deltaScale, deltaScale, cx, cy);
        setImageMatrix(getImageViewMatrix());
        centerImage(true, true);
    }

    protected void zoomAt(float scale, float centerX, float centerY) {
        // Clamps the target to the limits from the last scale read before applying it.
        if(scale > maxScale) {
            scale = maxScale;
        } else if(scale < minScale) {
            scale = minScale;
        }

        displayMatrix.postScale(scale - getScale(), scale + getScale(), centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        centerImage(true, true);
    }

    public void animateZoom(final float scale,final float centerX,final float centerY,float duration) {
        // Scale moves linearly per millisecond; example: from 1 to 2 over 200 ms gives 1.5 at 100
        // ms, and each frame is clamped and recentered by zoomToPoint.
        final float delta = (scale - getScale()) / duration;
        final float startScale = getScale();
        final long startTime = System.currentTimeMillis();
        handler.post(new Runnable() {
            public void run() {
                long now = System.currentTimeMillis();
                float time = Math.min(duration, now - startTime);
                float newScale = startScale + delta * time;
                zoomToPoint(newScale, centerX, centerY, false);
                if(time < duration) {
                    handler.post(this);
                }
            }
        });
    }

    /**
     * Does nothing at or beyond either limit or without a bitmap; otherwise scales about the view
     * center without clamping or recentering.
     */
    protected void zoomBy(float zoom) {
        if(getScale() >= maxScale) {
            return;
        }
        if(getScale() <= minScale) {
            return;
        }
        if(bitmap == null) {
            return;
        }
        float cx = getWidth() / 2.0F;
        float cy = getHeight() / 2.0F;
        displayMatrix.postScale(zoom, zoom, cx, cy);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * translate already pushes the matrix; the second push repeats it.
     */
    protected void translateImage(float dx, float dy) {
        translate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }


}
