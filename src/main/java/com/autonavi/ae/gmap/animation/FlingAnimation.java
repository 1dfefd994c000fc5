package com.autonavi.ae.gmap.animation;

import android.os.SystemClock;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.amap.mapcore.FPoint;
import com.autonavi.amap.mapcore.IPoint;

/**
 * Glides the map after a fling, moving the center by screen-space deltas each frame along an
 * ease-out curve.
 */
public class FlingAnimation extends MapAnimation {
    /**
     * Fling animation interpolator
     */
    private DualTween tween;
    /**
     * Velocity values for X and Y axes
     */
    private float velocityX;
    private float velocityY;
    /**
     * Map center point
     */
    private IPoint anchorPoint;
    /**
     * Initial touch position
     */
    private int startX, startY;
    /**
     * Last processed position
     */
    private int lastX, lastY;
    /**
     * Whether animation is ready
     */
    private boolean flingReady;
    private boolean stepDone;

    /**
     * Constructor
     * @param duration Animation duration
     * @param startX Starting X coordinate
     * @param startY Starting Y coordinate
     */
    public FlingAnimation(int duration, int startX, int startY) {
        // The last position starts at the touch point so the first frame's delta is measured from
        // it.
        this.startX = startX;
        this.startY = startY;
        lastX = this.startX;
        lastY = this.startY;
        tween = null;
        reset();
        this.duration = duration;
    }

    /**
     * Set fling velocity
     * @param vX X-axis velocity
     * @param vY Y-axis velocity
     */
    public void setVelocity(float vX, float vY) {
        // A fresh tween per velocity, with ease-out factor 1.2 for a slightly stronger slowdown
        // than plain ease-out.
        tween = null;
        this.velocityX = vX;
        this.velocityY = vY;
        tween = new DualTween();
        tween.setEasing(2, 1.2f);
        flingReady = false;
        stepDone = false;
    }

    /**
     * Prepare the fling from the velocity and the duration
     * @param mapState Map state
     */
    public void prepareFrame(Object mapState) {
        GLMapState gs = (GLMapState) mapState;
        if (gs == null)
            return;

        stepDone = false;
        // Stays finished unless the scaled offsets pass the check below.
        finished = true;
        // Offsets scaled from the velocity and the duration
        int xd = (int)(velocityX * duration / 2000);
        int yd = (int)(velocityY * duration / 2000);
        // Animate only when both axes move
        if ((Math.abs(xd) != 0 && Math.abs(yd) != 0)) {
            if (anchorPoint == null) {
                anchorPoint = IPoint.b();
            }
            gs.a(anchorPoint);
            finished = false;
            tween.setStart((float) startX, (float) startY);
            tween.setEnd(startX - xd, startY - yd);
            flingReady = tween.isValid();
        }
        // stepDone stops step from re-preparing every frame.
        stepDone = true;
        startTime = SystemClock.uptimeMillis();
    }

    /**
     * Reset animation state
     */
    public void reset() {
        if (tween != null)
            tween.reset();
        velocityX = 0;
        velocityY = 0;
        flingReady = false;
        stepDone = false;
    }

    /**
     * Prepare animation from velocity
     * @param mapState Map state
     */
    public void prepareFromVelocity(Object mapState) {
        GLMapState gs = (GLMapState) mapState;
        if (gs == null)
            return;
        stepDone = false;
        finished = true;
        // Speed is reduced by 1000 before the 0.1 cutoff; the travel is velocity times speed times
        // 0.02 per axis.
        float absVelocity = (float)Math.sqrt(velocityX*velocityX + velocityY*velocityY);
        absVelocity /= 1000;
        if (absVelocity >= 0.1f) {
            float moveDistance = absVelocity * 0.02f;
            if (anchorPoint == null) {
                anchorPoint = IPoint.b();
            }
            gs.a(anchorPoint);
            finished = false;
            tween.setStart((float) startX, (float) startY);
            // Example: velocity (3000, 4000) gives speed 5, distance factor 0.1, so the end is 300
            // and 400 pixels behind the start.
            tween.setEnd(startX - velocityX * moveDistance, startY - velocityY * moveDistance);
            flingReady = tween.isValid();
        }
        stepDone = true;
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void step(Object mapState) {
        GLMapState gs = (GLMapState) mapState;
        if (gs == null)
            return;
        // step prepares from the duration-based offsets; prepareFromVelocity must be called
        // beforehand to use the speed-based travel.
        if (!stepDone)
            prepareFrame(mapState);
        if (finished) return;

        elapsed = SystemClock.uptimeMillis() - startTime;
        float t = (float)elapsed / duration;
        if (t > 1) {
            finished = true;
            t = 1f;
        }
        // Before the tween is valid no frame moves, though time keeps running.
        if (!(t >= 0 && t <= 1 && flingReady)) {
            return;
        }

        tween.applyEasing(t);

        int moveX = (int) tween.interpolateX();
        int moveY = (int) tween.interpolateY();

        FPoint fp = FPoint.b();
        // Moves by the change since the last frame, not the total, so the map is shifted
        // incrementally.
        gs.b(startX + moveX - lastX, startY + moveY - lastY, fp);
        gs.a(fp.x, fp.y);
        lastX = moveX;
        lastY = moveY;

        // Returns the pooled point after use.
        fp.a();
    }
}
