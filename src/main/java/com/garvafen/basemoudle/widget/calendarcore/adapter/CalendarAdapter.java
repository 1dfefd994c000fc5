/*
 * Maps each pager position to a seed date and shows it on one of three reused page views. In month
 * mode seedFor shifts currentDate by whole months from MonthPager.INITIAL_POSITION. After
 * switchToWeek it shifts weekBaseDate by whole weeks from weekBasePosition, and expandToMonth
 * converts back so the same month stays at the current position. setPrimaryItem tracks the current
 * position, and fillRowModes records for it and its neighbours whether the month has six rows. A
 * tap on any page sets the selection on all three views before the listener hears of it.
 */
package com.garvafen.basemoudle.widget.calendarcore.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garvafen.basemoudle.widget.calendar.model.CalendarDate;
import com.garvafen.basemoudle.widget.calendar.view.CalendarPageView;
import com.garvafen.basemoudle.widget.calendar.view.MonthPager;
import com.garvafen.basemoudle.widget.calendarcore.component.CustomDayFactory;
import com.garvafen.basemoudle.widget.calendarcore.listener.CalendarListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages of the MonthPager. Page MonthPager.INITIAL_POSITION shows the month of the current date,
 * each page further is one month (in week mode one week) later. Three CalendarPageViews are reused
 * (position % 3). rowModes tells for each page position whether its month needs six rows.
 */
public class CalendarAdapter extends PagerAdapter {

    /** Told when the adapter switches between month and week view */
    public interface OnViewTypeChangeListener {
        void onViewTypeChanged(CalendarMode.CalendarViewType viewType);
    }

    /**
     * Positions run from 0 to 1999.
     */
    private static final int PAGE_COUNT = MonthPager.INITIAL_POSITION * 2;

    /**
     * Entries are keyed by page position and computed once each. They are dropped by
     * rowModes.clear() whenever the month seeds change.
     */
    public HashMap<Integer, Boolean> rowModes = new HashMap<Integer, Boolean>();
    public int currentPosition = MonthPager.INITIAL_POSITION;

    private final ArrayList<CalendarPageView> pageViews = new ArrayList<CalendarPageView>();
    private final CalendarListener listener;
    private CalendarDate currentDate = new CalendarDate();
    private CalendarDate selectedDate = new CalendarDate();
    private CalendarMode.CalendarViewType viewType = CalendarMode.CalendarViewType.MONTH;
    private int weekBasePosition = MonthPager.INITIAL_POSITION;
    private CalendarDate weekBaseDate = new CalendarDate();
    private OnViewTypeChangeListener viewTypeChangeListener;

    public CalendarAdapter(Context context, CalendarListener listener, CalendarMode.WeekStartDay weekStartDay,
                           CustomDayFactory dayFactory) {
        this.listener = listener;
        for (int i = 0; i < 3; i++) {
            CalendarPageView page = new CalendarPageView(context, dayFactory, weekStartDay);
            page.setCallback(new CalendarPageView.Callback() {
                @Override
                public void onDayClick(CalendarDate date, boolean otherMonth, int direction) {
                    selectedDate = date;
                    // Every view is updated, so the selection also shows on neighbour pages that
                    // are already laid out.
                    for (CalendarPageView p : pageViews) {
                        p.setSelectedDate(date);
                    }
                    // For a tap on a neighbour month's day, onPageSwitch is called before
                    // onDateSelected.
                    if (otherMonth && CalendarAdapter.this.listener != null) {
                        CalendarAdapter.this.listener.onPageSwitch(direction);
                    }
                    if (CalendarAdapter.this.listener != null) {
                        CalendarAdapter.this.listener.onDateSelected(date);
                    }
                }
            });
            pageViews.add(page);
        }
        fillRowModes(currentPosition);
    }

    public void setViewTypeChangeListener(OnViewTypeChangeListener listener) {
        this.viewTypeChangeListener = listener;
    }

    public CalendarMode.CalendarViewType getViewType() {
        return viewType;
    }

    public ArrayList<CalendarPageView> getPageViews() {
        return pageViews;
    }

    /** Month shown at MonthPager.INITIAL_POSITION; also becomes the selected day */
    public void setCurrentDate(CalendarDate date) {
        this.currentDate = date;
        this.selectedDate = date;
        // The old entries came from the previous currentDate and would be stale.
        rowModes.clear();
        fillRowModes(currentPosition);
        refreshPages();
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    /** Row of the selected day on the current page (0 when it is not shown there) */
    public int getSelectedRowIndex() {
        // position % 3 is the same slot that instantiateItem filled for this position.
        CalendarPageView page = pageViews.get(currentPosition % pageViews.size());
        int row = page.rowOf(selectedDate);
        return row < 0 ? 0 : row;
    }

    /** Marks changed (CalendarUtil.setDateMarks): redraw the pages */
    public void notifyMarksChanged() {
        for (CalendarPageView p : pageViews) {
            // isMarked is read while drawing, so a redraw suffices.
            p.invalidate();
        }
    }

    public void expandToMonth() {
        if (viewType == CalendarMode.CalendarViewType.MONTH) {
            return;
        }
        CalendarDate shown = seedFor(currentPosition);
        // This takes day 1 of the shown month, shifted back by the distance from the start page,
        // so that seedFor(currentPosition) returns that month again. At position 1003, for
        // example, currentDate becomes three months earlier and seedFor adds the three back.
        currentDate = new CalendarDate(shown.year, shown.month, 1)
                .modifyMonth(MonthPager.INITIAL_POSITION - currentPosition);
        // viewType must be MONTH before fillRowModes and refreshPages run, because seedFor chooses
        // its rule by viewType.
        viewType = CalendarMode.CalendarViewType.MONTH;
        rowModes.clear();
        fillRowModes(currentPosition);
        refreshPages();
        if (viewTypeChangeListener != null) {
            viewTypeChangeListener.onViewTypeChanged(viewType);
        }
    }

    /** Show only the week in row rowIndex of the current month page */
    public void switchToWeek(int rowIndex) {
        if (viewType == CalendarMode.CalendarViewType.WEEK) {
            return;
        }
        CalendarPageView page = pageViews.get(currentPosition % pageViews.size());
        CalendarDate seed = page.getSeedDate() != null ? page.getSeedDate() : selectedDate;
        // The selected day stays the anchor when it is in the chosen row; otherwise a day taken
        // from that row anchors the week.
        weekBaseDate = page.rowOf(selectedDate) == rowIndex ? selectedDate : firstDayOfRow(seed, rowIndex);
        // Anchoring at the current position keeps this week on the current page, with neighbour
        // pages one week apart.
        weekBasePosition = currentPosition;
        viewType = CalendarMode.CalendarViewType.WEEK;
        refreshPages();
        if (viewTypeChangeListener != null) {
            viewTypeChangeListener.onViewTypeChanged(viewType);
        }
    }

    private CalendarDate firstDayOfRow(CalendarDate monthSeed, int row) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(monthSeed.year, monthSeed.month - 1, 1);
        // The 1st lies in row 0, so adding row * 7 days lands in the requested row, in the 1st's
        // column; for example, row 2 gives the 15th.
        c.add(java.util.Calendar.DAY_OF_MONTH, row * 7);
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private CalendarDate seedFor(int position) {
        if (viewType == CalendarMode.CalendarViewType.WEEK) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.clear();
            c.set(weekBaseDate.year, weekBaseDate.month - 1, weekBaseDate.day);
            // For example, weekBasePosition - 2 gives weekBaseDate minus 14 days.
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * (position - weekBasePosition));
            return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
        }
        // For example, position 998 gives currentDate two months back, with the day clamped by
        // modifyMonth.
        return currentDate.modifyMonth(position - MonthPager.INITIAL_POSITION);
    }

    private void fillRowModes(int position) {
        for (int p = position - 1; p <= position + 1; p++) {
            if (!rowModes.containsKey(p)) {
                // ((p % 3) + 3) % 3 keeps the slot in 0..2 even for p = -1, which occurs when
                // position is 0.
                CalendarPageView probe = pageViews.get(((p % 3) + 3) % 3);
                CalendarDate keep = probe.getSeedDate();
                // The seed's month is laid out in month mode only to read its row count. The
                // view's previous seed is then restored; a view with no seed yet keeps the probed
                // month.
                probe.showDate(seedFor(p), selectedDate, CalendarMode.CalendarViewType.MONTH);
                rowModes.put(p, probe.getRowCount() == 6);
                if (keep != null) {
                    probe.showDate(keep, selectedDate, viewType);
                }
            }
        }
    }

    private void refreshPages() {
        for (int p = currentPosition - 1; p <= currentPosition + 1; p++) {
            pageViews.get(((p % 3) + 3) % 3).showDate(seedFor(p), selectedDate, viewType);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Only an actual page change recomputes the row modes for the new neighbours.
        if (currentPosition != position) {
            currentPosition = position;
            fillRowModes(position);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        fillRowModes(position);
        CalendarPageView page = pageViews.get(position % pageViews.size());
        page.showDate(seedFor(position), selectedDate, viewType);
        // A reused view may still be attached, and addView throws for a child that already has a
        // parent, so it is detached first.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are reused; a page still shown for another position stays attached.
        if (object instanceof CalendarPageView && pageViews.indexOf(object) != position % pageViews.size()) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes ViewPager treat every page as changed on
        // notifyDataSetChanged and create it anew.
        return POSITION_NONE;
    }
}
