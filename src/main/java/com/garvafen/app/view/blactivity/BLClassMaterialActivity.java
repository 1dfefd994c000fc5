/*
 * Shows the logged-in student's classes and, for the chosen class, either a swipeable pager of
 * weeks or a lesson list run by LevelContentPresenter. onCreate binds the views, and initView then
 * calls loadData, which checks the network before loadStudyIndex fetches the class list. That
 * method picks a class in a fixed order: the intent's class, then the cached class, then the
 * server's current class. A material style of 2 leads to loadWeekList and setupWeekPager; any
 * other style makes the presenter load lessons. Choosing a class in the popup caches it and runs
 * the same branch. currentPosition is shared by the pager listener, the bottom week dialog and
 * loadWeekList, and mErrorLayout shows the loading, error and no-data states.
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
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.StudyIndexBean;
import com.garvafen.app.bean.StudyMaterialWeeksBean;
import com.garvafen.app.bean.WeeksCardItem;
import com.garvafen.app.dialog.BottomListDialog;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.newstudy.adapter.CardPageChangeListener;
import com.garvafen.app.adapter2.WeekPagerAdapter;
import com.garvafen.app.level.presenter.LevelContentPresenter;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 系统课程：以周来进行分类
 */
public class BLClassMaterialActivity extends BaseAppCompatActivity implements View.OnClickListener {

    /**
     * These fields are filled by the generated binder during ButterKnife.bind(this) in onCreate,
     * so they stay null until that call.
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

    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.lesson_list_layout)
    RelativeLayout lessonListLayout;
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
     * Index of the week page on show. loadWeekList sets it to the server's current week, swiping
     * updates it, and a choice in the week dialog updates it; the dialog also opens on it.
     */
    private int currentPosition = 0;
    /**
     * Set only in setupWeekPager and read by the week dialog and its progress text.
     */
    private List<StudyMaterialWeeksBean.DataBean.WeekListBean> weekList;

    /**
     * Holds the classes from the last study-index response; each item's choose flag marks the
     * selection shown in the class popup.
     */
    private List<StudyIndexBean.DataBean.ClassListBean> classList;

    private StudyIndexBean studyIndex;
    private ListView classListView;
    /**
     * Presenter for the recycler-view lesson list. Its classId, levelId and levelName fields are
     * set before each loadData call, so a request uses the chosen class.
     */
    private LevelContentPresenter lessonAdapter;
    private WeekPagerAdapter weekPagerAdapter;
    private CardPageChangeListener pagerHelper;
    /**
     * Cache key for the last chosen class, one per student. For example, student id 42 gives
     * "last_class_id_42", so different logins keep separate choices.
     */
    private String lastClassIdKey = "";
    private int courseId;
    /**
     * Read from the "showDefaultId" extra and 0 when that extra is absent; any value above 0
     * overrides the cached choice in loadStudyIndex.
     */
    private int defaultClassId;

    /**
     * 是否显示课程列表的标志
     */
    private boolean isClassListShown = false;

    /**
     * setContentView must run before ButterKnife.bind so the ids resolve, and bind must run before
     * initView and the observer registration, which both use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blactivity_class_material_layout);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, true);
        // The page is reported under the title text, even though initView hides the title view;
        // onDestroy reports the end under the same text.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending OkHttpManager requests that carry this tag, so their callbacks do not
        // reach a destroyed activity.
        OkHttpManager.getInstance().cancelByTag("课节列表");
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
     * The presenter is created and initialised first, because loadStudyIndex writes its class
     * fields and may call its loadData.
     */
    private void initView() {

        lessonAdapter = new LevelContentPresenter();

        if (lessonAdapter != null) {
            lessonAdapter.init(mRecyclerView, mErrorLayout, BLClassMaterialActivity.this);
        }

        lastClassIdKey = "last_class_id_" + AppContext.getInstance().getLoginUser().getStudent_id();
        // Defaults to 0 when the intent carries no "course_id".
        courseId = getIntent().getIntExtra("course_id", 0);
        defaultClassId = getIntent().getIntExtra("showDefaultId", 0);

        toolbarLeftImg.setOnClickListener(this);
        toolbarTitleTv.setVisibility(View.GONE);

        bottomBarLayout.setVisibility(View.VISIBLE);
        listMenuBtnLayout.setOnClickListener(this);
        selectListViewLayout.setVisibility(View.VISIBLE);


        // Tapping the error layout shows loading again and repeats the whole class-list request.
        mErrorLayout.setOnLayoutClickListener(view -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadData(true);
        });

        loadData(true);
    }

    /*设置自定义字体*/
    private void setCustomFonts() {

        // Applies the shared custom typeface to each listed text view in turn.
        for (TextView textView : new TextView[]{
                toolbarTitleTv,
                toolbarRightTv,
                classLevelTv,
                courseNumInforTv,
                currentCourseProgressTv,
        }) {
            TypefaceManager.getInstance(this).applyTypeface(textView);
        }

        // The class label also gets the bold face, applied after the regular face from the loop.
        TypefaceManager.getInstance(this).applyBold(classLevelTv);
    }

    /**
     * Supplies the title text as the page name, even though the title view itself is hidden.
     */
    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Handles the back icon, the class picker and the week-list button.
     */
    @Override
    public void onClick(View v) {

        // A repeat click on the same view id within the short window checked by ClickUtils is
        // dropped, so double taps cannot open two dialogs or popups.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            // Both views get this listener only in loadStudyIndex when there is more than one
            // class, so this branch runs only in that case.
            case R.id.class_level_tv:
            case R.id.class_level_img:
                //切换【课程切换列表】
                if (isClassListShown) {
                    ClassLevelPopup.getInstance().dismissPopup();
                } else {
                    isClassListShown = true;

                    classLevelImg.animate().setDuration(250).rotation(-180).start();

                    // The popup's height comes from the frame layout's current height, and it is
                    // anchored to the select-list layout.
                    ClassLevelPopup.getInstance().showClassLevelPopup(this, framelayout.getHeight(), selectListViewLayout, classList);
                    classListView = ClassLevelPopup.getInstance().getListView();

                    // A new item listener is attached each time the popup opens and uses the
                    // current classList.
                    classListView.setOnItemClickListener((parent, view, position, id) -> {

                        // Tapping the class that is already chosen only closes the popup and sends
                        // no request.
                        if (classList.get(position).isChoose()) {
                            ClassLevelPopup.getInstance().dismissPopup();
                        } else {
                            // Exactly one item ends up chosen, and its id is cached under
                            // lastClassIdKey, so loadStudyIndex reselects it next time unless
                            // defaultClassId is above 0.
                            for (int i = 0; i < classList.size(); i++) {
                                if (i == position) {
                                    AppContext.getInstance().putStringCache(lastClassIdKey, String.valueOf(classList.get(i).getClass_id()));
                                    LogUtils.print("myClassId===" + AppContext.getInstance().getCacheValue(lastClassIdKey));
                                    classList.get(i).setChoose(true);
                                } else {
                                    classList.get(i).setChoose(false);
                                }
                            }

                            ClassLevelPopup.getInstance().refreshAdapter();
                            ClassLevelPopup.getInstance().dismissPopup();

                            classLevelTv.setText(classList.get(position).getClass_name());

                            // A material style of 2 selects the week pager; any other value
                            // selects the lesson list.
                            int chooseClassMark = classList.get(position).getMaterial_style();
                            String classId = String.valueOf(classList.get(position).getClass_id());

                            if (lessonAdapter != null) {
                                //同步修改参数
                                lessonAdapter.classId = classId;
                                lessonAdapter.levelId = String.valueOf(classList.get(position).getLevel_id());
                                lessonAdapter.levelName = classList.get(position).getLevel_name();
                            }

                            // When offline, the label, cache and presenter fields already hold the
                            // new class, but nothing loads until a retry; the retry reloads the
                            // full class list, which reselects the cached class.
                            if (!NetworkUtils.isNetworkConnected()) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                return;
                            } else {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                            }

                            if (chooseClassMark == 2) {
                                //流程2:  显示周切换列表。
                                lessonListLayout.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                //加载周切换列表
                                loadWeekList(classId);
                            } else {
                                //其他流程: 显示课节列表
                                lessonListLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                if (lessonAdapter != null) {
                                    lessonAdapter.loadData(false);
                                }
                            }
                        }
                    });
                }
                break;
            case R.id.list_menu_btn_layout:

                // The dialog lists weekList with currentPosition preselected and reports the
                // picked index through OnBackResult.
                final BottomListDialog dialog = new BottomListDialog(this);
                dialog.show();
                dialog.showWeeks(this, weekList, currentPosition, new OnBackResultListener() {
                    @Override
                    public void OnBackResult(Object data) {

                        // Null results and results that are not Integer leave the page unchanged.
                        if (data == null) return;
                        if (!(data instanceof Integer)) return;

                        int position = (int) data;
                        currentPosition = position;
                        // For example, index 2 of 10 weeks shows "3" in dark grey followed by
                        // "/10" in light grey.
                        currentCourseProgressTv.setText(Html.fromHtml("<font color=\"#333333\">" + (currentPosition + 1) + "</font><font color=\"#999999\">/" + weekList.size() + "</font>"));
                        // A negative index is clamped to 0 before the pager scrolls smoothly to
                        // it.
                        mViewPager.setCurrentItem(currentPosition > 0 ? currentPosition : 0, true);

                        //延迟220毫秒,关闭页面列表
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The sleep runs on a background thread so the UI is not
                                    // blocked, and dismiss is posted back with runOnUiThread
                                    // because dialogs must be closed on the UI thread.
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
                });
                break;
            default:
                break;
        }
    }


    /**
     * 根据课程的分类,分别加载课节内容
     */
    public void loadStudyIndex() {
        // Code 0 means success; any other code shows the network error state.
        LearnApi.getInstance().getStudyClasses(new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code == 0) {
                    Gson gson = new Gson();
                    studyIndex = gson.fromJson(data, StudyIndexBean.class);
                    // A null or empty class list shows the no-data state instead.
                    if (studyIndex.getData().getClass_list() != null && studyIndex.getData().getClass_list().size() > 0) {

                        classList = studyIndex.getData().getClass_list();

                        String myClassId = AppContext.getInstance().getCacheValue(lastClassIdKey);
                        LogUtils.print("myClassId===" + myClassId);

                        // Defaults to the week layout; each branch that chooses a class
                        // overwrites it with that class's material style.
                        int currentClassMark = 2;
                        String classId = null;

                        // A cached id that matches none of the returned classes is cleared, so the
                        // server's current class is used. For example, a cached "7" with classes 3
                        // and 5 falls back to current_class_id.
                        boolean cachedClassFound = false;
                        for (StudyIndexBean.DataBean.ClassListBean item : classList) {
                            if (String.valueOf(item.getClass_id()).equals(myClassId)) cachedClassFound = true;
                        }
                        if (!cachedClassFound) myClassId = "";

                        //寻找当前选中界面
                        for (int i = 0; i < classList.size(); i++) {
                            // A class given by defaultClassId is chosen first, then the cached
                            // class, then the server's current class; each choice updates the
                            // presenter's class and level fields alike.
                            int itemClassId = classList.get(i).getClass_id();
                            boolean chosen = defaultClassId > 0 ? defaultClassId == itemClassId
                                    : StringUtils2.isEmpty(myClassId) ? studyIndex.getData().getCurrent_class_id() == itemClassId
                                    : myClassId.equals(String.valueOf(itemClassId));
                            // The loop does not stop at a match, so if two items match, the later
                            // one sets the label, classId and style, and both stay marked as
                            // chosen.
                            if (chosen) {
                                classLevelTv.setTextColor(Color.parseColor("#333333"));
                                classLevelTv.setText(classList.get(i).getClass_name());
                                classId = String.valueOf(itemClassId);
                                currentClassMark = classList.get(i).getMaterial_style();
                                if (lessonAdapter != null) {
                                    lessonAdapter.classId = classId;
                                    lessonAdapter.levelId = String.valueOf(classList.get(i).getLevel_id());
                                    lessonAdapter.levelName = classList.get(i).getLevel_name();
                                }

                                classList.get(i).setChoose(true);
                            } else {
                                classList.get(i).setChoose(false);
                            }
                        }

                        // The picker is enabled only when there are two or more classes; with one
                        // class the arrow is hidden and no click listener is set.
                        if (classList.size() > 1) {
                            classLevelImg.setVisibility(View.VISIBLE);
                            classLevelImg.setOnClickListener(BLClassMaterialActivity.this);
                            classLevelImg.setImageResource(R.drawable.classlevel_arrow_icon);
                            classLevelTv.setOnClickListener(BLClassMaterialActivity.this);
                            // This callback runs when the popup is dismissed: it turns the arrow
                            // back to 0 and clears isClassListShown, so the next tap opens the
                            // popup again.
                            ClassLevelPopup.getInstance().setCallback(() -> {
                                classLevelImg.animate().setDuration(250).rotation(0).start();
                                isClassListShown = false;
                            });
                        } else {
                            classLevelImg.setVisibility(View.GONE);
                        }

                        //当前所拿到的课程Id.对应的课程,选择相应的课程的样式.
                        if (currentClassMark == 2) {
                            //以周显示的课程
                            lessonListLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                            loadWeekList(classId);
                        } else {
                            //以默认的方式显示的课程
                            lessonListLayout.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            if (lessonAdapter != null) {
                                lessonAdapter.loadData(false);
                            }
                        }

                    } else {
                        // The no-data state is shown when the class list is null or empty.
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed request uses the same network error state as a non-zero response code.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    /**
     * 课程进度列表: by week list
     */
    private void loadWeekList(String classId) {
        // Requests the weeks of one class, finds the current week's index and hands both to
        // setupWeekPager.
        LearnApi.getInstance().getStudyWeeks(classId, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                if (code == 0) {
                    Gson gson = new Gson();
                    StudyMaterialWeeksBean studyMaterialList = gson.fromJson(data, StudyMaterialWeeksBean.class);
                    if (studyMaterialList.getData().getWeek_list() != null) {
                        if (studyMaterialList.getData().getWeek_list().size() > 0) {
                            //找到课程列表中当前的课节的位置
                            for (int i = 0; i < studyMaterialList.getData().getWeek_list().size(); i++) {
                                // If no week id matches current_week_id, currentPosition keeps its
                                // earlier value, for example an index left over from the class
                                // shown before.
                                if (studyMaterialList.getData().getWeek_list().get(i).getWeek_id() == studyMaterialList.getData().getCurrent_week_id()) {
                                    currentPosition = i;
                                    break;
                                }
                            }
                            LogUtils.print("classId===000"+classId);
                            setupWeekPager(studyMaterialList.getData().getWeek_list(), currentPosition,classId);

                            // The status overlay is hidden only after the pager has been built.
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        } else {
                            // An empty week list shows the no-data state, while a null week list
                            // shows the network error state.
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    /**
     * Builds a new adapter on every call, with one WeeksCardItem per week in server order.
     */
    private void setupWeekPager(List<StudyMaterialWeeksBean.DataBean.WeekListBean> weekBeanList, int index,String classId) {

        weekPagerAdapter = new WeekPagerAdapter(BLClassMaterialActivity.this, classId, framelayout);

        if (weekBeanList != null) {
            weekList = weekBeanList;
            for (int i = 0; i < weekBeanList.size(); i++) {
                weekPagerAdapter.addItem(new WeeksCardItem(weekBeanList.get(i)));
            }

            // One CardPageChangeListener both wraps the adapter and serves as the pager's page
            // transformer.
            pagerHelper = new CardPageChangeListener(mViewPager, weekPagerAdapter);//wrap the adapter in CardPageChangeListener
            pagerHelper.setExpanded(true);
            mViewPager.setAdapter(weekPagerAdapter);
            mViewPager.setPageTransformer(false, pagerHelper);
            // Keeps up to three pages on each side of the current page alive.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeping currentPosition in step with swipes makes the week dialog open on
                    // the page that is on show.
                    currentPosition = position;
                    currentCourseProgressTv.setText(Html.fromHtml("<font color=\"#333333\">" + (position + 1) + "</font><font color=\"#999999\">/" + weekBeanList.size() + "</font>"));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Shows the week count as the total number of units.
            courseNumInforTv.setText("共计" + weekBeanList.size() + "个单元");
            currentCourseProgressTv.setText(Html.fromHtml("<font color=\"#333333\">" + (index + 1) + "</font><font color=\"#999999\">/" + weekBeanList.size() + "</font>"));

        }

        // The jump to the starting page is posted to the main looper 30 ms later and runs even
        // when weekBeanList is null; a negative index is clamped to 0.
        new Handler(getMainLooper()).postDelayed(() -> {
            LogUtils.printTag("lessonPositon", " ********************** " + index);
            mViewPager.setCurrentItem(index > 0 ? index : 0, true);
        }, 30);

    }

    /**
     * When flag is true the loading overlay is shown first; then the network is checked, and a
     * missing connection shows the error state instead of calling loadStudyIndex.
     */
    private void loadData(Boolean flag) {

        if (flag) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        if (NetworkUtils.isNetworkConnected()) {
            loadStudyIndex();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
