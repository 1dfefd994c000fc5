package com.autonavi.ae.gmap.d;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.autonavi.amap.mapcore.FPoint;

/**
 * A gesture detector that detects translation gestures (i.e. dragging 1 or more
 * fingers in the same direction). Callbacks will be given when the gesture
 * starts, continues, and ends.
 */
public class MoveGestureDetector extends BaseGestureDetectorBase {

    /**
     * The listener for receiving notifications when translation gestures occur.
     * Callbacks will be made in the following order:
     * <ol>
     * <li>
     * {@link MoveGestureListener#onMoveBegin MoveGestureListener#onMoveBegin} -
     * Translation has begun.
     * <li>
     * {@link MoveGestureListener#onMove MoveGestureListener#onMove} - The
     * finger(s) moved. <li>
     * {@link MoveGestureListener#onMoveEnd MoveGestureListener#onMoveEnd} -
     * Translation has ended.
     * </ol>
     */
    public interface MoveGestureListener {

        /**
         * Invoked when a move gesture begins.
         *
         * @param detector {@link MoveGestureDetector} that initiated this callback.
         * @return Whether the detector should treat the gesture as in progress.
         */
        public boolean onMoveBegin(MoveGestureDetector detector);

        /**
         * Invoked immediately after a move occurs.
         *
         * @param detector {@link MoveGestureDetector} that initiated this callback.
         * @return Whether or not the detector should consider this callback as
         *         handled. If an event was not handled, the detector will
         *         continue to accumulate movement until an event is handled.
         *         This can be useful if an application, for example, only wants
         *         to update graphics when the delta is large enough.
         */
        public boolean onMove(MoveGestureDetector detector);

        /**
         * Invoked _after_ a move gesture.
         *
         * @param detector {@link MoveGestureDetector} that initiated this callback.
         */
        public void onMoveEnd(MoveGestureDetector detector);
    }

    private final MoveGestureListener listener;
  
    private FPoint currCenter;
	private FPoint prevCenter;
	private FPoint totalDelta;
	private FPoint lastDelta;


    /**
     * True while isSloppyGesture holds. onMoveBegin is called only once that stops being true.
     */
    private boolean active;

    public MoveGestureDetector(Context context, MoveGestureListener listener) {
		super(context);
		totalDelta = FPoint.obtain();
		lastDelta = FPoint.obtain();
		this.listener = listener;
	}
    
    @Override
    protected void handleAction(int actionCode, MotionEvent event) {
        switch (actionCode) {
        case MotionEvent.ACTION_POINTER_UP:
            updatePrevEvent(event);
            if (!active) {
                listener.onMoveEnd(this);
            }
            resetState();
            break;

        case MotionEvent.ACTION_CANCEL:
            if (!active) {
                listener.onMoveEnd(this);
            }
            resetState();
            break;

        // Pointer move
        case MotionEvent.ACTION_MOVE:
            updatePrevEvent(event);
            
            // prevEvent moves forward only when the pressure ratio passes and the listener handles
            // the move. Otherwise, later deltas are measured from the older event and so
            // accumulate.
            if ((currPressure / prevPressure > TOUCH_SLOP)
                    && listener.onMove(this)) {
                prevEvent.recycle();
                prevEvent = MotionEvent.obtain(event);
            }
            break;
    }
    }

    @Override
    protected void handleActionStart(int actionCode, MotionEvent event) {    
        switch (actionCode) {
        // The gesture starts when another pointer goes down.
        case MotionEvent.ACTION_POINTER_DOWN:
            resetState();
            prevEvent = MotionEvent.obtain(event);
            // prevEvent is a copy of this same event, so the first delta is zero.
            timeDelta = 0;
            updatePrevEvent(event);

            active = isSloppyGesture(event);
            if (!active) {
                inProgress = listener.onMoveBegin(this);
            }
            break;

        case MotionEvent.ACTION_MOVE:
            if (active) {
                // The assignment re-checks sloppiness on every move while active, and onMoveBegin
                // fires the first time it clears.
                if (!(active = isSloppyGesture(event))) {
                    inProgress = listener.onMoveBegin(this);
                }
            }
            break;
        }
      
    }
    @Override
    protected void resetState() {
        super.resetState();
        active = false;
    }

    /**
     * Return the translation value in focus
     * @return PointF containing the translation in focus
     */
    public PointF getFocus() {
        return lastDelta;
    }

    /**
     * Return the accumulated change on the X axis
     * @return Change in value of X axis
     */
    public float getTotalDeltaX() {
        return totalDelta.x;
    }

    /**
     * Return the accumulated change on the Y axis
     * @return Change in value of Y axis
     */
    public float getTotalDeltaY() {
        return totalDelta.y;
    }

    @Override
	protected void updatePrevEvent(MotionEvent event) {
    	super.updatePrevEvent(event);
    	currCenter = getCenter(event);
    	prevCenter = getCenter(prevEvent);
		// A change in pointer count shifts the centroid without any real motion. For example,
		// fingers at (100,100) and (300,100) move the center by 100 px. That step counts as zero.
		boolean isFirst = (prevEvent.getPointerCount() != event
				.getPointerCount());
		// zeroPoint is shared by all instances. lastDelta, which getFocus returns, may be that
		// object, so it must not be modified.
		FPoint delta = isFirst ? zeroPoint : FPoint.obtain(currCenter.x - prevCenter.x,
				currCenter.y - prevCenter.y);
		lastDelta = delta;
		// Both centers go back to the pool and are not kept.
		currCenter.recycle();
		prevCenter.recycle();
		totalDelta.x += lastDelta.x;
		totalDelta.y += lastDelta.y;
    }
    
    
    /**
     * Initialized with the class, before any instance can use it.
     */
    private static final FPoint zeroPoint = FPoint.obtain();

}
