/*
 * Loads one calendar year of lesson dates from the server, merges them into a single cached
 * LessonCalendarBean, marks those dates on the calendar view and lists the lessons of a chosen
 * day. setFilter works out the year's start and end in seconds, asks isAvailable whether that year
 * still needs a request, then calls ServerApi.allCourses. Its callback merges the data, records
 * the year as loaded or failed in dayLoadedMap and tells the view to refresh. setMonth only reads
 * the cache, so it shows lessons only after some year has loaded. lessonCalendar and dayLoadedMap
 * are shared by the callbacks and the helper methods.
 */
package com.garvafen.app.playback.viewmodel;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.base.mvp.contract.CalendarContract;
import com.garvafen.app.bean.LessonCalendarBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.calendar.model.CalendarDate;
import com.garvafen.commonlib.base.CommonBaseApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LessonCalendarPresenter implements CalendarContract.Helper {
    private final CalendarContract.Presenter view;
    /**
     * Null until the first successful response; each later success appends its days to this bean's
     * data list instead of replacing it.
     */
    private LessonCalendarBean lessonCalendar;
    /**
     * Taken from AppNavigator's current activity when the presenter is built, and passed to every
     * request and to error-code handling.
     */
    private final Activity activity;

    /**
     * Key is a year. The value is true after that year loaded, false after a failed attempt, and
     * absent if no attempt has finished. containsValue(true) is used as the test for whether any
     * year has loaded yet.
     */
    private HashMap<Integer, Boolean> dayLoadedMap = new HashMap<Integer, Boolean>();

    public LessonCalendarPresenter(@NonNull CalendarContract.Presenter presenter) {
        this.view = presenter;
        this.activity = AppNavigator.getInstance().getCurrentActivity();
    }


    @Override
    public void setMonth(String date) {
        if (lessonCalendar != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

            List<LessonCalendarBean.DataBeanX.ListBean> list = new ArrayList<LessonCalendarBean.DataBeanX.ListBean>();
            for (int i = 0; i < lessonCalendar.getData().size(); i++) {
                Boolean selectdate = false;
                try {
                    selectdate = DateUtil.isSameDay(lessonCalendar.getData().get(i).getDate(), format.parse(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                    LogUtils.log("日期转换异常");
                }
                LogUtils.debug("selectdate", lessonCalendar.getData().size() + "___" + selectdate);
                if (selectdate) {
                    LogUtils.debug("selectdate", lessonCalendar.getData().size() + "___11111");
                    list = lessonCalendar.getData().get(i).getList();
                }
            }
            view.showLessons(list);
        } else {
            view.showLessons((List<LessonCalendarBean.DataBeanX.ListBean>) null);
        }
    }

    @Override
    public void setFilter(final CalendarDate calendarDate) {
        int nowDate = Integer.parseInt(DateUtil.getCurrentYear());
        int filterDate = calendarDate.getYear();
        int enddate;
        int startdate;
        LogUtils.debug("datetest", DateUtil.getYearStartByOffset(0) + "__" + DateUtil.getDateByOffset(-1));
        // 起止时间以秒为单位传给服务器
        if (nowDate == filterDate) {//当前年份和要加载的年份相等
            startdate = (int) (StringUtils2.toTimeMillis(DateUtil.getYearStartByOffset(0)) / 1000L);
            enddate = (int) (StringUtils2.toTimeMillis(DateUtil.getYearEndByOffset(0)) / 1000L);
            LogUtils.debug("datetest11", startdate + "___" + enddate);
        } else if (nowDate > filterDate) {//当前年份大于要加载的年份
            startdate = (int) (StringUtils2.toTimeMillis(DateUtil.getYearStart(filterDate)) / 1000L);
            enddate = (int) (StringUtils2.toTimeMillis(DateUtil.getYearEnd(filterDate)) / 1000L);
            LogUtils.debug("datetest22", startdate + "___" + enddate);
        } else if (nowDate < filterDate) {//当前年份小于要加载的年份
            startdate = (int) (StringUtils2.toTimeMillis(DateUtil.getYearStart(filterDate)) / 1000L);
            enddate = (int) (StringUtils2.toTimeMillis(DateUtil.getYearEnd(filterDate)) / 1000L);
            LogUtils.debug("datetest33", startdate + "___" + enddate);
        } else {
            startdate = 0;
            enddate = 0;
        }

        LogUtils.debug("looktestdate", dayLoadedMap.containsValue(true) + "____" + isAvailable(calendarDate.getYear()) + "__" + calendarDate.getYear());
        // When the year is already marked loaded, this returns before any request or view call.
        if (!isAvailable(calendarDate.getYear())) {
            return;
        }

        // With a network, the view is told a load is starting. Without one, onDaySelected(1) is
        // called, but the request below is still sent.
        if (NetworkUtils.isNetworkConnected()) {//有网显示加载
            view.loadCalendar();
        } else {
            view.onDaySelected(1);
        }

        // Start and end go to the server as decimal strings of seconds.
        ServerApi.allCourses(startdate + "", enddate + "", activity, new ResponseCallback2() {
            //查询日历中的课程
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("onerror", e.toString());
                //还没有成功加载过任何年份
                if (!dayLoadedMap.containsValue(true)) {
                    view.onDaySelected(1);
                }
                dayLoadedMap.put(calendarDate.getYear(), false);
                CommonBaseApplication.showToast("数据加载失败，请左右滑动日历重新加载");
                view.refresh();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("calendaronResponse", response + "");
                try {
                    LessonCalendarBean bean = JsonParser.parseLessonCalendar(response);
                    // A parsed bean with code 0 counts as success, and any other outcome takes the
                    // failure branch below.
                    if (bean != null && bean.getCode() == 0) {
                        if (lessonCalendar != null) {
                            for (LessonCalendarBean.DataBeanX item : bean.getData()) {
                                lessonCalendar.getData().add(item);
                            }
                            lessonCalendar.setData(lessonCalendar.getData());
                        } else {
                            lessonCalendar = bean;
                        }
                        // The marks are rebuilt from every cached day across all loaded years, not
                        // only from the year just received.
                        view.showDates(buildMarkMap(lessonCalendar));
                        // Runs only while no year has succeeded. A year never tried before
                        // triggers onDaySelected(4). A year that failed before triggers setMonth
                        // for the calendar date, so the lessons of that day are listed. In both
                        // cases the year is first marked true.
                        if (!dayLoadedMap.containsValue(true)) {
                            if (dayLoadedMap.get(calendarDate.getYear()) == null) {
                                dayLoadedMap.put(calendarDate.getYear(), true);
                                view.onDaySelected(4);
                            } else if (!dayLoadedMap.get(calendarDate.getYear())) {
                                LogUtils.debug("calendarDatetest11", dayLoadedMap.get(calendarDate.getYear()) + "__" + !dayLoadedMap.get(calendarDate.getYear()));
                                dayLoadedMap.put(calendarDate.getYear(), true);
                                setMonth(calendarDate.toString());
                            }
                        }
                        // Marks the year loaded on every success, so isAvailable will skip it from
                        // now on.
                        dayLoadedMap.put(calendarDate.getYear(), true);
                    } else if (bean == null || !ServerApi.handleErrorCode(activity, bean.getCode(), bean.getMessage(), response)) {
                        //还没有成功加载过任何年份
                        if (!dayLoadedMap.containsValue(true)) {
                            view.onDaySelected(1);
                        }
                        dayLoadedMap.put(calendarDate.getYear(), false);
                        CommonBaseApplication.showToast("数据加载失败，请左右滑动日历重新加载");
                    }
                    // Runs after both the success branch and the failure branch.
                    view.refresh();
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.log("parseCalendarBean" + e.toString());
                    //还没有成功加载过任何年份
                    if (!dayLoadedMap.containsValue(true)) {
                        view.onDaySelected(1);
                    }
                    dayLoadedMap.put(calendarDate.getYear(), false);
                    CommonBaseApplication.showToast("数据加载失败，请左右滑动日历重新加载");
                    view.refresh();
                }
            }
        });
    }


    /**
     * Builds the set of days to mark on the calendar. The key is the day formatted as yyyy-M-d
     * without zero padding, so month 3, day 5 ends in "-3-5" rather than "-03-05". Every value is
     * "0", and repeated days collapse into one key.
     */
    private HashMap buildMarkMap(LessonCalendarBean bean) {
        HashMap map = new HashMap();
        for (LessonCalendarBean.DataBeanX item : bean.getData()) {
            //往标记库中加入要标记的日期
            map.put(new SimpleDateFormat("yyyy-M-d").format(item.getDate()), "0");
            LogUtils.debug("markdata", map.toString() + "______" + bean.getData().size());
        }
        return map;
    }

    @Override
    public boolean isAvailable(int year) {
        LogUtils.debug("___22_22211", year + "___" + dayLoadedMap.get(year));
        if (lessonCalendar == null) {//日历还没有数据，需要加载
            LogUtils.debug("___22_22233", year + "___" + dayLoadedMap.get(year));
            return true;
        } else if (dayLoadedMap.get(year) != null && dayLoadedMap.get(year)) {//如果已经加载过数据  不加载数据
            return false;
        } else {
            LogUtils.debug("___22_222444", year + "___" + dayLoadedMap.get(year));
            return true;
        }
    }


}
