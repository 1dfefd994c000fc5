/*
 * Base class for touch gesture detectors. onTouchEvent masks the action and passes it to
 * handleActionStart until a subclass sets inProgress, then to handleAction, and always reports the
 * event as consumed. Subclasses keep prevEvent as the reference event. updatePrevEvent copies the
 * incoming event into currEvent and measures elapsed time and pressure against prevEvent, so
 * prevEvent must be set before it is called. resetState recycles both copies and ends the gesture;
 * the static helpers average pointer positions in view or raw screen coordinates.
 */
package com.autonavi.ae.gmap.d;

import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.view.MotionEvent;

import com.autonavi.amap.mapcore.FPoint;

public abstract class BaseGestureDetector {

    /**
     * Subclasses compare currPressure/prevPressure with this value. A pressure of 0.5 after 0.8
     * gives 0.625, so that move is not reported.
     */
    protected static final float TOUCH_SLOP = 0.67f;

    protected final Context context;
    protected boolean inProgress;
    protected MotionEvent prevEvent;
    protected MotionEvent currEvent;
    protected float currPressure;
    protected float prevPressure;
    protected long timeDelta;

    public BaseGestureDetector(Context context) {
        this.context = context;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Masking removes the pointer index bits, so ACTION_POINTER_DOWN for a second or third
        // finger matches the same case.
        final int actionCode = event.getAction() & MotionEvent.ACTION_MASK;

        if (!inProgress) {
            handleActionStart(actionCode, event);
        } else {
            handleAction(actionCode, event);
        }
        return true;
    }
    protected abstract void handleActionStart(int actionCode, MotionEvent event);
    protected abstract void handleAction(int actionCode, MotionEvent event);
    
    protected void updatePrevEvent(MotionEvent event) {
        final MotionEvent prev = prevEvent;
        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }
        // MotionEvent.obtain makes a copy that this class owns and later recycles.
        currEvent = MotionEvent.obtain(event);
        timeDelta = event.getEventTime() - prev.getEventTime();

        // getActionIndex needs API level 8; older devices read the first pointer's pressure.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
            currPressure = event.getPressure(event.getActionIndex());
            prevPressure = prev.getPressure(prev.getActionIndex());
        } else {
            currPressure = event.getPressure(0);
            prevPressure = prev.getPressure(0);
        }
    }
    public long getTimeDelta() {
    	return timeDelta;
    }

    public boolean isInProgress() {
    	return inProgress;
    }
    
    protected void resetState() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        if (currEvent != null) {
            currEvent.recycle();
            currEvent = null;
        }
        inProgress = false;
    }

    /**
     * Return the average x,y coordinates for a MotionEvent
     * @param e the MotionEvent to process
     * @return a PointF representing the average MotionEvent position
     */
    public static FPoint getCenter(MotionEvent e) {
        final int count = e.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < count; i++) {
            x += e.getX(i);
            y += e.getY(i);
        }
        // Averages every pointer: (100,200) and (300,400) give (200,300).
        x = x / count;
        y = y / count;
        return FPoint.obtain(x, y);
    }

    /**
     * Return the RawX,RawY average coordinates for a MotionEvent
     * @param e the MotionEvent to process
     * @return a PointF representing the average MotionEvent raw position
     */
    public static PointF getCenterPointF(MotionEvent e) {
        int pointerCount = e.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointerCount; i++) {
        	x += getRawXAt(e, i);
            y += getRawYAt(e, i);
        }
        x = x / pointerCount;
        y = y / pointerCount;
        return new PointF(x, y);
    }

    public MotionEvent getCurrEvent() {
        return currEvent;
    }

    private static float getRawXAt(MotionEvent event, int pointerIndex) {
        if (pointerIndex < 0) {
            // Float.MIN_VALUE is the smallest positive float, not a negative value.
            return Float.MIN_VALUE;
        }
        if (pointerIndex == 0) {
            return event.getRawX();
        }
        // offset between raw and view coordinates, taken from the first pointer
        final float offset = event.getRawX() - event.getX();
        // For example, rawX 150 with x 100 gives an offset of 50, so a second pointer at x 300
        // maps to 350. This assumes every pointer shares the first pointer's offset.
        return event.getX(pointerIndex) + offset;
    }
    
    public long getEventTime() {
        // currEvent is null before the first updatePrevEvent and after resetState, and then this
        // throws NullPointerException.
        return currEvent.getEventTime();
    }

    private static float getRawYAt(MotionEvent event, int pointerIndex) {
        if (pointerIndex < 0) {
            return Float.MIN_VALUE;
        }
        if (pointerIndex == 0) {
            return event.getRawY();
        }
        final float offset = event.getRawY() - event.getY();
        return event.getY(pointerIndex) + offset;
    }
}
