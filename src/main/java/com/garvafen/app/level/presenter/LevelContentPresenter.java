/*
 * Fills a two-column pull-to-refresh list with the study content types of one class, and opens the
 * matching screen when an item is tapped. init must run first, because it stores the activity and
 * views that loadData uses and builds the adapter, refresh listener and click handler. The caller
 * sets classId, levelId and levelName before loading or tapping, since the request and the
 * launched screens read them. loadData fetches the types for classId, replaces dataList on success
 * and moves the EmptyLayout between the loading, error, empty and hidden states.
 */
package com.garvafen.app.level.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.BLLevelContentBean;
import com.garvafen.app.adapter2.LevelContentAdapter;
import com.garvafen.app.view.activity.LeaningActivity;
import com.garvafen.app.view.activity.LevelEvaluatingActivity;
import com.garvafen.app.view.activity.PicBookStoryActivity;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LevelContentPresenter {
    /**
     * The rows of the last successful load, replaced wholesale each time and read by position when
     * an item is tapped.
     */
    private List<BLLevelContentBean.DataBean> dataList = new ArrayList<>();
    private Activity activity;
    private XRecyclerView recyclerView;
    private LevelContentAdapter adapter;
    private EmptyLayout emptyLayout;
    /**
     * Set by the caller: levelId and classId go into each launched screen's extras, and classId
     * also selects what loadData fetches.
     */
    public String levelId;
    public String levelName;
    public String classId;


    public void init(XRecyclerView recyclerView, EmptyLayout emptyLayout, Activity activity) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        // Two columns, with loading more turned off, so only pull-to-refresh triggers a reload.
        GridLayoutManager layoutManage = new GridLayoutManager(activity, 2);
        this.recyclerView.setLayoutManager(layoutManage);
        this.recyclerView.setPullRefreshEnabled(true);
        this.recyclerView.setLoadingMoreEnabled(false);
        this.recyclerView.setPullRefreshBColor("#FFFFFF");
        this.recyclerView.setCustomBackgroundColor(Color.parseColor("#FFFFFF"));
        // replace any existing headers with a 25dp spacer
        if (this.recyclerView.mHeaderViews != null) {
            this.recyclerView.mHeaderViews.clear();
            View header = new View(activity);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils2.dip2px(BaseApplication.appContext, 25.0F));
            header.setLayoutParams(layoutParams);

            this.recyclerView.addHeaderView(header);
        }

        adapter = new LevelContentAdapter(activity);
        this.recyclerView.setAdapter(adapter);
        recyclerView.setTextTypeface(TypefaceManager.getInstance(activity).typeface);

        this.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Without a network the refresh is ended at once so the spinner does not hang;
                // loadData(true) ends it in its callback instead.
                if (NetworkUtils.isNetworkConnected()) {
                    loadData(true);
                } else {
                    LevelContentPresenter.this.recyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // Ignores a second tap that comes too soon after the last, and taps on positions past
            // the end of the current dataList.
            if (ClickUtils.isFastDoubleClick(view.getId())) return;
            if (dataList == null || position >= dataList.size()) {
                return;
            }
            BLLevelContentBean.DataBean dataBean = dataList.get(position);
            if (dataBean != null) {
                Intent intent = new Intent();
                // getType() returning null would throw here. An unmatched type starts no screen.
                if (dataBean.getType().equals("material")) {
                    intent.putExtra("title", "资料");
                    intent.putExtra("levelName", levelName);
                    intent.putExtra("leveId", levelId);
                    intent.putExtra("classId", classId);
                    intent.setClass(activity, LeaningActivity.class);
                    // Each branch calls ServerApi.saveUploadTokens with its own arguments before
                    // the shared startActivity below.
                    ServerApi.saveUploadTokens("73", "9", "资料");
                } else if (dataBean.getType().equals("recording")) {
                    intent.putExtra("title", "课文录音");
                    // The recording list opens at dir_id "0", with levelId passed both as id and
                    // as leveId.
                    intent.putExtra("method", "study_recording");
                    intent.putExtra("dir_id", "0");
                    intent.putExtra("id", levelId);
                    intent.putExtra("leveId", levelId);
                    intent.putExtra("classId", classId);
                    intent.putExtra("removeLock", true);
                    intent.setClass(activity, ShowMaterialListActivity.class);
                    ServerApi.saveUploadTokens("73", "10", "课文录音");
                } else if (dataBean.getType().equals("picbook")) {
                    intent.setClass(activity, PicBookStoryActivity.class);
                    intent.putExtra("leveId", levelId);
                    intent.putExtra("classId", classId);
                    ServerApi.saveUploadTokens("73", "7", "绘本故事");
                } else if (dataBean.getType().equals("evaluation")) {
                    intent.setClass(activity, LevelEvaluatingActivity.class);
                    intent.putExtra("leveId", levelId);
                    intent.putExtra("classId", classId);
                    ServerApi.saveUploadTokens("73", "6", "练习");
                } else {
                    return;
                }
                activity.startActivity(intent);
            }

        });
    }

    /**
     * refresh is true when the call comes from a pull gesture. The spinner is then ended in the
     * callback and the full-screen loading state is skipped. When refresh is false,
     * NETWORK_LOADING shows while the request runs.
     */
    public void loadData(final boolean refresh) {
        if (!NetworkUtils.isNetworkConnected()) {
            // With no network, any refresh is stopped, a toast and the network-error layout are
            // shown, and no request is sent.
            recyclerView.refreshComplete();
            CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }

        if (!refresh) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        LearnApi.getInstance().getStudyTypes(classId, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // On the pull path the spinner ends before the result is checked, so every
                // response stops it.
                if (refresh) {
                    recyclerView.refreshComplete();
                }
                // A nonzero code, a null bean or null data all show the network-error layout. For
                // example, data [] shows NODATA, while a single item hides the layout and hands
                // the list to the adapter.
                if (code == 0) {
                    BLLevelContentBean levelContentBean = new Gson().fromJson(response, BLLevelContentBean.class);
                    if (levelContentBean != null && levelContentBean.getData() != null) {
                        // The parsed list becomes the field, so later taps index into the newly
                        // loaded rows.
                        dataList = levelContentBean.getData();
                        if (dataList != null) {
                            if (dataList.size() == 0) {
                                emptyLayout.setErrorType(EmptyLayout.NODATA);
                            } else {
                                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                adapter.setData(dataList);
                            }

                        } else {
                            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    } else {
                        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } else {
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (refresh) {
                    recyclerView.refreshComplete();
                }
                // Transport failures arrive here rather than in onSuccess and are shown the same
                // way as a bad response code.
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }
}
