/*
 * Shows one page of word categories per tab, with a drop-down grid of the same category names for
 * jumping to a page. onCreate binds the views, initViews wires listeners and calls loadCates, and
 * the request's success path builds a parallel list of grid entries and fragments from the
 * returned dirs before attaching the pager adapter and tabs. Tab selection pushes the position
 * into the grid, and a grid pick comes back through dispatch to move the pager. The arrow toggles
 * the grid by animating its height between 0 and selectListHeight while a background layer fades
 * in or out.
 */
package com.garvafen.app.view.blactivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.bean.BLWordsCateBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blfragment.BLWordStudyCateFragment;
import com.garvafen.basemoudle.interfacer.PageSelectable;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.tablayout.XTabLayout;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLUnRuleTextBean;
import com.garvafen.commonlib.widget.BLCustomUnRuleGridTextView;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

//练单词学习列表页
@Route(path = "/blxk/study/words")
public class BLWordsStudyActivity extends BaseAppCompatActivity implements View.OnClickListener, PageSelectable {

    protected final static String TAG = BLWordsStudyActivity.class.getSimpleName();

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;//标题 返回按钮

    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;//标题

    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;//标题栏 右侧图片按钮

    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;//标题栏 右侧文字

    @Bind(R.id.collect_btn)
    ImageView collectBtn;//收藏按钮

    @Bind(R.id.title_divide_line)
    View titleDivideLine;   // 标题栏 分割线

    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;

    @Bind(R.id.arrow_down_layout)
    RelativeLayout arrowDownLayout;//右边下三角箭头

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.select_list_bg_layout)
    RelativeLayout selectListBgLayout;
    @Bind(R.id.select_list_layout)
    RelativeLayout selectListLayout;
    @Bind(R.id.select_textview)
    BLCustomUnRuleGridTextView selectTextview;
    @Bind(R.id.arrow_layout_bg)
    View arrowLayoutBg;

    @Bind(R.id.arrow_down_img)
    ImageView arrowDownImg;//右边箭头图片

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * Sent as the third argument of every category request made by loadCates.
     */
    private String cateType = "words_cate";
    /**
     * Filled from the "wordsRouter" intent extra in initViews, then used both for the request and
     * as the first constructor argument of every category fragment.
     */
    private String wordsRouter = "";

    /**
     * Points at this activity from onCreate until onDestroy clears it.
     */
    public BLWordsStudyActivity currentInstance;

    private CatePagerAdapter pagerAdapter;

    private int tabWidth;
    /**
     * The same LayoutParams object that tabLayout holds, so writing rightMargin here changes the
     * tab strip's margin in place; loadCates rewrites it once the category count is known.
     */
    private RelativeLayout.LayoutParams tabLayoutParams;

    /**
     * One fragment per entry in dirs, appended at the same index, so CatePagerAdapter can read
     * fragments and dirs side by side at a position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<BLWordsCateBean.DataBean.DirsBean> dirs = new ArrayList<>();
    /**
     * Zero means not measured yet; the first arrow click computes it, and later clicks reuse the
     * stored value.
     */
    private int selectListHeight = 0; // 选择列表展开高度

    private int reservedInt;

    /**
     * Turns the arrow from 180 back to 0 degrees about its centre in 100 ms; setFillAfter keeps
     * the final angle after the animation ends.
     */
    private void rotateArrowUp() {//箭头朝上
        RotateAnimation rotateAnim = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setFillAfter(true);
        rotateAnim.setDuration(100);
        arrowDownImg.startAnimation(rotateAnim);
    }

    /**
     * Mirror of rotateArrowUp, turning from 0 to 180 degrees so the arrow stays flipped while the
     * list is open.
     */
    private void rotateArrowDown() {//箭头朝下
        RotateAnimation rotateAnim = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setFillAfter(true);
        rotateAnim.setDuration(100);
        arrowDownImg.startAnimation(rotateAnim);
    }

    /**
     * Must run after ButterKnife.bind, since every field used here is injected there. It ends by
     * starting the first category load.
     */
    private void initViews() {

        wordsRouter = getIntent().getStringExtra("wordsRouter");
        String title = getIntent().getStringExtra("title");
        toolbarTitleTv.setText(title);

        titleDivideLine.setVisibility(View.GONE);//标题分割线
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.GONE);

        toolbarLeftImg.setOnClickListener(this);
        arrowDownLayout.setVisibility(View.VISIBLE);
        arrowDownLayout.setOnClickListener(this);
        selectListBgLayout.setOnClickListener(this);
        // setOnClickListener makes the view clickable even with a null listener, so taps on the
        // list itself are consumed by it.
        selectListLayout.setOnClickListener(null);

        // Passes this activity, whose dispatch moves the pager to a position and closes the list.
        selectTextview.setListener(this);

        // The tab width is a quarter of CommonBaseApplication.realScreenWidth, so 1080 gives 270. The
        // value is stored but not read again in this class.
        tabWidth = CommonBaseApplication.realScreenWidth / 4;

        //设置 xTabLayout 右边下三角距离
        tabLayoutParams = (RelativeLayout.LayoutParams) tabLayout.getLayoutParams();
        tabLayoutParams.leftMargin = 0;
        // Reserves 34 dp on the right for the arrow area until loadCates knows whether more than
        // four categories need it.
        tabLayoutParams.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 34);


        // Keeps the grid's highlighted entry in step with the tab that is selected, whether by a
        // tap or by a pager swipe.
        tabLayout.addOnTabSelectedListener(new XTabLayout.TabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.TabItem tab) {
                if (selectTextview != null && tab != null) {
                    selectTextview.setSelectPosition(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.TabItem tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.TabItem tab) {
            }
        });

        // Tapping the error layout retries the whole category load.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() { //点击重新加载
            @Override
            public void onClick(View view) {
                loadCates();
            }
        });

        loadCates(); // 加载分类列表
    }

    /**
     * Shows a no-network error and returns at once when offline; otherwise shows the loading state
     * and requests the categories. Only status 0 with a parsed body and non-null data leads to
     * building pages; any other status, a null parse or a request error shows NETWORK_ERROR.
     */
    private void loadCates() {
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        LearnApi.getInstance().getWords(wordsRouter, "", cateType, new ResponseCallback() {
            @Override
            public void onSuccess(int status, String msg, final String result) {
                if (status == 0) {
                    final BLWordsCateBean cateBean = new Gson().fromJson(result, BLWordsCateBean.class);
                    if (cateBean != null && cateBean.getData() != null) {
                        // The posted block runs on the main looper, so all view changes below
                        // happen on the UI thread, after a 600 ms delay.
                        Handler handler = new Handler(getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Replaces dirs with the server list; a null or empty list falls
                                // through to the NODATA state.
                                dirs = cateBean.getData().getDirs();

                                if (dirs != null && dirs.size() > 0) {

                                    List<BLUnRuleTextBean> unRuleTextBeanList = new ArrayList<>();
                                    // Index i builds both grid entry i and fragment i, so the
                                    // grid, the tabs and the pager pages all refer to the same
                                    // category at a given position.
                                    for (int i = 0; i < dirs.size(); i++) {
                                        BLUnRuleTextBean textBean = new BLUnRuleTextBean();
                                        textBean.setId(dirs.get(i).getCate_id());
                                        textBean.setName(dirs.get(i).getCate_name());
                                        unRuleTextBeanList.add(textBean);

                                        fragments.add(new BLWordStudyCateFragment(wordsRouter, dirs.get(i).getCate_id()));
                                    }

                                    //处理超过四个分类，右边下箭头显示隐藏
                                    if (dirs.size() > 4) {
                                        arrowLayoutBg.setVisibility(View.VISIBLE);
                                        arrowDownLayout.setVisibility(View.VISIBLE);
                                        tabLayoutParams.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 34);
                                    } else {
                                        arrowLayoutBg.setVisibility(View.GONE);
                                        arrowDownLayout.setVisibility(View.GONE);
                                        tabLayoutParams.rightMargin = 0;
                                    }

                                    selectTextview.setTextData(unRuleTextBeanList);

                                    pagerAdapter = new CatePagerAdapter(getSupportFragmentManager());
                                    // Keeps up to five pages on each side of the current one
                                    // alive, so switching among nearby categories does not rebuild
                                    // their fragments.
                                    viewPager.setOffscreenPageLimit(5);
                                    viewPager.setAdapter(pagerAdapter);
                                    tabLayout.setTabMode(0); // 可滚动
                                    // Runs after setAdapter, so the tabs are created from the
                                    // adapter's pages and titled by getPageTitle.
                                    tabLayout.setupWithViewPager(viewPager);
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                } else {
                                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                }
                            }
                        }, 600);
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
     * Only the title view is in the array, so only the title gets the custom typeface.
     */
    private void setCustomFonts() {
        TextView[] somTvArr = new TextView[]{
                toolbarTitleTv
        };
        for (TextView tv : somTvArr) {
            TypefaceManager.getInstance(this).applyTypeface(tv);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns whatever the title currently shows, which is the "title" intent extra once
        // initViews has run.
        return toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.arrow_down_layout:
                // The grid is measured on the first open, after its text data has been set: a grid
                // 300 px tall at a density of 3 gives 300 + 93 = 393 px.
                if (selectListHeight == 0) {
                    selectListHeight = selectTextview.getViewHeight() + StringUtils2.dp2px(BaseApplication.appContext, 31);
                }
                // The background layer's visibility decides whether the list counts as open, and
                // it stays VISIBLE until a hide animation ends.
                if (selectListBgLayout.getVisibility() == View.GONE) {
                    showSelectList(selectListLayout);
                    rotateArrowDown();
                } else {
                    hideSelectList(selectListLayout);
                    rotateArrowUp();
                }
                break;
            // Tapping the dimmed background closes an open list, the same as a second arrow tap.
            case R.id.select_list_bg_layout:
                if (selectListBgLayout.getVisibility() == View.VISIBLE) {
                    hideSelectList(selectListLayout);
                    rotateArrowUp();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the fields up in it.
        setContentView(R.layout.bl_top_tab_layout);
        StatusBarUtils.with(this).color(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        currentInstance = this;
        initViews();
        // Registered after initViews, so the first load has already set the error layout's loading
        // or error state.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBar(this, true, Color.LTGRAY, true);
        // Uses the title set in initViews; onDestroy reports the end with the same title text.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        currentInstance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by finishing directly and consuming the event; any other key goes to the
        // default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the activity's fragments and dirs lists, so both must hold the same number of entries
     * in the same order once it is attached.
     */
    public class CatePagerAdapter extends FragmentPagerAdapter {

        public CatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return dirs.get(position).getCate_name();
        }
    }

    @Override
    public void dispatch(Object... args) {
        // A null or empty argument array does nothing. A first argument that is not an Integer
        // moves to page 0, and an Integer such as 3 moves to page 3 without a smooth scroll, then
        // closes the list if it is open.
        if (args != null) {
            if (args.length > 0) {
                int position = 0;
                if (args[0] instanceof Integer) {
                    position = (Integer) args[0];
                }
                //回调的值，设置到 viewPager
                viewPager.setCurrentItem(position, false);

                if (selectListBgLayout.getVisibility() == View.VISIBLE) {
                    hideSelectList(selectListLayout);
                    rotateArrowUp();
                }

            }
        }
    }

    /**
     * Fades the background out while shrinking the list from its current height to 0 over 250 ms;
     * both views become GONE only when the height animation ends.
     */
    private void hideSelectList(final View view) {
        Animation fadeOut = AnimationUtils.loadAnimation(BLWordsStudyActivity.this, R.anim.publish_fade_out);
        selectListBgLayout.startAnimation(fadeOut);

        ValueAnimator valueAnimator = createHeightAnimator(view, view.getHeight(), 0);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                selectListBgLayout.setVisibility(View.GONE);
            }
        });
        valueAnimator.setDuration(250);
        valueAnimator.start();
    }

    //展开动画
    private void showSelectList(final View view) {
        // The background is made visible before its fade starts, so the fade-in is seen and
        // onClick from then on treats the list as open.
        selectListBgLayout.setVisibility(View.VISIBLE);
        Animation fadeIn = AnimationUtils.loadAnimation(BLWordsStudyActivity.this, R.anim.publish_fade_in);
        selectListBgLayout.startAnimation(fadeIn);
        view.setVisibility(View.VISIBLE);

        // Grows from 0 to the stored selectListHeight, so the list opens to the height measured on
        // the first arrow click.
        ValueAnimator valueAnimator = createHeightAnimator(view, 0, selectListHeight);
        valueAnimator.setDuration(250);
        valueAnimator.start();
    }

    //动画  高度变化
    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }
}
