package com.autonavi.ae.gmap.d;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A gesture detector that detects rotation gestures (i.e. rotating 2 fingers
 * around a common center point). Callbacks will be given when the gesture
 * starts, continues, and ends.
 * 
 */
public class RotateGestureDetector extends BaseGestureDetectorBase {
	/**
	 * The listener for receiving notifications when rotation gestures occur.
	 * Callbacks will be made in the following order:
	 * <ol>
	 * <li>{@link RotateGestureListener#onRotateStart RotateGestureListener#onRotateStart}
	 * - Rotation has begun.</li>
	 * <li>{@link RotateGestureListener#onRotateUpdate RotateGestureListener#onRotateUpdate}
	 * - The finger(s) moved. <li>
	 * {@link RotateGestureListener#onRotateEnd RotateGestureListener#onRotateEnd}
	 * - Rotation has ended.</li>
	 * </ol>
	 */
	public interface RotateGestureListener {
		/**
		 * Invoked when a rotate gesture begins.
		 * 
		 * @param detector
		 *            {@link RotateGestureDetector} that initiated this callback.
		 * @return Whether the detector should treat the gesture as in
		 *         progress.
		 */
		boolean onRotateStart(RotateGestureDetector detector);

		/**
		 * Invoked immediately after a rotate occurs.
		 * 
		 * @param detector
		 *            {@link RotateGestureDetector} that initiated this callback.
		 * @return Whether or not the detector should consider this callback as
		 *         handled. If an event was not handled, the detector will
		 *         continue to accumulate rotation until an event is handled.
		 *         This can be useful if an application, for example, only wants
		 *         to update graphics when the delta rotation is above a certain
		 *         threshold.
		 */
		boolean onRotateUpdate(RotateGestureDetector detector);

		/**
		 * Invoked _after_ a rotate gesture.
		 * 
		 * @param detector
		 *            {@link RotateGestureDetector} that initiated this callback.
		 */
		void onRotateEnd(RotateGestureDetector detector);
	}

	/**
	 * By default, start returns true so rotation proceeds. Update returns false, so prevEvent is
	 * not advanced and rotation keeps adding up from the last handled event.
	 */
	public static class RotateGestureAdapter implements RotateGestureListener {
		@Override
		public boolean onRotateStart(RotateGestureDetector detector) {
			return true;
		}

		@Override
		public void onRotateEnd(RotateGestureDetector detector) {
		}

		@Override
		public boolean onRotateUpdate(RotateGestureDetector detector) {
			return false;
		}

	}

	private final RotateGestureListener listener;
	/**
	 * True while isSloppyGesture holds. onRotateStart waits until it clears.
	 */
	private boolean active;

	/**
	 * Creates a RotateGestureDetector with the supplied listener.
	 * 
	 * @param context
	 *            the application's context
	 * @param listener
	 *            the listener invoked for all the callbacks
	 */
	public RotateGestureDetector(Context context,
			RotateGestureListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void handleAction(int actionCode, MotionEvent event) {
		switch (actionCode) {
		case MotionEvent.ACTION_POINTER_UP:
			updatePrevEvent(event);
			if (!active) {
				listener.onRotateEnd(this);
			}

			resetState();
			break;

		case MotionEvent.ACTION_CANCEL:
			if (!active) {
				listener.onRotateEnd(this);
			}
			resetState();
			break;

		// Pointer move
		case MotionEvent.ACTION_MOVE:
			updatePrevEvent(event);
			// Same pressure ratio rule as the move detector. prevEvent advances only on a handled
			// update.
			if ((currPressure / prevPressure > TOUCH_SLOP)
					&& listener.onRotateUpdate(this)) {
				prevEvent.recycle();
				prevEvent = MotionEvent.obtain(event);
			}

			break;
		}
	}

	@Override
	protected void handleActionStart(int actionCode, MotionEvent event) {
		switch (actionCode) {
		// Rotation can only start once a second pointer is down.
		case MotionEvent.ACTION_POINTER_DOWN:
			resetState();
			prevEvent = MotionEvent.obtain(event);
			timeDelta = 0;
			updatePrevEvent(event);
			active = isSloppyGesture(event);
			if (!active) {
				inProgress = listener.onRotateStart(this);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// Short-circuit: isSloppyGesture runs only while active. Its result is stored back
			// into active.
			if (active && !(active = isSloppyGesture(event))) {
				inProgress = listener.onRotateStart(this);
			}

		}
	}

	@Override
	protected void resetState() {
		super.resetState();
		active = false;
	}

	/**
	 * Return the rotation difference from the previous rotate event to the
	 * current event.
	 * 
	 * @return The current rotation difference in degrees.
	 */
	public float getRotationDegrees() {
		// The angle between the finger vectors is previous minus current, in degrees. A vector
		// going from (1,0) to (0,1) gives -90. The result is not wrapped, so 170 to -170 gives
		// 340, not -20.
		return (float) ((Math.atan2(prevFingerDiffY, prevFingerDiffX) - Math.atan2(
				currFingerDiffY, currFingerDiffX)) * 180 / Math.PI);
	}
}
