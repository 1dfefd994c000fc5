/*
 * Adds two display modes and drag-to-pan on top of the texture player. fitVideoToPreview scales
 * the video to cover the view so the overflow can be panned, while fillVideoToPreview scales it to
 * fit whole and centers it. applyTransform turns the scale and crop offset into the view matrix.
 * Touches report start and end, plus a click when the finger stayed within the touch slop.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 导入视频的预览：在 TextureVideoView 上加了拖动取景（裁剪偏移）和铺满/适应两种显示方式。
 */
public class VideoViewTouch extends TextureVideoView {

    /** 触摸回调；onClick 返回 true 表示点击已处理 */
    public interface TouchEventListener {
        boolean onClick();

        void onTouchStart();

        void onTouchEnd();
    }

    private TouchEventListener touchEventListener;
    /**
     * Displayed pixels per video pixel; cropX and cropY give the scaled frame's offset at the
     * view's top-left corner.
     */
    private float scale = 1f;
    private int cropX;
    private int cropY;
    private boolean fillMode;
    private float downX;
    private float downY;
    private int downCropX;
    private int downCropY;
    private boolean moved;
    private final int touchSlop;

    public VideoViewTouch(Context context) {
        this(context, null);
    }

    public VideoViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTouchEventListener(TouchEventListener l) {
        touchEventListener = l;
    }

    public int getCropX() {
        return cropX;
    }

    public int getCropY() {
        return cropY;
    }

    public float getScale() {
        return scale;
    }

    /** 按短边铺满预览区域，可以拖动选取画面 */
    public void fitVideoToPreview() {
        fillMode = false;
        int vw = getVideoWidth();
        int vh = getVideoHeight();
        if (vw > 0 && vh > 0 && getWidth() > 0) {
            // The larger ratio covers the view: a 1920x1080 video in a 1080x1080 view gets 1.0,
            // leaving 840 px of width to pan. The old crop offset is kept.
            scale = Math.max(getWidth() * 1f / vw, getHeight() * 1f / vh);
        } else {
            scale = 1f;
        }
        applyTransform();
    }

    /** 整个画面居中显示 */
    public void fillVideoToPreview() {
        fillMode = true;
        int vw = getVideoWidth();
        int vh = getVideoHeight();
        if (vw > 0 && vh > 0 && getWidth() > 0) {
            // The smaller ratio shows the whole frame: the same video gets 0.5625, which displays
            // at 1080x607.5.
            scale = Math.min(getWidth() * 1f / vw, getHeight() * 1f / vh);
        } else {
            scale = 1f;
        }
        cropX = 0;
        cropY = 0;
        applyTransform();
    }

    /** 把取景框放到画面中间 */
    public void resetCropOffset() {
        int extraW = (int) (getVideoWidth() * scale) - getWidth();
        int extraH = (int) (getVideoHeight() * scale) - getHeight();
        // Takes half the overflow on each axis, so 840 px of extra width gives cropX 420; no
        // overflow gives 0.
        cropX = Math.max(0, extraW / 2);
        cropY = Math.max(0, extraH / 2);
        applyTransform();
    }

    @Override
    protected void onVideoSizeKnown(int width, int height) {
        // Scale depends on the video size, which is 0 until known, so the current mode is
        // recomputed here.
        if (fillMode) {
            fillVideoToPreview();
        } else {
            fitVideoToPreview();
        }
    }

    private void applyTransform() {
        int vw = getVideoWidth();
        int vh = getVideoHeight();
        if (vw <= 0 || vh <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // TextureView stretches the frame to the view; undo that and apply our own scale.
        matrix.setScale(vw * scale / getWidth(), vh * scale / getHeight());
        if (fillMode) {
            // Fill mode centers the frame, for example shifting it down by (1080 - 607.5) / 2 =
            // 236.25. The covering mode instead shifts left and up by the crop offset.
            matrix.postTranslate((getWidth() - vw * scale) / 2f, (getHeight() - vh * scale) / 2f);
        } else {
            matrix.postTranslate(-cropX, -cropY);
        }
        setTransform(matrix);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downCropX = cropX;
                downCropY = cropY;
                // Moves are measured from the touch-down point and the offsets saved at that
                // moment.
                moved = false;
                if (touchEventListener != null) {
                    touchEventListener.onTouchStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                // Once past the slop, the gesture stays a drag even if the finger comes back.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                }
                // In fill mode a drag pans nothing but still blocks the click.
                if (moved && !fillMode) {
                    int maxX = Math.max(0, (int) (getVideoWidth() * scale) - getWidth());
                    int maxY = Math.max(0, (int) (getVideoHeight() * scale) - getHeight());
                    // Dragging right lowers cropX to show more of the left side; offsets stay
                    // between 0 and the overflow.
                    cropX = Math.min(maxX, Math.max(0, (int) (downCropX - dx)));
                    cropY = Math.min(maxY, Math.max(0, (int) (downCropY - dy)));
                    applyTransform();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchEventListener != null) {
                    // Only an up event without a drag counts as a click; cancel still reports
                    // onTouchEnd.
                    if (!moved && event.getAction() == MotionEvent.ACTION_UP) {
                        touchEventListener.onClick();
                    }
                    touchEventListener.onTouchEnd();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
