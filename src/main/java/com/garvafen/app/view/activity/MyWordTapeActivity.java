/*
 * Screen that lists a user's recorded words, grouped by week, for one class level at a time. The
 * first load and every pull-to-refresh fetch the level list. The first level is then shown in the
 * selector label, and its weekly rows are requested. Picking a level in the popup requests that
 * level's rows instead. The selector label text is the shared state that the row-click and ranking
 * handlers match against levelList to recover a class id. EmptyLayout shows loading, no-data and
 * error states for both requests.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.WeekNameAdapter;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.ClassWordListBean;
import com.garvafen.app.bean.OpenClassBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.util.LevelPopupManager;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blactivity.BLReadWordActivity;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的单词录音列表
 */
public class MyWordTapeActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate to the most recently created instance of this activity.
     */
    public static MyWordTapeActivity instance;
    /**
     * Maps the list view to the child view ids registered for it. It is set to null in onDestroy,
     * so it cannot be used after that.
     */
    public Map<View, int[]> viewIds = new HashMap<>();
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_refresh_img)
    ImageView toolbarRefreshImg;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.select_listview_layout)
    RelativeLayout selectListviewLayout;
    @Bind(R.id.class_level_tv)
    TextView classLevelTv;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.title_bg_img)
    ImageView topBgImg;
    @Bind(R.id.class_level_item_layout)
    RelativeLayout levelLayout;

    private ListView levelListView;
    /**
     * Replaced as a whole by each successful level load. Index 0 is the default level, and
     * isSelect flags on its entries drive the popup's highlight.
     */
    private List<OpenClassBean.DataBean.LevelBean> levelList = new ArrayList<>();
    private WeekNameAdapter adapter;

    /**
     * Last word-list response whose rows were given to the adapter; the item click handler reads it by adapter position,
     * so it must match what the adapter was last given.
     */
    private ClassWordListBean wordList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multimedia_layout);
        StatusBarUtils.with(this).init();
        // Must precede initViews and addObserver, which both use bound fields that are null until
        // binding.
        ButterKnife.bind(this);
        instance = this;
        initViews();
        // Registered after binding because mErrorLayout is only non-null from that point.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, false);
        // Reports the page with the title set in initViews. onDestroy reports the title current at
        // that time, which is empty once levels have loaded.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    /**
     * 网络获取班级级别列表
     */
    private void loadLevels() {
        // Picks the first level returned and loads its words. A non-zero code that handleErrorCode
        // does not consume hides the level selector and shows error type 1. A network failure
        // shows error type 1 and stops the refresh indicator.
        ServerApi.wordsNoteClass(this, new ResponseCallback2() {
            @Override
            public void onResponse(String response) {
                LogUtils.log("我的单词录音的班级级别 response", " ======= " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    // Success: with levels, the toolbar title is cleared and the selector label
                    // takes over. With none, the title returns and the no-data view shows.
                    if (code == 0) {
                        levelList = JsonParser.parseClassLevels(response);
                        if (levelList.size() > 0) {
                            selectListviewLayout.setVisibility(View.VISIBLE);
                            toolbarTitleTv.setText("");
                            classLevelTv.setText(levelList.get(0).getActivity_level_name());
                            // For example, a first level with id 12 requests rows for class id
                            // "12".
                            loadWordList(levelList.get(0).getActivity_level_id() + "");
                        } else {
                            selectListviewLayout.setVisibility(View.GONE);
                            toolbarTitleTv.setText("我的单词录音");
                            toolbarTitleTv.setTextColor(Color.parseColor("#ffffff"));
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else if (!ServerApi.handleErrorCode(MyWordTapeActivity.this, code, message, response)) {
                        selectListviewLayout.setVisibility(View.GONE);
                        toolbarTitleTv.setText("我的单词录音");
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }


                } catch (JSONException e) {
                    // A malformed body is only printed, so the error layout keeps whatever state
                    // it had, such as loading.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                // OkHttp reports calls cancelled in onDestroy with the message "Canceled". This
                // check keeps the error view from showing on a closing screen.
                if (StringUtils2.isEmpty(e.getMessage()) || !e.getMessage().equals("Canceled")) {//已取消的请求不提示错误
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                }
            }
        });
    }

    /**
     * Wires the toolbar, selector, list, adapter and error layout, then starts the first level
     * request.
     */
    private void initViews() {
        toolbarRightTv.setText("排行榜");
        toolbarTitleTv.setText("我的单词录音");
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightTv.setOnClickListener(this);
        toolbarRightTv.setVisibility(View.VISIBLE);
        selectListviewLayout.setOnClickListener(MyWordTapeActivity.this);
        selectListviewLayout.setVisibility(View.VISIBLE);
        topBgImg.setImageResource(R.drawable.classtape_listop_bg_icon);
        framelayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbarLeftImg.setImageResource(R.drawable.back_arrow_white);

        toolbarRightTv.setTextColor(Color.parseColor("#ffffff"));

        adapter = new WeekNameAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true); //允许下拉
        // Load-more is disabled, which is why onLoadMore is left empty.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        // Pull to refresh reloads the levels rather than the current level's words, so the
        // selection falls back to the first level. Offline, the refresh indicator is stopped with
        // refreshComplete() so it does not spin forever.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isConnected()) {
                    reloadLevels();
                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {

            }

        });


        // position indexes the rows of the wordList field, which matches what the adapter was last
        // given.
        adapter.setOnRecyclerViewItemClickListener((View view, int position) -> {

            //友盟统计
            MobclickAgent.onEvent(this, "bl_Myrecording", "我的录音列表点击量");

            Intent intent = new Intent();
            intent.putExtra("title", wordList.getData().getLists().get(position).getWeek_name());
            // The class id is found by matching the label text against level names; the first
            // match wins. For example, label "B" with levels [A:3, B:7] yields "7". If no name
            // matches, a null classId extra is sent.
            String title = classLevelTv.getText().toString();

            String mClassId = null;
            for (int i = 0; i < levelList.size(); i++) {
                if (levelList.get(i).getActivity_level_name().equals(title)) {
                    mClassId = levelList.get(i).getActivity_level_id() + "";
                    break;
                }
            }
            intent.putExtra("classId", mClassId);
            intent.putExtra("isMyWorld", true);
            intent.putExtra("cate_id", wordList.getData().getLists().get(position).getCate_id() + "");
            intent.setClass(this, BLReadWordActivity.class);
            startActivity(intent);
        });

        // Tapping the error view retries the whole level load, not just the word list.
        mErrorLayout.setOnLayoutClickListener(view -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            reloadLevels();
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Comes after setLoadingListener: XRecyclerView's setRefreshing(true) invokes onRefresh,
        // which issues the first level request.
        mRecyclerView.setRefreshing(true);
        // Registers the list view with the id of the child view its rows contain.
        viewIds.put(mRecyclerView, new int[]{R.id.imv_photo});

    }


    /**
     * Loads levels only when online; otherwise it shows the network error without starting a
     * request.
     */
    private void reloadLevels() {
        if (NetworkUtils.isConnected()) {
            loadLevels();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * 弹出 列表选择框
     */
    private void showLevelPicker() {
        LevelPopupManager levelPopupManager = LevelPopupManager.getInstance();
        // The popup is anchored to the selector row and given the frame's height; the false
        // argument is passed through to LevelPopupManager.
        levelPopupManager.showLevelPopup(this, framelayout.getHeight(), selectListviewLayout, levelList, false);
        levelListView = levelPopupManager.getListView();
        // The listener is reattached on each show, because the ListView is fetched from the
        // manager after the popup is built.
        levelListView.setOnItemClickListener((adapterView, view, position, l) -> {
            loadWordList(levelList.get(position).getActivity_level_id() + "");
            // The label must be updated, since row clicks and the ranking button derive the class
            // id from this text.
            classLevelTv.setText(levelList.get(position).getActivity_level_name());
            // Only the tapped entry ends up with isSelect true, so the popup highlights exactly
            // one level when redrawn.
            for (int i = 0; i < levelList.size(); i++) {
                if (i == position) {
                    levelList.get(i).setIsSelect(true);
                } else {
                    levelList.get(i).setIsSelect(false);
                }
            }
            LevelPopupManager.getInstance().refreshLevels();
            LevelPopupManager.getInstance().dismiss();
        });
    }


    private void setCustomFonts() {
        TextView[] textViews = {toolbarRightTv, classLevelTv, toolbarTitleTv};
        TypefaceManager typefaceManager = TypefaceManager.getInstance(this);
        for (TextView textView : textViews) {
            typefaceManager.applyTypeface(textView);
        }
    }


    @NotNull
    @Override
    public String getTitleName() {
        // Returns the live toolbar text, which is empty while the level selector is showing.
        return toolbarTitleTv.getText().toString();
    }

    //处理点击事件
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            //返回
            case R.id.toolbar_left_img:
                finish();
                break;

            //排行榜
            case R.id.toolbar_right_tv:
                //友盟统计
                MobclickAgent.onEvent(this, "bl_RankingList", "排行榜按钮点击量");
                // Uses the same label-to-id lookup as row clicks; with no match,
                // WordRankingActivity receives a null classId.
                String title = classLevelTv.getText().toString();
                String classId = null;
                for (int i = 0; i < levelList.size(); i++) {
                    if (levelList.get(i).getActivity_level_name().equals(title)) {
                        classId = levelList.get(i).getActivity_level_id() + "";
                        break;
                    }
                }
                intent.putExtra("classId", classId);
                intent.putExtra("ispicbook", false);
                intent.setClass(this, WordRankingActivity.class);
                startActivity(intent);
                break;

            //选择班级
            case R.id.select_listview_layout:
                // Taps before any levels have loaded are ignored, because the popup would have
                // nothing to list.
                if (levelList.size() > 0) {
                    showLevelPicker();
                }
                break;
        }

    }

    //取消请求并释放引用
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Cancels the requests tagged with this activity; their onError callbacks then see
        // "Canceled" and leave the views alone.
        OkHttpManager.getInstance().cancelByTag(this);
        viewIds.clear();
        viewIds = null;
    }

    /**
     * 网络获取列表数据
     */
    private void loadWordList(String classId) {
        // Requests the weekly rows for one class id; both the default level and picker selections
        // come through here.
        ServerApi.wordsNoteWeek(classId, this, new ResponseCallback2() {

            @Override
            public void onResponse(String response) {
                LogUtils.log("我的单词录音 response", " ======= " + response);

                // Both indicators are stopped before parsing, so they end on every outcome of a
                // delivered response, including parse failures.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();

                Gson gson = new Gson();
                try {
                    final ClassWordListBean wordList = gson.fromJson(response, ClassWordListBean.class);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            if (null == wordList)
                                return;
                            if (wordList.equals("")) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }

                        }
                    }, 5000);

                    // Code 0 with rows: the field is updated before setData, keeping it in step
                    // with the adapter for row clicks. With zero rows, the no-data view shows but
                    // the field and adapter keep the previous level's rows.
                    if (wordList != null && wordList.getCode() == 0) {

                        if (wordList.getData().getLists().size() == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);

                        } else {

                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            MyWordTapeActivity.this.wordList = wordList;
                            adapter.setData(wordList.getData().getLists());

                        }
                    } else if (wordList != null && ServerApi.handleErrorCode(MyWordTapeActivity.this, wordList.getCode(), wordList.getMessage(),response)) {

                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

                    }

                } catch (JsonSyntaxException e) {

                    // Unparseable JSON is logged and shown as a network error; the list keeps its
                    // previous rows.
                    LogUtils.log("JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);

                }


            }

            @Override
            public void onError(Call call, Exception e) {

                LogUtils.log("onError=========", e.getMessage());
                // Same cancellation rule as the level request: a cancelled call changes nothing.
                if (StringUtils2.isEmpty(e.getMessage()) || !e.getMessage().equals("Canceled")) {//已取消的请求不提示错误
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                }

            }
        });
    }
}
