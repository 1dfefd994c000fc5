/*
 * Tracks how the average touch position moves. A first or extra finger down stores a copy of the
 * event as the reference and computes a delta; the first move while idle asks onShoveStart whether
 * the gesture should be in progress. While it is in progress, each move adds the centre's shift to
 * the deltas. For one pointer with a pressure ratio above TOUCH_SLOP, it calls onShoveEnded, and a
 * true result moves the reference event forward. Up or cancel calls onShoveUpdate and resets.
 */
package com.autonavi.ae.gmap.d;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.autonavi.amap.mapcore.FPoint;

public class ShoveGestureDetector extends BaseGestureDetector {
	public static class ShoveGestureAdapter implements ShoveGestureListener {
		@Override
		public boolean onShoveEnded(ShoveGestureDetector detector) {
			return false;
		}

		@Override
		public boolean onShoveStart(ShoveGestureDetector detector) {
			return true;
		}

		@Override
		public void onShoveUpdate(ShoveGestureDetector detector) {
		}
	}

	public static interface ShoveGestureListener {
		boolean onShoveEnded(ShoveGestureDetector detector);

		boolean onShoveStart(ShoveGestureDetector detector);

		void onShoveUpdate(ShoveGestureDetector detector);
	}

	/**
	 * Shared zero delta, used when the pointer count differs between the reference and the current
	 * event.
	 */
	private static final PointF emptyPoint = new PointF();
	private FPoint currCenter;
	private FPoint prevCenter;
	private PointF totalDelta;
	private PointF lastDelta;
	private final ShoveGestureListener listener;

	public ShoveGestureDetector(Context context, ShoveGestureListener listener) {
		super(context);
		totalDelta = new PointF();
		lastDelta = new PointF();
		this.listener = listener;
	}

	@Override
	protected void handleAction(int actionCode, MotionEvent event) {
		switch (actionCode) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			listener.onShoveUpdate(this);
			resetState();
			break;
		// Pointer move
		case MotionEvent.ACTION_MOVE:
			updatePrevEvent(event);
			if ((currPressure / prevPressure > TOUCH_SLOP)) {
				if (event.getPointerCount() > 1) {
					// Multi-pointer moves still update the deltas above, but skip the callback and
					// keep the reference event.
					return;
				}
				// When the listener returns false, the reference stays put, so the next delta
				// covers every move since it was last moved forward.
				if (listener.onShoveEnded(this)) {
					prevEvent.recycle();
					prevEvent = MotionEvent.obtain(event);
				}
			}
			break;
		}
	}

	@Override
	protected void handleActionStart(int actionCode, MotionEvent event) {

		switch (actionCode) {
		case MotionEvent.ACTION_DOWN:
			resetState();
			prevEvent = MotionEvent.obtain(event);
			timeDelta = 0;
			updatePrevEvent(event);

			break;

		// Unlike ACTION_DOWN, this keeps timeDelta and the gesture state and only replaces the
		// reference event.
		case MotionEvent.ACTION_POINTER_DOWN:
			if (prevEvent != null) {
				prevEvent.recycle();
			}
			prevEvent = MotionEvent.obtain(event);
			updatePrevEvent(event);

			break;

		case MotionEvent.ACTION_MOVE:
			inProgress = listener.onShoveStart(this);
			break;
		}
	}

	public PointF getLastDelta() {
		return lastDelta;
	}

	public float getTotalDeltaX() {
		return totalDelta.x;
	}

	public float getTotalDeltaY() {
		return totalDelta.y;
	}

	@Override
	protected void updatePrevEvent(MotionEvent event) {
		super.updatePrevEvent(event);
		MotionEvent prev = prevEvent;
		currCenter = getCenter(event);
		prevCenter = getCenter(prev);
		// Centres of different pointer sets can't be compared, so the delta is zero and the
		// reference jumps to this event.
		boolean isFirst = (prevEvent.getPointerCount() != event
				.getPointerCount());
		// For example, a centre of (120,80) against a reference of (100,100) gives (20,-20).
		lastDelta = isFirst ? emptyPoint : new PointF(currCenter.x
				- prevCenter.x, currCenter.y - prevCenter.y);
		currCenter.recycle();
		prevCenter.recycle();
		if (isFirst) {
			prevEvent.recycle();
			prevEvent = MotionEvent.obtain(event);
		}
		totalDelta.x += lastDelta.x;
		totalDelta.y += lastDelta.y;
	}
}
