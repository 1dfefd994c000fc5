/*
 * Shows a month calendar pager above a list of lessons and keeps the pager, its title and the list
 * in step with a presenter. onCreate binds the views, attaches lessonPresenter and runs initView,
 * which builds the calendar adapter and pager and sets the first filter. Date taps and page
 * changes feed the presenter through showMonth or setFilter. The presenter answers through
 * showDates, showLessons, onFinish, hideLoading and onFailure. The pager's height is switched
 * between 276dp for 6 rows and 230dp for 5 rows, which is 46dp per row either way. It uses the
 * adapter's rowModes, or hasSixRows when pendingRelayout is set.
 */
package com.garvafen.app.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.LessonCalendarAdapter;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.base.mvp.contract.CalendarContract;
import com.garvafen.app.bean.LessonCalendarBean;
import com.garvafen.app.pay.presenter.LessonCalendarPresenter;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.EventRelativeLayout;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.SmileLoadingWidget;
import com.garvafen.basemoudle.widget.calendar.view.CalendarPageView;
import com.garvafen.basemoudle.widget.calendar.view.MonthPager;
import com.garvafen.basemoudle.widget.calendarcore.CalendarUtil;
import com.garvafen.basemoudle.widget.calendarcore.component.CustomDayFactory;
import com.garvafen.basemoudle.widget.calendarcore.adapter.CalendarAdapter;
import com.garvafen.basemoudle.widget.calendarcore.adapter.CalendarMode;
import com.garvafen.basemoudle.widget.calendarcore.listener.CalendarListener;
import com.garvafen.basemoudle.widget.calendar.model.CalendarDate;
import com.garvafen.commonlib.widget.CommonDialog;

import app.tracking.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LessonCalendarActivity extends BaseAppCompatActivity implements View.OnClickListener ,  CalendarContract.View2 {

    @Bind(R.id.calendar_view)
    MonthPager monthPager;
    @Bind(R.id.today_btn)
    TextView todayBtn;
    @Bind(R.id.month_left_img)
    ImageView leftMonth;
    @Bind(R.id.month_right_img)
    ImageView rightMonth;
    @Bind(R.id.month_date_tv)
    TextView monthTv;
    @Bind(R.id.left_back_img)
    ImageView leftBackImg;
    @Bind(R.id.content)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.list_item_rc)
    RecyclerView itemRecyclerView;
    @Bind(R.id.list_layout)
    EventRelativeLayout listLayout;
    @Bind(R.id.calendar_smile_view)
    SmileLoadingWidget loadingWidget;
    @Bind(R.id.calendar_img_error_layout)
    ImageView errorImage;
    @Bind(R.id.calendar_tv_error_layout)
    TextView errorTv;
    @Bind(R.id.calendar_error_layout)
    RelativeLayout cErrorLayout;
    @Bind(R.id.loading_layout)
    RelativeLayout loadinglayout;
    @Bind(R.id.bottom_seat_view)
    View bottomSeatView;
    /**
     * Updated on every page selection and compared with the listener's lastPage to decide whether
     * the list slides in week view.
     */
    private int currentPage = MonthPager.INITIAL_POSITION;
    /**
     * Must be non-null before the first date tap, because onDateSelected reads its month. initView
     * sets it to today before initCalendar for that reason.
     */
    private CalendarDate selectedDate;
    private CalendarAdapter calendarAdapter;
    private CalendarListener calendarListener;
    /**
     * Replaced with the adapter's list on each page selection and indexed by position modulo its
     * size.
     */
    private ArrayList<CalendarPageView> pageViews = new ArrayList<>();
    private LessonCalendarPresenter lessonPresenter = new LessonCalendarPresenter();
    private LessonCalendarAdapter lessonAdapter;
    private boolean pendingRelayout;  // set by the today button, consumed in updateMonthHeight
    private boolean initialFocusDone = false;  // first windows focus
    /**
     * Overwritten by the intent's date in initView and recreated by the today button. It drives
     * the title, the six-row check and the first request after a failure.
     */
    private CalendarDate today = new CalendarDate();
    /**
     * Makes only the first onFailure schedule a re-measure and re-request today's month.
     */
    private boolean firstRefresh = true;
    @Override
    public void onClick(View v) {
        // A click is dropped when ClickUtils.isFastClick reports a repeat for the same view id.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.today_btn:
                today = new CalendarDate();
                // The today button builds a new adapter with the same listener and Sunday-first
                // weeks and registers it as the active one. Reattaching it through setupMonthPager
                // also jumps the pager back to INITIAL_POSITION.
                CustomDayFactory dayFactory = new CustomDayFactory(this, R.layout.custom_day);
                calendarAdapter = new CalendarAdapter(this, calendarListener,
                        CalendarMode.WeekStartDay.Sunday, dayFactory);
                CalendarUtil.setActiveAdapter(calendarAdapter);
                setupMonthPager();
                // Must be set before updateMonthHeight so that call sizes the pager for today's
                // month instead of the adapter's current row mode.
                pendingRelayout = true;
                updateMonthTitle();
                // Grey marks that the selected date is today, matching updateSelectedDate.
                todayBtn.setTextColor(Color.parseColor("#999999"));
                try {
                    updateMonthHeight();
                    lessonPresenter.showMonth(today.toString());
                } catch (NullPointerException e) {
                }
                break;

            case R.id.month_left_img:
                // Steps the pager one page back. onPageSelected then rewrites the title, the
                // filter and the height.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
                break;

            case R.id.month_right_img:
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
                break;

            case R.id.left_back_img:
                finish();
                break;
        }
    }

    /**
     * Starts the pager at 276dp with 6 rows. The listener has to exist before the adapter is
     * constructed, because the adapter receives it.
     */
    private  void  initCalendar() {
        monthPager.setHeightAndRows(CalendarUtil.dpToPx(this, 276f), 6);
        initCalendarListener();
        CustomDayFactory dayFactory = new CustomDayFactory(this, R.layout.custom_day);
        calendarAdapter = new CalendarAdapter(this, calendarListener,
                CalendarMode.WeekStartDay.Sunday, dayFactory);
        CalendarUtil.setActiveAdapter(calendarAdapter);
        // Captured once, so every switch to week view edits and reapplies this same LayoutParams
        // object.
        RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams)cErrorLayout.getLayoutParams();
        // Month view shows both month arrows. Week view hides them, centres the error and loading
        // layouts, and sets the error layout's top margin to 0.
        calendarAdapter.setViewTypeChangeListener(viewType->{
            if(viewType == CalendarMode.CalendarViewType.MONTH){
                LogUtils.logInfo("testselect","111");
                leftMonth.setVisibility(View.VISIBLE);
                rightMonth.setVisibility(View.VISIBLE);
            } else {
                LogUtils.logInfo("testselect","22222");
                leftMonth.setVisibility(View.GONE);
                rightMonth.setVisibility(View.GONE);
                cErrorLayout.setGravity(Gravity.CENTER);
                loadinglayout.setGravity(Gravity.CENTER);
                rParams.setMargins(0,StringUtils2.dpToPx(this,0f),0,0);
                cErrorLayout.setLayoutParams(rParams);
            }
        });
        setupMonthPager();
    }

    /**
     * The listener is handed to every CalendarAdapter this activity creates, both in initCalendar
     * and in the today button.
     */
    private void initCalendarListener() {
        calendarListener = new CalendarListener() {

            @Override
            public void onDateSelected(CalendarDate date) {
                // The title is rewritten only when the tapped date lies in another month than
                // selectedDate. Months below 10 get a leading zero, so month 3 shows as 03 and
                // month 11 stays 11.
                if (selectedDate.getMonth() != date.getMonth()) {
                    if (String.valueOf(date.getMonth()).length() == 1) {
                        monthTv.setText(date.getYear() + "年" + "0" + date.getMonth() + "月");
                    } else {
                        monthTv.setText(date.getYear() + "年" + date.getMonth() + "月");
                    }
                }
                updateSelectedDate(date);
                LogUtils.logDebug("aaaaelectdate" + date + "===" + today.toString());
                // Each tap requests data using the tapped date's string form.
                lessonPresenter.showMonth(date.toString());
                // rowModes true means six rows. When the current page is five rows and the next is
                // six, the height is re-measured 300 ms later.
                if (calendarAdapter.rowModes.get(calendarAdapter.currentPosition) == false &&
                        calendarAdapter.rowModes.get(calendarAdapter.currentPosition + 1) == true) {
                    // current page has five rows and the next one six: re-measure a little later
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            updateMonthHeight();

                        }
                    }, 300);
                }
            }

            @Override
            public void onPageSwitch(int times) {
                LogUtils.logDebug("testcalendaraaa22222" + "test");
                if (times == -1) {
                    monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
                } else {
                    monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
                }
            }

        };
    }

    /**
     * Applies the shared typeface to the two text views that show the month and the today button.
     */
    private void setCustomFonts() {
        TextView[] textViews = {todayBtn, monthTv};

        for (TextView textView : textViews) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }
    }

    private void setupMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.INITIAL_POSITION);
        // Alpha is sqrt(1 - |position|). The centred page (0) gets 1, a page at ±0.75 gets 0.5,
        // and a page fully off screen (±1) gets 0.
        monthPager.setPageTransformer(false, (view, position) -> {
            float scaleFactor = (float) Math.sqrt(1 - Math.abs(position));
            view.setAlpha(scaleFactor);
        });
        monthPager.addOnPageChangeListener(new MonthPager.PageChangeListener() {
            private int lastPage;

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                pageViews = calendarAdapter.getPageViews();
                // Pages are picked cyclically by position % size. An empty page list would make
                // this modulo throw.
                CalendarPageView pageView = pageViews.get(position % pageViews.size());
                if (pageView != null) {
                    final CalendarDate seedDate = pageView.getSeedDate();
                    // Without a seed date the selection changes nothing, and lastPage is not
                    // updated either.
                    if (seedDate == null) {
                        return;
                    } else {
                        selectedDate = seedDate;
                        if (String.valueOf(seedDate.getMonth()).length() == 1) {
                            monthTv.setText(seedDate.getYear() + "年" + "0" + seedDate.getMonth() + "月");
                        } else {
                            monthTv.setText(seedDate.getYear() + "年" + seedDate.getMonth() + "月");
                        }
                        lessonPresenter.setFilter(seedDate);
                        LogUtils.logDebug("testcalendaraaa110==2" + position);
                        if (calendarAdapter.rowModes.get(position) == true) {
                            // Both setHeightAndRows and the layout params get the same height, so
                            // the pager's row logic and its measured size agree.
                            monthPager.setHeightAndRows(CalendarUtil.dpToPx(LessonCalendarActivity.this, 276f), 6);
                            ViewGroup.LayoutParams layoutParams = monthPager.getLayoutParams();
                            layoutParams.height = CalendarUtil.dpToPx(LessonCalendarActivity.this, 276f);
                            monthPager.setLayoutParams(layoutParams);
                        } else {
                            monthPager.setHeightAndRows(CalendarUtil.dpToPx(LessonCalendarActivity.this, 230f), 5);
                            ViewGroup.LayoutParams layoutParams = monthPager.getLayoutParams();
                            layoutParams.height = CalendarUtil.dpToPx(LessonCalendarActivity.this, 230f);
                            monthPager.setLayoutParams(layoutParams);
                        }
                        LogUtils.logInfo("testjheight", monthPager.getTop() + "___");
                        // In week view the list slides up to one cell height, but only when paging
                        // forward, since lastPage starts at 0. In month view it moves to the full
                        // view height over 600 ms.
                        if (calendarAdapter.getViewType() == CalendarMode.CalendarViewType.WEEK) {
                            if (lastPage < currentPage) {
                                CalendarUtil.animateListPosition(coordinatorLayout, listLayout, monthPager.getCellHeight(), 200);
                            }
                        } else {
                            CalendarUtil.animateListPosition(coordinatorLayout, listLayout, monthPager.getViewHeight(), 600);
                        }
                        lastPage = position;
                        LogUtils.logInfo("onPageSelected", position + "___");
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.logDebug("testcalendaraaa0==" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.logDebug("testcalendaraaa2==" + state);
            }
        });
    }


    /**
     * Toggles the mode. From week view the list moves below the full month height and the adapter
     * expands. From month view it moves to one cell height and collapses to the row given by
     * getRowIndex.
     */
    private void adjustListToMode() {
        if (calendarAdapter.getViewType() == CalendarMode.CalendarViewType.WEEK) {
            LogUtils.logInfo("testselect", "4444");
            CalendarUtil.animateListPosition(coordinatorLayout, listLayout, monthPager.getViewHeight(), 650);
            calendarAdapter.expandToMonth();
        } else {
            LogUtils.logInfo("testselect", "555");
            CalendarUtil.animateListPosition(coordinatorLayout, listLayout, monthPager.getCellHeight(), 650);
            calendarAdapter.switchToWeek(monthPager.getRowIndex());
        }
    }


    private void initView() {
        // An optional yyyy-MM-dd extra replaces today. If parsing fails, dateCalendar keeps the
        // Date created just before.
        String clickCalendar = getIntent().getStringExtra("clickCalendarDate");
        if (!StringUtils2.isBlankString(clickCalendar)) {
            Date dateCalendar = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                dateCalendar = simpleDateFormat.parse(clickCalendar);
            } catch (Exception e) {
            }

            Calendar calendar = Calendar.getInstance();

            calendar.setTime(dateCalendar);

            int year = calendar.get(Calendar.YEAR);

            // Calendar.MONTH is zero-based, so 1 is added to get the month number CalendarDate
            // uses. A string with month 03 yields MONTH 2, which is stored as 3.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            today = new CalendarDate(year, month, day);
            // Dark text signals that the starting date may not be today.
            todayBtn.setTextColor(Color.parseColor("#333333"));
        }
        showCalendarDialog();
        // Has to come before initCalendar so that onDateSelected always has a date to compare
        // with.
        selectedDate = today;
        initCalendar();
        lessonAdapter = new LessonCalendarAdapter(this);
        itemRecyclerView.setHasFixedSize(true);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemRecyclerView.setAdapter(lessonAdapter);
        todayBtn.setOnClickListener(this);
        leftMonth.setOnClickListener(this);
        rightMonth.setOnClickListener(this);
        leftBackImg.setOnClickListener(this);
        // The lock set here is lifted in onFailure.
        monthPager.setCalendarLock(true);
        lessonPresenter.setFilter(selectedDate);

    }

    /**
     * Points the adapter at today and writes the title with a zero-padded month. It runs on the
     * first window focus and on the today button.
     */
    private void updateMonthTitle() {
        calendarAdapter.setCurrentDate(today);
        if (String.valueOf(today.getMonth()).length() == 1) {
            monthTv.setText(today.getYear() + "年" + "0" + today.getMonth() + "月");
        } else {
            monthTv.setText(today.getYear() + "年" + today.getMonth() + "月");
        }
    }


    /**
     * When pendingRelayout is set, the row count comes from today's month and the flag is cleared.
     * Otherwise it comes from rowModes at the adapter's current position. The list is then moved
     * to match the pager's mode.
     */
    private void updateMonthHeight() {
        if (pendingRelayout == true) {
            pendingRelayout = false;
            // true means 6 rows, false - 5 rows
            boolean sixRows = hasSixRows(today);
            if (sixRows == true) {
                monthPager.setHeightAndRows(CalendarUtil.dpToPx(this, 276f), 6);
                ViewGroup.LayoutParams layoutParams = monthPager.getLayoutParams();
                layoutParams.height = CalendarUtil.dpToPx(this, 276f);
                monthPager.setLayoutParams(layoutParams);
                monthPager.invalidate();
            } else {
                monthPager.setHeightAndRows(CalendarUtil.dpToPx(this, 230f), 5);
                ViewGroup.LayoutParams layoutParams = monthPager.getLayoutParams();
                layoutParams.height = CalendarUtil.dpToPx(this, 230f);
                monthPager.setLayoutParams(layoutParams);
                monthPager.invalidate();
            }

        } else {
            if (calendarAdapter.rowModes.get(calendarAdapter.currentPosition) == true) {
                monthPager.setHeightAndRows(CalendarUtil.dpToPx(this, 276f), 6);
                ViewGroup.LayoutParams layoutParams = monthPager.getLayoutParams();
                layoutParams.height = CalendarUtil.dpToPx(this, 276f);
                monthPager.setLayoutParams(layoutParams);
                monthPager.invalidate();
            } else {
                monthPager.setHeightAndRows(CalendarUtil.dpToPx(this, 230f), 5);
                ViewGroup.LayoutParams layoutParams = monthPager.getLayoutParams();
                layoutParams.height = CalendarUtil.dpToPx(this, 230f);
                monthPager.setLayoutParams(layoutParams);
                monthPager.invalidate();
            }
        }
        if (calendarAdapter.getViewType() == CalendarMode.CalendarViewType.WEEK) {
            CalendarUtil.animateListPosition(coordinatorLayout, listLayout, monthPager.getCellHeight(), 200);


        } else {
            CalendarUtil.animateListPosition(coordinatorLayout, listLayout, monthPager.getViewHeight(), 600);

        }
    }

    /**
     * lead counts the days before day 1 in a Sunday-first week, from 0 for Sunday to 6 for
     * Saturday. A 31-day month starting on Friday gives 5 + 31 = 36 > 35, so six rows. A 30-day
     * month starting on Friday gives 35, so five rows.
     */
    private boolean hasSixRows(CalendarDate date) {
        Calendar c = Calendar.getInstance();
        // clear() resets the time fields, so only the year, the zero-based month and day 1 decide
        // the weekday.
        c.clear();
        c.set(date.getYear(), date.getMonth() - 1, 1);
        int lead = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        return lead + c.getActualMaximum(Calendar.DAY_OF_MONTH) > 35;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_layout);
        getWindow().setBackgroundDrawable(null);
        ButterKnife.bind(this);
        AppNavigator.getInstance().onPageStart(this,"课程表日历");
        lessonPresenter.attach(this, this);

        StatusBarUtils.with(this).init();
        StatusBarUtils.setColor(this, true, Color.LTGRAY, true);

        initView();
        setCustomFonts();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this,"课程表日历");
        lessonPresenter.detach();
        CalendarUtil.activeAnimators.clear();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only the first gain of focus updates the title, because initialFocusDone blocks any
        // repeat.
        if (hasFocus && !initialFocusDone) {
            updateMonthTitle();
            initialFocusDone = true;
        }
    }

    public void showCalendarDialog() {
        // The preference defaults to true and is saved as false right after showing, so the dialog
        // appears once per stored preference.
        if (AppContext.getInstance().getBoolean("Calendar_Dialog_Show", true)) {
            CommonDialog.widthMode = 0;
            CommonDialog commonDialog = DialogUtils.createCommonDialog(this);
            commonDialog.setButtonTextColors(R.color.work_dialog_btn_txtcolor, Color.parseColor("#00A5FF"));
            commonDialog.setHtmlMessage("课程表中仅显示在读的班级课程哦~");
            commonDialog.setHeaderVisibility(8);
            commonDialog.setCanceledOnTouchOutside(true);
            commonDialog.setSinglePositiveButton("知道了", null);
            commonDialog.show();
            AppContext.getInstance().saveBooleanByKey("Calendar_Dialog_Show", false);
        }
    }

    // 3: empty, 1: error, 2: loading, anything else hides the error layout
    private void showLoadState(int type) {
        LogUtils.logInfo("errortype", type + "___");
        // The empty state hides the spinner and shows only the grey text.
        if (type == 3) {
            loadingWidget.setVisibility(View.GONE);
            cErrorLayout.setVisibility(View.VISIBLE);
            errorTv.setVisibility(View.VISIBLE);
            errorTv.setText(" 暂无课程～");
            errorTv.setTextColor(Color.parseColor("#999999"));
        } else if (type == 1) {
            cErrorLayout.setVisibility(View.VISIBLE);
            errorImage.setVisibility(View.VISIBLE);
            errorTv.setVisibility(View.VISIBLE);
            errorImage.setImageResource(R.drawable.no_intern_icon);
            // The message depends on whether a network is available, while the image stays the
            // same.
            if (NetworkUtils.isNetworkAvailable()) {
                errorTv.setText(R.string.error_view_load_error_click_to_refresh);
                errorImage.setImageResource(R.drawable.no_intern_icon);


            } else {
                errorTv.setText(R.string.error_view_network_error_click_to_refresh);
                errorImage.setImageResource(R.drawable.no_intern_icon);
            }

            loadingWidget.setVisibility(View.GONE);
        } else if (type == 2) {
            loadingWidget.setVisibility(View.VISIBLE);
            loadingWidget.setDuration(2000);
            loadingWidget.setRepeaCount(8);
            loadingWidget.startAnimation();
            // After 18 s the spinner is stopped and hidden if it is still animating. The null
            // check covers a field that has been cleared by then.
            new Handler().postDelayed(() -> {
                if (loadingWidget != null && loadingWidget.isAnimating()) {
                    loadingWidget.stopAnimation();
                    loadingWidget.setVisibility(View.GONE);
                }

            }, 18000);
        } else {
            // Only the error layout is hidden here. The loading widget keeps its current
            // visibility.
            cErrorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(int code) {
        showLoadState(code);

        monthPager.setCalendarLock(false);  // 恢复
        if (firstRefresh == true) {
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    updateMonthHeight();

                }
            }, 300);
            lessonPresenter.showMonth(today.toString());
        }
        firstRefresh = false;

    }

    @Override
    public void hideLoading() {
        // Stops and hides the spinner, whatever state showLoadState last set.
        loadingWidget.stopAnimation();
        loadingWidget.setVisibility(View.GONE);

    }

    private void updateSelectedDate(CalendarDate date) {
        // Dates are compared through their string forms, so the today button turns grey only when
        // both render the same text.
        selectedDate = date;
        if (date.toString().equals(today.toString())) {
            todayBtn.setTextColor(Color.parseColor("#999999"));
        } else {
            todayBtn.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onFinish() {
        // Shows the loading state and makes the list background transparent, since #00FFFFFF has
        // alpha 0.
        showLoadState(2);
        itemRecyclerView.setBackgroundColor(Color.parseColor("#00FFFFFF"));

    }

    @Override
    public void showDates(HashMap dates) {
        // Stores the marks in CalendarUtil and tells the adapter to redraw them.
        CalendarUtil.setDateMarks(dates);
        calendarAdapter.notifyMarksChanged();
    }

    @Override
    public void showLessons(List<LessonCalendarBean.DataBeanX.ListBean> dataBeans) {
        // A non-empty list hides the error layout, fills the adapter and re-measures the pager.
        if (dataBeans != null && dataBeans.size() > 0) {
            showLoadState(0);
            LogUtils.logInfo("litbeanx",dataBeans.size()+"___"+dataBeans.get(0).getType());
            lessonAdapter.setData(dataBeans);
            itemRecyclerView.setBackgroundColor(Color.parseColor("#F6F6F6"));
            updateMonthHeight();
        } else {
            LogUtils.logDebug(selectedDate.getYear() + "___22_222" + lessonPresenter.isSelectable(selectedDate.year));
            // An empty or null list changes the screen only when the presenter reports
            // selectedDate's year as not selectable. In that case the empty state is shown and the
            // list is passed to the adapter unchanged.
            if (lessonPresenter.isSelectable(selectedDate.year) == false) {
                showLoadState(3);
                itemRecyclerView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                lessonAdapter.setData(dataBeans);
            }
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        return "课程表日历";
    }
}
