/*
 * Moves an EmptyLayout between a collapsed position at the pager's cell height and an expanded one
 * at its view height. The pager is a MonthPager that must be the coordinator's first child. The
 * current offset and an at-minimum flag live in CalendarUtil, so the layout, scroll and stop
 * callbacks all read the same values. onLayoutChild records the two offsets and reapplies the
 * stored one, and onNestedPreScroll moves the child and sets the direction flags.
 * onStopNestedScroll then uses those flags to animate to one end.
 */
package com.garvafen.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.garvafen.basemoudle.widget.calendar.view.MonthPager;
import com.garvafen.basemoudle.widget.calendarcore.CalendarUtil;
import com.garvafen.commonlib.widget.EmptyLayout;

/* This class makes the magic happen when the user scrolls the calendar_popup.
 * It first allows the user to expand the calendar_popup to see a month view.
 * It then allows the user to collapse the calendar_popup to see a week view.
 * If the user rests his/her finger in the middle of collapsing/expanding, it will
 *     automatically continue there on it's own*/
public class EmptyLayoutBehavior extends CoordinatorLayout.Behavior<EmptyLayout> {
    private Context context;
    private int initOffset = -1;//初始高度
    private int minOffset = -1;//最小高度
    /**
     * Makes the unconditional initialisation below run on the first layout only.
     */
    private boolean initiated = false;
    /**
     * These are set on every pre-scroll and read by onNestedPreFling and onStopNestedScroll, so
     * they describe the last drag step of a gesture.
     */
    boolean hidingTop = false;
    boolean showingTop = false;

    public EmptyLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    //获取MonthPage
    private MonthPager getMonthPager(CoordinatorLayout coordinatorLayout) {
        return (MonthPager) coordinatorLayout.getChildAt(0);
    }

    //记录原始值和最小值
    private void initMinOffsetAndInitOffset(CoordinatorLayout parent, EmptyLayout child, MonthPager monthPager) {
        //还没有初始化&&日历已经layout
        if (monthPager.getBottom() > 0 && initOffset == -1) {
            // On the first layout both blocks can run, each storing the pager height. minOffset is
            // still -1 at that point, so saveTop can only clear the at-minimum flag here.
            initOffset = monthPager.getViewHeight();
            saveTop(initOffset);
        }
        if (!initiated) {//只会进入一次
            initOffset = monthPager.getViewHeight();
            saveTop(initOffset);
            initiated = true;
        }
        // Shifts the child, just placed by the default layout, by the stored offset, so a
        // collapsed or expanded position survives relayout.
        child.offsetTopAndBottom(CalendarUtil.getOffset());
        minOffset = getMonthPager(parent).getCellHeight();
    }

    /**
     * 保存容器位置
     */
    private void saveTop(int top) {
        // The at-minimum flag changes only on an exact match: an offset equal to initOffset clears
        // it, one equal to minOffset sets it, and any value in between leaves it as it was. A
        // partial drag is therefore judged by the end it started from.
        CalendarUtil.setOffset(top);
        if (CalendarUtil.getOffset() == initOffset) {
            CalendarUtil.setAtMin(false);
        } else if (CalendarUtil.getOffset() == minOffset) {
            CalendarUtil.setAtMin(true);
        }
    }

    /**
     * 布局子view
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, EmptyLayout child, int layoutDirection) {
        // Default layout must come first, since the stored offset is applied relative to that
        // position.
        parent.onLayoutChild(child, layoutDirection);
        initMinOffsetAndInitOffset(parent, child, getMonthPager(parent));
        return true;
    }


    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, EmptyLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        Log.d("ldf", "onNestedFling: velocityY: " + velocityY);

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, EmptyLayout child, View target, float velocityX, float velocityY) {
        // Claims the fling whenever the last drag step moved the child, leaving the settling to
        // the snap in onStopNestedScroll.
        return hidingTop || showingTop;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, EmptyLayout child, View target, int dx, int dy, int[] consumed) {
        Log.e("ldf", "onNestedPreScroll");
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        child.setVerticalScrollBarEnabled(true);
        // 0: the pager is idle
        if (getMonthPager(coordinatorLayout).getPageScrollState() != 0) {
            //正在手势滚动时,消费所有逻辑
            consumed[1] = dy;
            Log.w("ldf", "onNestedPreScroll: MonthPager dragging");
        } else {
            // Hiding needs an upward scroll with the top in (cell height, initOffset]. With a cell
            // of 100 and an initOffset of 600, a top of 600 with dy 30 qualifies, but a top of 100
            // does not. Showing needs a downward scroll while the target cannot scroll further up.
            hidingTop = dy > 0 && child.getTop() <= initOffset && child.getTop() > getMonthPager(coordinatorLayout).getCellHeight();
            showingTop = dy < 0 && !ViewCompat.canScrollVertically(target, -1);
            if (hidingTop || showingTop) {
                // The amount clampScroll returns for the range from cell height to view height is
                // reported as consumed, and the child's resulting top is then saved.
                int consumedAmount = CalendarUtil.clampScroll(child, dy, getMonthPager(coordinatorLayout).getCellHeight(), getMonthPager(coordinatorLayout).getViewHeight());
                consumed[1] = consumedAmount;
                saveTop(child.getTop());
            }
        }
    }

    /**
     * 开始滚动
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, EmptyLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        // Pager swiping is turned off for the whole gesture and turned back on in
        // onStopNestedScroll; only vertical nested scrolls are accepted.
        Log.e("ldf", "onStartNestedScroll");
        ((MonthPager) coordinatorLayout.getChildAt(0)).setScrollable(false);
        //是否是垂直滚动
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }


    /**
     * 停止滚动
     */
    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, EmptyLayout child, View target) {
        Log.e("ldf", "onStopNestedScroll");
        super.onStopNestedScroll(parent, child, target);
        ((MonthPager) parent.getChildAt(0)).setScrollable(true);
        if (!CalendarUtil.isAtMin()) {
            // Snapping depends on the end the drag started from. From the expanded side, take an
            // initOffset of 600, an offset of 450 and a threshold of 100. The 150-pixel upward
            // move while hiding collapses the child to cell height with duration 500, while a
            // smaller move returns it to view height with 150.
            if (initOffset - CalendarUtil.getOffset() > CalendarUtil.getSnapThreshold(context) && hidingTop) {
                CalendarUtil.animateTo(parent, child, getMonthPager(parent).getCellHeight(), 500);
            } else {
                CalendarUtil.animateTo(parent, child, getMonthPager(parent).getViewHeight(), 150);
            }
        } else {
            // From the collapsed side the test is mirrored: a downward pull beyond the threshold
            // while showing expands to view height, otherwise the child returns to cell height.
            if (CalendarUtil.getOffset() - minOffset > CalendarUtil.getSnapThreshold(context) && showingTop) {
                CalendarUtil.animateTo(parent, child, getMonthPager(parent).getViewHeight(), 500);
            } else {
                CalendarUtil.animateTo(parent, child, getMonthPager(parent).getCellHeight(), 150);
            }
        }
    }
}
