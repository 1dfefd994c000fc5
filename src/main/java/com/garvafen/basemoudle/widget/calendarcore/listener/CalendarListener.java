package com.garvafen.basemoudle.widget.calendarcore.listener;

import com.garvafen.basemoudle.widget.calendar.model.CalendarDate;

/**
 * Calendar callbacks: a day was tapped; a tap on a day of the previous (-1) or next (1) month
 * asks the pager to switch page.
 */
public interface CalendarListener {

    void onDateSelected(CalendarDate date);

    void onPageSwitch(int times);
}
