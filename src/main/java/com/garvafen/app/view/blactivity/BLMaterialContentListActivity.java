/*
 * Shows a pull-to-refresh list of materials for the materialType and dirId passed in the launching
 * intent, loaded through LearnApi. Tapping an item copies all items of the same resource kind into
 * an audio or video playing view model, and sets its play index and a LiveData that carries the
 * tapped material id. It then opens the item through AppNavigator and highlights it. loadData
 * reparses only when the raw response text changes, and markChosenItem re-highlights the entry
 * whose id the view model holds. onCreate must bind views before initView, because initView reads
 * and configures them.
 */
package com.garvafen.app.view.blactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.BLMaterialContentBean;
import com.garvafen.app.bean.VideoPlayingBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter2.MaterialListAdapter;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.playback.viewmodel.VideoPlayingViewModel;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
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
 * 素材列表
 */
@Route(path = "/blxk/treasure/content")
public class BLMaterialContentListActivity extends BaseAppCompatActivity implements View.OnClickListener {
    protected static final String TAG = BLMaterialContentListActivity.class.getSimpleName();

    @Bind(R.id.drawerLayout)
    DrawerLayout drawerLayout;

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
     * Set to true when an item or the search screen is opened; it makes onResume reload, and it
     * lets markChosenItem change highlights.
     */
    private boolean needRefresh;
    /**
     * Lets onResume tell a return from a pause apart from the first resume after creation.
     */
    private boolean isPaused;
    /**
     * Hash of the last response body that rebuilt the list; 0 means no body has been stored yet.
     */
    private int lastContentHash;

    /**
     * Read from the intent, -1 when absent; the value 2 selects the audio view model in initView
     * and loadData.
     */
    private int materialType;

    private String listType = "material_list";

    public MaterialListAdapter adapter;

    /**
     * Replaced by the list from each changed response; click positions index into it, and
     * markChosenItem sets the choose flag on its entries.
     */
    private List<BLMaterialContentBean.DataBean.ListBean> contentList = new ArrayList<>();

    private AudioPlayingViewModel audioViewModel;
    private VideoPlayingViewModel videoViewModel;

    /**
     * Index of the last entry matched by markChosenItem, used to scroll the list; it keeps its old
     * value when no entry matches.
     */
    private int selectedPosition = 0;

    /**
     * -1 when the intent has no dirId; the search screen then receives an empty string.
     */
    private int dirId;

    @Override
    @NotNull
    public String getTitleName() {
        // Reads the title shown in the toolbar, so it reflects the intent title only after
        // initView has run.
        return toolbarTitleTv.getText().toString();
    }

    /**
     * Reads the intent extras, sets up the toolbar and the view model, configures the list and its
     * listeners, and ends by starting the first load, which shows the loading overlay.
     */
    private void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        materialType = intent.getIntExtra("materialType", -1);
        dirId = intent.getIntExtra("dirId", -1);
        toolbarTitleTv.setText(title);
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightTv.setVisibility(View.GONE);

        toolbarRightImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setImageResource(R.drawable.bl_search_icon);

        toolbarLeftImg.setOnClickListener(this);
        toolbarRightImg.setOnClickListener(this);

        ViewGroup.MarginLayoutParams rightParams = (ViewGroup.MarginLayoutParams) toolbarRightImg.getLayoutParams();
        // Margin and padding are given in dp and converted to pixels for the current density.
        rightParams.rightMargin = StringUtils2.dp2px(BaseApplication.appContext, 14.0F);
        int rightPadding = StringUtils2.dp2px(BaseApplication.appContext, 2.0F);
        toolbarRightImg.setPadding(rightPadding, rightPadding, rightPadding, rightPadding);

        // For audio lists, the buffered-position LiveData holds a material id, written by the
        // click handler. Each change re-marks the matching entry and redraws the list.
        if (materialType == 2) {
            audioViewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);

            audioViewModel.getBufferedPosition().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    markChosenItem(integer);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // Every other material type uses the video view model, and its progress LiveData
            // receives the material type.
            videoViewModel = getAppViewModelProvider().get(VideoPlayingViewModel.class);
            videoViewModel.getProgress().setValue(materialType);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshBColor("#FFFFFF");
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#FFFFFF"));
        // Replaces any existing header views with a blank 40 dp spacer, so the first item starts
        // below it.
        if (mRecyclerView.mHeaderViews != null) {
            mRecyclerView.mHeaderViews.clear();
            View headerView = new View(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils2.dp2px(BaseApplication.appContext, 40.0F));
            headerView.setLayoutParams(params);
            mRecyclerView.addHeaderView(headerView);
        }

        adapter = new MaterialListAdapter(this);

        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setTextTypeface(TypefaceManager.get(this).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkConnected()) {
                    loadData(true);
                } else {
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
            }
        });

        adapter.setOnRecyclerViewItemClickListener((view, position) -> {
            // Repeated taps on the same view id in quick succession are dropped.
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            // The position is ignored if it lies past the current list, so a stale click after the
            // list shrinks does nothing.
            if (contentList == null || position >= contentList.size()) {
                return;
            }
            // Marks the screen for a reload on return and allows markChosenItem to update the
            // highlight below.
            needRefresh = true;
            BLMaterialContentBean.DataBean.ListBean contentBean = contentList.get(position);
            if (contentBean == null) return;
            LogUtils.debug("resourceType===", contentBean.getResource_type() + "");
            // The play list holds only items of the same resource type, so the index is found by
            // material id, not by position. Example: items [audio 3, video 7, video 9]; a tap on
            // video 9 builds [7, 9] and sets playIndex to 1.
            if (contentBean.getResource_type() == 1) {
                if (videoViewModel == null) {
                    videoViewModel = getAppViewModelProvider().get(VideoPlayingViewModel.class);
                }
                buildVideoPlayList(contentList, contentBean.getResource_type());
                for (int i = 0; i < videoViewModel.getVideoList().getValue().size(); i++) {
                    if (contentBean.getMaterial_id() == videoViewModel.getVideoList().getValue().get(i).getMaterialId()) {
                        videoViewModel.getPlayIndex().setValue(i);
                        // The value stored in the duration LiveData is the item's material id;
                        // loadData passes it back to markChosenItem on non-audio lists.
                        int duration = videoViewModel.getVideoList().getValue().get(i).getMaterialId();
                        videoViewModel.getDuration().setValue(duration);
                        break;
                    }
                }
            } else if (contentBean.getResource_type() == 2) {
                if (audioViewModel == null) {
                    audioViewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
                }
                buildAudioPlayList(contentList);
                for (int i = 0; i < audioViewModel.getAudioList().getValue().size(); i++) {
                    if (contentBean.getMaterial_id() == audioViewModel.getAudioList().getValue().get(i).getMaterialId()) {
                        audioViewModel.getPlayIndex().setValue(i);
                        // Writing the material id here also fires the buffered-position observer
                        // registered in initView when materialType is 2.
                        final int bufferPosition = audioViewModel.getAudioList().getValue().get(i).getMaterialId();
                        audioViewModel.getBufferedPosition().setValue(bufferPosition);
                        break;
                    }
                }

            }

            AppNavigator.getInstance().openMaterial(this, view, contentBean.getResource_type(), contentBean.getMaterial_name(), contentBean.getUrl(),
                    contentBean.getMaterial_type(), contentBean.getMaterial_id(), contentBean.getCollection(), true, false, true, contentBean.getShare_url(), contentBean.getImage(), false, false, 0);
            // The highlight is set right after opening the item, so the tapped entry shows as
            // chosen without waiting for a reload.
            markChosenItem(contentBean.getMaterial_id());
            adapter.notifyDataSetChanged();

            // Fills slot 0 with the material name and slot 8 with the material type; the other
            // slots keep what createAttributeArray put there.
            String[] objectIds = BuryingPointManager.Companion.getInstance().createAttributeArray();
            objectIds[0] = contentBean.getMaterial_name();
            objectIds[8] = contentBean.getMaterial_type() + "";
            BuryingPointManager.Companion.getInstance().recordBuryingData(contentBean.getMaterial_type() + "", contentBean.getMaterial_id() + "", "0", objectIds, 0, 0);
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(false);
            }
        });

        loadData(false);
    }

    private void setCustomFonts() {
        TextView[] textViews = new TextView[1];
        textViews[0] = toolbarTitleTv;
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.get(this).applyTypeface(textViews[i]);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        // Back finishes the screen. Search opens BLMaterialListSearchActivity and records a
        // tracking event with the current title.
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.toolbar_right_img:
                Intent intent = new Intent(this, BLMaterialListSearchActivity.class);
                intent.putExtra("materialType", materialType);
                // A missing dirId (-1) is sent as an empty string; otherwise its decimal text is
                // sent, for example 15 becomes "15".
                intent.putExtra("dirId", dirId != -1 ? dirId + "" : "");
                startActivity(intent);

                String toolName = toolbarTitleTv.getText().toString();

                // A return from search will then reload the list in onResume.
                needRefresh = true;

                String[] objectIds = BuryingPointManager.Companion.getInstance().createAttributeArray();
                objectIds[0] = "搜索";
                objectIds[8] = toolName;
                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", objectIds, 0, 0);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bl_activity_material_list_layout);
        StatusBarUtils.with(this).color(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        initView();

        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setStatusBarMode(this, true, Color.LTGRAY, true);
        // The page start is reported with the title that initView has already set; onDestroy
        // reports the matching end.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
        setNavigationListener(drawerLayout);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
        // Resets the shared positions to 0 when the screen closes, unless audio is still loading;
        // markChosenItem ignores 0 because it only matches ids above 0.
        if (audioViewModel != null && !audioViewModel.getLoading().getValue()) {
            audioViewModel.getBufferedPosition().setValue(0);
        }
        if (videoViewModel != null) {
            videoViewModel.getDuration().setValue(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly instead of taking the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume after onCreate does nothing, because initView has already loaded data.
        // A later resume reloads silently only if an item or search was opened.
        if (isPaused) {
            if (needRefresh) {
                loadData(true);
            }
            isPaused = false;
        }

    }

    /**
     * isResume true means a silent refresh: the loading overlay is not shown, and only the pull
     * spinner or the existing list is visible during the request.
     */
    private void loadData(final boolean isResume) {
        // Offline, the spinner is stopped, a toast is shown, and the network-error layout replaces
        // the list; no request is made.
        if (!NetworkUtils.isNetworkConnected()) {
            mRecyclerView.refreshComplete();
            CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        if (!isResume) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        // materialType and dirId are sent as their decimal text, so a missing extra goes out as
        // "-1".
        LearnApi.getInstance().getTreasureList(null, null, String.valueOf(materialType), String.valueOf(dirId), "", listType, new ResponseCallback() {
            @Override
            public void onSuccess(int httpCode, String msg, String content) {
                mRecyclerView.refreshComplete();
                // Only an httpCode of 0 is parsed; any other code shows the network-error layout.
                if (httpCode == 0) {
                    BLMaterialContentBean baseBean = new Gson().fromJson(content, BLMaterialContentBean.class);
                    if (baseBean == null || baseBean.getData() == null) {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        return;
                    }
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                    // Only rebuild the list when the response differs from the last one
                    if (lastContentHash == 0 || lastContentHash != content.hashCode()) {
                        // Changed body: the list is replaced, the entry held by the view model is
                        // re-highlighted, and the adapter gets the new data and scrolls to
                        // selectedPosition.
                        lastContentHash = content.hashCode();
                        contentList = baseBean.getData().getList();
                        if (contentList == null) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                            return;
                        }

                        // Audio lists take the chosen id from the buffered position; the others
                        // take it from the video duration LiveData, which both carry a material
                        // id.
                        if (materialType == 2) {
                            if (audioViewModel != null) {
                                markChosenItem(audioViewModel.getBufferedPosition().getValue());
                            }
                        } else {
                            if (videoViewModel != null) {
                                markChosenItem(videoViewModel.getDuration().getValue());
                            }
                        }

                        adapter.setData(contentList);
                        adapter.moveToPosition(mRecyclerView, selectedPosition);

                        // An empty but present list still goes to the adapter and then shows the
                        // no-data layout.
                        if (contentList.size() == 0) {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
                        }
                    } else if (contentList != null && contentList.size() > 0) {
                        if (materialType == 2) {
                            if (audioViewModel != null) {
                                markChosenItem(audioViewModel.getBufferedPosition().getValue());
                            }
                        } else {
                            if (videoViewModel != null) {
                                markChosenItem(videoViewModel.getDuration().getValue());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        adapter.moveToPosition(mRecyclerView, selectedPosition);
                    }

                } else {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            @Override
            public void onError(Call request, Exception exception) {
                // A failed request stops the spinner and shows the network-error layout, whatever
                // was loaded before.
                mRecyclerView.refreshComplete();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    /**
     * Marks the entry whose material id matches, only while needRefresh is set or the audio view
     * model reports loading. Example: ids [5, 9, 12] and materialId 9 flag index 1 as chosen,
     * clear the others and set selectedPosition to 1. An unknown id clears every flag and leaves
     * selectedPosition as it was.
     */
    private void markChosenItem(int materialId) {
        boolean canRefresh = false;
        if (needRefresh) {
            canRefresh = true;
        } else if (audioViewModel != null && audioViewModel.getLoading().getValue()) {
            canRefresh = true;
        }

        if (!canRefresh) {
            return;
        }

        // A materialId of 0 or below, such as the reset value set in onDestroy, changes nothing.
        if (contentList != null && materialId > 0 && contentList.size() > 0) {
            for (int i = 0; i < contentList.size(); i++) {
                if (contentList.get(i).getMaterial_id() == materialId) {
                    contentList.get(i).setChoose(true);
                    selectedPosition = i;
                } else {
                    contentList.get(i).setChoose(false);
                }
            }
        }
    }

    /**
     * Copies each resource-type-2 item into an AudioPlayingBean in list order, then publishes the
     * list and sets the controls-visible and prepared flags. Nothing is published if the audio
     * view model is null.
     */
    private void buildAudioPlayList(List<BLMaterialContentBean.DataBean.ListBean> lists) {
        List<AudioPlayingBean> audios = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            BLMaterialContentBean.DataBean.ListBean listBean = lists.get(i);
            if (listBean.getResource_type() == 2) {
                AudioPlayingBean audio = new AudioPlayingBean();
                audio.setImage(listBean.getImage());
                audio.setAudioCollectionId(listBean.getCollection());
                audio.setAudioName(listBean.getMaterial_name());
                audio.setAudioUrl(listBean.getUrl());
                audio.setMaterialId(listBean.getMaterial_id());
                audio.setMaterialType(listBean.getMaterial_type());
                audio.setDurition(listBean.getDuration());
                audio.setLrc_url(listBean.getLrc_url());
                audio.setCollection(listBean.getCollection());
                audio.setMusic(true);
                audios.add(audio);
            }
        }
        if (audioViewModel != null) {
            audioViewModel.getAudioList().setValue(audios);
            audioViewModel.getControlsVisible().setValue(true);
            audioViewModel.getPrepared().setValue(true);
        }
    }

    /**
     * Keeps only items whose resource type equals the given one, in list order, and publishes them
     * as the video list. The video LiveData flags are not changed here.
     */
    private void buildVideoPlayList(List<BLMaterialContentBean.DataBean.ListBean> lists, int resourceType) {
        List<VideoPlayingBean> videos = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            BLMaterialContentBean.DataBean.ListBean listBean = lists.get(i);
            if (listBean.getResource_type() == resourceType) {
                VideoPlayingBean video = new VideoPlayingBean();
                video.setImage(listBean.getImage());
                video.setVideoName(listBean.getMaterial_name());
                video.setVideoUrl(listBean.getUrl());
                video.setMaterialId(listBean.getMaterial_id());
                video.setMaterialType(listBean.getMaterial_type());
                video.setDurition(listBean.getDuration());
                video.setCollection(listBean.getCollection());
                videos.add(video);
            }
        }
        if (videoViewModel != null) {
            videoViewModel.getVideoList().setValue(videos);
        }
    }

}
