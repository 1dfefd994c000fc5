package com.garvafen.basemoudle.widget.calendarcore;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garvafen.basemoudle.widget.calendar.model.CalendarDate;
import com.garvafen.basemoudle.widget.calendarcore.adapter.CalendarAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared state and helpers of the calendar screen: the marked days ("yyyy-M-d" keys), the adapter
 * in use, and the position of the list under the month pager (offset = its top, atMin = collapsed
 * to one week row) with the animations that move it.
 */
public class CalendarUtil {

    /** Running list animations; cleared when the screen is destroyed */
    public static final List<Animator> activeAnimators = new ArrayList<Animator>();

    private static HashMap<String, String> dateMarks = new HashMap<String, String>();
    private static CalendarAdapter activeAdapter;
    private static int offset;
    private static boolean atMin;

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @SuppressWarnings("unchecked")
    public static void setDateMarks(HashMap marks) {
        dateMarks = marks == null ? new HashMap<String, String>() : (HashMap<String, String>) marks;
    }

    public static boolean isMarked(CalendarDate date) {
        return date != null && dateMarks.containsKey(date.toString());
    }

    public static void setActiveAdapter(CalendarAdapter adapter) {
        activeAdapter = adapter;
    }

    public static CalendarAdapter getActiveAdapter() {
        return activeAdapter;
    }

    public static int getOffset() {
        return offset;
    }

    public static void setOffset(int value) {
        offset = value;
    }

    public static boolean isAtMin() {
        return atMin;
    }

    public static void setAtMin(boolean value) {
        atMin = value;
    }

    /** Distance the list must be dragged before it snaps to the other state */
    public static int getSnapThreshold(Context context) {
        return ViewConfiguration.get(context).getScaledTouchSlop() * 3;
    }

    /**
     * Moves child by -dy but keeps its top between minOffset and maxOffset; returns the part of
     * dy that was used.
     */
    public static int clampScroll(View child, int dy, int minOffset, int maxOffset) {
        int top = child.getTop();
        int target = Math.max(minOffset, Math.min(maxOffset, top - dy));
        int moved = target - top;
        child.offsetTopAndBottom(moved);
        offset = child.getTop();
        return -moved;
    }

    /** Animates child's top to targetTop */
    public static void animateTo(final CoordinatorLayout parent, final View child, final int targetTop, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(child.getTop(), targetTop);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                child.offsetTopAndBottom(value - child.getTop());
                offset = child.getTop();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                activeAnimators.remove(animation);
                offset = child.getTop();
                parent.requestLayout();
            }
        });
        activeAnimators.add(animator);
        animator.start();
    }

    /** Moves the list under the pager so that its top is at targetTop */
    public static void animateListPosition(CoordinatorLayout parent, View child, int targetTop, int duration) {
        animateTo(parent, child, targetTop, duration);
    }
}
