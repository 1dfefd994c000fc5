/*
 * Declares the calendar screen's parts. A Helper tracks the shown month and a filter date and
 * answers whether a day is available. A Presenter is bound to a View2 and loads, filters, selects
 * days and refreshes. The View2 receives dates and lessons. The presenter's showDates and
 * showLessons have the same signatures as the view's.
 */
package com.garvafen.app.base.mvp.contract;

import com.garvafen.app.bean.LessonCalendarBean;
import com.garvafen.app.base.mvp.MvpCallback;
import com.garvafen.app.base.mvp.MvpPresenter;
import com.garvafen.basemoudle.widget.calendar.model.CalendarDate;

import java.util.HashMap;
import java.util.List;

public interface CalendarContract {
    interface Helper {
        void setMonth(String yearMonth);
        void setFilter(CalendarDate date);
        boolean isAvailable(int day);
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadCalendar();
        void showDates(HashMap dates);
        void showLessons(List<LessonCalendarBean.DataBeanX.ListBean> lessons);
        void setFilter(CalendarDate date);
        boolean isSelectable(int day);
        void onDaySelected(int day);
        void showMonth(String yearMonth);
        void refresh();
    }

    interface View2 extends MvpCallback {
        /**
         * The dates arrive as a raw HashMap, so this contract fixes no key or value types.
         */
        void showDates(HashMap dates);
        void showLessons(List<LessonCalendarBean.DataBeanX.ListBean> lessons);
        void hideLoading();
    }
}
