/*
 * Shows a pull-to-refresh list of words fetched from the server, opens a reader screen for a
 * tapped word, and reacts to a broadcast that highlights a word and scrolls to it. onCreate binds
 * the views, stores the self-reference in activity, and then calls initView, which reads the
 * intent extras, sets up the toolbar, adapter and list, and starts the first load. requestWords
 * turns pull refresh off while a request is pending and turns it back on in every outcome. A
 * successful result replaces the contents of wordsList after a 500 ms delay and is handed to the
 * adapter. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.garvafen.app.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.WordListAdapter2;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.WordsListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.blactivity.BLReadWordActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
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
 * 单词列表页面
 */

public class MyWordListActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String simpleClassName = MyWordListActivity.class.getSimpleName();

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.recyclerview)
    com.jcodecraeer.xrecyclerview.XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.framelayout)
    FrameLayout frameLayout;

    private boolean isMyWordsRecording;

    private WordListAdapter2 adapter;
    /**
     * Cleared and refilled in place on each successful load. The item-click handler indexes into
     * it by adapter position, so its order has to match the rows on screen.
     */
    private List<WordsListBean> wordsList = new ArrayList<>();
    private String cateId;
    private String classId;
    /**
     * Defaults to 1 and is overwritten from the "wordsType" extra. It is sent to the server, given
     * to the adapter and passed on to the reader screen.
     */
    private int wordsType = 1;
    private int startIndex;
    private String title;
    private String levelId;

    private LinearLayoutManager layoutManager;
    /**
     * Assigned in onCreate before initView runs, because initView passes it to the adapter
     * constructor.
     */
    private MyWordListActivity activity;

    /**
     * Requests the note list for wordsType and cateId, passing the two remaining arguments as the
     * fixed string "0". The result drives the list, the empty/error layout and the refresh switch.
     */
    private void requestWords() {
        if (mRecyclerView != null) {
            // Disables pull refresh so a second pull cannot start a parallel request while this
            // one is pending. Each branch below turns it back on.
            mRecyclerView.setIsEnableRefresh(false);
        }
        if (NetworkUtils.isNetworkAvailable()) {
            ServerApi.wordsNoteList(wordsType, cateId, "0", "0", MyWordListActivity.this, new ResponseCallback2() {

                @Override
                public void onError(Call call, Exception e) {
                    CommonBaseApplication.showShortBottomToast("请求失败，请稍后重试");
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mRecyclerView.refreshComplete();
                    if (mRecyclerView != null) {
                        mRecyclerView.setIsEnableRefresh(true);
                    }
                }

                @Override
                public void onResponse(String responseStr) {
                    LogUtils.d("单词读音 response", " ======= " + responseStr);

                    // Stops the pull indicator before parsing, so it stops whether or not the body
                    // turns out to be valid.
                    mRecyclerView.refreshComplete();
                    try {
                        JSONObject json = new JSONObject(responseStr);
                        int code = json.optInt("code");
                        String message = json.optString("message");
                        // A code of 0 is treated as success. Any other code goes to
                        // ServerApi.handleErrorCode, and both of its outcomes end in the
                        // network-error layout.
                        if (code == 0) {
                            final List<WordsListBean> list = JsonParser.parseWordsList(responseStr); // 解析单词

                            if (wordsList == null) {
                                wordsList = new ArrayList<WordsListBean>();
                            }

                            //加一个500ms的延时
                            Handler handler = new Handler(getMainLooper());
                            // Clears the old rows and notifies the adapter before adding the new
                            // ones. For example, 3 old words and 5 new ones give a cleared list, a
                            // refresh with no rows, then 5 rows passed to showWords. An empty
                            // result leaves the list empty and shows the no-data layout instead.
                            Runnable r = new Runnable() {
                                @Override
                                public void run() {
                                    if (wordsList.size() > 0) {
                                        wordsList.clear();
                                        adapter.notifyDataSetChanged();
                                    }
                                    wordsList.addAll(list);
                                    if (wordsList.size() > 0) {
                                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                        showWords(wordsList);
                                    } else {
                                        mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                    }
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setIsEnableRefresh(true);
                                    }
                                }
                            };
                            // Posting on the main looper runs the update on the UI thread. Refresh
                            // stays disabled for those 500 ms, until the runnable turns it back
                            // on.
                            handler.postDelayed(r, 500);
                        } else {
                            // Only a false result toasts the server's message; otherwise
                            // handleErrorCode is left to deal with the response itself.
                            boolean tokenExpried = ServerApi.handleErrorCode(MyWordListActivity.this, code, message, responseStr);
                            if (tokenExpried) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            } else {
                                CommonBaseApplication.showShortBottomToast(message);
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                                if (mRecyclerView != null) {
                                    mRecyclerView.setIsEnableRefresh(true);
                                }
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        CommonBaseApplication.showShortBottomToast("请求失败，请稍后重试");
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        if (mRecyclerView != null) {
                            mRecyclerView.setIsEnableRefresh(true);
                        }
                    }

                }

            });
        } else {
            // No network: the error layout is shown, the pull indicator is stopped and refresh is
            // turned back on without sending any request.
            CommonBaseApplication.showShortBottomToast("网络异常,请将查网络");
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
            if (mRecyclerView != null) {
                mRecyclerView.setIsEnableRefresh(true);
            }
        }

    }

    /**
     * Used for the first load, for pull-to-refresh and for taps on the error layout. Without a
     * network it only shows the error layout and stops the indicator, without a toast.
     */
    private void reloadWords() {
        if (NetworkUtils.isNetworkAvailable()) {
            requestWords();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }

    public Map<View, int[]> viewPositions = new HashMap<>();

    /**
     * Must match the action used by the sender. It is also the only action added to the receiver's
     * filter.
     */
    private final static String MESSAGE_RECEIVED_ACTION = "GARVAFEN_VISIT_WORDS_MESSAGE";


    public MyWordListActivity() {
        super();
    }

    /**
     * Applies the shared typeface to the toolbar title and the right-hand toolbar text. It depends
     * on the views already being bound.
     */
    private void setCustomFonts() {
        TextView[] textViewArr = {
                toolbarTitleTv,
                toolbarRightTv
        };
        for (int i = 0; i < textViewArr.length; i++) {
            TypefaceManager.getInstance(this).applyTypeface(textViewArr[i]);
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Returns the current toolbar text, which after initView is the "title" extra. Before
        // ButterKnife.bind has run the field is still null.
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Needs the views bound and activity set, so it is called from onCreate after both. Absent
     * extras fall back to 1 for wordsType, 0 for index, false for the flag and null for the
     * strings.
     */
    public void initView() {
        isMyWordsRecording = getIntent().getBooleanExtra("isMyWordsRecording", false);
        wordsType = getIntent().getIntExtra("wordsType", 1);
        startIndex = getIntent().getIntExtra("index", 0);
        cateId = getIntent().getStringExtra("cateId");
        classId = getIntent().getStringExtra("classId");
        levelId = getIntent().getStringExtra("level_id");
        title = getIntent().getStringExtra("title");

        LogUtils.d("testwordnotelistby", cateId);

        frameLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        toolbarTitleTv.setText(title);

        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);

        // Tapping the error layout switches it to the loading state and retries the load.
        mErrorLayout.setOnLayoutClickListener(v -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

            reloadWords();
        });
        adapter = new WordListAdapter2(activity, wordsType);

        layoutManager = new LinearLayoutManager(this);//这里用线性显示 类似于listview
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Loading more is off and onLoadMore is empty, so the whole list comes from a single
        // request and only pull-to-refresh reloads it.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setPullRefreshBColor("#ffffff");

        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#ffffff"));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLoadingListener(new com.jcodecraeer.xrecyclerview.XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                reloadWords();
            }

            @Override
            public void onLoadMore() {
            }
        });

        adapter.setOnRecyclerViewItemClickListener((view1, position) -> {
            // Ignores a tap that follows too quickly on a view with the same id, so the reader
            // screen is not opened twice.
            if (ClickUtils.isFastDoubleClick(view1.getId())) {
                return;
            }
            // Skips positions outside the current list, which can occur while the list is being
            // replaced.
            if (wordsList != null && position < wordsList.size()) {
                // Stops any audio that is playing before the reader screen opens.
                AudioPlayerManager.releaseAll();

                MobclickAgent.onEvent(this, "bl_Myrecording", "我的录音列表点击量");
                WordsListBean bean = wordsList.get(position);
                // Marks the tapped word as selected in the adapter so the list can show which one
                // is open.
                adapter.setSelectedMaterialId(bean.getMaterial_id());
                LogUtils.d("testwordnotelistby123", bean.getCate_id() + "");
                // Passes the tapped position as "index" and the word's category under "cate_id",
                // together with the type, title and level received by this screen.
                Intent intent = new Intent();
                intent.putExtra("wordsType", wordsType);
                intent.putExtra("index", position);
                intent.putExtra("title", title);
                intent.putExtra("level_id", levelId);
                intent.putExtra("isMyWorld", true);
                intent.putExtra("cate_id", bean.getCate_id() + "");

                intent.setClass(this, BLReadWordActivity.class);

                startActivity(intent);
                // Passes the word's English name to ServerApi.saveUploadTokens along with two
                // fixed "0" values.
                ServerApi.saveUploadTokens("0", "0", bean.getEnglish_name());

            }
        });
        // Shows the loading state before the first request, so the screen is never blank while
        // waiting.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        reloadWords();


    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.toolbar_left_img) {
            finish();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("1111aaaa", "asdsdfsf");
        setContentView(R.layout.activity_multimedia_layout);
        //头部导航和状态栏颜色一致
        StatusBarUtils.with(this).setStatusBarColor(getResources().getColor(R.color.white)).apply();
        // Must follow setContentView, because the bound views only exist once the layout has been
        // inflated.
        ButterKnife.bind(this);

        activity = this;

        initView();

        // Lets the error layout follow this activity's lifecycle. It is added after initView has
        // already put the layout into the loading state.
        getLifecycle().addObserver(mErrorLayout);

        setCustomFonts();
        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, false);
        //页面统计
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_RECEIVED_ACTION);
        // The receiver needs a permission, so only senders holding
        // "com.garvafen.receiver.receivebroadcast" can reach it. It is unregistered in onDestroy.
        registerReceiver(messageReceiver, intentFilter,"com.garvafen.receiver.receivebroadcast",null);
    }


    /**
     * Only non-empty lists reach the adapter; an empty result is handled by the no-data layout in
     * requestWords.
     */
    private void showWords(List<WordsListBean> wordsList) {
        if (wordsList != null && wordsList.size() > 0) {
            adapter.setData(wordsList);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the page tracking started in onCreate, under the same toolbar title.
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        //取消广播注册
        unregisterReceiver(messageReceiver);

        if (mRecyclerView != null) {
            // Releases the list's own resources once the activity is finished with it.
            mRecyclerView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * 接收广播
     */
    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        // A missing "position" extra defaults to -1, which skips the scroll, and an empty
        // materialId leaves the selection unchanged. For example, position 4 scrolls item 4 to the
        // top with an offset of 0.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(MESSAGE_RECEIVED_ACTION) && intent != null) {
                int position = intent.getIntExtra("position", -1);
                String materialId = intent.getStringExtra("materialId");


                if (!StringUtils2.isEmpty(materialId) && adapter != null) {
                    adapter.setSelectedMaterialId(materialId);
                }
                if (position > -1) {
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                    }


                }

            }
        }
    };

}
