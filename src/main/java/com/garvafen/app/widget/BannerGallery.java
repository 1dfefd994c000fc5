/*
 * Horizontal image gallery whose selected item, when it is a MyScanImageView, can be pinch-zoomed,
 * double-tapped, panned and snapped back into place. Each touch first passes dispatchTouchEvent,
 * which decides whether the parent may intercept. The touch listener then measures two-finger
 * spacing for zoom, and onTouchEvent feeds the gesture detector and corrects position on release.
 * The overridden onScroll pans an enlarged image until its edge meets the AppContext.ad bound, and
 * only then scrolls the gallery. The handlers reassign the imageView field from getSelectedView,
 * and isScale carries the second-finger-down state into the panning check.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.fragment.HomeFragment;

public class BannerGallery extends Gallery {

	public BannerGallery(Context context) {
		super(context);
	}

	public BannerGallery(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Only this constructor creates the detector and touch listener; the other two leave
		// gestureScanner null, which onTouchEvent checks before use.
		gestureScanner = new GestureDetector(new MySimpleGesture());

		this.setOnTouchListener(new OnTouchListener() {
			// Finger spacing captured at the first two-pointer move after a down; zero means it is
			// not yet captured.
			float baseValue;

			float originalScale;

			public boolean onTouch(View v, MotionEvent event) {
				View view = BannerGallery.this.getSelectedView();
				if (view instanceof MyScanImageView) {
					imageView = (MyScanImageView) view;
					// Each new down clears the base and remembers the starting scale, so a pinch
					// scales relative to the zoom it began at.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						baseValue = 0;
						originalScale = imageView.getScale();
					}
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						if (event.getPointerCount() == 2) {
							float x = event.getX(0) - event.getX(1);
							float y = event.getY(0) - event.getY(1);
							float value = (float) Math.sqrt(x * x + y * y);// 计算两点的距离
							if (baseValue == 0) {
								baseValue = value;
							} else {
								float scale = value / baseValue;// 当前两点间的距离除以手指落下时两点间的距离就是需要缩放的比例。
								// Example: fingers 100 apart at first and 150 now, with a start
								// scale of 2, give a zoom of 3; the focus x plus getX(1) works out
								// to the first pointer's position.
								imageView.zoomTo(originalScale * scale, x
										+ event.getX(1), y + event.getY(1),
										false);
							}
						}
					}
				}
				// Returning false lets the event continue to onTouchEvent, so the gesture detector
				// and gallery scrolling still see it.
				return false;
			}
		});
	}

	public BannerGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private GestureDetector gestureScanner;
	MyScanImageView imageView;

	private HomeFragment fragment;

	public void setFragment(HomeFragment fragment) {
		this.fragment = fragment;
	}

	private class MySimpleGesture extends GestureDetector.SimpleOnGestureListener {
		// 按两下的第二下Touch down时触发
		public boolean onDoubleTap(MotionEvent e) {
			View view = BannerGallery.this.getSelectedView();
			if (view instanceof MyScanImageView) {
				imageView = (MyScanImageView) view;
				// Above getScaleRate, a double tap returns to that rate, otherwise it zooms to
				// 1.0; both centre on half of AppContext.ad and AppContext.ae, over 200.
				if (imageView.getScale() > imageView.getScaleRate()) {
					imageView.zoomTo(imageView.getScaleRate(),
							AppContext.ad / 2, AppContext.ae / 2, 200);
				} else {
					imageView
							.zoomTo(1.0f, AppContext.ad / 2, AppContext.ae / 2,
									200);
				}
			}
			return true;
		}
	}

	/**
	 * Set when a second finger goes down and cleared on up; while set, onScroll does not pan the
	 * image, so a pinch does not also drag it.
	 */
	private boolean isScale = false;

	private void setScrollState(boolean canScroll) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		View view = this.getSelectedView();
		if (view instanceof MyScanImageView) {
			imageView = (MyScanImageView) view;

			float[] value = new float[9];
			imageView.getImageMatrix().getValues(value);
			// Drawn size is the current scale times the image size, and panning is considered only
			// when it exceeds AppContext.ad or AppContext.ae.
			float imgWidth = imageView.getScale() * imageView.getImageWidth();
			float imgHeight = imageView.getScale() * imageView.getImageHeight();

			if ((int) imgWidth > AppContext.ad
					|| (int) imgHeight > AppContext.ae) {

				// 图片宽度或高度大于屏幕
				float left = value[Matrix.MTRANS_X];
				// left is the matrix x translation, so left and right are the image's drawn
				// horizontal edges.
				float right = left + imgWidth;

				Rect rect = new Rect();
				imageView.getGlobalVisibleRect(rect);

				// A positive distanceX means the finger moved left.
				if (distanceX > 0) {
					// 向左滑
					if (rect.left > 0) {
						// 右滑，继续滚动gallerys
						super.onScroll(e1, e2, distanceX, distanceY);
					} else if (right < AppContext.ad) {
						// 左滑，继续滚动gallerys
						super.onScroll(e1, e2, distanceX, distanceY);
					} else if (!isScale) {
						// 大于屏幕宽度，正常移动

						if (right - distanceX >= AppContext.ad) {
							// Pans only while the right edge stays at or past AppContext.ad: with
							// right 1200 and a bound of 1080, distanceX 100 leaves 1100, so the
							// image moves, while 150 would leave 1050 and the gallery scrolls
							// instead.
							imageView.postTranslate(-distanceX, -distanceY);
						} else {
							super.onScroll(e1, e2, distanceX, distanceY);
						}
					}
				} else if (distanceX < 0) {
					if (rect.right < AppContext.ad) {
						super.onScroll(e1, e2, distanceX, distanceY);
					} else if (left > 0) {
						// 左滑动，继续滚动gallery
						super.onScroll(e1, e2, distanceX, distanceY);
					} else if (!isScale) {
						// 大于屏幕宽度，正常移动

						if (-left + distanceX >= 0) {
							// Mirror case: with left at -60, distanceX -40 gives 60-40=20, so the
							// image pans, while -80 gives -20 and the gallery scrolls.
							imageView.postTranslate(-distanceX, -distanceY);
						} else {
							super.onScroll(e1, e2, distanceX, distanceY);
						}
					}
				}
			} else {
				// An image within both bounds is never panned; the drag goes straight to the
				// gallery.
				super.onScroll(e1, e2, distanceX, distanceY);
			}

		} else {
			// Items that are not zoomable scroll only on mostly horizontal drags.
			if (Math.abs(distanceX) > Math.abs(distanceY)) {
				setScrollState(false);
				super.onScroll(e1, e2, distanceX, distanceY);
			}

		}

		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// 按滑动是的方向执行相应的方法
		int keyCode;
		// A finger moving right turns into DPAD_LEFT (e.g. x 100 to 300), so a fling becomes one
		// key step rather than Gallery's own fling.
		if (isScrollingLeft(e1, e2)) {
			keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
		}
		setScrollState(true);
		onKeyDown(keyCode, null);
		return true;
	}

	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}

	private float init_x;
	private float init_y;
	private float cur_x;
	private float cur_y;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (gestureScanner != null) {
			gestureScanner.onTouchEvent(event);
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			init_x = event.getX();
			init_y = event.getY();

			break;
		case MotionEvent.ACTION_MOVE:

			cur_x = event.getX();
			cur_y = event.getY();

			break;
		case MotionEvent.ACTION_UP:
			View view = this.getSelectedView();
			if (view instanceof MyScanImageView) {
				imageView = (MyScanImageView) view;
				float imgWidth = imageView.getScale()
						* imageView.getImageWidth();
				float imgHeight = imageView.getScale()
						* imageView.getImageHeight();
				float[] value = new float[9];
				imageView.getImageMatrix().getValues(value);
				float top = value[Matrix.MTRANS_Y];
				float bottom = top + imgHeight;

				// On release the image snaps vertically: if it is taller than AppContext.ae, a gap
				// at the top or bottom is closed, e.g. top 20 moves it up by 20.
				if ((int) imgHeight > AppContext.ae) {

					if (top > 0) {
						imageView.postTranslateDur(-top, 200);
					}
					if (bottom < AppContext.ae) {
						imageView.postTranslateDur(AppContext.ae - bottom, 200);
					}
				} else {
					// If it fits, an image pushed partly past one edge is moved back inside.
					if (top < 0 && bottom < AppContext.ae) {
						imageView.postTranslateDur(-top, 200);
					}
					if (bottom > AppContext.ae && top > 0) {
						imageView.postTranslateDur(AppContext.ae - bottom, 200);
					}
				}
				// A scale below getScaleRate is restored to it, so a pinch cannot leave the image
				// smaller than that.
				if (imageView.getScale() < imageView.getScaleRate()) {
					imageView.zoomTo(imageView.getScaleRate(),
							AppContext.ad / 2, AppContext.ae / 2, 200);
				}
			}
			isScale = false;
			setScrollState(true);
			break;
		case MotionEvent.ACTION_POINTER_2_DOWN:
			// 第二个手指放下时
			isScale = true;
			break;
		case MotionEvent.ACTION_CANCEL:
			setScrollState(true);
			break;
		}

		return super.onTouchEvent(event);

	}

	private float touchX = 0, downX = 0;
	private float touchY = 0, downY = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// super runs first, so the intercept flags set below only affect later events.
		boolean ret = super.dispatchTouchEvent(event);

		touchX = event.getX();
		touchY = event.getY();

		int slop = 30;

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = touchX;
			downY = touchY;
		}

		boolean xMove = Math.abs(downX - touchX) > 80;
		boolean xGreaterY = Math.abs(downX - touchX) < Math.abs(downY - touchY);
		boolean yMoveEnough = (Math.abs(downY - touchY) - Math.abs(downX
				- touchX)) > slop;
		// 1.不处理xMove很大的情况
		// 2.处理xGreaterY的情况
		// 3.分割线，只处理剩下offset>0的
		if (!xMove && xGreaterY && yMoveEnough) {
			// 由父处理

			setScrollState(true);
			// Example: down at (100,100), now at (120,180): dx 20 is not over 80, dy 80 exceeds
			// dx, and 80-20=60 exceeds 30, so this mostly vertical drag lets the parent intercept.
			requestDisallowInterceptTouchEvent(true);
			getParent().requestDisallowInterceptTouchEvent(false);

		} else {
			setScrollState(false);
			// Any other movement keeps the parent from intercepting, so the gallery handles the
			// drag itself.
			getParent().requestDisallowInterceptTouchEvent(true);
			requestDisallowInterceptTouchEvent(false);
		}

		return ret;
	}

}
