package com.garvafen.basemoudle.widget.calendarcore.adapter;

/**
 * Display options of the calendar.
 */
public class CalendarMode {

    /** Whole month or only the week of the selected day */
    public enum CalendarViewType {
        MONTH, WEEK
    }

    /** First column of the grid */
    public enum WeekStartDay {
        Sunday, Monday
    }
}
