/*
 * Shows a horizontal tab bar of course types above a pager holding one course fragment per type,
 * plus an arrow that opens a dropdown of the same types when the tabs are too wide for the screen.
 * requestNavData fetches the type list through LearnApi. On success the JSON is applied on the UI
 * thread by applyNavData; on failure or with no network the JSON cached under navCacheKey is
 * applied instead, or an error state is shown. applyNavData parses the list with Gson, rebuilds
 * the fragment list while reusing fragments by type id, keeps the previously shown type selected,
 * decides whether the arrow is shown, and caches the JSON. Shared fields isLoading and dataHash
 * stop overlapping requests and skip unchanged data. Tab clicks, page changes and dispatch calls
 * all keep the pager, the tab highlight and the dropdown on the same index.
 */
package com.garvafen.app.view.blfragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.GoodCourseNavAdapter;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.bean.BLGoodCourseNavBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.interfacer.PageSelectable;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.BLUnRuleTextBean;
import com.garvafen.commonlib.widget.BLCustomUnRuleGridTextView;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;

import app.core.data.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BLGoodCourseNavFragment extends BaseFragment implements View.OnClickListener, PageSelectable {
    private View rootView;
    /**
     * Static reference to the fragment, set on the first inflation in onCreateView and cleared in
     * onDestroy.
     */
    public static BLGoodCourseNavFragment instance;

    @Bind(R.id.nav_rv_bg)
    View navRvBg;
    @Bind(R.id.ai_course_nav_rv)
    RecyclerView aiCourseNavRv;

    /**
     * Its width is the limit that applyNavData compares the summed tab width against to decide
     * whether the arrow is shown.
     */
    private RelativeLayout.LayoutParams navRvParams;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    @Bind(R.id.arrow_down_layout)
    RelativeLayout arrowDownLayout;
    @Bind(R.id.select_list_bg_layout)
    RelativeLayout selectListBgLayout;
    @Bind(R.id.select_list_layout)
    RelativeLayout selectListLayout;
    @Bind(R.id.select_textview)
    BLCustomUnRuleGridTextView selectTextview;

    @Bind(R.id.arrow_layout_bg)
    View arrowLayoutBg;

    @Bind(R.id.arrow_down_img)
    ImageView arrowDownImg;

    private GoodCoursePagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private GoodCourseNavAdapter navAdapter;
    /**
     * Replaced by the parsed list in applyNavData; getPageTitle reads names from it by pager
     * position, so it must stay the same length and order as fragments.
     */
    private List<BLGoodCourseNavBean.DataBean.ListBean> navItems = new ArrayList<>();
    /**
     * Type id of the page that was shown before a reload, used to select the same type again when
     * the new list has a different order.
     */
    private int selectedTypeId;

    /**
     * Set in onPause so that onResume refreshes only when the fragment returns from a pause, not
     * on its first resume.
     */
    private boolean wasPaused;
    /**
     * hashCode of the last applied JSON, with 0 meaning nothing has been applied yet; receiving
     * the same JSON again is skipped unless applyNavData is forced.
     */
    private int dataHash;
    /**
     * Time of the last accepted refreshNavData call, used to drop calls that come within 3000 ms
     * of it.
     */
    private long lastRefreshTime;
    private String navCacheKey = "good_course_nav_data";
    /**
     * Set just before the network call and cleared at the end of applyNavData, in the cache-miss
     * branch of loadCachedNavData, or when the response arrives with no activity; while true,
     * requestNavData returns at once.
     */
    private boolean isLoading = false;

    /**
     * Target height of the dropdown list, computed on the first arrow tap and reused for every
     * later expand.
     */
    private int expandedHeight;

    /**
     * Turns the arrow back from 180 to 0 degrees about its centre over 100 ms; setFillAfter keeps
     * the final angle after the animation ends, so the arrow stays turned.
     */
    private void rotateArrowUp() {
        RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(100);
        arrowDownImg.startAnimation(rotateAnimation);
    }

    /**
     * Counterpart of rotateArrowUp, turning the arrow from 0 to 180 degrees when the dropdown
     * opens.
     */
    private void rotateArrowDown() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(100);
        arrowDownImg.startAnimation(rotateAnimation);
    }

    /**
     * Runs once, on the first inflation. It sets up the horizontal tab list, the pager and error
     * listeners, and starts the first load.
     */
    private void initViews() {
        aiCourseNavRv.setFocusable(false);
        aiCourseNavRv.setFocusableInTouchMode(false);
        navAdapter = new GoodCourseNavAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        aiCourseNavRv.setLayoutManager(linearLayoutManager);
        // The same LayoutParams object is kept and later resized by showArrowLayout and
        // hideArrowLayout. Its width starts at CommonBaseApplication.realScreenWidth.
        navRvParams = (RelativeLayout.LayoutParams) aiCourseNavRv.getLayoutParams();
        navRvParams.width = CommonBaseApplication.realScreenWidth;
        aiCourseNavRv.setAdapter(navAdapter);
        navAdapter.setOnNavItemClickListener(new GoodCourseNavAdapter.OnNavItemClickListener() {
            @Override
            public void onItemClick(int position, List<BLGoodCourseNavBean.DataBean.ListBean> datas) {
                // Ignores positions beyond the current data, such as a tap that lands while the
                // list is being replaced.
                if (datas == null || position >= datas.size()) return;
                if (selectTextview != null) selectTextview.setSelectPosition(position);
                // Jumps without animation; onPageSelected then moves the tab highlight, the
                // dropdown selection and the scroll position to the same index.
                viewPager.setCurrentItem(position, false);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change, whatever its source, passes through here, which is what keeps
                // the three selection displays in step with the pager.
                if (selectTextview != null) {
                    selectTextview.setSelectPosition(position);
                    navAdapter.setSelectedIndex(position);
                    aiCourseNavRv.smoothScrollToPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Tapping the error state retries with isSaveCache false, so the loading state is shown
        // again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestNavData(false);
            }
        });
        requestNavData(false);
    }

    /**
     * Used when all tabs fit. It restores the full screen width on the kept params and removes the
     * arrow and dropdown listeners, so the hidden views no longer reach onClick.
     */
    private void hideArrowLayout() {
        arrowLayoutBg.setVisibility(View.GONE);
        arrowDownLayout.setVisibility(View.GONE);
        navRvParams.width = CommonBaseApplication.realScreenWidth;
        arrowDownLayout.setOnClickListener(null);
        selectListBgLayout.setOnClickListener(null);
        selectListLayout.setOnClickListener(null);
        selectTextview.setListener(null);
    }

    /**
     * Narrows the tab list by 34 dp to leave room for the arrow. For example, if the screen is
     * 1080 px and dip2px gives 102 px, the width becomes 978 px.
     */
    private void showArrowLayout() {
        arrowLayoutBg.setVisibility(View.VISIBLE);
        arrowDownLayout.setVisibility(View.VISIBLE);
        navRvParams.width = CommonBaseApplication.realScreenWidth - StringUtils2.dip2px(BaseApplication.appContext, 34);
        arrowDownLayout.setOnClickListener(this);
        selectListBgLayout.setOnClickListener(this);
        // Taps on the list container itself are not handled by onClick; only the arrow and the
        // backdrop around the list are.
        selectListLayout.setOnClickListener(null);
        selectTextview.setListener(this);
    }

    /**
     * Throttled reload. With calls at 0, 2000 and 3500 ms after an accepted one, the 2000 ms call
     * is dropped and lastRefreshTime stays put, so the 3500 ms call passes (3500 > 3000).
     */
    public void refreshNavData() {
        if (System.currentTimeMillis() - lastRefreshTime > 3000) {
            lastRefreshTime = System.currentTimeMillis();
            // requestNavData posts its view updates through runOnUiThread, which lets it be
            // started from this background thread.
            new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            requestNavData(true);
                        }
                    }
            ).start();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow_down_layout:
                // Measured once, as the dropdown text view's height plus 31 dp; later changes to
                // the tab list do not update it.
                if (expandedHeight == 0)
                    expandedHeight = selectTextview.getViewHeight() + StringUtils2.dip2px(BaseApplication.appContext, 31);
                // The backdrop's visibility is the open or closed flag: GONE means closed. The
                // arrow toggles between states, while a backdrop tap only closes.
                if (selectListBgLayout.getVisibility() == View.GONE) {
                    expandSelectList(selectListLayout);
                    rotateArrowDown();
                } else {
                    collapseSelectList(selectListLayout);
                    rotateArrowUp();
                }
                break;
            case R.id.select_list_bg_layout:
                if (selectListBgLayout.getVisibility() == View.VISIBLE) {
                    collapseSelectList(selectListLayout);
                    rotateArrowUp();
                }
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept across view recreations, so binding and initViews happen once
        // per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bl_ai_course_list, container, false);
            ButterKnife.bind(this, rootView);
            instance = this;

            initViews();
        }
        // A cached root may still be attached to a previous container, and Android does not allow
        // a view to be added under a second parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A first resume has wasPaused false and so does not refresh; only a resume after onPause
        // does.
        if (wasPaused)
            refreshNavData();
        wasPaused = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads with isSaveCache true, which skips the loading overlay. The
        // null check covers a hint that arrives before onCreateView has bound the views.
        if (isVisibleToUser) {
            requestNavData(true);
        } else {
            if (selectListBgLayout != null && selectListBgLayout.getVisibility() == View.VISIBLE) {
                collapseSelectList(selectListLayout);
                rotateArrowUp();
            }
        }
    }

    /**
     * Reads the cached JSON on the UI thread and applies it with the force flag, so it is shown
     * even when its hash matches dataHash. With no cached value it shows the network error and
     * clears isLoading. It does nothing when there is no activity or the activity is finishing,
     * and exceptions are only printed.
     */
    private void loadCachedNavData(final String key) {
        try {
            if (getActivity() == null || getActivity().isFinishing())
                return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String auditionCache = CacheManager.get(getAppContext()).getAsString(key);
                    // Only the navigation key is accepted; any other key falls to the error
                    // branch.
                    if (key.equals(navCacheKey) && !StringUtils2.isEmpty(auditionCache)) {
                        applyNavData(auditionCache, true);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        isLoading = false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serves the outer fields directly: the count and pages come from fragments, and the titles
     * come from navItems at the same index.
     */
    public class GoodCoursePagerAdapter extends FragmentStatePagerAdapter {

        public GoodCoursePagerAdapter(FragmentManager fm) {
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

        @Override
        public @Nullable
        CharSequence getPageTitle(int position) {
            return navItems.get(position).getName();
        }
    }

    /**
     * 收起标签
     */
    private void collapseSelectList(final View arrowLayout) {
        // Fades the backdrop out and shrinks the list from its current height to 0 over 250 ms.
        // Both views become GONE only in onAnimationEnd, so the backdrop still reads VISIBLE while
        // the collapse runs.
        selectListBgLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.publish_fade_out));

        ValueAnimator valueAnimator = createHeightAnimator(arrowLayout, arrowLayout.getHeight(), 0);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                arrowLayout.setVisibility(View.GONE);
                selectListBgLayout.setVisibility(View.GONE);
            }
        });
        valueAnimator.setDuration(250).start();
    }

    /**
     * 展开标签
     */
    private void expandSelectList(final View arrowLayout) {
        // The backdrop is made visible before fading in, because the collapse left it GONE.
        selectListBgLayout.setVisibility(View.VISIBLE);
        selectListBgLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.publish_fade_in));

        arrowLayout.setVisibility(View.VISIBLE);
        // Grows from 0 because the collapse left the list's height at 0.
        ValueAnimator valueAnimator = createHeightAnimator(arrowLayout, 0, expandedHeight);
        valueAnimator.setDuration(250).start();
    }

    /**
     * Builds an int animator whose every frame writes the current value into the view's layout
     * height and reapplies the params so the view is laid out again; for example, 0 to 300 over
     * 250 ms gives heights rising from 0 to 300 px.
     */
    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * In order: return if a load is running, fall back to the cache when offline, optionally show
     * the loading state, mark loading, then call the API. isSaveCache only decides whether the
     * loading state is shown; applyNavData caches the JSON either way.
     */
    private void requestNavData(final boolean isSaveCache) {
        if (isLoading) {
            return;
        }

        // The offline path does not set isLoading; it shows a toast and applies the cached data
        // instead.
        if (!NetworkUtils.isNetworkAvailable()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
                    loadCachedNavData(navCacheKey);
                }
            });
            return;
        }
        if (!isSaveCache) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                }
            });
        }

        isLoading = true;
        LearnApi.getInstance().getQualityClassTypes(navCacheKey, new ResponseCallback() {

            @Override
            public void onSuccess(int errorNo, String content, final String json) {

                if (errorNo == 0) {
                    // With the fragment detached there is nowhere to show the data, so the flag is
                    // cleared and the response dropped.
                    if (getActivity() == null) {
                        isLoading = false;
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            applyNavData(json, false);
                        }
                    });
                } else {
                    // A non-zero errorNo is handled like a failed request, by falling back to the
                    // cache.
                    loadCachedNavData(navCacheKey);
                }
            }

            @Override
            public void onError(Call httpCall, Exception e) {

                loadCachedNavData(navCacheKey);
            }
        });
    }

    @Override
    public void dispatch(Object... object) {
        if (object != null && object.length > 0) {
            int pos = 0;
            if (object[0] instanceof Integer) {
                pos = (int) object[0];
            }
            viewPager.setCurrentItem(pos, false);
            navAdapter.setSelectedIndex(pos);
            aiCourseNavRv.smoothScrollToPosition(pos);
            if (selectListBgLayout.getVisibility() == View.VISIBLE) {
                collapseSelectList(selectListLayout);
                rotateArrowUp();
            }
        }
    }

    /**
     * 解析导航数据并重建页签；arg 为 true 时即使数据未变也重新应用
     */
    private void applyNavData(String json, boolean arg) {
        // A zero dataHash counts as nothing applied yet, so the first JSON is always applied.
        if (dataHash == 0 || dataHash != json.hashCode() || arg) {
            dataHash = json.hashCode();
            Gson gson = new Gson();
            BLGoodCourseNavBean navBean = gson.fromJson(json, BLGoodCourseNavBean.class);
            // A missing or empty list shows NODATA but leaves navItems and the pages unchanged;
            // the JSON is still cached below.
            if (navBean == null || navBean.getData() == null || navBean.getData().getList() == null || navBean.getData().getList().size() <= 0) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                navItems = navBean.getData().getList();
                if (navItems != null && navItems.size() > 0) {

                    List<BLUnRuleTextBean> selectTextViews = new ArrayList<>();
                    int selectPos = 0;
                    int navCount = navItems.size();
                    List<Fragment> newFragments = new ArrayList<>();
                    // Before the pages are replaced, the type id of the page now shown is saved
                    // and its index becomes the default selection. For example, if index 2 shows
                    // type 17 and the new list has type 17 first, selectPos ends at 0.
                    int index = viewPager.getCurrentItem();
                    if (fragments.size() > 0 && index < fragments.size()) {
                        // The cast holds because fragments only ever receives BLGoodCourseFragment
                        // instances, all of them built in this method.
                        selectedTypeId = ((BLGoodCourseFragment) fragments.get(index)).getTabTitle();
                        selectPos = index;
                    }
                    int navTotalWidth = 0;
                    // Existing fragments are reused by type id, and types with no existing
                    // fragment (every type, on the first load) get a new one.
                    for (int i = 0; i < navCount; i++) {
                        BLUnRuleTextBean ruleTextBean = new BLUnRuleTextBean();
                        ruleTextBean.setId(navItems.get(i).getQuality_class_type_id());
                        ruleTextBean.setName(navItems.get(i).getName());
                        selectTextViews.add(ruleTextBean);
                        // Estimated tab width is the text width at 16 dp plus 30 dp of padding for
                        // the first tab and 36 dp for each later one. For example, texts of 100,
                        // 120 and 80 px with paddings of 90, 108 and 108 px sum to 606 px.
                        navTotalWidth += (int) StringUtils2.getTextWidth(navItems.get(i).getName(), StringUtils2.dip2px(BaseApplication.appContext, 16)) + (i == 0 ?
                                StringUtils2.dip2px(BaseApplication.appContext, 30) : StringUtils2.dip2px(BaseApplication.appContext, 36));
                        // If the previously shown type is still present, its new index wins;
                        // otherwise the old index is kept.
                        if (navItems.get(i).getQuality_class_type_id() == selectedTypeId) {
                            selectPos = i;
                        }
                        Fragment reused = null;
                        // Linear search of the old pages by type id, so a type that stays in the
                        // list keeps its fragment instance.
                        for (int j = 0; j < fragments.size(); j++) {
                            if (((BLGoodCourseFragment) fragments.get(j)).getTabTitle() == ruleTextBean.getId()) {
                                reused = fragments.get(j);
                                break;
                            }
                        }
                        if (reused == null) {
                            final BLGoodCourseFragment fragment = new BLGoodCourseFragment();
                            fragment.setCourseType(navItems.get(i).getQuality_class_type_id(),navItems.get(i).getName());
                            reused = fragment;
                        }
                        newFragments.add(reused);
                    }

                    // The list is replaced by one fragment per current type.
                    fragments.clear();
                    fragments.addAll(newFragments);

                    navAdapter.setDatas(navItems);

                    // With a single type, the tab bar and the arrow are hidden and only the pager
                    // is shown.
                    if (navCount > 1) {
                        aiCourseNavRv.setVisibility(View.VISIBLE);
                        navRvBg.setVisibility(View.VISIBLE);
                        // The limit is the params' current width, which is already narrowed by 34
                        // dp if the arrow was shown by an earlier load.
                        if (navTotalWidth > navRvParams.width) {
                            showArrowLayout();
                        } else {
                            hideArrowLayout();
                        }
                    } else {
                        aiCourseNavRv.setVisibility(View.GONE);
                        navRvBg.setVisibility(View.GONE);
                        hideArrowLayout();
                    }
                    // The dropdown gets the same ids and names, in the same order as the tabs and
                    // pages.
                    selectTextview.setTextData(selectTextViews);

                    // A new adapter makes the pager rebuild its pages from the replaced list, and
                    // the offscreen limit keeps two pages on each side alive.
                    pagerAdapter = new GoodCoursePagerAdapter(getChildFragmentManager());
                    viewPager.setOffscreenPageLimit(2);
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(selectPos, false);
                    navAdapter.setSelectedIndex(selectPos);
                    aiCourseNavRv.smoothScrollToPosition(selectPos);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                }
            }
            // Stores the JSON whenever it was processed, including a NODATA result and a re-apply
            // from the cache.
            CacheManager.get(getAppContext()).put(navCacheKey, json);
        } else {
            // For unchanged JSON only the error state is updated: null items give a network error,
            // an empty list gives NODATA, and otherwise the current display is kept.
            if (navItems == null) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else if (navItems.size() == 0) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            }
        }
        // Reached on every path through the method, so each load that reaches applyNavData ends
        // the loading state.
        isLoading = false;
    }
}
