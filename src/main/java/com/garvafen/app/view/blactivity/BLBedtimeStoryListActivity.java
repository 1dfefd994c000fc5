/*
 * Shows a paged list of stories that loads 20 at a time from LearnApi, with pull-to-refresh,
 * load-more and an error layout for the loading, empty and failed states. onCreate binds the views
 * and runs initView, which sets up the toolbar and list and starts the first load. Each successful
 * response is parsed with Gson, merged into the shared stories list, and pushed to the adapter.
 * page and totalCount decide the next offset and when load-more stops. A chosen story is tracked
 * by its material id, so its highlight survives reloads and search results. A registered broadcast
 * receiver writes collection changes back into the list.
 */
package com.garvafen.app.view.blactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter2.RecommendVerticalAdapter;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.BLBedtimeStoryBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.activity.PictureBooksActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.tracking.BuryingPointManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * 睡前故事列表
 */
@Route(path = "/blxk/treasure/story")
public class BLBedtimeStoryListActivity extends BaseAppCompatActivity implements View.OnClickListener {

    protected static final String TAG = BLBedtimeStoryListActivity.class.getSimpleName();
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.collect_btn)
    ImageView collectBtn;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * Story type passed unchanged to every getTreasureStory call.
     */
    private String storyType = "treasure_story";
    private List<BLBedtimeStoryBean.DataBean.ListBean> stories = new ArrayList<>();//儿童睡前故事
    /**
     * Zero-based index of the next page to request; the request offset is page * 20.
     */
    private int page = 0;
    /**
     * Total item count from the last successful response; onLoadMore stops once stories reach it.
     */
    private int totalCount;
    public RecommendVerticalAdapter adapter;
    /**
     * Set on item click and consumed once by collectReceiver, which then resets it to null.
     */
    private BLBedtimeStoryBean.DataBean.ListBean selectedBean;//点击的绘本bean
    /**
     * Material id of the last clicked story; it is re-marked as chosen after each list reload.
     */
    private int selectedMaterialId; // 绘本id
    /**
     * hashCode of the last response body that was applied; a body with the same hash leaves the
     * list untouched.
     */
    private int lastResponseHash;
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while an instance is alive.
     */
    public static BLBedtimeStoryListActivity instance;
    private boolean paused;
    /**
     * Kept as a field so selectMaterial can scroll to an index.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Reads the "title" extra for the toolbar, shows the search icon on the right, wires the list
     * listeners, and ends by requesting the first page.
     */
    private void initView() {
        String title = getIntent().getStringExtra("title");

        toolbarTitleTv.setText(title);
        toolbarRightTv.setVisibility(View.GONE);
        toolbarRightImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setImageResource(R.drawable.bl_search_icon);
        toolbarLeftImg.setOnClickListener(this);
        toolbarRightImg.setOnClickListener(this);
        // The cast assumes the icon's parent provides margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbarRightImg.getLayoutParams();
        params.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 14.0f);
        int padding = StringUtils2.dp2px(BaseApplication.appContext, 2.0f);
        toolbarRightImg.setPadding(padding, padding, padding, padding);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setPullRefreshBColor("#FFFFFF");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#FFFFFF"));
        adapter = new RecommendVerticalAdapter(this);
        mRecyclerView.setAdapter(adapter);

        // 设置自定义字体
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {

                if (NetworkUtils.isNetworkAvailable()) {
                    // At page 0 this always loads. Otherwise it stops once enough items are held:
                    // for example at page 2 with 40 stories and totalCount 40, loading just
                    // completes.
                    if (page > 0 && null != stories && stories.size() >= totalCount) {
                        mRecyclerView.loadMoreComplete();
                    } else {
                        loadData(false, true);
                    }
                } else {
                    CommonBaseApplication.showToast("网络异常，请检查网络后重试！");
                    mRecyclerView.loadMoreComplete();
                }

            }

            @Override
            public void onRefresh() {

                if (NetworkUtils.isNetworkAvailable()) {
                    // Resetting page makes the success path clear the old list before adding the
                    // first page again.
                    page = 0;
                    loadData(true, false);
                } else {
                    mRecyclerView.refreshComplete();
                }
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the current list.
                if (null == stories || position >= stories.size())
                    return;
                BLBedtimeStoryBean.DataBean.ListBean bean = stories.get(position);
                if (bean == null)
                    return;
                selectedMaterialId = bean.getMaterial_id();
                selectedBean = bean;
                stories.get(position).setChoose(true);

                Bundle bundleData = new Bundle();
                bundleData.putString("title", bean.getMaterial_name());
                // When logged out, the token stays empty and the URL ends in "&token=" with no
                // value.
                String token = "";
                if (AppContext.getInstance().isLoggedIn()) {
                    token = AppContext.getInstance().getLoginUser().getAccesstoken();
                }
                bundleData.putString("url", AppNavigator.getInstance().appendSeatParam(bean.getUrl()) + "&token=" + token + "&version=9.2");
                bundleData.putInt("pictureBookId", bean.getMaterial_id());
                bundleData.putInt("materialType", bean.getMaterial_type());
                bundleData.putInt("collection", bean.getCollection());
                bundleData.putBoolean("isShowCollect", true);
                bundleData.putString("shareUrl", bean.getShare_url());
                bundleData.putString("shareImgUrl", bean.getImage());

                Intent intent = new Intent();
                intent.putExtra("data", bundleData);
                intent.putExtra("ismaterial", true);

                intent.setClass(BLBedtimeStoryListActivity.this, PictureBooksActivity.class);
                startActivity(intent);

                // Marks only this story as chosen and clears every other flag; no scroll.
                // notifyDataSetChanged then redraws the highlight.
                selectMaterial(bean.getMaterial_id(), false);
                adapter.notifyDataSetChanged();

                // Only slots 0 (name) and 8 (material type) of the attribute array are filled
                // here.
                String[] value = BuryingPointManager.Companion.getInstance().createAttributeArray();
                value[0] = bean.getMaterial_name();
                value[8] = "" + bean.getMaterial_type();  // 作品和绘本最下面类型，绘本的分类

                BuryingPointManager.Companion.getInstance().recordBuryingData("" + bean.getMaterial_type(), "" + bean.getMaterial_id(), "", value, 0l, 0l);
            }
        });
        // Retry from the error layout reloads the first page as a plain load, which shows the full
        // loading state again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                page = 0;
                loadData(false, false);
            }
        });

        loadData(false, false);
    }

    private void setCustomFonts() {
        TextView[] tvs = new TextView[]{
                toolbarTitleTv
        };
        for (TextView tv : tvs) {
            TypefaceManager.getInstance(BLBedtimeStoryListActivity.this).applyTypeface(tv);
        }
    }

    /**
     * Returns whatever text the toolbar currently shows, set from the "title" extra.
     */
    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2003 is the request code used when opening the search screen. A missing "materialId"
        // defaults to -1, which matches no story, so every chosen flag is cleared and no scroll
        // happens.
        if (requestCode == 2003) {
            if (resultCode == RESULT_OK && data != null) {
                int materialId = data.getIntExtra("materialId", -1);
                selectMaterial(materialId, true); // 被点击的那一个作品条
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int clickId = view.getId();
        // Repeated taps on the same view id within the fast-click window are dropped.
        if (ClickUtils.isFastClick(clickId)) {
            return;
        }

        // 按钮的点击监听
        switch (clickId) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.toolbar_right_img:// 跳转到搜索界面
                Intent intent = new Intent(BLBedtimeStoryListActivity.this, BLBedTimeSearchActivity.class);
                // Started for result so the chosen material can be highlighted and scrolled to on
                // return.
                startActivityForResult(intent, 2003);

                String[] value = BuryingPointManager.Companion.getInstance().createAttributeArray();
                value[0] = "搜索";
                value[8] = toolbarTitleTv.getText().toString();  // 分类绘本最上面 类型

                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", value, 0l, 0l);
                break;
            default:
                break;
        }
    }

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before initView,
     * because initView uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bl_activity_material_list_layout);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        instance = this;
        initView();
        // Added after initView, since mErrorLayout has already been set to its loading state by
        // then.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, true);

        // 收藏情况更改了的 接收广播 在这里过滤出自己的
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("GARVAFEN_STORY_COLLECT");
        // Only broadcasts from senders holding the given permission are delivered to this
        // receiver.
        registerReceiver(collectReceiver, intentFilter, "com.garvafen.receiver.receivebroadcast", null);

        //页面统计
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate.
        unregisterReceiver(collectReceiver);

        AppNavigator.getInstance().onPageEnd(BLBedtimeStoryListActivity.this, toolbarTitleTv.getText().toString());
        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is set on pause and cleared on the next resume.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (paused) {
            paused = false;
        }
    }

    /**
     * 更新收藏状态
     *
     * @param materialId 绘本Id
     * @param collection 收藏状态
     */
    private void updateCollectState(int materialId, int collection) {
        // Only the first story with a matching id is updated; later duplicates keep their old
        // state.
        if (null != stories) {
            for (int i = 0; i < stories.size(); i++) {
                if (materialId == stories.get(i).getMaterial_id()) {
                    stories.get(i).setCollection(collection);
                    break;
                }
            }
        }
    }

    /**
     * 选中并且定位某一个条目
     *
     * @param materialId  绘本Id
     * @param isScroll 是否滚动到该位置
     */
    private void selectMaterial(int materialId, boolean isScroll) {
        // Every story's chosen flag is rewritten: matches become true and all others false. index
        // ends at the last match.
        if (null != stories) {
            int index = -1;
            for (int k = 0; k < stories.size(); k++) {
                BLBedtimeStoryBean.DataBean.ListBean bean = stories.get(k);
                if (bean.getMaterial_id() == materialId) {
                    bean.setChoose(true);
                    index = k;
                } else {
                    bean.setChoose(false);
                }
            }

            if (isScroll && index > -1) {
                // Offset 0 puts the matched story at the top edge of the list.
                layoutManager.scrollToPositionWithOffset(index, 0);
                layoutManager.setStackFromEnd(true);
            }
        }
    }

    /**
     * 更新绘本收藏状态的广播
     */
    private final BroadcastReceiver collectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If a story was clicked, the new state goes to that bean and the intent's material_id
            // is ignored. Otherwise the story is looked up by material_id. Both extras default to
            // 0.
            if (null != intent && intent.getAction().equals("GARVAFEN_STORY_COLLECT")) {
                if (null != selectedBean) {
                    // 单点某一条更新收藏状态的
                    int collection = intent.getIntExtra("collection", 0);
                    selectedBean.setCollection(collection);
                    selectedBean = null;
                } else {
                    // 阅读后更新收藏状态的
                    int collection = intent.getIntExtra("collection", 0);
                    int materialId = intent.getIntExtra("material_id", 0);
                    updateCollectState(materialId, collection);
                }
            }
        }
    };

    /**
     * refresh comes from pull-to-refresh and loadMore from scrolling. With both false, as on first
     * load and retry, the loading layout is shown instead of a list indicator.
     */
    private void loadData(final boolean refresh, final boolean loadMore) {

        // When offline, whichever indicator is running is stopped so the list does not stay stuck
        // loading.
        if (!NetworkUtils.isNetworkAvailable()) {
            if (refresh) {
                mRecyclerView.refreshComplete();
            }
            if (loadMore) {
                mRecyclerView.loadMoreComplete();
            }
            CommonBaseApplication.showToastById(R.string.tip_no_internet);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }

        if (!refresh && !loadMore) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
        // For example, page 2 sends start "40" and step "20".
        String start = String.valueOf(page * 20);
        String step = String.valueOf(20);
        LearnApi.getInstance().getTreasureStory(start, step, "", storyType, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // Indicators are stopped before parsing, so they finish whatever the result.
                if (refresh) {
                    mRecyclerView.refreshComplete();
                }
                if (loadMore) {
                    mRecyclerView.loadMoreComplete();
                }
                if (code == 0) {
                    BLBedtimeStoryBean dataResponse = new Gson().fromJson(response, BLBedtimeStoryBean.class);
                    if (dataResponse != null && dataResponse.getData() != null) {
                        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        List<BLBedtimeStoryBean.DataBean.ListBean> lists = dataResponse.getData().getList();

                        // 儿童故事
                        if (lastResponseHash == 0 || lastResponseHash != response.hashCode()) {
                            lastResponseHash = response.hashCode();
                            // Only a first-page result replaces the list; later pages append.
                            if (page == 0 && stories != null && stories.size() > 0) { //只有第一页才清空列表
                                stories.clear();
                            }
                            stories.addAll(lists);

                            if (stories != null && stories.size() > 0) {
                                // Re-applies the chosen highlight, since new beans arrive with
                                // their own flags.
                                if (selectedMaterialId > 0) {
                                    selectMaterial(selectedMaterialId, false);
                                }
                                adapter.setData(stories);
                            } else {
                                // The list is empty after merging, so the no-data state is shown.
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            }
                        }

                        totalCount = dataResponse.getData().getCount();
                        // page advances only while the list holds items, so an empty result asks
                        // for the same offset next time.
                        if (stories != null && stories.size() > 0) {
                            page++;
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
                if (refresh) {
                    mRecyclerView.refreshComplete();
                }
                if (loadMore) {
                    mRecyclerView.loadMoreComplete();
                }
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

}
