/*
 * A FrameLayout holding a ViewPager, with a row of indicator dots laid over its bottom edge.
 * setPages copies the data, gives the pager a fresh adapter and rebuilds the dots, and the
 * page-change listener added in the constructor keeps the dots in step with the selected page.
 * Auto-turning is a runnable on a main-looper Handler that moves to the next page and reposts
 * itself; startTurning, stopTurning and detaching remove it. The setters return this for chaining,
 * and setPages, setIndicatorRes and setIndicatorInterval each rebuild the dots so the new settings
 * show at once.
 */
package com.garvafen.basemoudle.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：setPages 用 ViewCreator 为每条数据建页面，底部一排指示点，startTurning 后按间隔自动翻页
 * （到最后一页回到第一页），点击页面回调 OnPageClickListener。
 */
public class CustomBanner<T> extends FrameLayout {

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }

    public interface OnPageClickListener<T> {
        void onPageClick(int position, T data);
    }

    /** ORDINARY：显示指示点；NONE：不显示 */
    public enum IndicatorStyle {
        NONE, ORDINARY
    }

    public enum IndicatorGravity {
        LEFT, CENTER, RIGHT
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    /**
     * Bound to the main looper, so turning runs on the UI thread whichever thread calls
     * startTurning.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<T> datas = new ArrayList<T>();
    private ViewCreator<T> creator;
    private OnPageClickListener listener;
    private int selectedRes;
    private int unselectedRes;
    private int indicatorInterval;
    private long turningTime;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing moves, but the runnable still reposts, so the timer
            // keeps running until it is removed; with three pages it goes 0, 1, 2 and then back to
            // 0.
            if (datas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size(), true);
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dots sit 10 dp above the bottom edge, which is 30 px at density 3.
        lp.bottomMargin = (int) (10 * context.getResources().getDisplayMetrics().density);
        addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * The items are copied into datas, so later changes to the caller's list are not seen, and
     * null is treated as an empty list.
     */
    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> data) {
        this.creator = creator;
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        viewPager.setAdapter(new BannerAdapter());
        // buildIndicator sizes the dot row from datas, so it must run after the list is refilled.
        buildIndicator();
        return this;
    }

    public CustomBanner<T> setIndicatorStyle(IndicatorStyle style) {
        // This only hides the row; the dots are still built and updated.
        indicatorLayout.setVisibility(style == IndicatorStyle.NONE ? GONE : VISIBLE);
        return this;
    }

    public CustomBanner<T> setIndicatorRes(int selectedRes, int unselectedRes) {
        this.selectedRes = selectedRes;
        this.unselectedRes = unselectedRes;
        buildIndicator();
        return this;
    }

    public CustomBanner<T> setIndicatorGravity(IndicatorGravity gravity) {
        // Reuses the params set in the constructor and replaces only the horizontal part, which
        // keeps the 10 dp bottom margin.
        LayoutParams lp = (LayoutParams) indicatorLayout.getLayoutParams();
        int horizontal = gravity == IndicatorGravity.LEFT ? Gravity.LEFT
                : gravity == IndicatorGravity.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicatorLayout.setLayoutParams(lp);
        return this;
    }

    /** 指示点间距（像素） */
    public CustomBanner<T> setIndicatorInterval(int interval) {
        this.indicatorInterval = interval;
        buildIndicator();
        return this;
    }

    /** 每隔 time 毫秒自动翻页 */
    public CustomBanner<T> startTurning(long time) {
        this.turningTime = time;
        // A pending turn is removed first, so calling startTurning again never runs two timers; a
        // time of 0 or less just stops turning.
        handler.removeCallbacks(turning);
        if (time > 0) {
            handler.postDelayed(turning, time);
        }
        return this;
    }

    public CustomBanner<T> stopTurning() {
        handler.removeCallbacks(turning);
        return this;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turning);
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        // Zero or one page gets no dots, so a single banner shows no indicator.
        if (datas.size() <= 1) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Spacing goes only between dots: three dots with interval 8 get left margins 0, 8 and
            // 8.
            if (i > 0) {
                lp.leftMargin = indicatorInterval;
            }
            indicatorLayout.addView(point, lp);
        }
        // Colours the new dots at once, since onPageSelected fires only when the page changes.
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            int res = i == position ? selectedRes : unselectedRes;
            // A resource of 0 means none has been set, and the dot is left without an image.
            if (res != 0) {
                ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(res);
            }
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // A new view is built and filled each time the pager instantiates a page; destroyItem
            // removes it, and nothing is recycled.
            View view = creator.createView(getContext(), position);
            creator.updateUI(getContext(), view, position, datas.get(position));
            // position is captured for each page, so a click reports that page's index and the
            // item at that index in the current list.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPageClick(position, datas.get(position));
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Matches isViewFromObject, where the page view itself is the key object.
            container.removeView((View) object);
        }
    }
}
