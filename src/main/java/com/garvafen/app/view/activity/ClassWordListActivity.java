/*
 * Shows a three-column grid of word categories to a visitor, fetched through
 * ServerApi.touristCategories with the stored phone number and parsed by Gson into
 * ClassWordListBean. initView sets up the toolbar, grid, pull-to-refresh and listeners, then calls
 * setRefreshing(true). Nothing else calls refreshWordList at that point, so both the first fetch
 * and the refetch after a resume rely on that call reaching onRefresh. Each successful, non-empty
 * response marks its first two categories as unlocked in a comma-joined string stored under
 * "vistors_lock_word" and mirrored in lockedWords. A tap opens WordDetailActivity, posts a share
 * or check runnable, or does nothing, depending on login state, student status and that string.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ClassWordListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.ClassWordListAdapter;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

@Route(path = "/blxk/tourist/words")
public class ClassWordListActivity extends BaseAppCompatActivity implements View.OnClickListener {

    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;

    /**
     * lockedWords holds the comma-joined unlock keys. It is loaded from storage in initView and
     * replaced by addToLockedWords, and the click handler tests a category's key against it.
     */
    public ClassWordListAdapter adapter;
    public String lockedWords;
    /**
     * paused is set in onPause and cleared in onResume, so the very first resume after onCreate
     * does not refresh a second time.
     */
    private boolean paused = false;

    /**
     * wordList is the last parsed response. The click handler indexes into its list, so it is
     * expected to match what the adapter shows.
     */
    private ClassWordListBean wordList;

    private void requestWordList() {
        ServerApi.touristCategories(AppContext.getInstance().getPhoneNum(), this, new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.debug("onError=========", e.getMessage());
                // On failure, both the refresh and the load-more indicators are ended, because
                // either could be running.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("response663====", response);
                // The indicators are stopped before parsing, so they end whether the parse
                // succeeds or throws.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                Gson gson = new Gson();
                try {
                    wordList = gson.fromJson(response, ClassWordListBean.class);
                    // Only code 0 counts as success. A successful response with an empty list
                    // shows NODATA instead of the grid.
                    if (wordList != null && wordList.getCode() == 0) {
                        if (wordList.getData().getLists().size() == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            List<ClassWordListBean.DataBean.ListsBean> lists = wordList.getData().getLists();
                            // Only indexes 0 and 1 are unlocked, so a list of one item unlocks
                            // one. Each refresh appends again even when a key is already stored,
                            // so the same key can appear several times.
                            for (int i = 0; i < lists.size(); i++) {
                                // 解锁前两个
                                if (i < 2) {
                                    ClassWordListBean.DataBean.ListsBean b = lists.get(i);
                                    // Passes refresh as false because setData just below already
                                    // hands the adapter the new list.
                                    addToLockedWords(b, false);
                                }
                            }
                            adapter.setData(lists);
                        }
                    } else {
                        // handleErrorCode gets the first say on a non-zero code. When it returns
                        // false, or when the body parsed to null, the generic network error is
                        // shown.
                        if (wordList != null && ServerApi.handleErrorCode(ClassWordListActivity.this, wordList.getCode(), wordList.getMessage(), response)) {
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // After a syntax error wordList keeps its previous value, because the
                    // assignment never completed.
                    LogUtils.debug("JsonSyntaxException====", e.getMessage());
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    private void refreshWordList() {
        // Checks connectivity before requesting; offline, it only shows the error state, and any
        // running refresh indicator is left as it is.
        if (NetworkUtils.isConnected()) {
            requestWordList();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    @NotNull
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        initView();
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        LogUtils.info("setBackLogic");
        StatusBarUtils.setStatusBarStyle(this, true, Color.LTGRAY, false);
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    private void setCustomFonts() {}

    public void initView() {
        toolbarTitleTv.setText("单词列表");
        toolbarLeftImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarLeftImg.setOnClickListener(this);

        // The unlock string is restored here, so categories unlocked in earlier sessions stay
        // open.
        lockedWords = AppContext.getInstance().getString2("vistors_lock_word", "");

        adapter = new ClassWordListAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3); //第二个参数是每排的个数
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        // Load-more is disabled, and onLoadMore just ends its indicator, because the whole list
        // arrives in one response.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isConnected()) {
                    refreshWordList();
                } else {
                    // Unlike refreshWordList's offline branch, this path also stops the pull
                    // indicator.
                    mRecyclerView.refreshComplete();
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.loadMoreComplete();
            }
        });

        mErrorLayout.setOnLayoutClickListener(view -> {
            // Tapping the error layout retries the same fetch, with the same connectivity check.
            refreshWordList();
        });

        adapter.setOnRecyclerViewItemClickListener((view1, i) -> {
            Intent intent = new Intent();
            // Position i indexes into wordList's list, which is correct only while the adapter
            // holds that same list.
            ClassWordListBean.DataBean.ListsBean listsBean = wordList.getData().getLists().get(i);
            // The key comes from a string resource pattern filled with the category id. contains
            // does a substring test on the joined string, not an exact match against one entry.
            final String lockKey = String.format(getResources().getString(R.string.visitors_key_param), listsBean.getCate_id() + "");

            // There are three outcomes. A logged-in user with status "1", or anyone whose key is
            // unlocked, opens the detail screen. A logged-in user with status "2" gets the share
            // runnable. A logged-out user gets the check runnable, while any other logged-in
            // status does nothing.
            if ((AppContext.getInstance().isLoggedIn() && AppContext.getInstance().getLoginUser().getStudentStatus().equals("1"))
                    || (!StringUtils2.isEmpty(lockKey) && !StringUtils2.isEmpty(lockedWords) && lockedWords.contains(lockKey))) {
                // Stops all audio before the detail screen opens.
                AudioPlayerManager.releaseAll();
                LogUtils.debug("bean.getCate_id()", " ================== " + listsBean.getCate_id());
                intent.putExtra("title", listsBean.getChinese_name());
                intent.putExtra("cate_id", listsBean.getCate_id() + "");
                intent.putExtra("material_type", listsBean.getMaterial_type());
                intent.putExtra("img_url", listsBean.getImg_url());
                intent.putExtra("share_url", listsBean.getShare_url());
                intent.putExtra("material_id", listsBean.getMaterial_type());
                intent.setClass(ClassWordListActivity.this, WordDetailActivity.class);
                startActivity(intent);
            } else if (AppContext.getInstance().isLoggedIn() && StringUtils2.isEqual(AppContext.getInstance().getLoginUser().getStudentStatus(), "2")) {
                // The Handler is created on the thread running the click, and each runnable gets
                // this activity and the tapped item after 200 ms.
                new Handler().postDelayed(new ShareWordRunnable(ClassWordListActivity.this, listsBean), 200);
            } else if (!AppContext.getInstance().isLoggedIn()) {
                new Handler().postDelayed(new CheckWindowRunnable(ClassWordListActivity.this, listsBean), 200);
            }
        });

        // Sets loading before refreshing starts, so the error layout shows loading until the first
        // response arrives.
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        mRecyclerView.setRefreshing(true);
    }

    final void addToLockedWords(ClassWordListBean.DataBean.ListsBean listsBean, boolean refresh) {
        // Reads the stored string rather than the lockedWords field, then appends a comma and the
        // new key. Stored keys A and then B give "A,B"; an empty store gives just the key.
        String lockKey = AppContext.getInstance().getString2("vistors_lock_word", "");
        if (StringUtils2.isEmpty(lockKey)) {
            lockKey = String.format(getResources().getString(R.string.visitors_key_param), listsBean.getCate_id() + "");
        } else {
            lockKey = lockKey + "," + String.format(getResources().getString(R.string.visitors_key_param), listsBean.getCate_id() + "");
        }
        LogUtils.debug("lockKey", " == " + lockKey);
        // 存储解锁了
        AppContext.getInstance().putString("vistors_lock_word", lockKey);
        lockedWords = lockKey;
        // Passing true redraws the grid, so a newly unlocked category shows as unlocked at once.
        if (refresh) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI, besides the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_img:
                // Only the toolbar back image sends this broadcast; the hardware back key finishes
                // without sending it.
                sendBroadcast(new Intent("WEEKLY_UNREAD_NUM"));
                finish();//返回上级页面
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches call super, so the back key keeps its default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //按了返回键
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Cancels the OkHttpManager requests held under this activity as their tag.
        OkHttpManager.getInstance().cancelByTag(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning after a pause starts the pull refresh again, so the list is fetched once more.
        if (paused) {
            mRecyclerView.setRefreshing(true);
        }
        paused = false;
    }
}
