/*
 * Moves one map marker along a list of coordinates, one segment at a time, and gives each segment
 * a share of the total duration that matches its length. setPoints must be called first: it queues
 * every point after the first, queues one distance per segment, sums the total, and places or
 * creates the marker at the first point. startMove runs step on a new thread. step takes the next
 * point and distance, reports the remaining distance, turns the marker toward the point and starts
 * an animation, then schedules itself on a Timer to run after that segment's time. When the queue
 * is empty, updateRotation leaves the marker on the last point; stopMove cancels the timer and the
 * thread.
 */
package com.amap.api.maps.q.b;

import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMapContext;
import com.amap.api.maps.MapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.v0.RotateAnimation;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SmoothMoveController {
	/**
	 * Points still to visit. setPoints removes the first, so this queue and segmentDistances each
	 * hold one entry per remaining segment and are polled together.
	 */
	private LinkedList<LatLng> points = new LinkedList<LatLng>();
	private LinkedList<Double> segmentDistances = new LinkedList<Double>();
	/**
	 * Total move time in milliseconds; setDuration takes seconds.
	 */
	private long duration = 10000;

	private double totalDistance = 0;

	private Marker marker = null;
	private int moveCount = 0;
	private BitmapDescriptor icon;

	/**
	 * True when the marker was created with no icon, so that applyPendingIcon sets one on a later
	 * setPoints once an icon exists.
	 */
	private boolean iconPending = false;
	private Thread moveThread = null;
	private Timer moveTimer = null;
	boolean stopped = false;
	private AMapContext map;
	private LatLng startPoint;
	private LatLng endPoint;
	private RotateAnimation rotateAnimation;
	private DistanceListener distanceListener;
	private double remainingDistance = 0;
	private LatLng lastPosition;

	public interface DistanceListener {
		void onDistanceChanged(double distance);
	}

	public SmoothMoveController(AMapContext map) {
		super();
		this.map = map;
	}

	private void applyPendingIcon() {
		if (iconPending) {
			if (icon == null) {
				return;
			}
			marker.setIcon(icon);
			iconPending = false;
		}
	}

	/**
	 * 更新覆盖物的角度为终点的航向角
	 */
	private void updateRotation() {
		if (marker == null) {
			return;
		}
		// Heading from the second-to-last point to the last one, so the marker ends facing along
		// the final segment.
		float startRotation = computeAngle(startPoint, endPoint);
		float bearing = startRotation;
		// The marker's rotation runs opposite to computeAngle's heading and is offset by the
		// camera bearing; a heading of 90 with a camera bearing of 0 gives 270.
		marker.setRotation(360f - bearing + map.getCameraPosition().bearing
				);
		marker.setPosition(endPoint);
	}

	public int getMoveCount() {
		return moveCount;
	}

	public Marker getMarker() {
		return marker;
	}

	public LatLng getPosition() {
		if (marker == null) {
			return null;
		}
		return marker.getPosition();
	}

	public void startMove() {
		if (points.size() < 1) {
			return;
		}
		moveCount = 0;
		stopped = false;
		// Interrupting the old thread makes a step already running there see Thread.interrupted()
		// and clear the animation instead of starting it.
		if (moveThread != null) {
			moveThread.interrupt();
		}
		moveThread = new Thread(new Runnable() {
			@Override
			public void run() {
				step();
			}

			private void step() {
				try {
					if (points.size() < 1) {
						updateRotation();
						return;
					}
					Double distance = segmentDistances.poll();
					// Each segment's time is its share of the total: 250 m of a 1000 m route over
					// 10000 ms gives 2500 ms.
					long segDuration = (long) (duration * (distance / totalDistance));
					try {
						remainingDistance = remainingDistance - distance;
						if (distanceListener != null) {
							// The value is clamped to zero before it is reported, so the listener
							// never sees a negative distance.
							if (remainingDistance < 0) {
								remainingDistance = 0;
							}
							distanceListener
									.onDistanceChanged(remainingDistance);
						}

						LatLng lastPos = marker.getPosition();
						// several segments start with the same point
						if (lastPosition != null
								&& MapUtils.calculateLineDistance(lastPosition,
										lastPos) < 10) {
							// If the marker is within 10 metres of the position kept from the
							// previous step, the next point and its distance are used at once. The
							// marker jumps to that point, and that segment's time and distance
							// replace the ones polled above.
							lastPos = points.poll();
							marker.setPosition(lastPos);
							distance = segmentDistances.poll();
							if (distance != null) {
								segDuration = (long) (duration * (distance / totalDistance));
								remainingDistance = Math.max(0, remainingDistance - distance);
							}
						}
						lastPosition = lastPos;
						LatLng point = points.poll();
						if (moveTimer != null) {
							moveTimer.cancel();
						}
						// Each step gets a fresh Timer after the last one is cancelled, so only
						// one step is pending. The next step then runs on that timer's thread.
						moveTimer = new Timer();
						// The timer is scheduled before the null check so that, once the last
						// point has been taken, it still fires and updateRotation leaves the
						// marker on the end point.
						moveTimer.schedule(new TimerTask() {
							@Override
							public void run() {
								try {
									if (points.size() > 0) {
										moveCount++;
										step();
									} else {
										updateRotation();
									}
								} catch (Throwable e) {
									e.printStackTrace();
								}
							}
						}, segDuration);
						if (point == null) {
							return;
						}
						float bearing = computeAngle(lastPos, point);
						marker.setRotation(360f - bearing
								+ map.getCameraPosition().bearing
								);
						rotateAnimation = new RotateAnimation(point);
		
						rotateAnimation.setInterpolator(new LinearInterpolator());
						rotateAnimation.setDuration(segDuration);
						// Thread.interrupted tests and clears the flag of whichever thread runs
						// this step: the move thread at first and a timer thread after that. A
						// stopped or interrupted run drops the animation.
						if (!stopped && !Thread.interrupted()) {
							marker.setAnimation(rotateAnimation);
							marker.startAnimation();
						} else {
							marker.setAnimation(null);
						}

					} catch (Throwable e) {
						e.printStackTrace();
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
		moveThread.start();
	}

	public void stopMove() {
		stopped = true;
		if (marker != null) {
			marker.setAnimation(null);
		}
		if (moveTimer != null) {
			moveTimer.cancel();
		}
		if (moveThread != null) {
			moveThread.interrupt();
		}
		moveCount = 0;
	}

	public void destroy() {
		stopMove();
		if (icon != null) {
			icon.recycle();
		}
		if (marker != null) {
			marker.remove();
			marker = null;
		}
		points.clear();
		segmentDistances.clear();
	}

	/**
	 * 
	 * @param points
	 *            移动的点串,点的个数需大于1个，否则不生效
	 */
	public void setPoints(List<LatLng> points) {
		this.points.clear();
		for (LatLng p : points) {
			this.points.add(p);
		}
		if (points.size() > 1) {
			endPoint = points.get(points.size() - 1);
			startPoint = points.get(points.size() - 2);
		}
		segmentDistances.clear();
		totalDistance = 0;
		// Each distance comes from MapUtils.calculateLineDistance between neighbouring points. n
		// points give n-1 segments; one point gives none and a total of 0.
		for (int i = 0; i < points.size() - 1; i++) {
			LatLng start = points.get(i);
			LatLng end = points.get(i + 1);
			double segmentLen = MapUtils.calculateLineDistance(start, end);
			segmentDistances.add(segmentLen);
			totalDistance += segmentLen;
		}
		remainingDistance = totalDistance;
		// LinkedList.removeFirst throws NoSuchElementException on an empty list. The first point
		// becomes the marker's starting position, not a target.
		LatLng first = this.points.removeFirst();

		if (marker != null) {
			marker.setPosition(first);
			applyPendingIcon();
		} else { // marker 还未被创建
			if (icon == null) {
				iconPending = true;
			}
			MarkerOptions markerOptions = new MarkerOptions().setFlat(true)
					.position(first).icon(icon).title("");
			markerOptions.anchor(0.5F, 0.5F);
			marker = map.addMarker(markerOptions);
		}

	}

	public void setDuration(int duration) {
		// Converts seconds to milliseconds, so 5 becomes 5000.
		this.duration = duration * 1000;
	}

	private float computeAngle(LatLng start, LatLng end) {
		if (start == null || end == null) {
			return 0f;
		}
		double dLat = end.latitude - start.latitude;
		double dLon = end.longitude - start.longitude;
		// Heading in degrees from north toward east, taken from raw latitude and longitude
		// differences with no projection: due east gives 90, due north 0 and due west -90.
		return (float) (Math.atan2(dLon, dLat) / Math.PI * 180);
	}

	/**
	 * 
	 * @param icon
	 *            移动的图标
	 */
	public void setIcon(BitmapDescriptor icon) {
		if (this.icon != null) {
			// The previous descriptor is recycled before it is replaced, so a caller must not
			// reuse it.
			this.icon.recycle();
		}
		this.icon = icon;
		if (marker != null) {
			marker.setIcon(icon);
		}
	}

	/**
	 * 
	 * @param rotate
	 *            平滑移动时图标的旋转角度
	 */
	public void setRotation(float rotate) {
		if (marker != null) {
			// Uses the same 360-minus convention as the headings in step, but without the camera
			// bearing.
			marker.setRotation(360f - rotate);
		}
	}

	/**
	 * 
	 * @param visible
	 *            平滑移动时图标是否可见
	 */
	public void setVisible(boolean visible) {
		if (marker != null) {
			marker.setVisible(visible);
		}
	}

	/**
	 * 
	 * @param listener
	 *            距离监听回调接口
	 */
	public void setDistanceListener(DistanceListener listener) {
		this.distanceListener = listener;
	}

}
