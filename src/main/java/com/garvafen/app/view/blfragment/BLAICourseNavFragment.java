/*
 * Shows a horizontal strip of course-system tabs above a swipe-disabled pager with one
 * BLAICourseFragment per system, plus an optional drop-down grid of the same names when the tabs
 * are wider than the strip. loadData fetches the system list through LearnApi, or falls back to
 * the cached JSON; both paths end in renderData on the UI thread, which rebuilds the tabs and
 * pages and caches the JSON. The loading flag stops overlapping requests and is cleared only on
 * the paths that finish a load. Strip, grid and pager are kept on the same index through the
 * adapter's item listener, the page-change listener and dispatch.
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter2.CourseNavAdapter;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.bean.BLAICourseNavBean;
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

public class BLAICourseNavFragment extends BaseFragment implements View.OnClickListener, PageSelectable {
    /**
     * Set on the first onCreateView and cleared in onDestroy, giving other code a handle on the
     * live fragment.
     */
    public static BLAICourseNavFragment instance;

    @Bind(R.id.nav_rv_bg)
    View navRvBg;
    @Bind(R.id.ai_course_nav_rv)
    RecyclerView aiCourseNavRv;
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

    /**
     * Shared by the strip and the select-list code; hideSelectList and showSelectList resize the
     * strip by changing this same params object.
     */
    private CourseNavAdapter navAdapter;
    private RelativeLayout.LayoutParams navRvLayoutParams;
    private NavPagerAdapter pagerAdapter;

    private View rootView;
    private List<Fragment> fragments = new ArrayList<>();
    private List<BLAICourseNavBean.DataBean.ListBean> navItems = new ArrayList<>();
    /**
     * Used both as the request tag passed to LearnApi and as the CacheManager key for the raw
     * JSON.
     */
    private String cacheKey = "ai_course_nav_data";
    /**
     * Time of the last accepted refreshData call, used for its 3000 ms throttle.
     */
    private long lastRefreshTime;
    /**
     * Hash of the last JSON that renderData fully processed; 0 means nothing has been processed
     * yet.
     */
    private int lastDataHash;
    /**
     * True from the moment a request starts until renderData or a failure path clears it; loadData
     * returns at once while it is set.
     */
    private boolean loading = false;
    /**
     * Height the drop-down grid expands to; 0 means it has not been measured yet, and onClick
     * measures it on the first arrow tap.
     */
    private int selectListHeight;
    /**
     * System id of the page that was showing when renderData last ran, used to keep the same
     * system selected after the list is reordered.
     */
    private int selectedSystemId;
    /**
     * Set in onPause so that onResume refreshes only when returning from a pause, not on the first
     * resume.
     */
    private boolean wasPaused;

    /**
     * Turns the arrow from 180 to 0 degrees about its centre in 100 ms; setFillAfter keeps the
     * final angle once the animation ends.
     */
    private void rotateArrowUp() {
        RotateAnimation mRotateAnimation = new RotateAnimation(
                180, 0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setFillAfter(true);
        mRotateAnimation.setDuration(100);
        arrowDownImg.startAnimation(mRotateAnimation);
    }

    /**
     * Mirror of rotateArrowUp, turning the arrow from 0 to 180 degrees.
     */
    private void rotateArrowDown() {
        RotateAnimation mRotateAnimation = new RotateAnimation(
                0, 180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setFillAfter(true);
        mRotateAnimation.setDuration(100);
        arrowDownImg.startAnimation(mRotateAnimation);
    }

    /**
     * Runs once per root view from onCreateView, after ButterKnife has bound the fields; the
     * listeners are attached before the first loadData so the first render already drives them.
     */
    private void initViews() {
        aiCourseNavRv.setFocusable(false);
        aiCourseNavRv.setFocusableInTouchMode(false);

        navAdapter = new CourseNavAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        aiCourseNavRv.setLayoutManager(layoutManager);

        navRvLayoutParams = (RelativeLayout.LayoutParams) aiCourseNavRv.getLayoutParams();
        // Starts at full screen width; showSelectList later narrows it to make room for the arrow
        // button.
        navRvLayoutParams.width = CommonBaseApplication.realScreenWidth;
        aiCourseNavRv.setAdapter(navAdapter);

        // RecyclerView item click selects the corresponding ViewPager page
        navAdapter.setOnItemSelectListener(new CourseNavAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position, List<BLAICourseNavBean.DataBean.ListBean> dataList) {
                // Ignores positions outside the adapter's list, so a stale click cannot move the
                // pager past its pages.
                if (dataList != null && position < dataList.size()) {
                    if (selectTextview != null) {
                        selectTextview.setSelectPosition(position);
                    }
                    viewPager.setCurrentItem(position, false);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (selectTextview != null) {
                    selectTextview.setSelectPosition(position);
                    navAdapter.setSelectedPosition(position);
                    aiCourseNavRv.smoothScrollToPosition(position);
                }
            }
        });

        // Tapping the error or empty layout retries the request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(true);
            }
        });

        loadData(true);
    }

    /**
     * Used when all tabs fit or there is only one: hides the arrow, gives the strip the full width
     * again and detaches the click listeners so the hidden controls do nothing.
     */
    private void hideSelectList() {
        arrowLayoutBg.setVisibility(View.GONE);
        arrowDownLayout.setVisibility(View.GONE);
        navRvLayoutParams.width = CommonBaseApplication.realScreenWidth;
        arrowDownLayout.setOnClickListener(null);
        selectListBgLayout.setOnClickListener(null);
        selectListLayout.setOnClickListener(null);
        selectTextview.setListener(null);
    }

    /**
     * Reserves 34 dp on the right of the strip for the arrow button and routes arrow, backdrop and
     * grid events to this fragment; the list container itself gets no listener.
     */
    private void showSelectList() {
        arrowLayoutBg.setVisibility(View.VISIBLE);
        arrowDownLayout.setVisibility(View.VISIBLE);
        int width = StringUtils2.dp2px(BaseApplication.appContext, 34.0f);
        navRvLayoutParams.width = CommonBaseApplication.realScreenWidth - width;
        arrowDownLayout.setOnClickListener(this);
        selectListBgLayout.setOnClickListener(this);
        selectListLayout.setOnClickListener(null);
        selectTextview.setListener(this);
    }

    /**
     * Throttles refreshes to one per 3000 ms: with the last accepted call at time T, a call at
     * T+2500 is dropped and one at T+3001 starts a load on a new thread.
     */
    public void refreshData() {
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime > 3000) {
            lastRefreshTime = now;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadData(true);
                }
            }).start();
        }
    }

    @Override
    public void onClick(View view) {
        // A backdrop tap only closes the list while it is showing; an arrow tap toggles it.
        int id = view.getId();
        if (id != R.id.arrow_down_layout) {
            if (id == R.id.select_list_bg_layout && selectListBgLayout.getVisibility() == View.VISIBLE) {
                collapseListView(selectListLayout);
                rotateArrowUp();
            }
        } else {
            // Toggle expand/collapse of the course list
            if (selectListHeight == 0) {
                int viewHeight = selectTextview.getViewHeight();
                int bottomMargin = StringUtils2.dp2px(BaseApplication.appContext, 31.0f);
                selectListHeight = viewHeight + bottomMargin;
            }
            // The backdrop's visibility serves as the open or closed state of the list.
            if (selectListBgLayout.getVisibility() == View.GONE) {
                expandListView(selectListLayout);
                rotateArrowDown();
            } else {
                collapseListView(selectListLayout);
                rotateArrowUp();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The root view is built and bound only once and then reused whenever the fragment's view
        // is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bl_ai_course_list, container, false);
            ButterKnife.bind(this, rootView);
            instance = this;
            initViews();
        }
        // A view can have only one parent, so the kept root is removed from its old container
        // before it is returned for reattachment.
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
        if (wasPaused) {
            refreshData();
        }
        wasPaused = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // navAdapter is null until initViews has run, so a visibility change before the view
        // exists does not start a load.
        if (isVisibleToUser) {
            if (navAdapter != null) {
                loadData(true);
            }
        } else if (selectListBgLayout != null && selectListBgLayout.getVisibility() == View.VISIBLE) {
            collapseListView(selectListLayout);
            rotateArrowUp();
        }
    }

    /**
     * Identical JSON (same hash as the last processed one) skips the rebuild and only re-applies
     * the empty or error state; new JSON is parsed, rendered and cached.
     */
    private void renderData(String json) {
        if (lastDataHash != 0 && lastDataHash == json.hashCode()) {
            if (navItems == null) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else if (navItems.size() == 0) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            }
        } else {
            lastDataHash = json.hashCode();
            // Gson maps the JSON onto BLAICourseNavBean; a missing data object or an empty list
            // anywhere along the chain shows the no-data state.
            BLAICourseNavBean response = new Gson().fromJson(json, BLAICourseNavBean.class);
            if (response == null || response.getData() == null || response.getData().getList() == null || response.getData().getList().size() <= 0) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                navItems = response.getData().getList();
                if (navItems == null || navItems.size() <= 0) {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                } else {
                    List<BLUnRuleTextBean> titleList = new ArrayList<>();
                    int tabCount = navItems.size();
                    // Remembers which system the current page shows. For example, page 1 shows
                    // system 7 and the new list puts system 7 at index 3, so the loop below moves
                    // currentIndex to 3; if system 7 is gone, the old page index stays.
                    int currentIndex = viewPager.getCurrentItem();
                    if (fragments.size() > 0 && currentIndex < fragments.size()) {
                        selectedSystemId = ((BLAICourseFragment) fragments.get(currentIndex)).getTabTitle();
                    } else {
                        currentIndex = 0;
                    }
                    // Existing fragments whose system id is still present are kept, in the new
                    // order. Systems with no existing fragment (all, on the first render) get a
                    // new page.
                    List<Fragment> reusedFragments = new ArrayList<>();
                    int totalWidth = 0;

                    for (int i = 0; i < tabCount; i++) {
                        BLUnRuleTextBean textItem = new BLUnRuleTextBean();
                        textItem.setId(navItems.get(i).getSystem_id());
                        textItem.setName(navItems.get(i).getSystem_name());
                        titleList.add(textItem);

                        // Estimates the strip width as each name's width at 16 dp plus 30 dp of
                        // padding for the first tab and 36 dp for the others; at density 1, three
                        // 60 px names give 90 + 96 + 96 = 282 px.
                        int textWidth = (int) StringUtils2.getTextWidth(navItems.get(i).getSystem_name(), StringUtils2.dp2px(BaseApplication.appContext, 16.0f));
                        int padding = i == 0 ? StringUtils2.dp2px(BaseApplication.appContext, 30.0f) : StringUtils2.dp2px(BaseApplication.appContext, 36.0f);
                        totalWidth += textWidth + padding;

                        if (navItems.get(i).getSystem_id() == selectedSystemId) {
                            currentIndex = i;
                        }

                        // Pages are matched to systems by id through getTabTitle, so a system
                        // keeps its existing fragment and state across refreshes, and a new
                        // fragment is made only for an unmatched id.
                        BLAICourseFragment newFragment = null;
                        for (int j = 0; j < fragments.size(); j++) {
                            BLAICourseFragment fragment = (BLAICourseFragment) fragments.get(j);
                            if (fragment.getTabTitle() == textItem.getId()) {
                                newFragment = fragment;
                                break;
                            }
                        }
                        if (newFragment == null) {
                            newFragment = new BLAICourseFragment();
                            newFragment.setCourseParams(navItems.get(i).getSystem_id(), navItems.get(i).getSystem_name());
                        }
                        reusedFragments.add(newFragment);
                    }

                    // Replaces the list so it lines up one to one with the systems.
                    fragments.clear();
                    fragments.addAll(reusedFragments);

                    navAdapter.setDatas(navItems);

                    // With one tab the strip and the arrow are hidden, because there is nothing to
                    // switch to.
                    if (tabCount > 1) {
                        aiCourseNavRv.setVisibility(View.VISIBLE);
                        navRvBg.setVisibility(View.VISIBLE);
                        // Compares against the strip's current width, which is screen width minus
                        // 34 dp if showSelectList ran on an earlier render.
                        if (totalWidth > navRvLayoutParams.width) {
                            showSelectList();
                        } else {
                            hideSelectList();
                        }
                    } else {
                        aiCourseNavRv.setVisibility(View.GONE);
                        navRvBg.setVisibility(View.GONE);
                        hideSelectList();
                    }

                    // Any exception while rebuilding the grid or the pager is printed and the
                    // render goes on, so the error layout is still hidden below.
                    try {
                        selectTextview.setTextData(titleList);
                        // A new adapter is made on each render so the pager picks up the rebuilt
                        // fragments list, whose order may have changed.
                        pagerAdapter = new NavPagerAdapter(getChildFragmentManager());
                        viewPager.setOffscreenPageLimit(2);
                        viewPager.setAdapter(pagerAdapter);
                        viewPager.setCurrentItem(currentIndex, false);
                        navAdapter.setSelectedPosition(currentIndex);
                        aiCourseNavRv.smoothScrollToPosition(currentIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reached only when at least one system was rendered.
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            }
            // Stores whatever new JSON reached this branch, including responses with an empty list
            // and JSON that itself came from the cache.
            CacheManager.get(getAppContext()).put(cacheKey, json);
        }
        // Clears the loading flag on both branches, ending the request that loadData or
        // loadFromCache started.
        loading = false;
    }

    /**
     * Fades the backdrop in and grows the list from 0 to selectListHeight over 250 ms;
     * selectListHeight must already be measured, as onClick does before the first expand.
     */
    private void expandListView(final View view) {
        selectListBgLayout.setVisibility(View.VISIBLE);
        selectListBgLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.publish_fade_in));
        view.setVisibility(View.VISIBLE);
        ValueAnimator heightAnimator = createHeightAnimator(view, 0, selectListHeight);
        heightAnimator.setDuration(250L);
        heightAnimator.start();
    }

    /**
     * Offline, it shows a toast and renders the cached JSON without setting loading; online, it
     * sets loading and requests the system list, whose success goes to renderData and whose
     * failure or non-zero code goes to loadFromCache.
     */
    private void loadData(boolean isRefresh) {
        if (loading) return;
        if (!NetworkUtils.isNetworkAvailable()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
                    loadFromCache(cacheKey);
                }
            });
            return;
        }
        // The loading state is shown only for non-refresh loads.
        if (!isRefresh) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                }
            });
        }
        loading = true;
        LearnApi.getInstance().getVideoCourseSystems(cacheKey, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 0) {
                    // getActivity returns null once the fragment is detached; the flag is cleared
                    // there so a later load is not blocked.
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        loading = false;
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            renderData(data);
                        }
                    });
                } else {
                    loadFromCache(cacheKey);
                }
            }

            @Override
            public void onError(Call httpCall, Exception e) {
                loadFromCache(cacheKey);
            }
        });
    }

    /**
     * Posts to the UI thread and renders the cached JSON when the name is this fragment's key and
     * the entry is non-empty; otherwise it shows the network error and clears loading itself,
     * since renderData will not run.
     */
    private void loadFromCache(final String cacheName) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            loading = false;
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String json = CacheManager.get(getAppContext()).getAsString(cacheName);
                if (cacheName.equals(cacheKey) && !StringUtils2.isEmpty(json)) {
                    renderData(json);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    loading = false;
                }
            }
        });
    }

    @Override
    public void dispatch(Object... args) {
        if (args != null && args.length > 0) {
            int position = args[0] instanceof Integer ? (Integer) args[0] : 0;
            viewPager.setCurrentItem(position, false);
            navAdapter.setSelectedPosition(position);
            aiCourseNavRv.smoothScrollToPosition(position);
            if (selectListBgLayout.getVisibility() == View.VISIBLE) {
                collapseListView(selectListLayout);
                rotateArrowUp();
            }
        }
    }

    /* Create a ValueAnimator for height transition. */
    private ValueAnimator createHeightAnimator(final View target, int start, int end) {
        // On each frame it writes the animated value into the view's layout height and reapplies
        // the params, so the view is laid out again at that height.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.height = value;
                target.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Shrinks the list from its current height to 0 over 250 ms and only then hides the list and
     * the backdrop, so during those 250 ms the backdrop still counts as open to onClick.
     */
    private void collapseListView(final View view) {
        selectListBgLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.publish_fade_out));
        ValueAnimator animator = createHeightAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                selectListBgLayout.setVisibility(View.GONE);
            }
        });
        animator.setDuration(250L);
        animator.start();
    }

    /**
     * Reads the fragment's live fragments and navItems lists: the page count comes from fragments
     * and titles from navItems, which line up because renderData builds one fragment per item.
     */
    public class NavPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        public NavPagerAdapter(FragmentManager fm) {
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
        @Nullable
        public CharSequence getPageTitle(int position) {
            return navItems.get(position).getSystem_name();
        }
    }
}
