/*
 * Horizontally scrolling tab row for a ViewPager: tab views go into one horizontal LinearLayout,
 * and a tab's position is its index in that layout. Tab clicks and page-selected callbacks both go
 * through selectTab, which marks one tab selected and scrolls it toward the middle. Page-scroll
 * callbacks store currentPosition and currentPositionOffset, which onDraw uses to slide the block
 * drawable between neighbouring tabs. setViewPager reads the pager's current item at once, and
 * width settings are applied both to existing tabs and to tabs added later.
 */
package com.garvafen.basemoudle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标签栏：标签视图由适配器通过 addTab 加入，点击标签切换页面并回调 OnTabClickListener；
 * 当前标签下方画一个滑块（setSlidingBlockDrawable），随页面滑动移动。
 * setTabWidth(width) 设置整个标签栏的宽度，由各标签分占，为 0 时按内容自适应；setTabWidth(false, width) 设置每个标签的宽度。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /** 点击标签时回调 */
    public interface OnTabClickListener {
        void onTabClick(View tab, int position);
    }

    private final LinearLayout tabsContainer;
    private ViewPager pager;
    private OnTabClickListener tabClickListener;
    private Drawable slidingBlockDrawable;
    private int slidBlockLeftOffset;
    private int tabWidth;
    private boolean tabWidthFillScreen;
    private int maxScrollAmount;
    private int currentPosition;
    private float currentPositionOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport lets the tab container stretch to this view's width when the tabs are
        // narrower, which the weighted fill-screen layout relies on.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; clearing will-not-draw lets onDraw paint the
        // sliding block.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // onPageScrolled moves the block and the scroll continuously during a swipe, and
        // onPageSelected then settles on the new tab with offset 0.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page of the pair on screen and positionOffset its fraction
                // toward position + 1; halfway from page 2 to page 3 these are 2 and 0.5.
                currentPosition = position;
                currentPositionOffset = positionOffset;
                scrollToChild(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Syncs the strip with the pager's current page without waiting for a swipe.
        selectTab(pager.getCurrentItem());
    }

    public void setOnClickTabListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /** 在末尾加入一个标签视图 */
    public void addTab(final View tab) {
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at click time rather than captured when the tab is
                // added, so it stays right after earlier tabs are removed.
                int position = tabsContainer.indexOfChild(v);
                if (position < 0) {
                    return;
                }
                // setCurrentItem is called only when the page differs, but selectTab and the
                // listener still run, so clicking the current tab re-centres it and still reports
                // the click.
                if (pager != null && pager.getCurrentItem() != position) {
                    pager.setCurrentItem(position);
                }
                selectTab(position);
                if (tabClickListener != null) {
                    tabClickListener.onTabClick(v, position);
                }
            }
        });
        tabsContainer.addView(tab, newTabLayoutParams());
        // The first tab added is selected right away, so the strip has a selected tab and a block
        // before any page event.
        if (tabsContainer.getChildCount() == 1) {
            selectTab(0);
        }
    }

    private LinearLayout.LayoutParams newTabLayoutParams() {
        // Fill-screen mode uses WRAP_CONTENT with weight 1, so each tab gets its content width
        // plus an equal share of the leftover width.
        if (tabWidthFillScreen) {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        if (tabWidth > 0) {
            return new LinearLayout.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void removeAllTabs() {
        tabsContainer.removeAllViews();
        currentPosition = 0;
        currentPositionOffset = 0;
        invalidate();
    }

    public void removeAllTab() {
        removeAllTabs();
    }

    /** 从 start 开始移除 count 个标签 */
    public void removeTabs(int start, int count) {
        // The count is cut to the tabs left after start; with 5 tabs, start 3 and count 10, two
        // tabs are removed. currentPosition is left as is, and onDraw skips the block if it now
        // points past the end.
        tabsContainer.removeViews(start, Math.min(count, tabsContainer.getChildCount() - start));
        invalidate();
    }

    public void removeTab(int start, int count) {
        removeTabs(start, count);
    }

    /** 整个标签栏的宽度（像素），各标签分占；0 为按内容 */
    public void setTabWidth(int width) {
        // A positive width turns fill-screen mode on; 0 or less turns it off with a non-positive
        // tabWidth, so tabs wrap their content. In fill-screen mode newTabLayoutParams does not
        // read tabWidth.
        setTabWidth(width > 0, width);
    }

    /** fillScreen 为 true 时标签占满整行（各按标题宽度，再平分余下的宽度），否则每个标签使用 width */
    public void setTabWidth(boolean fillScreen, int width) {
        this.tabWidthFillScreen = fillScreen;
        this.tabWidth = width;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Fresh params are applied to every existing tab so a mode change made after tabs were
            // added takes effect.
            tabsContainer.getChildAt(i).setLayoutParams(newTabLayoutParams());
        }
    }

    /** 切换标签时最多自动滚动的距离（像素），0 为不限制 */
    public void setMaxScrollAmount(int amount) {
        this.maxScrollAmount = amount;
    }

    public void setSlidingBlockDrawable(Drawable drawable) {
        this.slidingBlockDrawable = drawable;
        invalidate();
    }

    /** 滑块相对标签左右两边的缩进（像素） */
    public void setSlidBlockLeftOffset(int offset) {
        this.slidBlockLeftOffset = offset;
        invalidate();
    }

    private void selectTab(int position) {
        currentPosition = position;
        currentPositionOffset = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
        // The offset is reset to 0 so the block snaps fully under the selected tab.
        scrollToChild(position, 0);
        invalidate();
    }

    private void scrollToChild(int position, float offset) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        // Target scrollX centres the tab, shifted by offset tab-widths toward the next one; for a
        // 400-pixel strip and a 100-pixel tab at left 500 with offset 0, the target is 500 - 150 =
        // 350.
        int target = child.getLeft() + (int) (child.getWidth() * offset) - (getWidth() - child.getWidth()) / 2;
        if (maxScrollAmount > 0) {
            // With a limit, the target is kept within maxScrollAmount of the current scroll; from
            // scrollX 0 with limit 100 and target 350, it scrolls to 100.
            target = Math.max(getScrollX() - maxScrollAmount, Math.min(getScrollX() + maxScrollAmount, target));
        }
        // Negative targets, which the first tabs produce, are raised to 0.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (slidingBlockDrawable == null || tabsContainer.getChildCount() == 0
                || currentPosition < 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // While swiping, both edges move linearly toward the next tab; with the current tab
        // spanning 0 to 100, the next 100 to 250 and offset 0.5, the block spans 50 to 175.
        if (currentPositionOffset > 0 && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = left + (next.getLeft() - left) * currentPositionOffset;
            right = right + (next.getRight() - right) * currentPositionOffset;
        }
        int height = getHeight();
        // The block uses the drawable's intrinsic height when it has one, else the full strip
        // height, and sits on the bottom edge; slidBlockLeftOffset insets both sides.
        int blockHeight = slidingBlockDrawable.getIntrinsicHeight() > 0 ? slidingBlockDrawable.getIntrinsicHeight() : height;
        slidingBlockDrawable.setBounds((int) left + slidBlockLeftOffset, height - blockHeight,
                (int) right - slidBlockLeftOffset, height);
        slidingBlockDrawable.draw(canvas);
    }
}
