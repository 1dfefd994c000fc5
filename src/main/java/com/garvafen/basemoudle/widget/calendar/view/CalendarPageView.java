/*
 * Builds a 6-by-7 grid of consecutive dates around the seed's month, draws it through the day
 * factory and turns taps into day callbacks. showDate rebuilds the grid and redraws it. onDraw and
 * onTouchEvent both start at firstVisibleRow and size rows with cellHeight, so a tap always maps
 * to the cell drawn under it. Marks are read from CalendarUtil while drawing, so invalidating the
 * view is enough to show changed marks.
 */
package com.garvafen.basemoudle.widget.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.garvafen.basemoudle.widget.calendar.model.CalendarDate;
import com.garvafen.basemoudle.widget.calendarcore.CalendarUtil;
import com.garvafen.basemoudle.widget.calendarcore.adapter.CalendarMode;
import com.garvafen.basemoudle.widget.calendarcore.component.CustomDayFactory;

import java.util.Calendar;

/**
 * One page of the calendar: the month of seedDate as a 7-column grid of 5 or 6 rows (days of the
 * neighbouring months fill the first and last row), or in week mode only the row that holds
 * seedDate. Tapping a day reports it through Callback.
 */
public class CalendarPageView extends View {

    public interface Callback {
        /**
         * otherMonth is only true in month mode, for a cell outside seedDate's month; direction is
         * then -1 for an earlier month and 1 for a later one, otherwise 0.
         */
        void onDayClick(CalendarDate date, boolean otherMonth, int direction);
    }

    private final CustomDayFactory dayFactory;
    private final CalendarMode.WeekStartDay weekStartDay;
    private Callback callback;
    private CalendarDate seedDate;
    private CalendarDate selectedDate;
    private CalendarMode.CalendarViewType viewType = CalendarMode.CalendarViewType.MONTH;
    /**
     * After the first showDate with a seed, all 42 cells are filled, even when rowCount is 5;
     * before that, every cell is null.
     */
    private final CalendarDate[][] cells = new CalendarDate[6][7];
    private int rowCount = 6;

    public CalendarPageView(Context context, CustomDayFactory dayFactory, CalendarMode.WeekStartDay weekStartDay) {
        super(context);
        this.dayFactory = dayFactory;
        this.weekStartDay = weekStartDay;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showDate(CalendarDate seed, CalendarDate selected, CalendarMode.CalendarViewType type) {
        this.seedDate = seed;
        this.selectedDate = selected;
        this.viewType = type;
        fillCells();
        invalidate();
    }

    public void setSelectedDate(CalendarDate selected) {
        this.selectedDate = selected;
        invalidate();
    }

    /** Rows the month of seedDate needs: 5 or 6 */
    public int getRowCount() {
        return rowCount;
    }

    /** Row of the grid that holds the given day, -1 when it is not on this page */
    public int rowOf(CalendarDate date) {
        // Only the first rowCount rows are searched, so a day in the unused sixth row of a
        // five-row month gives -1. A null date never matches.
        for (int r = 0; r < rowCount; r++) {
            for (int c = 0; c < 7; c++) {
                if (cells[r][c] != null && cells[r][c].isSameDay(date)) {
                    return r;
                }
            }
        }
        return -1;
    }

    private void fillCells() {
        if (seedDate == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(seedDate.year, seedDate.month - 1, 1);
        // This is the column of the 1st with Sunday first: 0 for Sunday up to 6 for Saturday. The
        // Monday shift below maps Monday to 0 and Sunday to 6.
        int firstWeekday = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        if (weekStartDay == CalendarMode.WeekStartDay.Monday) {
            firstWeekday = (firstWeekday + 6) % 7;
        }
        int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The row count is ceil((firstWeekday + daysInMonth) / 7), but never below 5. A 31-day
        // month starting in column 5 gives (5+31+6)/7 = 6. A 28-day month starting in column 0
        // gets 5 rows, although 4 would hold it.
        rowCount = (firstWeekday + daysInMonth + 6) / 7 > 5 ? 6 : 5;
        // This steps back to the first row's start, so cell [0][0] may be a day of the previous
        // month.
        c.add(Calendar.DAY_OF_MONTH, -firstWeekday);
        for (int r = 0; r < 6; r++) {
            for (int col = 0; col < 7; col++) {
                cells[r][col] = new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private int firstVisibleRow() {
        if (viewType == CalendarMode.CalendarViewType.WEEK) {
            // The grid still holds the whole month, and week mode shows the seed's row. 0 is the
            // fallback when the seed is outside the counted rows.
            int row = rowOf(seedDate);
            return row < 0 ? 0 : row;
        }
        return 0;
    }

    private int visibleRows() {
        return viewType == CalendarMode.CalendarViewType.WEEK ? 1 : rowCount;
    }

    private float cellHeight() {
        int rows = viewType == CalendarMode.CalendarViewType.WEEK ? 1 : rowCount;
        float h = getHeight() / (float) rows;
        // Inside a MonthPager, a week row takes the row height from setHeightAndRows instead of
        // the view's own height.
        if (viewType == CalendarMode.CalendarViewType.WEEK && getParent() instanceof MonthPager) {
            h = ((MonthPager) getParent()).getCellHeight();
        }
        return h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (seedDate == null) {
            return;
        }
        float w = getWidth() / 7f;
        float h = cellHeight();
        CalendarDate today = new CalendarDate();
        int start = firstVisibleRow();
        for (int i = 0; i < visibleRows(); i++) {
            int r = start + i;
            for (int col = 0; col < 7; col++) {
                CalendarDate d = cells[r][col];
                // Comparing only the month number is enough, because the 42 days span at most
                // three consecutive months.
                boolean currentMonth = d.month == seedDate.month;
                dayFactory.drawDay(canvas, col * w, i * h, w, h, d.day, currentMonth,
                        d.isSameDay(selectedDate), d.isSameDay(today), CalendarUtil.isMarked(d));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The view must consume ACTION_DOWN to receive the rest of the gesture, including
        // ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && seedDate != null && callback != null) {
            // For example, a width of 700 gives 100 px columns, so a tap at x = 250 hits column 2.
            int col = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / cellHeight());
            if (col < 0 || col > 6 || row < 0 || row >= visibleRows()) {
                return true;
            }
            CalendarDate d = cells[firstVisibleRow() + row][col];
            boolean otherMonth = viewType == CalendarMode.CalendarViewType.MONTH && d.month != seedDate.month;
            int direction = 0;
            if (otherMonth) {
                // year * 12 + month is a running month index, so a December cell on a January page
                // is one lower and gives -1.
                direction = (d.year * 12 + d.month) < (seedDate.year * 12 + seedDate.month) ? -1 : 1;
            }
            callback.onDayClick(d, otherMonth, direction);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
