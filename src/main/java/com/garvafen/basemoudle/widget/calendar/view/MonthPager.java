/*
 * Month pager that forces its own height, records the scroll state and can refuse swipes. The
 * height stored by setHeightAndRows drives onMeasure, and the derived row height is what week
 * pages read.
 */
package com.garvafen.basemoudle.widget.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.garvafen.basemoudle.widget.calendarcore.adapter.CalendarAdapter;

/**
 * ViewPager of calendar months (pages from CalendarAdapter, starting at INITIAL_POSITION).
 * setHeightAndRows sets its height and the row count, from which the height of one day row
 * (getCellHeight) follows. Swiping is off while setScrollable(false) or setCalendarLock(true).
 */
public class MonthPager extends ViewPager {

    /**
     * CalendarAdapter reports twice this many pages, so 1000 pages lie before this one and 1000
     * start at it.
     */
    public static final int INITIAL_POSITION = 1000;

    /** Page change callbacks of the month pager */
    public interface PageChangeListener extends OnPageChangeListener {
    }

    private int viewHeight;
    private int rowCount = 6;
    private int cellHeight;
    private boolean scrollable = true;
    private boolean calendarLock;
    /**
     * The listener added in the constructor keeps this at one of ViewPager's SCROLL_STATE_ values.
     */
    private int pageScrollState = SCROLL_STATE_IDLE;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                pageScrollState = state;
            }
        });
    }

    public void setHeightAndRows(int height, int rows) {
        this.viewHeight = height;
        this.rowCount = rows;
        // This uses integer division: 300 px over 6 rows gives 50 px, and over 5 rows gives 60 px.
        // A row count of 0 or less makes one row the whole height.
        this.cellHeight = rows > 0 ? height / rows : height;
        // Requesting a new layout makes onMeasure run again with the new height.
        requestLayout();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    /** Row of the selected day on the shown page */
    public int getRowIndex() {
        if (getAdapter() instanceof CalendarAdapter) {
            return ((CalendarAdapter) getAdapter()).getSelectedRowIndex();
        }
        // Without a CalendarAdapter the row is 0.
        return 0;
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    public int getPageScrollState() {
        return pageScrollState;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setCalendarLock(boolean lock) {
        this.calendarLock = lock;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            // Until a positive height is set, the parent's measure spec is used unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The check short-circuits before super, so a blocked pager neither intercepts nor drags,
        // and its pages still get the touches.
        return scrollable && !calendarLock && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && !calendarLock && super.onTouchEvent(ev);
    }
}
