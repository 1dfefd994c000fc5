/*
 * Presenter that sits between a calendar view and a model it creates in attach, handing that model
 * a reference to itself. Calls that go to the view, including showDates and showLessons, check the
 * view for null first, so they do nothing after detach. Calls that go to the model (showMonth,
 * setFilter, isSelectable) use it directly, so they need attach to have run first and detach not
 * yet.
 */
package com.garvafen.app.pay.presenter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.garvafen.app.bean.LessonCalendarBean;
import com.garvafen.app.base.mvp.MvpCallback;
import com.garvafen.app.base.mvp.contract.CalendarContract;
import com.garvafen.basemoudle.widget.calendar.model.CalendarDate;

import java.util.HashMap;
import java.util.List;

public class LessonCalendarPresenter implements CalendarContract.Presenter {

    /**
     * The calendar view, stored by attach and cleared by detach; it is also used through its
     * MvpCallback methods.
     */
    private CalendarContract.View2 view;

    /**
     * The model that does the month and filter work; it is built in attach with this presenter
     * passed to its constructor.
     */
    private com.garvafen.app.playback.viewmodel.LessonCalendarPresenter model;

    @Override
    public void onDaySelected(int date) {
        // View2 is assignable to MvpCallback, so the selected date is sent as the argument of that
        // callback's onFailure.
        MvpCallback callback = view;
        if (callback != null) {
            callback.onFailure(date);
        }
    }

    @Override
    public void showMonth(String date) {
        model.setMonth(date);
    }

    @Override
    public void detach() {
        view = null;
        model = null;
    }

    @Override
    public void refresh() {
        // Refreshing only hides the view's loading state here.
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void attach(@NonNull Activity activity, @NonNull CalendarContract.View2 view) {
        this.view = view;
        // Each attach builds a new model, replacing any earlier one.
        this.model = new com.garvafen.app.playback.viewmodel.LessonCalendarPresenter(this);
    }

    @Override
    public void loadCalendar() {
        MvpCallback callback = view;
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void showDates(HashMap map) {
        if (view != null) {
            view.showDates(map);
        }
    }

    @Override
    public void setFilter(CalendarDate calendarDate) {
        model.setFilter(calendarDate);
    }

    @Override
    public void showLessons(List<LessonCalendarBean.DataBeanX.ListBean> list) {
        if (view != null) {
            view.showLessons(list);
        }
    }

    @Override
    public boolean isSelectable(int date) {
        // Whether a date can be picked is decided by the model's isAvailable.
        return model.isAvailable(date);
    }



}
