/*
 * Shows the lesson materials of one class, week and module, fetched through LearnApi and parsed
 * with Gson into mLessonListBean, which feeds both the adapter and onItemClick. onCreate binds the
 * views, gets the audio and video view models from getAppViewModelProvider, registers observers
 * that copy their lists and play indexes into fields, and then calls initView, which reads the
 * intent extras and starts the first load. Tapping a row records a tracking event and routes by
 * material type through ARouter; before opening playable items it fills the audio or video view
 * model with every playable row of the list. The EmptyLayout shows loading, error, empty or hidden
 * states. Two Handler messages clear the mIsBusy and mCanClick guards after a delay.
 */
package com.garvafen.app.view.blactivity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvafen.app.R;
import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ResponseCallback;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.ClassLessonListBean;
import com.garvafen.app.bean.StudyUnitInfoBean;
import com.garvafen.app.bean.VideoPlayingBean;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.adapter.StudySourceAdapter2;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.playback.viewmodel.VideoPlayingViewModel;
import com.garvafen.app.util.StudySourcePopup;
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
import app.permission.PermissionManager;
import app.tracking.BuryingPointManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import net.moyokoo.diooto.ImageActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Implements View.OnClickListener itself for the two toolbar buttons; list rows use a separate
 * listener on the adapter.
 */
public class BLClassLessonListOfNewActivity extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * The bound fields are filled by the generated ViewBinder when ButterKnife.bind runs in
     * onCreate, and are null before that.
     */
    @Bind(R.id.toolbar_left_img)
    ImageView toolbarLeftImg;
    @Bind(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
    /**
     * The four strings come from intent extras in initView; mClassId must hold a decimal integer,
     * because several routes pass it through Integer.parseInt, which throws on null or non-numeric
     * text.
     */
    private String mTitle;
    private String mClassId;
    private String mWeekId;
    private String mModuleType;
    /**
     * Last successfully parsed response; null until the first code-0 reply. The adapter only
     * receives rows from this object, so an adapter position indexes straight into its list.
     */
    private ClassLessonListBean mLessonListBean;
    private StudySourceAdapter2 mAdapter;
    /**
     * True from each onResume until handler message 0 arrives 1000 ms later; while true, both row
     * taps and toolbar taps are ignored.
     */
    private boolean mIsBusy;
    /**
     * Set on the first onPause and never reset, so every later onResume reloads the list, while
     * the very first onResume does not.
     */
    private boolean mIsPaused;
    private AudioPlayingViewModel mAudioViewModel;
    private VideoPlayingViewModel mVideoViewModel;

    /**
     * Copied from the audio view model's play index by an observer; stays -1 until that LiveData
     * delivers a value.
     */
    private int mAudioIndex = -1;
    /**
     * Replaced wholesale by the observer with the view model's list object, so it may become null
     * if the LiveData holds null.
     */
    private List<AudioPlayingBean> mAudioList = new ArrayList<>();

    private int mVideoIndex = -1;
    private List<VideoPlayingBean> mVideoList = new ArrayList<>();
    /**
     * Guards the unit intro button: false from the tap until message 1 arrives or the request
     * fails.
     */
    private boolean mCanClick = true;
    /**
     * A Handler built without a Looper uses the creating thread's looper, here the main thread on
     * which the activity is constructed, so both flags change on the UI thread. Message 0 ends the
     * post-resume busy window and message 1 re-enables the unit intro button.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mIsBusy = false;
                    break;
                case 1:
                    mCanClick = true;
                    break;
            }

        }
    };

    /**
     * Must run after ButterKnife.bind, since every step uses bound views. It reads the extras,
     * sets up the toolbar and the list, installs the listeners and finishes with a load that shows
     * the loading state.
     */
    private void initView() {
        mTitle = getIntent().getStringExtra("title");
        mClassId = getIntent().getStringExtra("classId");
        mWeekId = getIntent().getStringExtra("weekId");
        mModuleType = getIntent().getStringExtra("moudleType");
        toolbarLeftImg.setOnClickListener(this);
        toolbarTitleTv.setText(mTitle);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("单元介绍");
        toolbarRightTv.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(false);
        // Replaces any headers XRecyclerView already holds with a single white spacer 15 dp tall;
        // the null check skips this when the header list was never created.
        if (mRecyclerView.mHeaderViews != null) {
            mRecyclerView.mHeaderViews.clear();
            View nullview = new View(this);
            nullview.setBackgroundColor(Color.parseColor("#FFFFFF"));
            nullview.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, StringUtils2.dip2px(BaseApplication.appContext, 15.0F)));
            mRecyclerView.addHeaderView(nullview);
        }
        mAdapter = new StudySourceAdapter2(this);
        // The checks run in order: a fast repeat tap returns before the network check, so it shows
        // no toast, and taps during the busy window are dropped silently.
        mAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
            if (ClickUtils.isFastClick(view.getId())) {
                return;
            }
            if (!NetworkUtils.isNetworkConnected()) {
                CommonBaseApplication.showShortBottomToast("网络异常，请检查网络后重试！");
                return;
            }
            if (mIsBusy) {
                return;
            }
            onItemClick(view, position);
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with showErr false, so the current rows stay visible
                // rather than being covered by the loading state.
                loadData(false);
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Tapping the error layout switches it to loading and retries with showErr true.
        mErrorLayout.setOnLayoutClickListener(v -> {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            loadData(true);
        });
        loadData(true);
    }

    /**
     * Both observers are tied to this activity's lifecycle, so LiveData delivers values only while
     * the activity is at least started, including the current value on becoming active, and
     * removes the observers on destroy.
     */
    private void observeAudioData() {
        if (mAudioViewModel != null) {
            mAudioViewModel.getAudioList().observe(this, new Observer<List<AudioPlayingBean>>() {
                @Override
                public void onChanged(@Nullable List<AudioPlayingBean> audioPlayingBeans) {
                    mAudioList = audioPlayingBeans;
                }
            });
            mAudioViewModel.getPlayIndex().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    LogUtils.d("testclickdialogitem11", "" + integer);
                    // Unboxing requires the play index LiveData to hold a non-null Integer
                    // whenever it is delivered here.
                    mAudioIndex = integer;
                    StudySourceAdapter2 mAdapter = BLClassLessonListOfNewActivity.this.mAdapter;
                }
            });
        }
    }

    /**
     * Mirrors the video view model's list and play index into mVideoList and mVideoIndex, like the
     * audio observers above.
     */
    private void observeVideoData() {
        if (mVideoViewModel != null) {
            mVideoViewModel.getVideoList().observe(this, new Observer<List<VideoPlayingBean>>() {
                @Override
                public void onChanged(@Nullable List<VideoPlayingBean> videoPlayingBeans) {
                    mVideoList = videoPlayingBeans;
                }
            });
            mVideoViewModel.getPlayIndex().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    LogUtils.d("testclickdialogitem11", "" + integer);
                    mVideoIndex = integer;
                }
            });
        }
    }

    /**
     * Returns whatever the toolbar title shows, which after initView is the "title" extra; this
     * and the page start and end tracking calls share that text.
     */
    @NotNull
    @Override
    public String getTitleName() {
        return toolbarTitleTv.getText().toString();
    }

    /**
     * The fast-click and busy guards apply to both toolbar buttons before the switch on id; the
     * back image just finishes the activity.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (mIsBusy) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            case R.id.toolbar_right_tv:
                // Blocks a second unit intro request while one is pending; success re-enables the
                // button 500 ms after its callback, and failure re-enables it at once.
                if (!mCanClick) {
                    return;
                }
                mCanClick = false;

                ServerApi.saveUploadTokens("0", "0", "单元介绍");
                LearnApi.getInstance().getUnitIntro(mWeekId, new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        if (code == 0) {
                            Gson gson = new Gson();
                            // The popup is shown only for code 0 with non-null data, and only when
                            // the shared popup instance is not already showing, anchored to
                            // mErrorLayout.
                            StudyUnitInfoBean studyUnitInfoBean = gson.fromJson(data, StudyUnitInfoBean.class);
                            if (studyUnitInfoBean.getData() != null) {
                                if (!StudySourcePopup.getInstance().isShowing()) {
                                    StudySourcePopup.getInstance().show(BLClassLessonListOfNewActivity.this, mErrorLayout, studyUnitInfoBean.getData());
                                }
                            }
                        }
                        // re-enable the unit intro button shortly afterwards
                        Message msg1 = new Message();
                        msg1.what = 1;
                        mHandler.sendMessageDelayed(msg1, 500);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        mCanClick = true;

                    }
                });
                break;
        }
    }

    /**
     * The order matters: the content view must exist before ButterKnife.bind, the view models must
     * exist before the observe calls, and initView needs the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_of_new);
        StatusBarUtils.with(this).statusBarColor(getResources().getColor(R.color.white)).init();
        ButterKnife.bind(this);
        mAudioViewModel = getAppViewModelProvider().get(AudioPlayingViewModel.class);
        mVideoViewModel = getAppViewModelProvider().get(VideoPlayingViewModel.class);
        observeAudioData();
        observeVideoData();
        initView();
        // addObserver requires mErrorLayout to be a LifecycleObserver; it is registered after
        // initView, so the first load has already set its loading state.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        StatusBarUtils.setSystemBarStyle(this, true, Color.LTGRAY, true);
        // Page start is reported with the toolbar title; onDestroy reports the end with the same
        // text.
        AppNavigator.getInstance().onPageStart(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().onPageEnd(this, toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the activity has left the foreground at least once, so later resumes refresh
        // the list.
        mIsPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ignore item clicks for a moment after resuming
        mIsBusy = true;
        // Message 0 clears mIsBusy after 1000 ms. onResume also runs on the first start, so taps
        // during the first second after opening are ignored too.
        Message msg = new Message();
        msg.what = 0;
        mHandler.sendMessageDelayed(msg, 1000);
        // Reloads on each return with showErr false, picking up server-side changes while keeping
        // the old rows visible until the reply.
        if (mIsPaused) {
            loadData(false);
        }
    }

    /**
     * Uses the adapter position directly as an index into mLessonListBean's list, so
     * mLessonListBean must already be set, which holds once the adapter has rows. It records
     * tracking, then routes by material type; types not listed in the switch only record the
     * event.
     */
    private void onItemClick(View view, int position) {
        LogUtils.d("MaterialType===", "" + mLessonListBean.getData().getList().get(position).getMaterial_type());
        ClassLessonListBean.DataBean.ListBean rowsBean = mLessonListBean.getData().getList().get(position);
        int materialType = rowsBean.getMaterial_type();
        int openType = rowsBean.getMaterial().getOpen_type();
        String tag = rowsBean.getMaterial().getTag();
        String resultName = rowsBean.getMaterial().getMaterial_name();
        // Slots 0 and 8 of the attribute array get the material name and tag, so the array must
        // have at least nine entries.
        String[] strings = BuryingPointManager.Companion.getInstance().createAttributeArray();
        strings[0] = resultName;
        strings[8] = tag;
        // Types 7 and 8 are recorded with "0" for type and id; every other type is recorded with
        // its own material type and material id.
        if (materialType == 7 || materialType == 8) {
            BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", strings, 0, 0);
        } else {
            BuryingPointManager.Companion.getInstance().recordBuryingData(rowsBean.getMaterial_type() + "", rowsBean.getMaterial().getMaterial_id() + "", "0", strings, 0, 0);
        }
        switch (materialType) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("title", rowsBean.getMaterial().getMaterial_name());
                bundle.putString("url", rowsBean.getMaterial().getUrl());
                bundle.putInt("pictureBookId", rowsBean.getMaterial().getMaterial_id());
                bundle.putInt("materialType", rowsBean.getMaterial_type());
                bundle.putBoolean("isShowCollect", true);
                bundle.putString("shareUrl", rowsBean.getMaterial().getUrl());
                bundle.putString("shareImgUrl", rowsBean.getMaterial().getImage());
                bundle.putInt("collection", rowsBean.getCollection());
                ARouter.getInstance().build("/blxk/picbookweb").withBundle("data", bundle).navigation(this);
                //绘本阅读
                break;
            case 2:
            case 3:
            case 4:
            case 9:
            case 10:
            case 13:
                // Open type 2 takes the audio path and open type 1 the video path; the two checks
                // are independent, and either way the bridge route below is opened.
                if (rowsBean.getMaterial().getOpen_type() == 2) {
                    // buildAudioList sets the view model's list and play index synchronously with
                    // setValue on the main thread, so the loop below reads the new list. Example:
                    // rows [video, audio A, audio B] and a tap on B give the list [A, B] with play
                    // index 1, and the loop finds B at i = 1 and sets 1 again.
                    buildAudioList();

                    // The loop has no break, so when several entries share the tapped material id
                    // the last match sets the values.
                    for (int i = 0; i < mAudioViewModel.getAudioList().getValue().size(); i++) {
                        if (rowsBean.getMaterial().getMaterial_id() == mAudioViewModel.getAudioList().getValue().get(i).getMaterialId()) {
                            mAudioViewModel.getPlayIndex().setValue(i);
                            int frontPlayPosition = rowsBean.getMaterial().getMaterial_id();
                            mAudioViewModel.getBufferedPosition().setValue(frontPlayPosition);
                            int seekPosition = rowsBean.getNew_material_id();
                            mAudioViewModel.getSeekPosition().setValue(seekPosition);
                        }
                    }
                }

                if (rowsBean.getMaterial().getOpen_type() == 1) {
                    // buildVideoList sets only the video list, so the play index here comes solely
                    // from the matching loop below; with no match it keeps its previous value.
                    buildVideoList();
                    for (int i = 0; i < mVideoViewModel.getVideoList().getValue().size(); i++) {
                        if (rowsBean.getMaterial().getMaterial_id() == mVideoViewModel.getVideoList().getValue().get(i).getMaterialId()) {
                            mVideoViewModel.getPlayIndex().setValue(i);
                            int frontPlayPosition = rowsBean.getMaterial().getMaterial_id();
                            mVideoViewModel.getDuration().setValue(frontPlayPosition);
                            int seekPosition = rowsBean.getNew_material_id();
                            mVideoViewModel.getBufferedPosition().setValue(seekPosition);
                        }
                    }
                }

                // The tapped row view is handed to ImageActivity through its static field just
                // before the bridge route opens.
                ImageActivity.transitionView = view;
                ARouter.getInstance().build("/blxk/bridge")
                        .withInt("newmaterialid", rowsBean.getMaterial().getMaterial_id())
                        .withString("name", rowsBean.getMaterial().getMaterial_name())
                        .withString("imgholder", rowsBean.getMaterial().getImage())
                        .withInt("opentype", (rowsBean.getMaterial().getOpen_type()))
                        .withString("/blxk/bridge", rowsBean.getMaterial().getImage())
                        .withString("url", rowsBean.getMaterial().getUrl())
                        .withInt("materialType", (rowsBean.getMaterial_type()))
                        .withInt("classid", Integer.parseInt(mClassId))
                        .withInt("collection", rowsBean.getCollection())
                        .withString("tag", "newstudy")
                        .navigation(this);
                break;
            // Type 6 items whose type is not 1 open in the web view only on a pad and otherwise
            // show a toast; type 1 items open the practice info page while is_do is 0 and the
            // result page for any other value.
            case 6:
                if (rowsBean.getMaterial().getType() != 1) {
                    if (NetworkUtils.isPad(this)) {
                        ARouter.getInstance().build("/blxk/newwebview")
                                .withBoolean("isLevelEva", true)
                                .withString("url", rowsBean.getMaterial().getUrl())
                                .withString("newMaterialId", rowsBean.getNew_material_id() + "")
                                .withString("class_id", mClassId)
                                .withBoolean("isAutoTitle", false)
                                .withString("title", rowsBean.getMaterial().getMaterial_name())
                                .navigation(this);
                    } else {
                        showToast("请到Pad上查看");
                    }
                } else if (rowsBean.getMaterial().getIs_do() == 0) {
                    ARouter.getInstance().build("/mvvm/practiceInfo")
                            .withString("newMaterialId", String.valueOf(rowsBean.getNew_material_id()))
                            .withString("classId", mClassId)
                            .navigation(this);
                } else {
                    ARouter.getInstance().build("/mvvm/practiceResult")
                            .withString("newMaterialId", String.valueOf(rowsBean.getNew_material_id()))
                            .withString("classId", mClassId)
                            .navigation(this);
                }
                break;
            case 19:
                // When the permissions are missing they are requested and the tap ends without
                // navigating, so the user taps again after granting; while finishing, the check is
                // skipped and navigation goes ahead.
                if (!isFinishing() && !PermissionManager.getInstance(this).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
                    PermissionManager.getInstance(this).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
                    return;
                }
                // A video course type of 1 opens the grammar lesson route and any other number
                // opens the video route; parseInt throws on null or non-numeric text.
                if (Integer.parseInt(rowsBean.getMaterial().getVideo_course_type()) == 1) {
                    ARouter.getInstance().build("/mvvm/grammarTreasureLessonActivity")
                            .withString("newMaterialId", String.valueOf(rowsBean.getNew_material_id()))
                            .withString("title", rowsBean.getMaterial().getMaterial_name())
                            .withString("classId", mClassId)
                            .navigation(this);
                } else {

                    ARouter.getInstance().build("/blxk/toefvideo")
                            .withString("new_material_id", String.valueOf(rowsBean.getNew_material_id()))
                            .withString("lessonname", rowsBean.getMaterial().getMaterial_name())
                            .withString("class_id", mClassId)
                            .navigation(this);
                }
                break;
            case 7:
                ARouter.getInstance().build("/mvvm/picbookdetail")
                        .withInt("new_material_id", rowsBean.getNew_material_id())
                        .withInt("classid", Integer.parseInt(mClassId))
                        .navigation(this);
                // Returning here has the same effect as break, since nothing follows the switch.
                return;
            case 8:
                ARouter.getInstance().build("/blxk/wordtaping")
                        .withInt("module_type", rowsBean.getMoudle_type())
                        .withInt("week_id", rowsBean.getWeek_id())
                        .withString("classId", mClassId)
                        .withString("title", rowsBean.getMaterial().getMaterial_name())
                        .navigation(this);
                return;
            case 20:
                ARouter.getInstance().build("/blxk/newwebview")
                        .withBoolean("isLevelEva", false)
                        .withString("url", rowsBean.getMaterial().getUrl())
                        .withString("newMaterialId", rowsBean.getNew_material_id() + "")
                        .withString("class_id", mClassId)
                        .withBoolean("isAutoTitle", false)
                        .withString("title", rowsBean.getMaterial().getMaterial_name())
                        .navigation(this);
                return;
        }
    }

    /**
     * showErr true shows the loading state first; without a network connection the layout shows
     * the network error whatever showErr is, and no request is made.
     */
    private void loadData(Boolean showErr) {
        if (showErr)
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (NetworkUtils.isNetworkConnected()) {
            requestLessonList();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    private void requestLessonList() {
        LearnApi.getInstance();
        // The reply callback drives both the pull-to-refresh indicator and the EmptyLayout state.
        LearnApi.getUnitMaterials(mWeekId, mModuleType, mClassId, new ResponseCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // refreshComplete runs first on success and on error, so the pull indicator always
                // stops once a reply arrives.
                mRecyclerView.refreshComplete();
                if (code == 0) {
                    Gson gson = new Gson();

                    // Replaces mLessonListBean on every code-0 reply; getData() must not return
                    // null here. A null list shows the network error, an empty list shows no data,
                    // and a non-empty list goes to the adapter and hides the layout.
                    mLessonListBean = gson.fromJson(data, ClassLessonListBean.class);
                    if (mLessonListBean.getData().getList() != null) {
                        if (mLessonListBean.getData().getList().size() > 0) {
                            mAdapter.setData(mLessonListBean.getData().getList());
                            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        } else {
                            mErrorLayout.setErrorType(EmptyLayout.NODATA);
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
                mRecyclerView.refreshComplete();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    /**
     * Collects the rows with open type 2, in list order, into new AudioPlayingBean entries.
     * firstIndex ends as the index of the last audio entry added, or -1 when there is none; for
     * rows [audio, video, audio] it ends at 1.
     */
    private void buildAudioList() {
        List<AudioPlayingBean> audioList = new ArrayList<>();
        int firstIndex = -1;
        for (int index = 0; index < mLessonListBean.getData().getList().size(); index++) {
            ClassLessonListBean.DataBean.ListBean rowsBean = mLessonListBean.getData().getList().get(index);
            if (rowsBean.getMaterial().getOpen_type() == 2) {
                AudioPlayingBean audioEntity = new AudioPlayingBean();
                audioEntity.setImage(rowsBean.getMaterial().getImage());
                audioEntity.setAudioCollectionId(rowsBean.getCollection());
                audioEntity.setAudioName(rowsBean.getMaterial().getMaterial_name());
                audioEntity.setAudioUrl(rowsBean.getMaterial().getUrl());
                audioEntity.setMaterialId(rowsBean.getMaterial().getMaterial_id());
                audioEntity.setNewMaterialId(rowsBean.getNew_material_id());
                audioEntity.setMaterialType(rowsBean.getMaterial_type());
                audioEntity.setDurition(rowsBean.getMaterial().getDuration());
                audioEntity.setLrc_url(rowsBean.getMaterial().getLrc_url());
                audioEntity.setCollection(rowsBean.getCollection());
                audioList.add(audioEntity);
                firstIndex = audioList.size() - 1;
            }
        }
        // LiveData.setValue must be called on the main thread; besides the list and index, it
        // marks the controls visible and the player prepared.
        if (mAudioViewModel != null) {
            mAudioViewModel.getAudioList().setValue(audioList);
            mAudioViewModel.getPlayIndex().setValue(firstIndex);
            mAudioViewModel.getControlsVisible().setValue(true);
            mAudioViewModel.getPrepared().setValue(true);
        }
    }

    /**
     * Applies the shared typeface to the toolbar title and the right button.
     */
    private void setCustomFonts() {
        TextView[] fonts = new TextView[2];
        fonts[0] = toolbarTitleTv;
        fonts[1] = toolbarRightTv;
        for (TextView font : fonts) {
            TypefaceManager.getInstance(this).applyTypeface(font);
        }
    }

    /**
     * Like buildAudioList but for rows with open type 1, and it sets only the video list, without
     * a play index or flags.
     */
    private void buildVideoList() {
        List<VideoPlayingBean> videoList = new ArrayList<>();
        for (int index = 0; index < mLessonListBean.getData().getList().size(); index++) {
            ClassLessonListBean.DataBean.ListBean rowsBean = mLessonListBean.getData().getList().get(index);

            if (rowsBean.getMaterial().getOpen_type() == 1) {
                VideoPlayingBean videoEntity = new VideoPlayingBean();
                videoEntity.setImage(rowsBean.getMaterial().getImage());
                videoEntity.setVideoName(rowsBean.getMaterial().getMaterial_name());
                videoEntity.setVideoUrl(rowsBean.getMaterial().getUrl());
                videoEntity.setMaterialId(rowsBean.getMaterial().getMaterial_id());
                videoEntity.setNewMaterialId(rowsBean.getNew_material_id());
                videoEntity.setMaterialType(rowsBean.getMaterial_type());
                videoEntity.setDurition(rowsBean.getMaterial().getDuration());
                videoEntity.setCollection(rowsBean.getCollection());
                videoList.add(videoEntity);
            }
        }
        if (mVideoViewModel != null) {
            mVideoViewModel.getVideoList().setValue(videoList);
        }
    }
}
