/*
 * Plays a sequence of bitmap frames on a SurfaceView using its own background thread.
 * setAnimationFrameIdList decodes each resource and crops it to a fixed width into frames. start3,
 * restart or resume then spawn a thread running run(), which repaints the background and the
 * current frame every duration milliseconds and advances frameIndex while animating is set.
 * stepFrame lets the caller scrub frames by hand instead. The loop ends when stop, release or
 * surfaceDestroyed clear running, or when pullRefreshEnabled is false, so
 * setPullRefreshEnabled(true) must come before starting.
 */
package com.garvafen.basemoudle.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.BitmapUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CustomAnimationView extends SurfaceView implements
        SurfaceHolder.Callback, Runnable {
    public SurfaceHolder holder;
    /**
     * Null until the first isLargeScreen call, which caches the result here.
     */
    private Boolean largeScreen = null;
    private Context context;
    /**
     * Frame period in milliseconds: run sleeps off whatever time drawing left over, so the default
     * of 30 gives roughly 33 frames per second.
     */
    private int duration = 30;
    private Canvas canvas;
    private boolean isLoop = true;
    private boolean animating;
    private Bitmap currentBitmap;
    /**
     * Written by control calls on the caller's thread and read by the animation thread without
     * locking.
     */
    public int frameIndex;
    private List<Integer> animationFrameIdList = new ArrayList<Integer>();
    private List<Bitmap> frames = new ArrayList<Bitmap>();
    /**
     * Volatile because control methods set it on one thread while the animation thread polls it on
     * every iteration.
     */
    private volatile boolean running;
    private Paint paint;
    /**
     * Marks the one thread allowed to keep looping; replacing it makes any older thread fail the
     * identity check in run and exit.
     */
    private volatile Thread animationThread;
    /**
     * Defaults to false, so a thread started before setPullRefreshEnabled(true) leaves its loop at
     * once without drawing.
     */
    private boolean pullRefreshEnabled;
    private int refreshBackgroundColor = Color.parseColor("#ffffff");
    public CustomAnimationView(Context context) {
        super(context);
        this.context = context;
        refreshBackgroundColor = Color.parseColor("#ffffff");
        holder = getHolder();
        holder.addCallback(this);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        setFocusable(false);
    }

    public CustomAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        refreshBackgroundColor = Color.parseColor("#ffffff");
        holder = getHolder();
        holder.addCallback(this);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        setFocusable(false);

    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the loop from locking a canvas on a destroyed surface; surfaceCreated is empty, so
        // nothing restarts the animation when the surface returns.
        running = false;
    }

    /**
     * With 5 frames, looping steps 3, 4, 0, while non-looping stays on 4 once it is reached.
     */
    private void advanceFrame() {
        if (isLoop) {

            if (frameIndex < frames.size() - 1) {
                frameIndex++;
            } else {
                frameIndex = 0;
            }
        } else {
            if (frameIndex < frames.size() - 1) {
                frameIndex++;
            }
        }
    }


    // Falls back to 300px for any wrap_content dimension
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // In EXACTLY or UNSPECIFIED mode, the size already set by super.onMeasure is kept.
        if ((widthSpecMode == MeasureSpec.AT_MOST)
                && (heightSpecMode == MeasureSpec.AT_MOST)) {
            setMeasuredDimension(300, 300);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(300, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, 300);
        }
    }


    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch.
        event.getAction();
        return true;
    }

    public void start3() {
        // Resets to the first frame and enables advancing; a thread is spawned only if none is
        // running, otherwise the live thread picks up the reset.
        frameIndex = 0;
        animating = true;
        if (!running) {
            running = true;
            animationThread = new Thread(this);
            animationThread.start();
        }
    }

    public void stop() {
        // The loop sees running false after its current sleep; resetting frameIndex makes the next
        // start begin at the first frame.
        frameIndex = 0;
        animating = false;
        running = false;
    }

    /**
     * Empties frames, so setAnimationFrameIdList must be called again before anything can be
     * drawn.
     */
    public void release() {
        running = false;
        for (int i = 0; i < frames.size(); i++) {
            if (frames.get(i) != null && !frames.get(i).isRecycled()) {
                frames.get(i).recycle();
            }
        }
        animationFrameIdList.clear();
        frames.clear();
        // currentBitmap normally points at an element of frames that was recycled above; the
        // isRecycled check skips recycling it a second time.
        if (currentBitmap != null && !currentBitmap.isRecycled()) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
    }

    public void restart() {
        frameIndex = 0;
        animating = true;
        if (!running) {
            running = true;
            animationThread = new Thread(this);
            animationThread.start();
        }
    }

    /**
     * Unlike start3, this keeps frameIndex and animating, so a paused view resumes redrawing the
     * same frame.
     */
    public void resume() {

        if (!running) {
            running = true;
            animationThread = new Thread(this);
            animationThread.start();
        }

    }

    /**
     * With animating false, the loop keeps redrawing this frame; an empty list gives -1 here.
     */
    public void showLastFrame() {
        frameIndex = frames.size() - 1;
        animating = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void run() {

        // The loop runs only while both running and pullRefreshEnabled are true and this thread is
        // still the current animation thread; when it exits, running is cleared so start3, restart
        // or resume can start a new thread.
        while (running && pullRefreshEnabled && animationThread == Thread.currentThread()) {
            // If drawing takes 12 ms with duration 30, the thread sleeps 18 ms; a draw longer than
            // duration gets no sleep.
            long start = System.currentTimeMillis();

            drawFrame();

            if (animating) {
                advanceFrame();
            }
            long end = System.currentTimeMillis();
            try {
                if ((end - start) < duration) {
                    Thread.sleep(duration - (end - start));
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Only the current thread clears running, so a superseded thread that is exiting cannot
        // stop its replacement.
        if (animationThread == Thread.currentThread()) {
            running = false;
        }

    }

    public void setAnimationFrameIdList(
            ArrayList<Integer> animationFrameIdList) {
        // The caller's list is stored as given, and the frames are rebuilt from it.
        this.animationFrameIdList = animationFrameIdList;
        frames.clear();
        for (int i = 0; i < animationFrameIdList.size(); i++) {
            Bitmap bitmap = BitmapUtils2.decodeRawResource(getContext(),
                    animationFrameIdList.get(i));
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Target width is 40dp, or 80dp on large screens; height keeps the aspect ratio with
            // integer division. For example, a 100x150 source at a width of 120 px gives
            // 120*150/100 = 180.
            int width = StringUtils2.dpToPx(getContext(), 40.0f);
            if (isLargeScreen()) {
                width = StringUtils2.dpToPx(getContext(), 80.0f);
            }
            Bitmap bitmap1 = BitmapUtils2.centerCrop(bitmap, width, width * h / w);
            frames.add(bitmap1);
        }
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }


    private void drawFrame() {


        try {
            // lockCanvas gives null when the surface is not ready; that frame is skipped, but run
            // still advances the index.
            canvas = holder.lockCanvas();
            if (canvas != null) {

                synchronized (holder) {
                    paint = new Paint();
                    paint.setColor(refreshBackgroundColor);
                    canvas.drawColor(refreshBackgroundColor);
                    drawCurrentFrame(canvas);
                }
            }
        } catch (Exception e) {

        } finally {
            // Unlocking in finally keeps the surface from staying locked after an exception.
            if (canvas != null && holder != null) {
                holder.unlockCanvasAndPost(canvas);
            }

        }

    }

    public void setRefreshBackgroundColor(int refreshBackgroundColor) {
        this.refreshBackgroundColor = refreshBackgroundColor;
    }


    private void drawCurrentFrame(Canvas canvas) {

        currentBitmap = frames.get(frameIndex);


        // Centers the bitmap, for example a 200 px view and a 120 px bitmap give left 40; >> 1
        // halves the difference, which is negative when the bitmap is larger.
        int left = (getWidth() - currentBitmap.getWidth()) >> 1;
        int top = (getHeight() - currentBitmap.getHeight()) >> 1;
        canvas.drawBitmap(currentBitmap, left, top, null);
    }

    /**
     * Scales to the given width while keeping the aspect ratio: 200x100 to width 50 gives nh 25
     * and a scale of 0.25 on both axes. Null input returns null.
     */
    public static Bitmap scaleBitmapTo(Bitmap orginBitmap, float
            scaleWidth) {
        Bitmap bitmap;

        if (orginBitmap != null) {

            int bitmapWidth = orginBitmap.getWidth();
            int bitmapHeight = orginBitmap.getHeight();

            float scaleX, scaleY;
            float nw, nh;
            nw = scaleWidth;
            nh = bitmapHeight * scaleWidth / bitmapWidth;
            scaleX = nw / ((float) bitmapWidth);
            scaleY = nh / ((float) bitmapHeight);

            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            bitmap = Bitmap.createBitmap(orginBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Time of the last manual step, used to throttle stepFrame.
     */
    private long lastFrameTime;

    // When not playing, steps one frame at most every half duration
    public void stepFrame(boolean isPlaying, boolean isForward) {


        // Playing only re-enables advancing in run. A manual step happens only if more than
        // duration/2 ms have passed, for example more than 15 ms at 30. Forward first raises the
        // index to at least 4, so index 2 becomes 5, and wraps to 0 after the last frame. Backward
        // first lowers it to at most 14 and wraps from 0 to the last frame.
        if (isPlaying) {
            animating = true;
        } else {
            animating = false;
            if ((System.currentTimeMillis() - lastFrameTime) > (duration / 2)) {
                lastFrameTime = System.currentTimeMillis();
                if (isForward) {
                    if (frameIndex < 4) {
                        frameIndex = 4;
                    }
                    if (frameIndex < frames.size() - 1) {
                        frameIndex++;
                    } else {
                        frameIndex = 0;
                    }
                } else {
                    if (frameIndex > 14) {
                        frameIndex = 14;
                    }
                    if (frameIndex > 0) {
                        frameIndex--;
                    } else {
                        frameIndex = frames.size() - 1;
                    }
                }
            }
        }
    }

    /**
     * Opens the asset at the given path; if opening fails, the stack trace is printed and the
     * stream passed to decodeStream is null.
     */
    public static Bitmap loadAssetBitmap(Context context, String uri) {
        AssetManager mgr = context.getAssets();
        InputStream in = null;

        try {
            in = mgr.open(uri);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return BitmapFactory.decodeStream(in);
    }
    /**
     * Masks out the size bits of screenLayout, so both LARGE and XLARGE count; the value is read
     * once, so later configuration changes are not seen.
     */
    private boolean isLargeScreen() {
        if (largeScreen == null) {
            Configuration conf = context.getResources().getConfiguration();
            largeScreen = ((conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
        return largeScreen;
    }

    /**
     * Adding 0.5 before truncating rounds to nearest: 25dp at density 1.5 gives 37.5 + 0.5, which
     * truncates to 38.
     */
    public static int dpToPx(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Scales both axes by ratio without filtering; for example, 0.5 turns 100x80 into 50x40. Null
     * input returns null.
     */
    private Bitmap scaleBitmap(Bitmap origin, float ratio) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.preScale(ratio, ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, false);
        if (newBM.equals(origin)) {
        }
        return newBM;
    }
}
