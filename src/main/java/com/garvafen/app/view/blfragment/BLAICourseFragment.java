/*
 * Shows a paged list of AI course entries for one course type, with pull-to-refresh and load-more,
 * and opens a matching screen when an entry is tapped. Refresh, load-more, retry taps and a login
 * change seen on resume all go through loadData. loadData asks the course API for 20 items at a
 * time and hands the JSON string to handleCourseData, which parses it, merges it into courseList
 * and pushes the list to the adapter. When there is no network or a request fails, the response
 * last stored under cacheKey is shown instead. The loading flag and pageIndex are shared by every
 * path. A broadcast receiver registered in onCreateView sets the status of a single course to 1.
 */
package com.garvafen.app.view.blfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.course.CourseAdapter;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLAICourseBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.activity.GameCanvasActivity;
import com.garvafen.app.view.activity.GrammarTreasureLessonActivity;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.app.view.base.BaseFragment;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.core.data.cache.CacheManager;
import app.tracking.BuryingPointManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BLAICourseFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.recyclerview)
    public XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    private View rootView;

    /**
     * Set in onPause so that onResume can tell a return to the fragment from its first resume.
     */
    private boolean paused;
    /**
     * Sent to the API as the course type and returned by getTabTitle; it stays -1 until
     * setCourseParams is called.
     */
    private int courseType = -1;
    /**
     * Key for the stored response; setCourseParams changes it per type, e.g. type 3 gives
     * ai_course_data_3.
     */
    private String cacheKey = "ai_course_data";
    private String sourceName = "";
    /**
     * Login state as of initView or the last resume; a mismatch on resume triggers a reload.
     */
    private boolean userStatusFlag = false;

    private CourseAdapter adapter;
    private int count;

    private List<BLAICourseBean.DataBean.ListBean> courseList = new ArrayList<>();
    /**
     * True while a request is in flight; loadData returns at once while it is set, so requests
     * never overlap.
     */
    private boolean loading = false;
    /**
     * Zero-based page number; the request offset is pageIndex * 20.
     */
    private int pageIndex = 0;
    /**
     * Hash of the last applied response string; 0 means nothing has been applied yet.
     */
    private int lastDataHash;

    private void initView() {
        userStatusFlag = AppContext.getInstance().isLoggedIn();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CourseAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#F6F6F6");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#F6F6F6"));
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(getActivity()).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // A load is already running, so the pull spinner is stopped at once rather
                    // than starting a second request.
                    if (loading) {
                        mRecyclerView.refreshComplete();
                        return;
                    }
                    // Refresh restarts at page 0, which makes handleCourseData replace the list
                    // instead of appending to it.
                    pageIndex = 0;
                    loadData(true, false);
                } else {
                    CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                if (NetworkUtils.isNetworkAvailable()) {
                    // Silent load; loadData advances pageIndex itself before sending.
                    loadData(true, true);
                } else {
                    CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
                    mRecyclerView.loadMoreComplete();
                    return;
                }
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtils.isFastDoubleClick(view.getId()))
                    return;

                if (courseList == null || position >= courseList.size())
                    return;

                // Audio players are released before the fragment hands off to another screen.
                AudioPlayerManager.releaseAll();
                BLAICourseBean.DataBean.ListBean item = courseList.get(position);

                Intent intent = new Intent();
                // Status 0 opens the course URL in the web view; any other status opens the game
                // screen for course type 2 and the lesson screen for other types.
                if (item.getStatus() == 0) {
                    intent.setClass(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", item.getCourse_name());
                    intent.putExtra("isAutoTitle", false);
                    String url = item.getUrl();
                    // The URL always ends up with a query before unreload is appended: a/b becomes
                    // a/b?seatParam=1&unreload=1, a/b? becomes the same, and a/b?k=v becomes
                    // a/b?k=v&unreload=1.
                    if (!url.contains("?")) {
                        url = url + "?seatParam=1";
                    } else if (url.endsWith("?")){
                        url = url + "seatParam=1";
                    }
                    intent.putExtra("url", url + "&unreload=1");
                    getActivity().startActivity(intent);
                } else {
                    if (item.getCourse_type() == 2) {
                        Intent i = new Intent(getActivity(), GameCanvasActivity.class);
                        i.putExtra("video_course_id", item.getVideo_course_id());
                        getActivity().startActivity(i);
                    } else {
                        intent.setClass(getActivity(), GrammarTreasureLessonActivity.class);
                        intent.putExtra("title", item.getCourse_name());
                        intent.putExtra("url", item.getUrl());
                        intent.putExtra("course_id", item.getVideo_course_id());
                        getActivity().startActivity(intent);
                    }

                }
                // Records the tap for tracking: slot 0 holds the course name, slot 3 the source
                // passed to setCourseParams, and slots 7 and 8 fixed category labels; the other
                // slots keep what createAttributeArray returned.
                String[] attrArray = BuryingPointManager.Companion.getInstance().createAttributeArray();
                attrArray[0] = item.getCourse_name();
                attrArray[3] = sourceName;
                attrArray[7] = "课程";
                attrArray[8] = "AI互动课";
                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", attrArray, 0L, 0L);
            }
        });

        // A tap on the error layout retries with the loading state shown, not silently.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(false, false);
            }
        });

        // The first load is not silent, so the error layout shows its loading state until data or
        // an error arrives.
        loadData(false,false);
    }

    public int getTabTitle() {
        return courseType;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so binding, initView and receiver registration
        // happen only on the first call.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.bl_fragment_layout, container, false);
            ButterKnife.bind(this, rootView);

            LogUtils.log("onCreateView", " ************** 00000000000000");
            initView();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("GARVAFEN_COURSE_DATA_REFRESH");
            // Registered with a permission, so only senders that hold it reach courseDataReceiver.
            getActivity().registerReceiver(courseDataReceiver, intentFilter, "com.garvafen.receiver.receivebroadcast", null);
        }
        // A reused rootView may still be attached to its old container, and Android refuses to add
        // a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private BroadcastReceiver courseDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("GARVAFEN_COURSE_DATA_REFRESH")) {
                if (null == intent) {
                    return;
                }
                // Both extras default to 0 when absent.
                int courseType = intent.getIntExtra("courseType", 0);
                int videoCourseId = intent.getIntExtra("courseId", 0);
                updateCourseStatus(courseType, videoCourseId);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled after unregistering, so this block runs only once.
        if (null != courseDataReceiver) {
            getActivity().unregisterReceiver(courseDataReceiver);
            courseDataReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows a pause is checked, so the first resume after onCreateView
        // never triggers a reload.
        if (paused) {
            if (userStatusFlag != AppContext.getInstance().isLoggedIn()) {
                userStatusFlag = AppContext.getInstance().isLoggedIn();
                // After a 300 ms delay the list is reloaded silently from page 0 for the new login
                // state.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 0;
                        loadData(true, false);
                    }
                }, 300L);
            }
        }
        paused = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onClick(View v) {

    }

    private void loadFromCache(String key) {
        String cache = CacheManager.getInstance(getAppContext()).getString(key);
        // Cached data is used only when it is non-empty; otherwise the pull spinner stops, a
        // network error is shown and loading is cleared so the next attempt can run.
        if (key.equals(cacheKey) && !StringUtils2.isEmpty(cache)) {
            handleCourseData(cache, true);
        } else {
            mRecyclerView.refreshComplete();
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            loading = false;
        }
    }

    /**
     * Every later loadData reads these values; a load that ran earlier used type -1 and the
     * default key.
     */
    public void setCourseParams(int courseType, String source) {
        this.courseType = courseType;
        this.sourceName = source;
        this.cacheKey = "ai_course_data_" + courseType;
    }

    private void loadData(boolean isSilent, boolean isLoadMore) {
        LogUtils.log("onCreateView", " ************** 111111111111 " + loading);
        if (loading) {
            return;
        }
        // Offline: a toast plus the cached response. pageIndex is not advanced, and the load-more
        // footer is closed.
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
            loadFromCache(cacheKey);
            if (isLoadMore) {
                mRecyclerView.loadMoreComplete();
            }
            return;
        }

        // Silent loads keep the current content on screen instead of switching the error layout to
        // its loading state.
        if (!isSilent) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        if (isLoadMore) {
            // The index grows before the request and is rolled back when the request fails, so
            // the next try asks for that page again.
            pageIndex++;
        }

        loading = true;
        // E.g. pageIndex 2 gives offset 40 and asks for items 40 to 59.
        int startIndex = pageIndex * 20;
        LogUtils.log("onCreateView", " ************** 222222222222");
        // Final copy so that the anonymous callback can read it.
        final boolean loadMore =  isLoadMore;
        LearnApi.getInstance().getVideoCourses(String.valueOf(courseType), String.valueOf(startIndex), String.valueOf(20),
                cacheKey, new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        // Code 0 means success. Any other code is treated like onError: load-more
                        // rolls back its page, and other loads fall back to the cache.
                        if (code == 0) {
                            handleCourseData(data, false);
                            if (loadMore) {
                                mRecyclerView.loadMoreComplete();
                            }
                        } else {
                            if (loadMore) {
                                pageIndex--;
                                mRecyclerView.loadMoreComplete();
                            } else {
                                loadFromCache(cacheKey);
                            }
                        }
                        loading = false;
                    }

                    @Override
                    public void onError(Call call, Exception ex) {
                        if (loadMore) {
                            pageIndex--;
                            mRecyclerView.loadMoreComplete();
                        } else {
                            loadFromCache(cacheKey);
                        }
                        loading = false;
                    }
                });
    }

    private void handleCourseData(String data, boolean isFromCache) {
        // The pull spinner is stopped on every call, including when the data turns out unchanged.
        mRecyclerView.refreshComplete();
        LogUtils.log("onCreateView", " ************** 33333333333333 " + lastDataHash);
        // unchanged network data is skipped; cached data is always applied
        if (lastDataHash == 0 || lastDataHash != data.hashCode() || isFromCache) {
            lastDataHash = data.hashCode();
            Gson gson = new Gson();
            BLAICourseBean garvafenCourseBean = gson.fromJson(data, BLAICourseBean.class);
            if (garvafenCourseBean != null && garvafenCourseBean.getData() != null) {
                // The parsed count is kept in a field, and only network responses are written back
                // to the cache.
                count = garvafenCourseBean.getData().getCount();
                if (!isFromCache) {
                    // The cache holds only the latest network response, so after a load-more it
                    // holds that later page alone.
                    CacheManager.getInstance(getAppContext()).putString(cacheKey, data);
                }
                List<BLAICourseBean.DataBean.ListBean> dataBeanList = garvafenCourseBean.getData().getList();
                List<BLAICourseBean.DataBean.ListBean> sum = new ArrayList<>();
                // Network pages after the first are appended to the current list, while page 0 and
                // cached data replace it; e.g. at pageIndex 1 with 20 items held and 20 received,
                // the list grows to 40.
                if (pageIndex != 0 && !isFromCache) {
                    courseList.size();
                    sum.addAll(courseList);
                } else {
                    courseList.clear();
                }
                sum.addAll(dataBeanList);
                // courseList is replaced with a new list object rather than changed in place.
                courseList = sum;

                // An empty merged list shows the no-data state instead of calling the adapter.
                if (sum.size() > 0) {
                    adapter.setData(courseList);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NODATA);
                }
            } else {
                // Either the JSON parsed to null or it had no data object.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
        // Cleared on every path, including when the data was skipped as unchanged.
        loading = false;
    }

    /**
     * Finds the first adapter item with a matching course type and id, sets its status to 1 so
     * that a later tap takes the non-web-view branch, and gives the list back to the adapter to
     * redraw; when nothing matches, the same list is set again unchanged.
     */
    public void updateCourseStatus(int courseType, int videoCourseId) {
        List<BLAICourseBean.DataBean.ListBean> dataBeanList = adapter.getData();
        for (int i = 0; i < dataBeanList.size(); i++) {
            BLAICourseBean.DataBean.ListBean listBean = dataBeanList.get(i);
            if (listBean.getCourse_type() == courseType && listBean.getVideo_course_id() == videoCourseId) {
                listBean.setStatus(1);
                break;
            }
        }
        adapter.setData(dataBeanList);
    }
}
