/*
 * Shows the course navigation tabs. On the first visit it renders the JSON held in CacheManager
 * under cacheKey, then requests "course_nav" from LearnApi. renderData parses either source with
 * Gson. When the list is not empty it replaces a new BLCourseViewPagerFragment into id_content and
 * saves the JSON as the new cache. Shared flags coordinate the work: loading turns away a new
 * loadData while a request runs, cacheHash skips rebuilding for identical JSON, and
 * lastRefreshTime throttles refreshes on resume or revisit. BLMainActivity.courseTabIndex carries
 * the tab to open; syncCourseTab remaps it, then setupPager or switchTab applies it and resets it
 * to 0.
 */
package com.garvafen.app.view.blfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.bean.BLCourseNavBean;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.app.view.blactivity.BLMainActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;

import app.core.data.cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BLCourseFragment extends BaseFragment {

    /**
     * Set when the view is first created and cleared in onDestroy, so other code can reach the
     * live fragment; it is null before the first onCreateView and after destroy.
     */
    public static BLCourseFragment instance;
    /**
     * Stays true until the first setUserVisibleHint(true); only that call shows the cache before
     * the network request.
     */
    private boolean firstVisit = true;
    /**
     * Kept across view recreations so onCreateView reuses the inflated, bound view instead of
     * inflating and binding again.
     */
    private View rootView;
    @Bind(R.id.id_content)
    FrameLayout idContent;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    private BLCourseViewPagerFragment viewPagerFragment;

    /**
     * The last non-empty tab list that was rendered; syncCourseTab and the unchanged-data branch
     * of renderData read it.
     */
    private List<BLCourseNavBean.DataBean.ListBean> navList = new ArrayList<>();
    /**
     * Set inside requestNavData and cleared by renderData, by loadFromCache, or when the activity
     * is gone; loadData returns at once while it is true.
     */
    private boolean loading;
    /**
     * String.hashCode of the last JSON taken through the parse path; 0 means nothing has been
     * rendered yet, and an equal hash means the same text arrived again.
     */
    private int cacheHash;
    private String cacheKey = "course_nav_cache_data";
    /**
     * True only when the first visit rendered cached data; the next loadData then delays its
     * request by 200 ms and clears the flag.
     */
    private boolean cacheLoaded;
    /**
     * Set in onPause so that onResume refreshes only when coming back from a pause, not on the
     * first resume.
     */
    private boolean paused;
    /**
     * Millisecond time of the last throttled refresh; it starts at 0, so the first check always
     * passes.
     */
    private long lastRefreshTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bl_fragment_course, container, false);
            ButterKnife.bind(this, rootView);
            instance = this;
            // Tapping the error layout retries with the loading state shown, since first is false.
            mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    loadData(false);
                }
            });
            // The loading state is shown until the first visibility callback starts the real load.
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference so instance does not point at a destroyed fragment.
        instance = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume after creation finds paused false and does nothing; the initial load
        // comes from setUserVisibleHint instead.
        if (paused) {
            paused = false;
            refreshIfStale();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (firstVisit) {
                firstVisit = false;
                // 首次可见时，先加载缓存，再请求网络
                String cache = CacheManager.getInstance(getAppContext()).getString(cacheKey);
                // cacheLoaded is set only when a cached copy exists, which tells loadData to delay
                // the network request.
                if (!StringUtils2.isEmpty(cache)) {
                    cacheLoaded = true;
                    renderData(cache);
                }
                loadData(false);
            } else {
                // 非首次可见，距上次加载超过3秒才静默刷新
                refreshIfStale();
            }
            // The status bar styling runs on every visible call, not just the first one.
            if (getActivity() != null && getActivity().getWindow() != null) { //亮色状态栏适配
                StatusBarUtils.with(getActivity())
                        .statusBarColor(Color.parseColor("#FFFFFF"))
                        .init();
                StatusBarUtils.setStatusBarLightMode(getActivity(), true, Color.LTGRAY, true);
            }
        }
    }

    /**
     * 距上次加载超过3秒，从后台静默拉取最新数据，有新数据时刷新UI
     */
    private void refreshIfStale() {
        // Example: last refresh at 10 000 ms and now 12 500 ms gives a difference of 2 500, which
        // is not over 3 000, so the refresh is skipped; at 13 001 ms it runs. The time is stored
        // before the thread starts, so repeated calls inside the window are dropped.
        if (System.currentTimeMillis() - lastRefreshTime > 3 * 1000) {
            lastRefreshTime = System.currentTimeMillis();
            // loadData(true) loads silently, without the loading layout, and posts its own view
            // work to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadData(true);
                }
            }).start();
        }
    }

    /**
     * 从后台请求课程导航数据
     */
    private void requestNavData() {
        // The whole request is posted to the UI thread because it touches the error layout and the
        // loading flag, and the method can be reached from worker threads in refreshIfStale and
        // loadData.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                loading = true;
                // A code of 0 means success; any other code, or onError, falls back to the cached
                // copy.
                LearnApi.getInstance().getCourseNav("course_nav", new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String msg, final String result) {
                        // If the fragment has no activity, loading is cleared so a later loadData
                        // is not blocked forever.
                        if (getActivity() == null) {
                            loading = false;
                            return;
                        }
                        if (code == 0) {
                            // Rendering is posted to the UI thread because renderData changes
                            // views and commits a fragment transaction.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    renderData(result);
                                }
                            });
                        } else {
                            loadFromCache();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        loadFromCache();
                    }
                });
            }
        });
    }

    /**
     * 加载缓存数据并渲染
     */
    private void loadFromCache() {
        // Same detached case as in the request callback: clear loading so later loads can run.
        if (getActivity() == null) {
            loading = false;
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A cached copy that matches cacheHash only refreshes the children, so the pager
                // already on screen stays. With no cache, the error layout shows, and tapping it
                // retries.
                String cache = CacheManager.getInstance(getAppContext()).getString(cacheKey);
                if (!StringUtils2.isEmpty(cache)) {
                    renderData(cache);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                loading = false;
            }
        });
    }


    /**
     * 延迟3秒刷新数据
     */
    public void refreshDelayed() {
        // A main-looper handler runs a silent loadData after 3 s; unlike refreshIfStale it neither
        // checks nor updates lastRefreshTime.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable(){
            public void run() {
                loadData(true);
            }
        }, 3 * 1000);
    }

    /**
     * Remaps courseTabIndex, moves the pager to it and resets it to 0 so the same request is not
     * applied again.
     */
    public void switchTab() {
        syncCourseTab();
        if (viewPagerFragment != null) {
            final BLMainActivity a = (BLMainActivity) getActivity();
            if(a != null && !a.isFinishing()){
                // A negative index leaves the current page unchanged.
                if(a.courseTabIndex >= 0){
                    // 安全检查 viewPager 是否存在
                    if (viewPagerFragment.viewPager != null) {
                        viewPagerFragment.setCurrentPage(a.courseTabIndex);
                        a.courseTabIndex = 0;
                    } else {
                        // 如果 viewPager 还未初始化，延迟执行
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1500);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewPagerFragment.setCurrentPage(a.courseTabIndex);
                                            a.courseTabIndex = 0;
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }
            }
        }
    }

    /**
     * courseTabIndex为1时，将其换成navList中精品课（id为2）的实际索引
     */
    private void syncCourseTab() {
        if (navList == null) {
            return;
        }
        BLMainActivity a = (BLMainActivity) getActivity();
        // Only the value 1 is remapped to the position of the entry with id 2. Example: ids [1,2]
        // keep index 1, and ids [2,1] turn it into 0. With no id 2 it stays 1.
        int savedTabIndex = a.courseTabIndex;

        if (savedTabIndex == 1) {
            for (int i = 0; i < navList.size(); i++) {
                if (navList.get(i).getId() == 2) {
                    if(a != null && !a.isFinishing()){
                        a.courseTabIndex = i;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Must run on the UI thread. Empty input or a list-less bean shows the network error, an empty
     * list shows NODATA, and every path ends with loading cleared.
     */
    private void renderData(String result) {
        if (!StringUtils2.isEmpty(result)) {
            // Example: the first render has cacheHash 0 and always parses; a network reply whose
            // text equals the cached JSON that was just shown has the same hash and goes to the
            // else branch.
            if (cacheHash == 0 || cacheHash != result.hashCode()) {
                cacheHash = result.hashCode();
                BLCourseNavBean classifyBean = null;
                classifyBean = new Gson().fromJson(result, BLCourseNavBean.class);
                if (classifyBean != null && classifyBean.getData() != null && classifyBean.getData().getList() != null) {
                    if (classifyBean.getData().getList().size() > 0) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        // The cache is written only after a non-empty list is parsed, so empty or
                        // list-less replies never overwrite the stored copy.
                        navList = classifyBean.getData().getList();
                        setupPager(navList);
                        CacheManager.getInstance(getAppContext()).putString(cacheKey, result);
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    }
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            } else {
                // 数据没变，不重建Fragment
                if (viewPagerFragment != null) {
                    // Each nav entry refreshes the matching child through its static instance: id
                    // 2 refreshes BLGoodCourseNavFragment and any other id refreshes
                    // BLAICourseNavFragment, so ids [1,2] refresh each child once.
                    for (int i = 0; i < navList.size(); i++) {
                        if (navList.get(i).getId() == 2) {
                            if (BLGoodCourseNavFragment.instance != null) {
                                BLGoodCourseNavFragment.instance.refreshNavData();
                            }
                        } else {
                            if (BLAICourseNavFragment.instance != null) {
                                BLAICourseNavFragment.instance.refreshData();
                            }
                        }
                    }
                }
            }
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        loading = false;
    }


    private void setupPager(List<BLCourseNavBean.DataBean.ListBean> list) {
        // Remapping comes first because the new pager's initPager reads courseTabIndex.
        syncCourseTab();
        viewPagerFragment = new BLCourseViewPagerFragment(getActivity(), list);
        Bundle b = new Bundle();
        viewPagerFragment.setArguments(b);

        // The pager fragment replaces the one in id_content each time the data changes.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.id_content, viewPagerFragment).commitAllowingStateLoss();

        // 等待viewpager初始化完成后再设置选中tab
        Handler mHandler = new Handler(Looper.getMainLooper());
        // After 200 ms the title styling for courseTabIndex is applied again, or tab 0 if the
        // activity is finishing. The index is then reset to 0 so later rebuilds open the first
        // tab.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (viewPagerFragment != null) {
                    BLMainActivity a = (BLMainActivity) getActivity();
                    if(a != null && !a.isFinishing()){
                        // 使用最终确认的 courseTabIndex 选中对应 tab
                        if (a.courseTabIndex >= 0) {
                            viewPagerFragment.selectTab(a.courseTabIndex);
                        }
                    } else{
                        viewPagerFragment.selectTab(0);
                    }
                    if (a != null) {
                        a.courseTabIndex = 0;
                    }
                }
            }
        }, 200);
    }


    /**
     * 加载课程导航数据
     *
     * @param first 为true时静默加载，不显示加载中状态
     */
    private void loadData(boolean first) {

        if (loading) {
            return;
        }

        // When offline it shows a toast and falls back to the cache without making a request.
        if (NetworkUtils.isNetworkAvailable()) {
            // first=true is the silent mode used by background refreshes, so the loading layout is
            // not shown.
            if (!first) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    }
                });
            }
        } else {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
                    loadFromCache();
                }
            });
            return;
        }

        // When cached data is already on screen, the request waits 200 ms on a worker thread. The
        // flag is cleared first, so only the request right after the cache render is delayed.
        if (cacheLoaded) {
            // 已显示缓存时，延迟200ms再请求
            cacheLoaded = false;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(200);
                        requestNavData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            // 直接请求
            requestNavData();
        }
    }


}
