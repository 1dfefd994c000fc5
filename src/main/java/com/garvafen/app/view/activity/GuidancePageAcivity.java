/*
 * Shows three full-screen intro images in a pager before the main screen. initPages inflates the
 * pages, loads their images, registers the image views in viewBounds and wires up the skip and
 * enter buttons. GuidePageChangeListener swaps those two buttons and moves the dot indicator as
 * the page changes. Either button saves the current version as the guide version and starts
 * BLMainActivity. onDestroy releases the pager and then recycles the registered images.
 */
package com.garvafen.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.view.blactivity.BLMainActivity;
import com.garvafen.basemoudle.utils.BitmapRecycler;
import com.garvafen.basemoudle.utils.BitmapUtils2;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ScrollPoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuidancePageAcivity extends Activity{

	/** 欢迎引导页*/
	private ViewPager viewPager;

	/** 页面指示点 */
	private ScrollPoints scrollPoints;

	/** 进入按钮*/
	private TextView enterButton;
	
	private TextView skipButton;

	/** 当前所在页面位置 **/
	private int currentPage = 0;

	/**
	 * Keys are the page image views and the values are left null. onDestroy passes the map to
	 * BitmapRecycler.recycleViews and then drops it.
	 */
	public Map<View, int[]> viewBounds = new HashMap<View, int[]>();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 999 from a screen started from here closes this screen as well; other codes
		// do nothing here.
		switch (resultCode) {
			case 999:
				finish();
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guidance_page_layout);
		StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();
		StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
		initViews();
		initPages();
	}

	@Override
	protected void onDestroy() {

		// The pages are released before their bitmaps are recycled, and viewBounds is null
		// afterwards, so nothing may use it after this point.
		releasePages();

		BitmapRecycler.recycleViews(viewBounds);

		viewBounds.clear();
		viewBounds = null;

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 移除页面视图
	 */
	private void releasePages() {
		if (viewPager != null) {
			// Detaches the page views before dropping the pager reference; System.gc then asks the
			// runtime to run a collection.
			viewPager.removeAllViews();
			viewPager = null;
		}
		System.gc();
	}

	/**
	 * 初始化组件
	 */
	public void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		scrollPoints = (ScrollPoints) findViewById(R.id.adv_scrollPoints);
		// The dot indicator stays hidden, but initPages and each page change still set it up and
		// update it.
		scrollPoints.setVisibility(View.GONE);
		skipButton = (TextView)findViewById(R.id.skip_tv);
	}

	/**
	 * 绑定数据
	 */
	public void initPages() {
		LayoutInflater mLi = LayoutInflater.from(this);
		View view1 = mLi.inflate(R.layout.pageview_child1, null);
		View view2 = mLi.inflate(R.layout.pageview_child2, null);
		View view3 = mLi.inflate(R.layout.pageview_child3, null);
		
		ImageView iamge1 = (ImageView)view1.findViewById(R.id.page_one_img);
		ImageView iamge2 = (ImageView)view2.findViewById(R.id.page_two_img);
		ImageView iamge3 = (ImageView)view3.findViewById(R.id.page_three_img);

		BitmapUtils2.setImageFromRaw(this, iamge1, R.drawable.page_one);
		BitmapUtils2.setImageFromRaw(this, iamge2, R.drawable.page_two);
		BitmapUtils2.setImageFromRaw(this, iamge3, R.drawable.page_three);

		viewBounds.put(iamge1 , null);
		viewBounds.put(iamge2 , null);
		viewBounds.put(iamge3 , null);

		EntryClickListener entryClickListener = new EntryClickListener();
		enterButton = (TextView)view3.findViewById(R.id.btn_entry);
		// The enter button sits on the last page and starts hidden; the page-change listener shows
		// it there and hides the skip button.
		enterButton.setVisibility(View.GONE);
		enterButton.setOnClickListener(entryClickListener);
		skipButton.setOnClickListener(entryClickListener);
		
		List<View> pageViews = new ArrayList<View>();
		pageViews.add(view1);
		pageViews.add(view2);
		pageViews.add(view3);
		
		scrollPoints.removeAllViews();
		scrollPoints.setPointDrawables(R.drawable.pager_slide_pot_selected, R.drawable.pager_slide_pot_unselected);
		scrollPoints.initPoints(GuidancePageAcivity.this, pageViews.size(), 0);
		scrollPoints.setSelectedPoint(0);
		
		GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);

	}

	private final class EntryClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Both buttons do the same thing: save the app version as the guide version, start the
			// main screen with its start flags, and finish so that Back does not return here.
			switch (v.getId()) {
				case R.id.skip_tv:
				case R.id.btn_entry:
					AppContext appContext = AppContext.getInstance();
					appContext.setGuideVersion(NetworkUtils.getVersionName());
					Intent intent = new Intent();
					intent.setClass(GuidancePageAcivity.this, BLMainActivity.class);
					intent.putExtra("handStart", 0);
					intent.putExtra("isStartApp", true);
					intent.putExtra("isvisitor", true);
					startActivity(intent);
					finish();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 引导页面适配器
	 */
	public class GuidePagerAdapter extends PagerAdapter {

		private List<View> pageViews;

		/**
		 * The adapter keeps the given list and adds and removes those same views rather than
		 * inflating new ones.
		 */
		public GuidePagerAdapter(List<View> pageViews) {
			this.pageViews = pageViews;
		}

		@Override
		public void destroyItem(View view, int position, Object object) {
			((ViewPager) view).removeView(pageViews.get(position));
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public Object instantiateItem(View view, int position) {
			((ViewPager) view).addView(pageViews.get(position));
			// The page view itself serves as the key object, so isViewFromObject only has to
			// compare identity.
			return pageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	/**
	 * 页卡切换监听
	 */
	public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		
		@Override
		public void onPageSelected(int position) {
			currentPage = position;
			// With three pages, position 2 equals the count minus 1, so enter shows and skip
			// hides; positions 0 and 1 do the reverse.
			if(currentPage == viewPager.getAdapter().getCount() - 1){
				enterButton.setVisibility(View.VISIBLE);
				skipButton.setVisibility(View.GONE);
			}else{
				enterButton.setVisibility(View.GONE);
				skipButton.setVisibility(View.VISIBLE);
			}
			scrollPoints.setSelectedPoint(currentPage);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}
	}

}
