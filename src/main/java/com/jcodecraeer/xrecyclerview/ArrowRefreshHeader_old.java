/*
 * Pull-to-refresh header for a list. The visible height of the header is the layout height of an
 * inflated container. onMove grows or shrinks that height with each drag delta, sets state 0 or 1
 * against refreshThreshold and steps a frame animation. releaseAction sets state 2 when the header
 * is released past the threshold, then animates the header to the threshold or to zero.
 * refreshComplete sets state 3 and resets after a short delay. The integer state and the animation
 * view are shared by all of these paths, and setState is the only place that changes state.
 */
package com.jcodecraeer.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.CustomAnimationView;

import java.util.ArrayList;
import java.util.Date;

public class ArrowRefreshHeader_old extends LinearLayout implements
        RefreshHeader {
	
	private LinearLayout container;
	/**
	 * 0 is below the threshold and 1 is at or past it while dragging. 2 is set only by
	 * releaseAction and 3 only by refreshComplete.
	 */
	private int state = 0;
	/**
	 * Height the header must pass on release to start a refresh, and the height it stays at while
	 * refreshing.
	 */
	public int refreshThreshold;

	private CustomAnimationView animationView;
	/**
	 * Visible height after the previous onMove, used to pick the frame-step direction.
	 */
	private int lastHeight;
	public TextView headerText;
	public TextView hintText;
	private final int maxHeight = 180;
	public TextView lastUpdateText;
	private Context context;
	private boolean pullRefreshEnabled;
	private boolean refreshEnabled= true;

	public ArrowRefreshHeader_old(Context context) {
		super(context);
		initView(context);
	}

	public ArrowRefreshHeader_old(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;

		// 初始情况，设置下拉刷新view高度为0
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.listview_header, null);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, 0, 0);
		this.setLayoutParams(lp);
		this.setPadding(0, 0, 0, 0);

		// The container starts at height 0, so the header is hidden until the user drags.
		this.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		this.setGravity(Gravity.BOTTOM | Gravity.CENTER);

		animationView = (CustomAnimationView) findViewById(R.id.listview_header_arrow);

		// The 23 drawables added below are handed to the animation view as its frames, in order.
		animationView.setDuration(60);
		animationView.setIsLoop(true);
		ArrayList<Integer> imageList = new ArrayList<Integer>();
		imageList.add(R.drawable.refresh_loading_01);
		imageList.add(R.drawable.refresh_loading_02);
		imageList.add(R.drawable.refresh_loading_03);
		imageList.add(R.drawable.refresh_loading_04);
		imageList.add(R.drawable.refresh_loading_05);
		imageList.add(R.drawable.refresh_loading_06);
		imageList.add(R.drawable.refresh_loading_07);
		imageList.add(R.drawable.refresh_loading_08);
		imageList.add(R.drawable.refresh_loading_09);
		imageList.add(R.drawable.refresh_loading_10);
		imageList.add(R.drawable.refresh_loading_11);
		imageList.add(R.drawable.refresh_loading_12);
		imageList.add(R.drawable.refresh_loading_13);
		imageList.add(R.drawable.refresh_loading_14);
		imageList.add(R.drawable.refresh_loading_15);
		imageList.add(R.drawable.refresh_loading_16);
		imageList.add(R.drawable.refresh_loading_17);
		imageList.add(R.drawable.refresh_loading_18);
		imageList.add(R.drawable.refresh_loading_19);
		imageList.add(R.drawable.refresh_loading_20);
		imageList.add(R.drawable.refresh_loading_21);
		imageList.add(R.drawable.refresh_loading_22);
		imageList.add(R.drawable.refresh_loading_23);

		animationView.setAnimationFrameIdList(imageList);

		measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The threshold is fixed once, here, from this layout's measured height.
		refreshThreshold = getMeasuredHeight();

	}

	@Override
	public void refreshComplete(){
		setState(3);
		// The reset is posted 50 ms later, so the last frame shown for state 3 appears before the
		// header collapses.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				reset();
			}
		}, 50);
	}

	@Override
	public void onMove(float delta) {
		// While refresh is disabled, drags are ignored and the height does not change.
		if(!refreshEnabled){
			LogUtils.log("是否允许下拉刷新"," BBBBBBBBBBBBBBBBB "+refreshEnabled);
			return;
		}
		if(animationView != null){
			animationView.resume();
		}
		// Height changes only if the header is already showing or the drag is downward. An upward
		// drag on a hidden header rewinds the animation to frame 0 instead.
		if (getVisiableHeight() > 0 || delta > 0) {
			// Negative results clamp to 0: height 10 with delta -25 gives 0.
			setVisiableHeight((int) delta + getVisiableHeight());
			// During states 2 and 3 the height still follows the drag, but the state and frames
			// are left alone.
			if (state <= 1) {
				// 未处于刷新状态，更新动画帧
				if (getVisiableHeight() >= refreshThreshold) { //刷新 
					setState(1);
					if(animationView != null){
						animationView.stepFrame(true,true);
					}
				} else { //回弹到0 
					setState(0);

					//每下拉约15个像素，加载一帧 
					if(this.getVisiableHeight() % 15 <= 2 && animationView != null){
						animationView.stepFrame(false,this.getVisiableHeight() < lastHeight ? false : true);
					}
				} 

			}

			lastHeight = this.getVisiableHeight();
		} else {
			//如果没有下拉，则从第一帧开始
			if(animationView != null){
				animationView.frameIndex = 0;
			}
			

		}

	}

	@Override
	public boolean releaseAction() {
		int tempHeight = getVisiableHeight();
		boolean isOnRefresh = false;
		// The comparison is strict, so releasing exactly at the threshold does not refresh. The
		// state < 2 check stops a second release from re-triggering a refresh that is already
		// running.
		if (getVisiableHeight() > refreshThreshold && state < 2) {// 是否达到刷新临界点
			setState(2);
			isOnRefresh = true;
		}
		// A release during an ongoing refresh still snaps back to the threshold, because state
		// stays 2.
		animateToHeight(state == 2 ? refreshThreshold : 0);
		return isOnRefresh;
	}

	public void reset() {
		// The collapse takes 300 ms, but state returns to 0 after 50 ms, while the header is still
		// shrinking.
		animateToHeight(0);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				setState(0);
			}
		}, 50);
	}

	private void animateToHeight(int height) {
		// Animates from the current height to the target over 300 ms, writing each animated value
		// back through setVisiableHeight.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(getVisiableHeight(),
				height);
		valueAnimator.setDuration(300).start();
		valueAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						setVisiableHeight((Integer) animation
								.getAnimatedValue());

					}
				});
		valueAnimator.start();
	}

	public static String formatRelativeTime(Date dt) {
		// Elapsed whole seconds, truncated. Months count as 30 days and years as 360 days. For
		// example, 90 s gives "1分钟前" and 3700 s gives "1小时前".
		int seconds = (int) ((System.currentTimeMillis() - dt.getTime()) / 1000);
		if (seconds == 0) {
			return "刚刚";
		}
		if (seconds > 0 && seconds < 60) {
			return seconds + "秒前";
		}
		if (seconds >= 60 && seconds < 60 * 60) {
			return Math.max(seconds / 60, 1) + "分钟前";
		}
		if (seconds >= 60 * 60 && seconds < 60 * 60 * 24) {
			return (seconds / (60 * 60)) + "小时前";
		}

		if (seconds >= 60 * 60 * 24 && seconds < 60 * 60 * 24 * 30) {
			return (seconds / (60 * 60 * 24)) + "天前";
		}

		if (seconds >= 60 * 60 * 24 * 30 && seconds < 60 * 60 * 24 * 30 * 12) {
			return (seconds / (60 * 60 * 24 * 30)) + "月前";
		}

		return (seconds / (60 * 60 * 24 * 30 * 12)) + "年前";
	}

	/**
	 * @return 当前状态
	 */
	public int getState() {
		return state;
	}

	public void startAnimation() {
		if(animationView != null ){
			animationView.start3();
		}
	}

	public void setCustomBackgroundColor(int color) {
		if(animationView != null ){
			animationView.setRefreshBackgroundColor(color);
		}

	}

	/**
	 * 设置是否允许刷新
	 * @param isEnable
	 */
	public void setIsEnableRefresh(boolean isEnable) {
		this.refreshEnabled = isEnable;
	}

	/**
	 * 释放动画所占用的资源
	 */
	public void releaseAnimation(){
		if(animationView != null ){
			animationView.release();
			animationView.destroyDrawingCache();
		}
		
	}
	
	/**
	 * 暂停动画 
	 */
	public void pauseAnimation(){
		if(animationView != null){
			animationView.stop();
		}
	}

	
	/**
	 *   设置是否启用下拉刷新
	 * @param pullRefreshEnabled
	 */
	public void setPullRefreshEnabled(boolean pullRefreshEnabled){
		// The flag is also passed to the animation view. setState shows the view only while this
		// flag is true.
		this.pullRefreshEnabled = pullRefreshEnabled;
		  if(animationView != null){
			  animationView.setPullRefreshEnabled(pullRefreshEnabled);
		  }
		
	}
	
	/**
	 * 刷新view的可视化高度
	 * 
	 * @param height
	 *            刷新View的可视化高度
	 */
	public void setVisiableHeight(int height) {
		// Heights below zero clamp to 0, so the header never gets a negative layout height.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	/**
	 * 获取刷新view的可视化高度
	 * 
	 * @return 刷新View的可视化高度
	 */
	public int getVisiableHeight() {
		return ((LayoutParams) container.getLayoutParams()).height;
	}
	
	
	public void setState(int newState){
	
		// Repeating the current state does nothing, so the animation is not restarted on every
		// move.
		if (newState == state) return;
		// State 3 shows the final frame. State 2 restarts the loop, and states 0 and 1 only make
		// the view visible, both only when pull refresh is enabled.
		if(newState == 3){
			if(animationView != null ){
				animationView.showLastFrame();
			}
		}else if(newState == 2){
			if(pullRefreshEnabled && animationView != null){
				animationView.setVisibility(View.VISIBLE);
				animationView.restart();
			}

		}else{
			if(pullRefreshEnabled && animationView != null ){
				animationView.setVisibility(View.VISIBLE);
			}
		}

		switch(newState){
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			default:
		}
		
		state = newState;
	}


    public void setArrowImageView(int resId) {

    }

    public void setProgressStyle(int style) {

    }
}
