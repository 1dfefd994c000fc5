package com.autonavi.ae.gmap.animation;

import android.graphics.PointF;
import android.os.SystemClock;

import com.autonavi.ae.gmap.GLMapState;
import com.autonavi.amap.mapcore.FPoint;
import com.autonavi.amap.mapcore.IPoint;

/**
 * Map state animation controller for handling map view transformations
 * Coordinates pan, zoom, rotation, and tilt animations with optional delay support
 */
public class MapStateAnimation extends MapAnimation {
    /**
     * Tweens for the animation components
     */
    SingleTween zoomTween = null;       // Main zoom animation
    SingleTween secondZoomTween = null; // Secondary zoom for two-stage animations
    DualTween panTween = null;          // Pan/translation animation
    SingleTween rotateTween = null;     // Rotation animation
    SingleTween tiltTween = null;       // Tilt/pitch animation

    /**
     * Animation state flags
     */
    boolean zooming;      // Whether zoom animation is active
    public boolean hasPan; // Whether pan animation is active
    boolean rotating;     // Whether rotation animation is active
    boolean tilting;      // Whether tilt animation is active

    /**
     * Two-stage animation properties
     */
    boolean twoStage;     // Whether using two-stage animation
    int delay;            // Delay between two stages in milliseconds
    int duration1;        // Duration of first stage animation
    int duration2;        // Duration of second stage animation
    /**
     * Set once prepareFrame has read the current map values as tween starts.
     */
    boolean prepared;     // Whether animation is prepared for execution

    /**
     * Constructor
     * @param duration Total animation duration in milliseconds
     */
    public MapStateAnimation(int duration) {
        // reset() zeroes duration, so the duration must be assigned after it.
        reset();
        this.duration = duration;
    }

    /**
     * Initialize zoom animation
     * @param toZoom Target zoom level
     * @param easingType Easing function type
     */
    private void startZoom(float toZoom, int easingType) {
        // Create zoom tween if it doesn't exist
        if (zoomTween == null) {
            zoomTween = new SingleTween();
        }
        zoomTween.reset();
        zoomTween.setEasing(easingType, 1.0f);
        zoomTween.setEnd(toZoom);
    }

    /**
     * Set animation duration
     * @param duration Duration in milliseconds
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Check if any animation is currently active
     * @return true if any animation (tilt, rotate, pan, zoom) is active
     */
    @Override
    public boolean isActive() {
        // Reflects requested components; prepareFrame clears those whose start and end match.
        return tilting || rotating || hasPan || zooming;
    }

    /**
     * Reset all animation components and flags
     */
    public void reset() {
        finished = false;
        prepared = false;
        zooming = false;            // Zoom animation inactive
        hasPan = false;             // Pan animation inactive
        panTween = null;            // Clear pan tween
        rotating = false;           // Rotation animation inactive
        rotateTween = null;         // Clear rotation tween
        tilting = false;            // Tilt animation inactive
        twoStage = false;           // Two-stage animation inactive
        duration = 0;               // Reset duration

        if (rotateTween != null)
            rotateTween.reset();
        if (zoomTween != null)
            zoomTween.reset();
        if (panTween != null)
            panTween.reset();
        if (secondZoomTween != null)
            secondZoomTween.reset();
        if (tiltTween != null)
            tiltTween.reset();
    }

    /**
     * Set pan animation target point
     * @param toX Target X
     * @param toY Target Y
     * @param easingType Easing function type
     */
    public void startPan(int toX, int toY, int easingType) {
        // Ignore invalid pan parameters
        if ((toX <= 0) || (toY <= 0)) {
            return;
        }

        hasPan = true;

        // Create pan tween if it doesn't exist
        if (panTween == null) {
            panTween = new DualTween();
        }
        panTween.reset();
        panTween.setEasing(easingType, 1.0f);
        // Only the end is set here; prepareFrame supplies the current map center as start.
        panTween.setEnd(toX, toY);
    }

    /**
     * Set rotation target
     * @param endAngle Target rotation angle (degrees)
     * @param easingType Easing function type
     */
    public void startRotate(float endAngle, int easingType) {
        // Keeps the target inside one turn; a negative input stays negative, e.g. -30 remains -30.
        endAngle %= 360;
        rotating = true;

        // Create rotation tween if it doesn't exist
        if (rotateTween == null) {
            rotateTween = new SingleTween();
        }
        rotateTween.reset();
        rotateTween.setEasing(easingType, 1.0f);
        rotateTween.setEnd(endAngle);
    }

    /**
     * Set two-stage zoom animation
     * @param zoom1 Final zoom level
     * @param zoom2 Zoom level reached by the first stage
     * @param delay Delay between stages in milliseconds (must be less than total duration)
     */
    public void startTwoStageZoom(float zoom1, float zoom2, int delay) {
        zooming = true;         // Enable zoom animation
        this.delay = 0;
        twoStage = false;       // Reset two-stage flag

        // Validate delay parameter
        if (delay > 0 && delay < this.duration) {
            this.delay = delay;
        }

        // Check if both zoom levels are in valid range
        if (isZoomInRange(zoom1) && isZoomInRange(zoom2)) {
            twoStage = true;
            // Both stages are forced to linear easing.
            startZoom(zoom2, 0);              // First stage ends at zoom2
            startSecondZoom(zoom2, zoom1, 0); // Second stage goes from zoom2 to zoom1
        }
        // Fallback to single-stage if ranges are partially invalid
        else if (isZoomInRange(zoom1)) {
            twoStage = false;
            startZoom(zoom1, 0);
        }
        else if (isZoomInRange(zoom2)) {
            twoStage = false;
            startZoom(zoom2, 0);
        }
        // Disable zoom animation if both levels are out of range
        else {
            zooming = false;
        }
    }

    /**
     * Configure secondary zoom for two-stage animations
     * @param fromZoom Starting zoom level
     * @param toZoom Target zoom level
     * @param easingType Easing function type
     */
    private void startSecondZoom(float fromZoom, float toZoom, int easingType) {
        // Create second zoom tween if it doesn't exist
        if (secondZoomTween == null) {
            secondZoomTween = new SingleTween();
        }
        secondZoomTween.reset();
        secondZoomTween.setEasing(easingType, 1.0f);
        secondZoomTween.setStart(fromZoom);
        secondZoomTween.setEnd(toZoom);
    }

    /**
     * Prepare animation frame with initial values
     * @param mapState Map state object (GLMapState)
     */
    public void prepareFrame(Object mapState) {
        // Stays finished when the map state is null, so step returns before animating.
        finished = true;    // Treated as finished until prepared
        prepared = false;   // Mark as not prepared

        GLMapState gs = (GLMapState) mapState;
        if (gs == null) {
            return;
        }

        // Prepare zoom animation if active
        if (zooming) {
            // zooming with no zoom tween counts as prepared; the animation stays finished and
            // skips pan, rotate and tilt.
            if (zoomTween == null) {
                prepared = true;
                return;
            }

            // Get current zoom level
            float mapZoom = gs.h();
            zoomTween.setStart(mapZoom);

            // Handle two-stage zoom reversal if needed
            if (twoStage) {
                double dis1 = zoomTween.getEnd() - mapZoom;
                double dis2 = secondZoomTween.getStart() - secondZoomTween.getEnd();

                // Disable two-stage if either stage has negligible movement
                if ((Math.abs(dis1) < 0.000001) || (Math.abs(dis2) < 0.000001)) {
                    twoStage = false;
                    zoomTween.setEnd(secondZoomTween.getEnd());
                    zoomTween.isValid();
                    secondZoomTween = null;
                }
                // Validate both tweens if two-stage is valid
                else {
                    zoomTween.isValid();
                    secondZoomTween.isValid();
                }
            }

            // Disable zoom if start and end are effectively the same
            if (!twoStage && (Math.abs(zoomTween.getStart() - zoomTween.getEnd()) < 0.000001)) {
                zooming = false;
            }

            // Calculate stage durations for two-stage animation
            if (zooming && twoStage) {
                // The time left after the delay is halved between the stages; example 1000 ms with
                // 200 ms delay gives 400 ms each.
                duration1 = (duration - delay) >> 1;
                duration2 = duration1;
            } else if (zooming) {
                duration1 = duration;
            }
        }

        // Prepare pan animation if active
        if (hasPan && panTween != null) {
            IPoint mapCenter = IPoint.b();
            gs.a(mapCenter);
            int fromX = mapCenter.x;
            int fromY = mapCenter.y;
            mapCenter.a();
            panTween.setStart(fromX, fromY);
            if (!panTween.isValid()) {
                hasPan = false;
            }
        }

        // Prepare rotation animation if active
        if (rotating && rotateTween != null) {
            float mapDir = gs.d();

            // Special case: rotate to 0 from near 360 should go to 360
            if (mapDir > 180 && rotateTween.getEnd() == 0) {
                rotateTween.setEnd(360);
            }

            // Calculate shortest rotation direction
            int delta = (int)rotateTween.getEnd() - (int)mapDir;
            if (delta > 180) {
                rotateTween.setEnd(rotateTween.getEnd() - 360);
            } else if (delta < -180) {
                rotateTween.setEnd(rotateTween.getEnd() + 360);
            }

            rotateTween.setStart(mapDir);
            if (!rotateTween.isValid()) {
                rotating = false;
            }
        }

        // Prepare tilt animation if active
        if (tilting && tiltTween != null) {
            float tilt = gs.b();
            tiltTween.setStart(tilt);
            if (!tiltTween.isValid()) {
                tilting = false;
            }
        }

        // Mark animation as finished if no active components
        if ((!hasPan) && (!zooming) && (!rotating) && (!tilting)) {
            finished = true;
        } else {
            finished = false;
        }

        prepared = true;
        // Time is measured from the end of preparation.
        startTime = SystemClock.uptimeMillis();
    }

    /**
     * Set zoom target (single-stage zoom animation)
     * @param toZoom Target zoom level
     * @param easingType Easing function type
     */
    public void startScale(float toZoom, int easingType) {
        zooming = true;         // Enable zoom animation
        delay = 0;            // Reset delay
        twoStage = false;       // Disable two-stage mode

        if (isZoomInRange(toZoom)) {
            startZoom(toZoom, easingType);
        } else {
            zooming = false;
        }
    }

    /**
     * Set tilt target (3D effect)
     * @param toTitle Target tilt angle (degrees)
     * @param easingType Easing function type
     */
    public void startTilt(float toTitle, int easingType) {
        tilting = false;

        // Only tilt angles from 0 to MAX_ANGLE degrees are accepted
        if (toTitle <= MAX_ANGLE && toTitle >= 0) {
            tilting = true;

            // Create tilt tween if it doesn't exist
            if (tiltTween == null) {
                tiltTween = new SingleTween();
            }
            tiltTween.reset();
            tiltTween.setEasing(easingType, 1.0f);
            tiltTween.setEnd(toTitle);
        }
    }

    /**
     * Execute one frame of animation
     * @param mapState Map state object (GLMapState)
     */
    @Override
    public void step(Object mapState) {
        GLMapState gs = (GLMapState) mapState;
        if (gs == null) {
            return;
        }
        if (!prepared) {
            prepareFrame(mapState);
        }
        if (finished) {
            return;
        }

        elapsed = SystemClock.uptimeMillis() - startTime;

        // A zero duration finishes without moving any component.
        if (duration == 0) {
            finished = true; // Animation duration is zero
            return;
        }

        // Calculate normalized time (0.0 to 1.0)
        float t = (float) elapsed / duration;

        // Clamp time and mark animation as finished if needed
        if (t > 1) {
            finished = true;
            t = 1f;
        } else if (t < 0) {
            finished = true;
            return;
        }

        // Update zoom animation
        if (zooming) {
            float mapZoom = gs.h();

            if (!twoStage) {
                // Single-stage zoom
                zoomTween.applyEasing(t);
                mapZoom = (float) zoomTween.interpolate();
            } else {
                // Two-stage zoom
                if (elapsed <= duration1) {
                    // First stage
                    float stageT = (float) elapsed / duration1;
                    zoomTween.applyEasing(stageT);
                    mapZoom = (float) zoomTween.interpolate();
                }
                else if (elapsed <= duration1 + delay) {
                    // Delay between stages
                    mapZoom = zoomTween.getEnd();
                }
                else {
                    // Second stage
                    float stageT = (float)(elapsed - duration1 - delay) / duration2;
                    secondZoomTween.applyEasing(stageT);
                    mapZoom = (float) secondZoomTween.interpolate();
                }

                // On the last frame the zoom is pinned to the final level, whatever stage the
                // clock ended in.
                if (finished) {
                    mapZoom = (float) secondZoomTween.getEnd();
                }
            }
            gs.c(mapZoom);
        }

        // Update pan animation
        if (panTween != null && hasPan) {
            panTween.applyEasing(t);

            int fromX = (int) panTween.getStartX();
            int fromY = (int) panTween.getStartY();
            int toX = (int) panTween.getEndX();
            int toY = (int) panTween.getEndY();
            float easingT = panTween.getValue();

            // Centers the map on the start point first so both projections below are taken from
            // the same view.
            gs.b(fromX, fromY);
            PointF centerF = gs.f();
            float fx = centerF.x;
            float fy = centerF.y;
            FPoint mapF = FPoint.b();
            gs.a(toX, toY, mapF);
            mapF.x -= fx;
            mapF.y -= fy;
            // Moves from the start toward the target by the eased fraction of their offset.
            gs.a(fx + mapF.x * easingT, fy + mapF.y * easingT);
            mapF.a();
        }

        // Update rotation animation
        if (rotateTween != null && rotating) {
            rotateTween.applyEasing(t);
            float mapDir = (float) rotateTween.interpolate();
            // The angle is cut to whole degrees before being applied.
            gs.b((float) ((int) mapDir));
        }

        // Update tilt animation
        if (tiltTween != null && tilting) {
            tiltTween.applyEasing(t);
            float mapTilt = (float) tiltTween.interpolate();
            // The tilt is cut to whole degrees as well.
            gs.a((float) ((int) mapTilt));
        }
    }

    /**
     * Compare animation state with another MapStateAnimation
     * @param aMap Animation to compare with
     * @return true if all animation flags match
     */
    public boolean isSameKind(MapStateAnimation aMap) {
        return (tilting == aMap.tilting &&
                rotating == aMap.rotating &&
                zooming == aMap.zooming &&
                hasPan == aMap.hasPan);
    }

    /**
     * Check if zoom level is within valid range
     * @param level Zoom level to check
     * @return true if level is between MIN_ZOOM and MAX_ZOOM (inclusive)
     */
    public static boolean isZoomInRange(float level) {
        if (level >= MIN_ZOOM && level <= MAX_ZOOM) {
            return true;
        }
        return false;
    }

    /** Minimum allowed zoom level */
    public static final int MIN_ZOOM = 3;
    /** Maximum allowed zoom level */
    public static final int MAX_ZOOM = 20;
    /** Default animation mode (combined pan, zoom, rotate, tilt) */
    public static final int DEFAULT_MODE = 0;
    /** Maximum allowed tilt angle in degrees */
    public static final int MAX_ANGLE = 60;
}
