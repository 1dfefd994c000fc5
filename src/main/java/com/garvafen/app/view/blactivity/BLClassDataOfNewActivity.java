/*
 * Shows a student's course as a row of week cards in a ViewPager, after first choosing which class
 * to show. The class list is loaded first. The chosen class is the intent's default id, else a
 * cached earlier choice, else the server's current class, else the first entry. That choice then
 * triggers a week-list request whose result builds the cards and a "current/total" progress label.
 * A popup lets the user switch class, caching the pick per student, and a bottom dialog jumps to a
 * week. One EmptyLayout shows loading, no-data and network-error states throughout; tapping it
 * reloads everything.
 */
package com.garvafen.app.view.blactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.newstudy.adapter.CardPageChangeListener;
import com.garvafen.app.adapter2.WeekPagerAdapter;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.StudyIndexBean;
import com.garvafen.app.bean.StudyMaterialWeeksBean;
import com.garvafen.app.bean.WeeksCardItem;
import com.garvafen.app.dialog.BottomListDialog;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.ClassLevelPopup;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.interfacer.OnBackResultListener;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 新的课程详情activity（vp+ card）
 */
public class BLClassDataOfNewActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Assigned by ButterKnife.bind in onCreate, so this and the other bound views are unusable
     * before that call.
     */
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.viewPager)
    public ViewPager mViewPager;
    @Bind(R.id.class_level_tv)
    TextView classLevelTv;
    @Bind(R.id.class_level_img)
    ImageView classLevelImg;
    @Bind(R.id.select_listview_layout)
    RelativeLayout selectListViewLayout;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.bottom_bar_layout)
    RelativeLayout bottomBarLayout;
    @Bind(R.id.course_num_infor_tv)
    TextView courseNumInforTv;
    @Bind(R.id.list_menu_btn_layout)
    RelativeLayout listMenuBtnLayout;
    @Bind(R.id.current_course_progress_tv)
    TextView currentCourseProgressTv;
    /**
     * Taken from the popup singleton each time the popup opens, so its item listener is reattached
     * on every open.
     */
    private ListView classListView;
    /**
     * Last parsed class-list response; its current_class_id is the fallback choice when no default
     * id or cached id applies.
     */
    private StudyIndexBean studyIndex;
    /**
     * Set only in showWeekCards, so it stays null until the first week list loads. The bottom
     * dialog and the progress label both read it.
     */
    private List<StudyMaterialWeeksBean.DataBean.WeekListBean> weekList;
    private WeekPagerAdapter cardAdapter;
    private CardPageChangeListener pagerHelper;
    /**
     * Server class list whose choose flags mark the one selected class; the selection code keeps
     * exactly one flag true.
     */
    private List<StudyIndexBean.DataBean.ClassListBean> classList;
    //当前课程索引
    private int currentWeekIndex = 0;
    //课程id
    private int courseId;
    //默认显示的课程
    private int defaultClassId;

    /**
     * Must run after ButterKnife.bind because it touches bound views. It reads the extras, wires
     * the click targets and retry, and starts the first load.
     */
    private void initView() {
        courseId = getIntent().getIntExtra("course_id", 0);
        defaultClassId = getIntent().getIntExtra("showDefaultId", 0);
        toolbarLeftImg.setOnClickListener(this);
        toolbarTitleTv.setVisibility(View.GONE);
        bottomBarLayout.setVisibility(View.VISIBLE);
        listMenuBtnLayout.setOnClickListener(this);
        selectListViewLayout.setVisibility(View.VISIBLE);
        // A tap on the error layout retries from the class list, not just the weeks, and shows the
        // loading state first.
        mErrorLayout.setOnLayoutClickListener(view -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            refreshClassData(true);
        });
        refreshClassData(true);
    }


    /**
     * Applies the shared typeface to the five text views, then bold to the class name. The bold
     * call comes last so the loop does not overwrite it.
     */
    private void setCustomFonts() {
        TextView[] textviews = {toolbarTitleTv, toolbarRightTv, classLevelTv, courseNumInforTv, currentCourseProgressTv};
        for (TextView t : textviews) {
            TypefaceManager.getInstance(this).applyTypeface(t);
        }
        TypefaceManager.getInstance(this).applyBold(classLevelTv);

    }

    @NotNull
    @Override
    public String getTitleName() {
        // Reads the title text even though initView hides the view; onCreate and onDestroy use the
        // same text as the page name for tracking.
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Set true when the popup opens. It goes back to false only through the dismiss callback
     * registered in loadClassIndex, which is registered only when there is more than one class.
     */
    private boolean isClassListOpen = false;

    @Override
    public void onClick(View view) {
        // Ignores taps that ClickUtils judges too fast for the same view id, so a double tap
        // cannot open two popups or dialogs.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbar_left_img://返回
                finish();
                break;
            case R.id.class_level_img://课时表展开箭头
            case R.id.class_level_tv:
                // A second tap while the popup is open only dismisses it; the dismiss callback
                // then resets the flag and the arrow.
                if (isClassListOpen) {
                    ClassLevelPopup.getInstance().dismissPopup();
                    return;
                }
                isClassListOpen = true;
                // Turns the arrow to -180 degrees while open; the dismiss callback rotates it back
                // to 0.
                classLevelImg.animate().setDuration(250).rotation(-180f).start();
                // Builds the popup from classList, passing the frame layout's current height and
                // the selector row.
                ClassLevelPopup.getInstance().showClassLevelPopup(this, framelayout.getHeight(), selectListViewLayout, classList);
                classListView = ClassLevelPopup.getInstance().getListView();
                classListView.setOnItemClickListener((adapterView, view1, i, l) -> {
                    // Tapping the class already chosen only closes the popup and sends no request.
                    if (classList.get(i).isChoose()) {
                        ClassLevelPopup.getInstance().dismissPopup();
                    } else {
                        // Leaves exactly the tapped class chosen. Its id is cached under
                        // "newClassId" plus the student id, the same key loadClassIndex reads, so
                        // the choice is restored next time unless the intent carries a default id.
                        for (int j = 0; j < classList.size(); j++) {
                            if (j == i) {
                                String myClassId = "newClassId" + AppContext.getInstance().getLoginUser().getStudent_id();
                                AppContext.getInstance().putStringCache(myClassId, String.valueOf(classList.get(j).getClass_id()));
                                LogUtils.log("myClassId===" + AppContext.getInstance().getCacheValue(myClassId));
                                classList.get(j).setChoose(true);
                            } else {
                                classList.get(j).setChoose(false);
                            }
                        }
                        ClassLevelPopup.getInstance().refreshAdapter();
                        ClassLevelPopup.getInstance().dismissPopup();
                        classLevelTv.setText(classList.get(i).getClass_name());
                        String classId = String.valueOf(classList.get(i).getClass_id());
                        // When offline, the label and the cached choice have already changed, but
                        // the cards stay those of the previous class behind the error state.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            return;
                        }
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                        // Rebuilds the cards for the new class through loadWeekList and
                        // showWeekCards.
                        loadWeekList(classId);
                    }
                });
                break;
            case R.id.list_menu_btn_layout://显示unit 列表
                // A new dialog is built on every tap. It is shown before the weeks are handed to
                // it through showWeeks.
                BottomListDialog dialog = new BottomListDialog(this);
                dialog.show();
                OnBackResultListener onBackResultListener = new OnBackResultListener() {
                    @Override
                    public void OnBackResult(Object result) {
                        // Only an Integer result counts as the chosen week index; anything else
                        // leaves the dialog open and the pager unchanged.
                        if (result != null && result instanceof Integer) {
                            currentWeekIndex = (int) result;
                            // Example: result 2 with 10 weeks gives a dark "3" followed by a grey
                            // "/10".
                            currentCourseProgressTv.setText(Html.fromHtml("<font color=\"#333333\">" + (currentWeekIndex + 1) + "</font><font color=\"#999999\">/" + weekList.size() + "</font>"));
                            // Negative indexes are clamped to the first page.
                            mViewPager.setCurrentItem(currentWeekIndex > 0 ? currentWeekIndex : 0, true);
                            // A background thread waits 220 ms and then dismisses the dialog on
                            // the UI thread, so the dialog closes shortly after the pager starts
                            // scrolling.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(220);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.dismiss();
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();

                        }
                    }
                };
                // Passes the current index and the listener that receives the chosen week index.
                dialog.showWeeks(this, weekList, currentWeekIndex, onBackResultListener);
                break;

        }
    }


    /**
     * Order matters: the layout must be set before ButterKnife.bind, and binding must come before
     * initView and setCustomFonts, which use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gt_lesson);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        initView();
        // Registers the error layout as an observer of this activity's lifecycle.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests registered under this tag when the screen is destroyed.
        OkHttpManager.getInstance().cancelByTag("课节列表");
        // Pairs with onPageStart in onCreate; both use the title text as the page name.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * 请求班级列表
     */
    public void loadClassIndex() {
        LearnApi.getInstance();
        // The callback receives the server code, a message and the raw JSON. Only code 0 is
        // parsed; any other code shows the network-error state.
        LearnApi.getStudyClasses(new ResponseCallback() {
            @Override
            public void onSuccess(int code, String message, String jsonString) {
                if (code == 0) {
                    Gson gson = new Gson();
                    studyIndex = gson.fromJson(jsonString, StudyIndexBean.class);
                    // A null or empty class list shows no-data and skips the week request
                    // entirely.
                    if (studyIndex.getData().getClass_list() == null || studyIndex.getData().getClass_list().size() <= 0) {
                        // 无数据
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    } else {
                        classList = studyIndex.getData().getClass_list();
                        // Same cache key that the popup's item listener writes, so the last picked
                        // class is found here.
                        String myClassId = "newClassId" + AppContext.getInstance().getLoginUser().getStudent_id();
                        String classIdStr = AppContext.getInstance().getCacheValue(myClassId);
                        LogUtils.log("myClassId===" + classIdStr);
                        String classId = null;
                        // Priority example: with classes 10 and 12, a default id of 12 picks 12.
                        // With no default id and a cached "10", it picks 10. With neither, it
                        // picks whichever matches current_class_id. A positive default id ignores
                        // the cache and the server choice even when it matches nothing.
                        for (int i = 0; i < classList.size(); i++) {
                            // If nothing matches, classId stays null here and the first class
                            // is chosen after the loop.
                            if (defaultClassId > 0) {
                                if (defaultClassId == classList.get(i).getClass_id()) {
                                    classLevelTv.setTextColor(Color.parseColor("#333333"));
                                    classLevelTv.setText(classList.get(i).getClass_name());
                                    classId = String.valueOf(classList.get(i).getClass_id());
                                    classList.get(i).setChoose(true);
                                } else {
                                    classList.get(i).setChoose(false);
                                }
                            } else {
                                if (StringUtils2.isEmpty(classIdStr)) {
                                    if (studyIndex.getData().getCurrent_class_id() == classList.get(i).getClass_id()) {
                                        classLevelTv.setTextColor(Color.parseColor("#333333"));
                                        classLevelTv.setText(classList.get(i).getClass_name());
                                        classId = String.valueOf(classList.get(i).getClass_id());
                                        classList.get(i).setChoose(true);
                                    } else {
                                        classList.get(i).setChoose(false);
                                    }
                                } else {
                                    if (classIdStr.equals(String.valueOf(classList.get(i).getClass_id()))) {
                                        classLevelTv.setTextColor(Color.parseColor("#333333"));
                                        classLevelTv.setText(classList.get(i).getClass_name());
                                        classId = String.valueOf(classList.get(i).getClass_id());
                                        classList.get(i).setChoose(true);
                                    } else {
                                        classList.get(i).setChoose(false);
                                    }
                                }
                            }
                        }
                        // The arrow and the click listeners are wired only when there is a choice
                        // to make. The popup callback registered here resets the arrow and
                        // isClassListOpen on every dismiss.
                        if (classList.size() > 1) {
                            classLevelImg.setVisibility(View.VISIBLE);
                            classLevelImg.setOnClickListener(BLClassDataOfNewActivity.this);
                            classLevelImg.setImageResource(R.drawable.classlevel_arrow_icon);
                            classLevelTv.setOnClickListener(BLClassDataOfNewActivity.this);
                            ClassLevelPopup.getInstance().setCallback(() -> {
                                classLevelImg.animate().setDuration(250).rotation(0).start();
                                isClassListOpen = false;
                            });
                        } else {
                            classLevelImg.setVisibility(View.GONE);
                        }
                        if (classId == null) {
                            classLevelTv.setTextColor(Color.parseColor("#333333"));
                            classLevelTv.setText(classList.get(0).getClass_name());
                            classId = String.valueOf(classList.get(0).getClass_id());
                            classList.get(0).setChoose(true);
                        }
                        // classId is non-null here, because the fallback above always picks the
                        // first class.
                        loadWeekList(classId);
                    }
                } else {
                    // 网络错误
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onError(Call callId, Exception e) {
                // Transport failures share the same network-error state as non-zero codes; tapping
                // the layout retries.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    //根据class_id获取unit 列表
    private void loadWeekList(String classId) {
        LearnApi.getInstance();
        // Loads the weeks of one class and hands them to showWeekCards; the starting card is the
        // week whose id equals current_week_id.
        LearnApi.getStudyWeeks(classId, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String message, String jsonString) {
                if (code == 0) {
                    Gson gson = new Gson();
                    StudyMaterialWeeksBean studyMaterial = gson.fromJson(jsonString, StudyMaterialWeeksBean.class);
                    if (studyMaterial.getData().getWeek_list() != null) {
                        if (studyMaterial.getData().getWeek_list().size() > 0) {
                            for (int i = 0; i < studyMaterial.getData().getWeek_list().size(); i++) {
                                // Stops at the first match. Example: weeks with ids 5, 6 and 7 and
                                // a current id of 6 give index 1.
                                if (studyMaterial.getData().getWeek_list().get(i).getWeek_id() == studyMaterial.getData().getCurrent_week_id()) {
                                    currentWeekIndex = i;
                                    break;
                                }
                            }
                            LogUtils.log("classId===000" + classId);
                            //显示课节card
                            showWeekCards(studyMaterial.getData().getWeek_list(), currentWeekIndex, classId);
                            // 隐藏状态布局
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        } else {
                            // An empty week list shows no-data and leaves any existing cards in
                            // place.
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        // A null week list is shown as a network error, not as no-data.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onError(Call callId, Exception error) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });

    }


    // 初始化单元列表对应的card
    private void showWeekCards(final List<StudyMaterialWeeksBean.DataBean.WeekListBean> weeks, int showLessonPositon, String classId) {
        // A fresh adapter is built on every call, so switching class replaces all pages.
        cardAdapter = new WeekPagerAdapter(this, classId, framelayout);
        if (weeks != null) {
            // Shared with the bottom dialog and the progress text in onClick, so both see the same
            // list the pager shows.
            weekList = weeks;
            for (int j = 0; j < weeks.size(); j++) {
                WeeksCardItem w = new WeeksCardItem(weeks.get(j));
                cardAdapter.addItem(w);
            }
            // The helper is attached both as the page transformer and as the pager's companion.
            pagerHelper = new CardPageChangeListener(mViewPager, cardAdapter);
            pagerHelper.setExpanded(true);
            mViewPager.setAdapter(cardAdapter);
            mViewPager.setPageTransformer(false, pagerHelper);
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them while swiping.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps currentWeekIndex in step with swipes, so the unit dialog opens at the
                    // visible week.
                    currentWeekIndex = position;
                    currentCourseProgressTv.setText(Html.fromHtml("<font color=\"#333333\">" + (position + 1) + "</font><font color=\"#999999\">/" + weeks.size() + "</font>"));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Example: 8 weeks gives "共计8个单元".
            courseNumInforTv.setText("共计" + weeks.size() + "个单元");
            // Shows the starting position before the delayed jump actually moves the pager.
            currentCourseProgressTv.setText(Html.fromHtml("<font color=\"#333333\">" + (showLessonPositon + 1) + "</font><font color=\"#999999\">/" + weeks.size() + "</font>"));
        }
        // Posts the jump to the main looper 30 ms later rather than calling it straight after
        // setAdapter. A negative position falls back to 0.
        new Handler(getMainLooper()).postDelayed(() -> {
            int index = 0;
            if (showLessonPositon > 0) {
                index = showLessonPositon;
            }
            LogUtils.logTag("lessonPositon", " ********************** " + showLessonPositon);
            mViewPager.setCurrentItem(index, true); // 跳转到指定的单元
        }, 30);
    }


    /**
     * 刷新班级数据
     * @param showLoading 为true时先显示加载状态
     */
    private void refreshClassData(Boolean showLoading) {
        // Unboxed here, so callers must pass a non-null value; the internal calls pass true.
        if (showLoading) {
            // 加载中
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // When offline, it shows the error state without sending any request; the error layout's
        // tap handler is the way to retry.
        if (NetworkUtils.isNetworkAvailable()) {
            loadClassIndex();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }


}
