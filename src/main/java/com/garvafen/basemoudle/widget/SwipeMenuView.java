/*
 * Lays out child 0 as a content row one screen wide and the other children as a hidden menu beside
 * it, and reveals the menu by scrolling the whole group sideways with the finger. onMeasure adds
 * up the menu width and a 40% snap threshold. onLayout puts the menu left of x 0, or right of the
 * content in right mode. dispatchTouchEvent scrolls during a drag, then settles through
 * smoothOpenMenu or smoothCloseMenu using a fling or threshold test. Two static fields are shared
 * by every instance: the row marked open, and a flag that refuses a second touch while any row is
 * being touched.
 */
package com.garvafen.basemoudle.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;

public class SwipeMenuView extends ViewGroup{
	private static final String TAG ="zxt";
	private ValueAnimator mOpenAnimator;
	private ValueAnimator mCloseAnimator;
	private int mMaxChildHeight;
	/**
	 * Sum of the measured widths of every visible child after index 0, and so the full scroll
	 * range of the menu.
	 */
	private int mMenuWidth;
	/**
	 * Scroll distance past which a slow release opens the menu, recomputed on each measure as 40%
	 * of mMenuWidth.
	 */
	private int mSwipeThreshold;
	/**
	 * Raw screen point of the previous touch event, updated on each MOVE so scrollBy gets only the
	 * step since the last event.
	 */
	private PointF mDownPoint;
	private VelocityTracker mVelocityTracker;
	private int mTouchSlop;
	private int mMaxFlingVelocity;
	private int mScreenWidth;
	private Log mLog;
	private boolean mSwipeEnable = true;

	/**
	 * Extra scroll added to mMenuWidth for the open position in right mode, used both when a drag
	 * is clamped and in smoothOpenMenu.
	 */
	private int mMarginNum = 0;

	public boolean isEnableLeft() {
		return mEnableLeft;
	}
	public boolean isRightMode() {
		return mRightMode;
	}

	private boolean mEnableLeft = true;
	/**
	 * True for the rest of a gesture that began while another row's menu was open and left swipe
	 * is enabled; that gesture does not scroll, and onInterceptTouchEvent keeps it from the
	 * children.
	 */
	private boolean mSuppressSwipe = false;
	private boolean mRightMode = false;
	/**
	 * Id of the first pointer at ACTION_DOWN, whose velocity is read on release.
	 */
	private int mPointerId;
	public boolean isSwipeEnable() {
		return mSwipeEnable;
	}

	public SwipeMenuView(Context context) {
		this(context,null);
	}

	public SwipeMenuView setEnableLeft(boolean enableLeft) {
		mEnableLeft = enableLeft;
		return this;
	}

	public SwipeMenuView setRightMode(boolean rightMode) {
		mRightMode = rightMode;
		return this;
	}

	public SwipeMenuView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		initSize(context);
		mDownPoint = new PointF();
	}

	/**
	 * The display width in pixels becomes both the measured width of this group and the width of
	 * the content child.
	 */
	private void initSize(Context context) {
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		//获取屏幕的宽度
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mMaxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
	}

	//重新测量为MATCH_PARENT孩子的大小
	private void remeasureMatchParent(int childCount, int widthMeasureSpec) {
		// Exact height spec equal to this group's measured height (the tallest child), so
		// MATCH_PARENT children are stretched to it.
		int month = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			//如果状态是显示的状态
			if (child.getVisibility() != GONE) {
				//拿到孩子的布局参数
				MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
				if (lp.height == LayoutParams.MATCH_PARENT) {
					// lp.width is swapped for the width just measured, so the second measure keeps
					// that width and changes only the height; the original value is restored right
					// after.
					int origWidth = lp.width;
					lp.width = child.getMeasuredWidth();

					//测量孩子
					measureChildWithMargins(child, widthMeasureSpec, 0, month, 0);
					lp.width = origWidth;
				}
			}
		}
	}


	//当测量发生的时候
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Both values are rebuilt from zero on every pass, since onMeasure can run many times.
		mMenuWidth = 0;
		mMaxChildHeight = 0;
		int childCount = getChildCount();

		// True whenever the height mode is not EXACTLY; only then do MATCH_PARENT children get the
		// second pass.
		boolean notUnspecified = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY;
		boolean childMatchParent = false;

		for(int i = 0; i < childCount; i++){
			View childView = getChildAt(i);
			if(childView.getVisibility() != GONE){
				//测量每一个孩子的宽度和高度
				measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
				//拿到孩子的布局参数
				MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
				//获取viewGroup中最高孩子的高度
				mMaxChildHeight = Math.max(mMaxChildHeight, childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
				if(notUnspecified && lp.height == LayoutParams.MATCH_PARENT){
					childMatchParent = true;
				}
				//除第一个内容子View外，其余子View的宽度累加为菜单宽度
				if (i > 0)
					mMenuWidth += childView.getMeasuredWidth();
			}
		}

		// Both specs and the padding are ignored: the width is always the screen width and the
		// height is the tallest child plus its margins. E.g. menu children 120 and 80 px wide give
		// mMenuWidth 200 and a threshold of 80.
		setMeasuredDimension(mScreenWidth, mMaxChildHeight);
		//设置滑动的临界点
		mSwipeThreshold = mMenuWidth* 4 /10;
		if(childMatchParent){
			remeasureMatchParent(childCount, widthMeasureSpec);
		}
	}

	//当布局发生的时候
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int childLeft = 0;
		// Children are placed in this view's own coordinates from x 0, so the l passed in is
		// dropped.
		l = 0;
		for(int i = 0; i < childCount; i++){
			View view = getChildAt(i);
			if(view.getVisibility() != GONE){
				//首先摆放导航的条目部分
				if(i == 0){
					view.layout(l, getPaddingTop(), mScreenWidth + l, getPaddingTop() + view.getMeasuredHeight());
					l += mScreenWidth;
				}else{
					if (mRightMode) {
						view.layout(l, getPaddingTop(), l + view.getMeasuredWidth(), getPaddingTop() + view.getMeasuredHeight());
						l += view.getMeasuredWidth();
					} else {
						// Left mode stacks menu children leftward from x 0 into negative space, so
						// a negative scroll reveals them. E.g. widths 120 then 80 land at -120..0
						// and -200..-120.
						view.layout(childLeft - view.getMeasuredWidth(), getPaddingTop(), childLeft, getPaddingTop() + view.getMeasuredHeight());
						childLeft -= view.getMeasuredWidth();
					}
				}

			}
		}
	}

	//分发触摸事件
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// With swipe disabled, no velocity is tracked and events go straight to normal dispatch.
		if (!mSwipeEnable)
			return super.dispatchTouchEvent(event);

		//处理触摸速度
		trackVelocity(event);

		final VelocityTracker tracker = mVelocityTracker;

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mSuppressSwipe = false;
				// A DOWN that arrives while any instance still has a touch in progress is refused,
				// so the rest of that gesture does not come here.
				if(sTouchInProgress == true) return false;
				sTouchInProgress = true;
				mDownPoint.set(event.getRawX(), event.getRawY());
				if (sOpenMenu != null) {
					// 关闭之前打开的view
					if (sOpenMenu != this) {
						// Closing another row's menu uses up this gesture; when left swipe is
						// enabled the gesture is suppressed instead of scrolling this row.
						sOpenMenu.smoothCloseMenu();
						mSuppressSwipe = mEnableLeft;
					}
					// Whenever a menu is open, the parent is kept from intercepting this gesture.
					getParent().requestDisallowInterceptTouchEvent(true);

				}

				mPointerId = event.getPointerId(0);
				break;
			case MotionEvent.ACTION_MOVE:
				if (mSuppressSwipe)
					return super.dispatchTouchEvent(event);

				// Positive when the finger moved left since the last event; a positive scrollBy
				// moves the content left with it.
				float moveX = mDownPoint.x - event.getRawX();
				// Parent interception is blocked only once this step or the current scroll passes
				// 10 px, so smaller movements can still be taken by the parent.
				if (Math.abs(moveX) > 10 || Math.abs(getScrollX()) > 10) {
					//通知父布局不要拦截触摸时间
					getParent().requestDisallowInterceptTouchEvent(true);
				}

				//移动moveX的位置
				scrollBy((int) moveX, 0);
				//如果是右滑模式
				if (mRightMode) {
					// Right mode keeps scrollX at 0 or above, and snaps anything past mMenuWidth
					// to mMenuWidth plus mMarginNum.
					if (getScrollX() < 0) {
						scrollTo(0, 0);
					}
					if (getScrollX() > mMenuWidth) {
						scrollTo(mMenuWidth+ mMarginNum, 0);
					}
				} else {
					// Left mode keeps scrollX between -mMenuWidth and 0.
					if (getScrollX() < -mMenuWidth) {
						//设置滑动的位置
						scrollTo(-mMenuWidth, 0);
					}
					if (getScrollX() > 0) {
						scrollTo(0, 0);
					}
				}

				//最后将位置赋值，让mDownPoint一直改变
				mDownPoint.set(event.getRawX(), event.getRawY());
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (!mSuppressSwipe) {
					//计算手指抬起时的速度
					tracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
					float vX = tracker.getXVelocity(mPointerId);
					// Velocity is in px per second, capped at mMaxFlingVelocity. Above 1000 in
					// either direction, the direction decides: a leftward fling opens a right-mode
					// menu and closes a left-mode one, and a rightward fling does the opposite.
					// Otherwise the position decides: with a threshold of 80, a release at scrollX
					// -90 opens to -200, and one at -60 closes.
					if (Math.abs(vX) > 1000) {
						//如果速度大于1000，快速滑动，松开手指之后应该左 / 右滑动
						if (vX < -1000) {
							//小于-1000表示从右向左快速滑动
							if (mRightMode) {
								smoothOpenMenu();
								sOpenMenu = this;
							} else
								smoothCloseMenu();
						} else {
							if (mRightMode)
								smoothCloseMenu();
							else {
								smoothOpenMenu();
								sOpenMenu = this;
							}
						}
					} else {
						//如果速度不大于1000，判断是否大于滑开的临界值
						if (Math.abs(getScrollX()) > mSwipeThreshold) {
							smoothOpenMenu();
							sOpenMenu = this;
						} else {
							smoothCloseMenu();
						}
					}
				}

				// Runs for suppressed gestures too, so the tracker and the shared touch flag are
				// released at every UP or CANCEL.
				recycleVelocityTracker();
				sTouchInProgress = false;
				break;
		}
		return super.dispatchTouchEvent(event);
	}

	public void setmMarginNum(int mMarginNum) {
		this.mMarginNum = mMarginNum;
	}

	//缓慢的关闭视图
	public void smoothCloseMenu() {
		//前一次的位置和移动之后的距离
		if (sOpenMenu == this) sOpenMenu = null;
		// Animates from the current scroll back to 0 over 300 ms; AnticipateInterpolator first
		// pulls slightly the other way before returning.
		mCloseAnimator = ValueAnimator.ofInt(getScrollX(), 0);
		//更新监听
		mCloseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				Integer x = (Integer) valueAnimator.getAnimatedValue();
				//移动这个位置
				scrollTo(x, 0);
			}
		});

		mCloseAnimator.setInterpolator(new AnticipateInterpolator());
		mCloseAnimator.setDuration(300).start();
	}

	//缓慢的打开View
	public void smoothOpenMenu() {
		//判断是从哪一边出现menu
		mOpenAnimator = ValueAnimator.ofInt(getScrollX(), mRightMode ? mMenuWidth + mMarginNum: -mMenuWidth);

		// The target is mMenuWidth plus mMarginNum in right mode and -mMenuWidth in left mode;
		// OvershootInterpolator passes the target and settles back. Callers set sOpenMenu, not
		// this method.
		mOpenAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				Integer x = (Integer) valueAnimator.getAnimatedValue();
				scrollTo(x, 0);

			}
		});

		mOpenAnimator.setInterpolator(new OvershootInterpolator());
		mOpenAnimator.setDuration(300).start();
	}

	//点击的时候取消监听
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// MOVE is consumed so the rest of the drag keeps reaching this view even when no child
		// handles it; other actions get normal View handling.
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				return true;
		}
		return super.onTouchEvent(event);
	}

	public void resetOpenMenu() {
		// Closes at once, without animation, only when this instance is the shared open row; a
		// running open animation is cancelled first so it cannot scroll the row back out.
		if (this == sOpenMenu) {
			if (mOpenAnimator != null && mOpenAnimator.isRunning()) {
				mOpenAnimator.cancel();
			}
			sOpenMenu.scrollTo(0, 0);
			sOpenMenu = null;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The animated close also clears sOpenMenu, so a detached row does not stay marked as
		// open.
		if (this == sOpenMenu) {
			sOpenMenu.smoothCloseMenu();
		}
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			//当要交给子View自身处理的时候进行一个拦截
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				// While the menu is open past the touch slop, a DOWN or UP on the content part
				// still in view (left of the menu in right mode, right of it in left mode) is
				// taken here instead of reaching the children.
				if (mRightMode && (getScrollX() > mTouchSlop)
						&& (event.getX() < getWidth() - getScrollX()))
					return true;
				else if (!mRightMode && (-getScrollX() > mTouchSlop)
						&& (event.getX() > -getScrollX()))
					return true;
				break;
		}

		if (mSuppressSwipe)
			return true;
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean performLongClick() {
		// No long click while the row is scrolled more than the touch slop.
		if (Math.abs(getScrollX()) > mTouchSlop) {
			return false;
		}

		return super.performLongClick();
	}

	public void setSwipeEnable(boolean swipeEnable) {
		mSwipeEnable = swipeEnable;
	}

	//创建一个布局属性
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Measure and layout cast every child's params to MarginLayoutParams, so XML children get
		// that type here.
		return new MarginLayoutParams(getContext(), attrs);
	}

	private void recycleVelocityTracker() {
		if (mVelocityTracker != null) {
			mVelocityTracker.clear();;
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	private void trackVelocity(MotionEvent event) {
		if (mVelocityTracker == null)
			mVelocityTracker = VelocityTracker.obtain();
		mVelocityTracker.addMovement(event);
	}

	/**
	 * Row whose menu a gesture last opened, shared by all instances; cleared when that row closes.
	 */
	private static SwipeMenuView sOpenMenu;
	/**
	 * Set at DOWN and cleared at UP or CANCEL, for all instances together.
	 */
	private static boolean sTouchInProgress = false;
}
