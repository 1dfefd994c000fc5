package com.autonavi.ae.gmap.animation;

import android.graphics.Point;
import android.os.SystemClock;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.amap.mapcore.FPoint;
import com.autonavi.amap.mapcore.IPoint;

/**
 * Zooms toward a screen point, shifting the center so that point stays put on screen while the
 * scale changes.
 */
public class PointZoomAnimation extends MapAnimation {
    /**
     * Zoom animation interpolator
     */
    SingleTween tween = null;

    /**
     * Target zoom level (clamped between MIN_ZOOM and MAX_ZOOM)
     */
    private float targetZoom;
    /**
     * Target screen coordinates
     */
    private float screenX, screenY;
    /**
     * Target world coordinates (converted from screen coordinates)
     */
    private int targetX, targetY;
    /**
     * Anchor point (map center at animation start)
     */
    private int anchorX, anchorY;
    /**
     * Flags for animation state
     */
    private boolean prepared;
    private boolean pointPending;

    /**
     * Constructor
     * @param duration Animation duration in milliseconds
     */
    public PointZoomAnimation(int duration) {
        reset();
        this.duration = duration;
    }

    /**
     * Configure the zoom animation
     * @param targetZoom Target zoom level (will be clamped to valid range)
     * @param easing Easing function type
     * @param point Screen point to zoom towards (null to keep the map center)
     */
    public void startPointZoom(float targetZoom, int easing, Point point) {
        // A new tween on every call resets any earlier easing.
        tween = new SingleTween();
        tween.setEasing(easing, 1.0f);

        // Clamp zoom level between MIN_ZOOM and MAX_ZOOM
        if (targetZoom > MapStateAnimation.MAX_ZOOM) {
            targetZoom = MapStateAnimation.MAX_ZOOM;
        }
        // Example: 25 becomes 20 and 1 becomes 3.
        this.targetZoom = targetZoom < MapStateAnimation.MIN_ZOOM ?
                MapStateAnimation.MIN_ZOOM : targetZoom;

        // Store target point if provided
        if (point != null) {
            this.screenX = point.x;
            this.screenY = point.y;
            // Only a non-null point enables the center shift; with null the center stays fixed.
            pointPending = false;
        }
    }

    /**
     * Prepare animation frame with initial values
     * @param mapState Map state object
     */
    public void prepareFrame(Object mapState) {
        finished = true;    // Treated as finished until prepared
        prepared = false;   // Mark as not prepared

        GLMapState glMapState = (GLMapState) mapState;
        if (glMapState == null) {
            return;
        }

        // Get current zoom level
        float currentZoom = glMapState.h();

        // Skip animation if zoom levels are already equal
        if (Math.abs(targetZoom - currentZoom) < 0.000001) {
            finished = true;
            prepared = true;
            return;
        }

        // Set tween values
        tween.setStart(currentZoom);
        tween.setEnd(targetZoom);

        // If a point was specified, record the map center and the point's world position
        if (!pointPending) {
            IPoint mapCenter = IPoint.b();
            glMapState.a(mapCenter);

            anchorX = mapCenter.x;
            anchorY = mapCenter.y;

            // Convert target screen point to world coordinates
            FPoint tempPoint = FPoint.b();
            IPoint tempIPoint = IPoint.b();
            // The screen point is projected to map coordinates and then to world integer
            // coordinates.
            glMapState.b((int) screenX, (int) screenY, tempPoint);
            glMapState.a(tempPoint.x, tempPoint.y, tempIPoint);
            targetX = tempIPoint.x;
            targetY = tempIPoint.y;

            // Clean up temporary points
            mapCenter.a();
            tempPoint.a();
            tempIPoint.a();
        }

        prepared = true;
        finished = false;  // Mark as started
        startTime = SystemClock.uptimeMillis();
    }

    /**
     * Reset animation state
     */
    public void reset() {
        finished = false;
        prepared = false;
        pointPending = true;

        targetZoom = 0;
        anchorX = 0;
        anchorY = 0;
        targetX = 0;
        targetY = 0;
        screenX = 0;
        screenY = 0;

        if (tween != null)
            tween.reset();
    }

    /**
     * Execute one frame of animation
     * @param mapState Map state object
     */
    @Override
    public void step(Object mapState) {
        GLMapState glMapState = (GLMapState) mapState;
        if (glMapState == null) {
            return;
        }

        // Prepare frame if not already prepared
        if (!prepared) {
            prepareFrame(mapState);
        }

        // Skip if animation is already finished
        if (finished) {
            return;
        }

        // Calculate animation progress (0.0 to 1.0)
        elapsed = SystemClock.uptimeMillis() - startTime;
        // Zero duration yields Infinity, which finishes at the target in one step.
        float t = (float) elapsed / duration;

        // Mark as finished if time exceeded
        if (t > 1) {
            finished = true;
            t = 1f;
        }

        // Skip if invalid time value
        if (!(t >= 0 && t <= 1)) {
            return;
        }

        // Apply easing function
        tween.applyEasing(t);
        // Get interpolated zoom value
        float zoom = (float) tween.interpolate();

        // Clamp zoom to valid range and mark as finished if clamped
        if (zoom > MapStateAnimation.MAX_ZOOM) {
            finished = true;
            zoom = MapStateAnimation.MAX_ZOOM;
        }

        if (zoom < MapStateAnimation.MIN_ZOOM) {
            finished = true;
            zoom = MapStateAnimation.MIN_ZOOM;
        }

        // Handle map center movement if point specified
        if (!pointPending) {
            // Calculate scaling difference
            float deltaZoom = zoom - (float) tween.getStart();
            // Scale grows by 2 to the power of the zoom change; example +1 zoom doubles the scale,
            // so the center moves halfway toward the point.
            float deltaScale = (float) Math.pow(2, deltaZoom);

            // Calculate and apply new map center
            glMapState.b(
                    anchorX + (int) ((targetX - anchorX) * (1 - 1 / deltaScale)),
                    anchorY + (int) ((targetY - anchorY) * (1 - 1 / deltaScale))
            );
        }

        // Apply new zoom level
        glMapState.c(zoom);
    }
}
