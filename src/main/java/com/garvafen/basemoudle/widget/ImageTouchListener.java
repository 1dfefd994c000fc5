/*
 * Turns touch gestures into an image matrix: one finger drags and two fingers pinch-zoom around
 * their midpoint. On the first finger down, the view's current matrix is copied into matrix and
 * savedMatrix. Each move rebuilds matrix from savedMatrix plus the offset or scale since the
 * gesture began, then writes it back to the ImageView. mode chooses drag, zoom or nothing, and
 * lifting any finger ends both.
 */
package com.garvafen.basemoudle.widget;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 拖动和双指缩放图片：按手势修改 ImageView 的 image matrix（ImageView 需使用 ScaleType.MATRIX）。
 */
public class ImageTouchListener implements View.OnTouchListener {

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private float startDistance = 1f;
    private int mode = NONE;

    public ImageTouchListener(ImageView imageView) {
        this.imageView = imageView;
        this.matrix.set(imageView.getImageMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Re-reading the view's matrix picks up any matrix set on the ImageView outside
                // this listener.
                matrix.set(imageView.getImageMatrix());
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                // Fingers 10 px apart or closer do not start a zoom, since a tiny starting gap
                // would make the scale jump; mode stays DRAG.
                if (startDistance > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Starting from savedMatrix applies the total offset since ACTION_DOWN instead
                    // of adding up deltas from each event.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    // E.g. fingers 100 px apart at the start and 150 px now give a scale of 1.5
                    // around mid.
                    float scale = distance(event) / startDistance;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, mid.x, mid.y);
                }
                // Runs on every move, even in NONE mode, where it sets the unchanged matrix again.
                imageView.setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // After either finger lifts, moves change nothing until the next ACTION_DOWN.
                mode = NONE;
                break;
            default:
                break;
        }
        // Every event is consumed, so the rest of the gesture keeps coming to this listener.
        return true;
    }

    private static float distance(MotionEvent event) {
        // With fewer than two pointers the distance is 0.
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
