/*
 * Shows one picture book's details, its download state and a ranking of finished dubbings, and
 * sends the user on to listening, dubbing or re-downloading it. onCreate binds views and calls
 * initViews, which reads the launching bundle, builds the two ranking tabs and calls loadData;
 * loadData fetches the book info and, on success, chains into loadRanking for the current tab. The
 * book's zip is looked up by the last segment of its url under the external cache path, and
 * whether that file exists decides which buttons are enabled. Re-downloading first asks the server
 * to clear dubbing, then deletes the local zip and read record and starts the download service,
 * whose completion callback re-enables the buttons. pageIndex, currentSortKey and rankingList are
 * shared by the tab listener, the load-more listener and the response handlers.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.ClassTapeListBean;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.bean.PicBookMessageBean;
import com.garvafen.app.bean.PicBookRankingBean;
import com.garvafen.app.callback.EventCallback;
import com.garvafen.app.callback.StatusCallback;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.picturebook.activity.BookPreview1Activity;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.adapter.ClassTapeAdapter;
import com.garvafen.app.adapter.PicBookRankingAdapter;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.LogUtils;
import app.tracking.StatusBarUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.PicBookReadRealm;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.DownProgressView;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.RealmManager;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as its own click listener for every tappable view and as the EventCallback handed to the
 * download service through downloadCallback.
 */
public class RecordPicbookMessageActivity extends BaseAppCompatActivity implements View.OnClickListener, EventCallback {

    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.error_layout)
    EmptyLayout mErrorLayout;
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
    /**
     * Static reference set in onCreate and cleared in onDestroy; used as the Context for adapters,
     * requests, dialogs and the intents this screen starts.
     */
    public static RecordPicbookMessageActivity instance;
    /**
     * Default Realm opened in onCreate after initViews and closed in onDestroy; the record button
     * queries it for a read record of the book before allowing dubbing.
     */
    public Realm realm;
    /**
     * Replaced in initViews by the list from the launching bundle and forwarded unchanged, with
     * pictureBookIndex, to the preview and dubbing screens.
     */
    public List<PicBookMateralListBean.DataBean.ListBean> pictureBookList = new ArrayList<>();
    private TextView playTimeTv;
    private TextView dubTimeTv;
    private TextView dubProgressTv;
    private ImageView bookImg;
    private TextView picNameTv;
    private DownProgressView downLoadingView;
    private ImageView purevoiceImg;
    private ImageView recordImg;
    private RelativeLayout bookImgLayout;
    private String classId;
    private String levelId;
    private String materialName;
    /**
     * Book id from the bundle (0 if absent); sent as a string with both the book info and the
     * ranking requests.
     */
    private int materialId;
    private int materialType;
    private ClassTapeAdapter tapeTypeAdapter;
    private PicBookRankingBean rankingBean;
    /**
     * Latest book info from requestBookMessage; null until a response carries data, which is why
     * each click path checks it first.
     */
    private PicBookMessageBean.DataBean bookData;
    /**
     * Holds the two tab entries; its getDownDosition is the selected tab index, where 0 means the
     * class tab, and onLoadMore reads it to pick the sort key.
     */
    private ClassTapeListBean.DataBean classTapeData;
    /**
     * -1 when the bundle lacks it.
     */
    private int pictureBookIndex;
    private PicBookRankingAdapter rankingAdapter;
    private RelativeLayout noDataLayout;
    private TextView attentionTv;

    /**
     * Next page to request on the user-sorted tab; reset to 0 on every reload and tab change, and
     * incremented only after a full page arrives.
     */
    private int pageIndex = 0;
    /**
     * Page size sent with each ranking request; a response shorter than 20 entries is taken as the
     * last page.
     */
    private final int pageSize = 20;
    /**
     * Ranking entries accumulated across pages; the adapter is handed this same list.
     */
    private List<PicBookRankingBean.DataBean.ListBean> rankingList = new ArrayList<>();
    /**
     * Set to this activity in onCreate and passed to the download service, so download events come
     * back to onEvent.
     */
    private EventCallback downloadCallback;
    private final String baseDownloadDir = AppContext.getInstance().downloadDir;
    /**
     * Lets onResume reload only after the activity has been paused, not on the first resume that
     * follows onCreate.
     */
    private boolean isPaused = false;
    /**
     * Sort keys sent with the ranking request; currentSortKey records the key of the most recent
     * request, so late responses for another tab are dropped and loadData knows whether to enable
     * paging.
     */
    private final String sortByClassKey = "coursePicbook_dubOrderByClass";
    private final String sortByUserKey = "coursePicbook_dubOrderByUser";
    private String currentSortKey = sortByClassKey;
    // 更新书籍信息

    private void updateBookInfo() {
        // Runs only after requestBookMessage has stored non-null bookData with code 0, so the view
        // fields found in initViews are already set.
        LogUtils.logD("picNameTv", bookData.getMaterial_name() + picNameTv + "");
        playTimeTv.setText("总播放：" + bookData.getPlay_times());
        dubTimeTv.setText("总配音：" + bookData.getDubbing_times());

        // is_allow_dubbing 1 makes the record button clickable; dubbing_status 1 shows the
        // percentage through an HTML string resource, 2 shows the finished text, and any other
        // status leaves the previous progress text in place.
        if (bookData.getIs_allow_dubbing() == 1) {
            recordImg.setOnClickListener(this);
            recordImg.setImageResource(R.drawable.picbook_record_icon);
            if (bookData.getDubbing_status() == 1) {
                Spanned progressText = Html.fromHtml(String.format(getResources().getString(R.string.picbook_dubbing_progress), bookData.getDubbing_progress() + "%"));
                dubProgressTv.setText(progressText);
            } else if (bookData.getDubbing_status() == 2) {
                dubProgressTv.setText("已完成配音");
            }
        } else {
            dubProgressTv.setText("暂不支持配音");
            recordImg.setImageResource(R.drawable.picbook_record_btn_unclick);
            recordImg.setOnClickListener(null);
        }
        picNameTv.setText(bookData.getMaterial_name());
        // The cover is requested at the size given by the dimension resources, center-cropped,
        // then passed through RoundedCornerTransformation; the placeholder image is also used on
        // error.
        float bookImgWidth = getResources().getDimension(R.dimen.picbook_list_pic_icon_width);
        float bookImgHeight = getResources().getDimension(R.dimen.picbook_list_pic_icon_height);
        Glide
                .with(RecordPicbookMessageActivity.this)
                .load(bookData.getPicbook_image())
                .asBitmap()
                .override((int) bookImgWidth, (int) bookImgHeight)
                .error(R.drawable.homework_seat_icon)
                .placeholder(R.drawable.homework_seat_icon)
                .transform(new CenterCrop(BaseApplication.appContext), new RoundedCornerTransformation(BaseApplication.appContext, 8.5f, 0, Color.parseColor("#00000000")))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bookImg);
        // The local zip name is the url's last path segment, so a url ending in books/12/a.zip
        // maps to externalCachePath + a.zip; a url with no slash gives lastIndexOf -1, so the
        // whole url becomes the name.
        String url = bookData.getUrl();
        String zipStautsFile = url.substring(url.lastIndexOf("/") + 1, url.length());
        // Without the zip, tapping the cover starts the download and both play and record are
        // disabled, overriding the record state set above; with it, only play is re-enabled and
        // record keeps the state chosen from is_allow_dubbing.
        if (!FileUtils2.isExistingFile(AppContext.externalCachePath + zipStautsFile)) {
            downLoadingView.setVisibility(View.VISIBLE);
            downLoadingView.setDownloadIcon(false);
            downLoadingView.setDownmProgress(0);
            downLoadingView.setmProgress(0);
            bookImgLayout.setOnClickListener(this);
            purevoiceImg.setOnClickListener(null);
            purevoiceImg.setImageResource(R.drawable.picbook_soundplay_btn_unclick);
            recordImg.setImageResource(R.drawable.picbook_record_btn_unclick);
            recordImg.setOnClickListener(null);

        } else {
            downLoadingView.setVisibility(View.GONE);
            downLoadingView.setDownmProgress(0);
            downLoadingView.setmProgress(0);
            bookImgLayout.setOnClickListener(null);
            purevoiceImg.setOnClickListener(this);
            purevoiceImg.setImageResource(R.drawable.picbook_soundplay_btn_click);
        }
    }

    private void initViews() {
        // Releases every player held by AudioPlayerManager before the screen loads.
        AudioPlayerManager.releaseAll();

        framelayout.setBackgroundColor(this.getResources().getColor(R.color.transparent));
        toolbarLeftImg.setOnClickListener(this);
        Intent intent = getIntent();
        // The launching intent must carry a picbookBundle extra; every value below comes from it,
        // with 0 or -1 defaults for the ints.
        Bundle bundle = intent.getBundleExtra("picbookBundle");
        materialName = bundle.getString("material_name");
        toolbarTitleTv.setText(materialName);
        materialId = bundle.getInt("material_id", 0);
        materialType = bundle.getInt("materialType", 0);
        classId = bundle.getString("classId");
        levelId = bundle.getString("level_id");
        pictureBookIndex = bundle.getInt("pictureBookIndex", -1);
        // Unchecked cast of the serialized list; it is null if the bundle has no pictureBookList
        // entry.
        pictureBookList = (List<PicBookMateralListBean.DataBean.ListBean>) bundle.getSerializable("pictureBookList");

        RecyclerView rakingTypeRecycle = (RecyclerView) findViewById(R.id.raking_type_rv);
        bookImgLayout = (RelativeLayout) findViewById(R.id.book_img_layout);
        purevoiceImg = (ImageView) findViewById(R.id.purevioce_img);
        recordImg = (ImageView) findViewById(R.id.record_img);
        playTimeTv = (TextView) findViewById(R.id.play_time_tv);
        dubTimeTv = (TextView) findViewById(R.id.dub_time_tv);
        dubProgressTv = (TextView) findViewById(R.id.dub_progress_tv);
        bookImg = (ImageView) findViewById(R.id.book_img);
        picNameTv = (TextView) findViewById(R.id.pic_name_tv);
        downLoadingView = (DownProgressView) findViewById(R.id.down_loading_view);
        downLoadingView.setDownmProgress(0);
        downLoadingView.setmProgress(0);
        downLoadingView.setVisibility(View.GONE);
        noDataLayout = (RelativeLayout) findViewById(R.id.nodata_layout);
        attentionTv = (TextView) findViewById(R.id.attention_tv);
        attentionTv.setText("该绘本尚未有人完成配音 \n 现在配音，你可就是全国第一个哦");
        purevoiceImg.setOnClickListener(this);
        recordImg.setOnClickListener(this);
        // The tab order is fixed: index 0 is the class tab and index 1 the other, and onLoadMore
        // relies on index 0 meaning the class-sorted request.
        classTapeData = new ClassTapeListBean.DataBean();
        ClassTapeListBean.DataBean.ListBean classListBean = new ClassTapeListBean.DataBean.ListBean();
        classListBean.setClass_name("同班");
        ClassTapeListBean.DataBean.ListBean userListBean = new ClassTapeListBean.DataBean.ListBean();
        userListBean.setClass_name("全国");
        List<ClassTapeListBean.DataBean.ListBean> contentList = new ArrayList<ClassTapeListBean.DataBean.ListBean>();
        contentList.add(classListBean);
        contentList.add(userListBean);
        classTapeData.setList(contentList);
        tapeTypeAdapter = new ClassTapeAdapter(instance, classTapeData, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(instance);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rakingTypeRecycle.setLayoutManager(layoutManager);
        rakingTypeRecycle.setAdapter(tapeTypeAdapter);
        // Switching tabs discards the loaded pages and empties the grid before the new request.
        // Load-more is set before loadRanking because loadRanking computes its offset from it, so
        // the class tab always requests offset 0 while the other tab starts at 0 and pages on.
        tapeTypeAdapter.setOnItemClickListener((position, classTapeListBean) ->{
                pageIndex = 0;
                rankingList.clear();
                rankingAdapter.setData(rankingList);
                noDataLayout.setVisibility(View.GONE);
                // The tab is identified by its label text, so the label set above and this
                // comparison must match exactly.
                if (classTapeListBean.getList().get(position).getClass_name().equals("同班")) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                    loadRanking(sortByClassKey, classId);
                    if (bookData != null) {
                        ServerApi.saveUploadTokens("58", "3", "同班(" + bookData.getMaterial_id() + "-" + bookData.getMaterial_name() + ")");
                    }
                } else {
                    mRecyclerView.setLoadingMoreEnabled(true);
                    loadRanking(sortByUserKey, "");
                    if (bookData != null) {
                        ServerApi.saveUploadTokens("58", "4", "全国(" + bookData.getMaterial_id() + "-" + bookData.getMaterial_name() + ")");
                    }
                }
                // The selected position is stored for onLoadMore, and the tab adapter is refreshed
                // to redraw the tabs.
                classTapeData.setDownDosition(position);
                tapeTypeAdapter.notifyDataSetChanged();
        });
        rankingAdapter = new PicBookRankingAdapter(instance);
        // Rankings are laid out three per row.
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager2);
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setCustomBackgroundColor(Color.parseColor("#f6f6f6"));
        mRecyclerView.setAdapter(rankingAdapter);
        mRecyclerView.setTextTypeface(TypefaceManager.getInstance(this).typeface);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reloads from the first page.
                pageIndex = 0;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Offline, the load-more spinner is simply closed. Online, once at least one page
                // has been paged in, a last response shorter than 20 entries means there is
                // nothing more, so the spinner is closed; otherwise the next page is requested for
                // the selected tab, e.g. pageIndex 1 requests offset 20.
                if (NetworkUtils.isConnected()) {
                    if (pageIndex > 0) {
                        if (rankingBean != null && rankingBean.getData().getList().size() < 20) {
                            if (mRecyclerView.getLoadingMoreEnabled()) {
                                mRecyclerView.loadMoreComplete();
                            }
                        } else {
                            if (classTapeData.getDownDosition() == 0) {
                                loadRanking(sortByClassKey, classId);
                            } else {
                                loadRanking(sortByUserKey, "");
                            }
                        }
                    } else {
                        if (classTapeData.getDownDosition() == 0) {
                            loadRanking(sortByClassKey, classId);
                        } else {
                            loadRanking(sortByUserKey, "");
                        }
                    }
                } else {
                    if (mRecyclerView.getLoadingMoreEnabled()) {
                        mRecyclerView.loadMoreComplete();
                    }
                }

            }
        });
        // Tapping the error view shows the loading state and retries the whole load, starting from
        // the book info request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                loadData();
            }
        });
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadData();
    }

    private void setCustomFonts() {
        // Applies the shared typeface to a fixed set of text views, several of which initViews
        // looks up, so this must run after initViews.
        TextView[] tvs = new TextView[]{toolbarTitleTv, dubTimeTv, playTimeTv, dubProgressTv, attentionTv, picNameTv};
        for (TextView tv : tvs) {
            TypefaceManager.getInstance(this).applyTypeface(tv);
        }
    }

    private void loadData() {
        // Load-more is enabled only for the user-sorted key, as in the tab listener, so a reload
        // after onResume keeps the paging mode of the last requested tab.
        pageIndex = 0;
        if (currentSortKey.equals(sortByUserKey)) {
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
        }
        // Offline, the error view shows and the refresh spinner closes without any request being
        // made.
        if (NetworkUtils.isConnected()) {
            // 网络已连接
            requestBookMessage();
        } else {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mRecyclerView.refreshComplete();
        }
    }

    @NotNull
    @Override
    public String getTitleName() {
        // Title reported to tracking; it is the material name that initViews set from the bundle.
        return this.toolbarTitleTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.toolbar_left_img:
                finish();
                break;
            // 录制配音
            case R.id.record_img:
                // Nothing happens until book info has loaded.
                if (bookData == null) {
                    return;
                }
                ServerApi.saveUploadTokens("58", "2", "配音按钮(" + bookData.getMaterial_id() + "-" + bookData.getMaterial_name() + ")");
                int dubbingIndex = bookData.getDubbing_index();
                int materialId = bookData.getMaterial_id();
                String zipUrl = bookData.getUrl();
                // Same last-segment file name derivation as in updateBookInfo.
                String zipFileName = zipUrl.substring(zipUrl.lastIndexOf("/") + 1, zipUrl.length());
                String bookFileName = AppContext.externalCachePath + zipFileName;
                if (FileUtils2.isExistingFile(bookFileName)) {
                    try {
                        // A book can be dubbed only once a read record for it exists in Realm or
                        // it already has dubbing progress above 0; otherwise a message asks the
                        // user to read it first. A NoSuchFieldException from the lookup is printed
                        // and the flow continues as if the check had passed.
                        if (RealmManager.withRealm(realm).findFirstInt(PicBookReadRealm.class, "material_id", bookData.getMaterial_id()) == null && bookData.getDubbing_progress() <= 0) {
                            CommonBaseApplication.showMessage(getResources().getString(R.string.read_once_dubbing));
                            return;
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    if (bookData.getIs_allow_dubbing() == 1) {
                        // A finished dubbing (status 2) asks for confirmation before starting
                        // over, instead of opening the recorder directly.
                        if (bookData.getDubbing_status() == 2) {
                            showRecordConfirmDialog(true);
                            return;
                        }
                        AudioPlayerManager.releaseAll();
                        // Extras for the dubbing screen, in the same picbookBundle shape this
                        // activity was started with.
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", dubbingIndex);
                        bundle.putString("classId", classId);
                        bundle.putString("level_id", levelId);
                        bundle.putInt("material_id", materialId);
                        bundle.putInt("material_type", bookData.getMaterial_type());
                        bundle.putString("picbook_image", bookData.getPicbook_image());
                        bundle.putString("material_name", materialName);
                        bundle.putString("pictureBookPath", bookFileName);
                        bundle.putInt("is_allow_dubbing", bookData.getIs_allow_dubbing());
                        bundle.putInt("pictureBookIndex", pictureBookIndex);
                        bundle.putSerializable("pictureBookList", (Serializable) pictureBookList);
                        intent.putExtra("picbookBundle", bundle);
                        intent.setClass(instance, PictureBooksTapeActivity.class);
                        startActivity(intent);
                    } else {
                        CommonBaseApplication.showToast(R.string.no_support_dubbing);
                        break;
                    }
                } else {
                    // A missing zip leads to the re-download dialog, which clears dubbing before
                    // downloading.
                    showRecordConfirmDialog(false);
                    break;
                }
                break;
            // 听原音
            case R.id.purevioce_img:
                if (bookData == null) {
                    return;
                }
                String bookUrl = bookData.getUrl();
                String localZipFileName = bookUrl.substring(bookUrl.lastIndexOf("/") + 1, bookUrl.length());
                String bookPath = AppContext.externalCachePath + localZipFileName;
                // Listening needs the downloaded zip; this opens the preview screen with the book
                // path and dubbing state, then reports the tap.
                if (FileUtils2.isExistingFile(bookPath)) {
                    AudioPlayerManager.releaseAll();
                    Bundle bundle = new Bundle();
                    bundle.putString("pictureBookTitle", bookData.getMaterial_name());
                    bundle.putString("pictureBookPath", AppContext.externalCachePath + localZipFileName);
                    bundle.putString("classId", classId);
                    bundle.putInt("index", bookData.getDubbing_index());
                    bundle.putInt("material_id", bookData.getMaterial_id());
                    bundle.putInt("material_type", bookData.getMaterial_type());
                    bundle.putString("picbook_image", bookData.getPicbook_image());
                    bundle.putInt("dubbing_status", bookData.getDubbing_status());
                    bundle.putInt("is_allow_dubbing", bookData.getIs_allow_dubbing());
                    bundle.putInt("pictureBookIndex", pictureBookIndex);
                    bundle.putSerializable("pictureBookList", (Serializable) pictureBookList);
                    intent.putExtra("picbookBundle", bundle);
                    intent.setClass(instance, BookPreview1Activity.class);
                    startActivity(intent);
                    ServerApi.saveUploadTokens("58", "1", "读取原音(" + bookData.getMaterial_id() + "-" + bookData.getMaterial_name() + ")");
                } else {
                    showRecordConfirmDialog(false);
                    break;
                }
                break;
            // 去下载绘本
            case R.id.book_img_layout:
                if (!NetworkUtils.isConnected()) {
                    CommonBaseApplication.showToast(R.string.tip_no_internet);
                    return;
                }
                // Downloading from the cover clears the server's dubbing first; the local file
                // deleted afterwards is named by last_use_zip_file, not by the url segment.
                final PicBookMessageBean.DataBean currPicbookData = bookData;
                if (currPicbookData != null) {
                    String zipFileCheck = currPicbookData.getLast_use_zip_file();
                    _isVisible = true;
                    showWaitDialog("请求中，请稍后...");
                    StatusCallback downbookFileCallback = createDownloadCallback();
                    clearDubbingAndDownload(classId, bookData.getMaterial_id(), downLoadingView, bookData.getUrl(), zipFileCheck, downbookFileCallback);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds the fields.
        setContentView(R.layout.record_picbook_message_header_layout);
        StatusBarUtils.with(this).setColor(getResources().getColor(R.color.white)).apply();
        ButterKnife.bind(this);
        // instance and downloadCallback must be set before initViews, which uses instance as the
        // adapter and request context.
        instance = this;
        downloadCallback = this;
        initViews();
        // Registers the error layout with this activity's lifecycle once binding has filled the
        // field.
        getLifecycle().addObserver(mErrorLayout);
        setCustomFonts();
        // The Realm is opened after initViews; among the paths shown, only the record button reads
        // it.
        realm = Realm.getDefaultInstance();
        setCustomFonts();
        StatusBarUtils.setLightMode(this, true, 0xFFCCCCCC, true);
        // Tracking uses the title text, which initViews has already set.
        AppNavigator.getInstance().trackEnter(this, this.toolbarTitleTv.getText().toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppNavigator.getInstance().trackExit(this, this.toolbarTitleTv.getText().toString());
        // Closes the Realm opened in onCreate and drops the static reference so it no longer
        // points to this destroyed activity.
        realm.close();
        realm = null;
        instance = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After any pause, such as opening the preview or dubbing screen, the book info and
        // rankings are reloaded so counts and progress are current; the first resume after
        // onCreate is skipped because initViews has already loaded.
        if (isPaused) {
            loadData();
            isPaused = false;
        }
    }

    private void requestBookMessage() {
        // Fetches the book info by materialId; every failure path closes both spinners and shows
        // the network error view, while success continues into loadRanking with the current sort
        // key and classId.
        ServerApi.picbookInfo(instance, materialId + "", new ResponseCallback2() {
            @Override
            public void onError(Call requestCall, Exception error) {
                LogUtils.logD("onError=========", error.getMessage());
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.logD("response=========", response);
                Gson gson = new Gson();
                try {
                    PicBookMessageBean info = gson.fromJson(response, PicBookMessageBean.class);
                    // bookData takes the response's data before the code is checked.
                    bookData = info != null ? info.getData() : null;
                    if (info != null) {
                        if (info.getCode() == 0 && bookData != null) {
                            updateBookInfo();
                            loadRanking(currentSortKey, classId);
                        } else {
                            mRecyclerView.refreshComplete();
                            if (mRecyclerView.getLoadingMoreEnabled()) {
                                mRecyclerView.loadMoreComplete();
                            }
                            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    } else {
                        mRecyclerView.refreshComplete();
                        if (mRecyclerView.getLoadingMoreEnabled()) {
                            mRecyclerView.loadMoreComplete();
                        }
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    mRecyclerView.refreshComplete();
                    if (mRecyclerView.getLoadingMoreEnabled()) {
                        mRecyclerView.loadMoreComplete();
                    }
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }
        });
    }

    private StatusCallback createDownloadCallback() {
        return new StatusCallback() {

            @Override
            public void onStatusDetail(final boolean success, String filepath, int total, int fileSize, Object view) {
                LogUtils.logI("progress=====" + success + "total===" + total + "count" + fileSize);
                // On success the progress view shows completion, and 1000 ms later, on the UI
                // thread, it is reset and hidden and both play and record become clickable.
                // Failures are only logged, so the progress view and disabled buttons stay as they
                // were.
                if (success) {
                    if (view != null) {
                        ((DownProgressView) view).onDownloadComplete();
                    }
                    // new Handler() binds to the calling thread's Looper; the runOnUiThread inside
                    // moves the UI work to the main thread in either case.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (view != null) {
                                        ((DownProgressView) view).setDownmProgress(0);
                                        ((DownProgressView) view).setmProgress(0);
                                        ((DownProgressView) view).setVisibility(View.GONE);
                                        purevoiceImg.setOnClickListener(RecordPicbookMessageActivity.this);
                                        purevoiceImg.setImageResource(R.drawable.picbook_soundplay_btn_click);
                                        recordImg.setImageResource(R.drawable.picbook_record_icon);
                                        recordImg.setOnClickListener(RecordPicbookMessageActivity.this);

                                    }
                                }
                            });
                        }
                    }, 1000);
                } else {
                    LogUtils.logE("下载失败");
                }
            }

            @Override
            public void inProgress(int progress) {

            }

            @Override
            public void onStatusChanged(boolean isSuccess, String url, int current, int total) {

            }

        };
    }

    private void showRecordConfirmDialog(Boolean showType) {
        // widthMode is static on CommonDialog, so setting it here affects the dialog built on the
        // next line and any later ones.
        CommonDialog.widthMode = 0;
        final CommonDialog typeDialog = DialogUtils.createCommonDialog(instance);
        typeDialog.setCanceledOnTouchOutside(true);
        // true confirms re-dubbing a finished book; false confirms re-downloading, which the
        // message says clears earlier dubbing.
        if (showType) {
            typeDialog.setHtmlMessage("选择再次配音,配音进度将重新计算。确定再次配音吗?");
        } else {
            typeDialog.setHtmlMessage("发现绘本数据有更新，需下载最新版的绘本数据。重新下载后会清除之前的配音。");
        }
        typeDialog.setPositiveButton(R.string.ok_text, (dialog, which) -> {
            dialog.dismiss();
            if (showType) {
                // The dubbing screen gets the same extras as on the record button path, minus
                // level_id.
                String url = bookData.getUrl();
                String zipFileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                String bookFileName = AppContext.externalCachePath + zipFileName;
                Intent intent = new Intent(RecordPicbookMessageActivity.instance, PictureBooksTapeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("index", bookData.getDubbing_index());
                bundle.putString("classId", classId);
                bundle.putInt("material_id", bookData.getMaterial_id());
                bundle.putInt("material_type", bookData.getMaterial_type());
                bundle.putString("picbook_image", bookData.getPicbook_image());
                bundle.putString("material_name", materialName);
                bundle.putString("pictureBookPath", bookFileName);
                bundle.putInt("is_allow_dubbing", bookData.getIs_allow_dubbing());
                bundle.putInt("pictureBookIndex", pictureBookIndex);
                bundle.putSerializable("pictureBookList", (Serializable) pictureBookList);
                intent.putExtra("picbookBundle", bundle);
                startActivity(intent);
            } else {
                // Re-downloading needs network; it then runs the same clear-then-download sequence
                // as tapping the cover.
                if (!NetworkUtils.isConnected()) {
                    CommonBaseApplication.showToast(R.string.tip_no_internet);
                    return;
                }
                String zipFileCheck = bookData.getLast_use_zip_file();
                _isVisible = true;
                showWaitDialog("请求中，请稍后...");
                StatusCallback downbookFileCallback = createDownloadCallback();
                clearDubbingAndDownload(classId, bookData.getMaterial_id(), downLoadingView, bookData.getUrl(), zipFileCheck, downbookFileCallback);
                typeDialog.dismiss();
            }
        });
        // Cancel has no listener attached.
        typeDialog.setNegativeButton(R.string.cancel_text, null);
        typeDialog.show();
    }

    private void loadRanking(String sortKey, String classId) {
        // Recording the key first is what lets a response from a previous tab be recognised and
        // ignored below.
        currentSortKey = sortKey;
        // pageIndex * pageSize while load-more is enabled (pageIndex 2 gives offset 40); 0 while it
        // is disabled (the class tab).
        int pageOffset = mRecyclerView.getLoadingMoreEnabled() ? pageIndex * pageSize : 0;
        ServerApi.materialRequest(instance, sortKey, classId, materialId + "", pageOffset + "", "" + pageSize, new ResponseCallback2() {
            @Override
            public void onError(Call requestCall, Exception error) {
                LogUtils.logD("onerror", error.toString() + "");
                // Any failure closes the refresh spinner, closes load-more only if it is on, and
                // shows the network error view.
                mRecyclerView.refreshComplete();
                if (mRecyclerView.getLoadingMoreEnabled()) {
                    mRecyclerView.loadMoreComplete();
                }
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    // The refresh spinner is closed before parsing, so it ends even if parsing
                    // fails.
                    mRecyclerView.refreshComplete();
                    rankingBean = gson.fromJson(response, PicBookRankingBean.class);
                    LogUtils.logD("onresponse", response + rankingBean.getMessage() + classId + materialId);
                    // Rankings are shown only while book info is loaded; without it the error view
                    // shows.
                    if (bookData != null) {
                        if (rankingBean.getCode() == 0) {
                            // 当用户快速切换选项卡的时候，防止数据加载错乱
                            if (sortKey.equals(currentSortKey)) {
                                if (rankingBean.getData().getList().size() > 0) {
                                    // On the first page the old entries are cleared, so a reload
                                    // or tab switch replaces the list instead of appending to it.
                                    if (pageIndex == 0 && rankingList != null && rankingList.size() > 0) {
                                        rankingList.clear();
                                    }
                                    rankingList.addAll(rankingBean.getData().getList());
                                    rankingAdapter.setData(rankingList);
                                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                                    // Paging advances only while load-more is on: a full page of
                                    // 20 moves pageIndex from 0 to 1, so the next load asks for
                                    // offset 20, while a short page such as 7 entries turns
                                    // load-more off.
                                    if (mRecyclerView.getLoadingMoreEnabled()) {
                                        if (rankingBean != null && rankingBean.getData().getList().size() < 20) {
                                            mRecyclerView.setLoadingMoreEnabled(false);
                                        } else {
                                            pageIndex++;
                                        }
                                    }
                                } else if (rankingList != null && rankingList.size() == 0 && rankingBean.getData().getList().size() == 0) {
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // handleErrorCode gets the first chance at a non-zero code; the error
                            // view shows only when it returns false.
                            if (bookData == null || !ServerApi.handleErrorCode(instance, rankingBean.getCode(), rankingBean.getMessage(), response)) {
                                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }
                        }
                    } else {
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                } catch (JsonSyntaxException e) {
                    mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                // Closes the load-more spinner after a paged response on the user-sorted tab; this
                // is skipped if that response turned load-more off.
                if (pageIndex >= 1 && currentSortKey.equals(sortByUserKey)) {
                    if (mRecyclerView.getLoadingMoreEnabled()) {
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        });
    }


    private void downloadBook(final String url, final DownProgressView view, final StatusCallback callback) {
        // The download is skipped when the service already reports status 0 for this url.
        if (DownloadMultipleService.instance != null) {
            if (DownloadMultipleService.instance.getStatusByUrl(url, -1) == 0) {
                return;
            }
        }
        // With the service running, the download starts now into baseDownloadDir and this
        // activity's onEvent receives its events. Otherwise the service is started and the same
        // call is retried once after 1500 ms; if the service still has no instance then, nothing
        // starts.
        if (DownloadMultipleService.instance != null) {
            view.setDownloadIcon(false);
            DownloadMultipleService.instance.setContext(this);
            DownloadMultipleService.instance.startDownload(url, baseDownloadDir, -1, view, callback, downloadCallback, false);
            view.onDownloadStart();
        } else {
            view.setDownloadIcon(false);
            startService(new Intent(this, DownloadMultipleService.class));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (DownloadMultipleService.instance != null) {
                        DownloadMultipleService.instance.setContext(RecordPicbookMessageActivity.this);
                        DownloadMultipleService.instance.startDownload(url, baseDownloadDir, -1, view, callback, downloadCallback, false);
                        view.onDownloadStart();
                    }
                }
            }, 1500);
        }
    }

    private void clearDubbingAndDownload(String classId, final int materialId, final DownProgressView view, final String downUrl, final String zipFileName, final StatusCallback callback) {
        // Asks the server to clear this material's dubbing for the class; only a code-0 reply
        // leads to deleting the local zip and the read record and then downloading.
        ServerApi.clearDubbing(classId, materialId + "", new ResponseCallback2() {
            @Override
            public void onError(Call requestCall, Exception error) {
                LogUtils.logD("清除配音数据 onError====", error.getMessage());
                CommonBaseApplication.showError("数据清除失败，请稍后再试！");
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                hideWaitDialog();
                LogUtils.logD("清除配音数据 response2====", response);
                CodeMessageBean responseBean = JsonParser.parseResultCode(response);
                if (responseBean != null) {
                    if (responseBean.getCode() == 0) {
                        // zipFileName here is the last_use_zip_file value the callers pass in.
                        FileUtils2.deletePath(AppContext.externalCachePath + zipFileName);
                        // The read record lives in the material list activity's Realm and is
                        // removed only when that activity exists; once it is removed, the record
                        // button's read-first check applies again unless dubbing progress is above
                        // 0.
                        if (PicBookMaterialListActivity.instance != null) {
                            RealmManager.withRealm(PicBookMaterialListActivity.instance.realm).deleteFirstInt(PicBookReadRealm.class, "material_id", materialId);
                        }
                        downloadBook(downUrl, view, callback);

                    } else {
                        // handleErrorCode handles the code first; otherwise the server's message
                        // is shown, or the default text when that message is blank.
                        if (!ServerApi.handleErrorCode(RecordPicbookMessageActivity.this, responseBean.getCode(), responseBean.getMessage(), response)) {
                            if (!StringUtils2.isBlank(responseBean.getMessage())) {
                                CommonBaseApplication.showError(responseBean.getMessage());
                            } else {
                                CommonBaseApplication.showError("数据清除失败，请稍后再试！");
                            }
                        }
                    }
                } else {
                    // A reply that yields no parsed result shows the default error.
                    CommonBaseApplication.showError("数据清除失败，请稍后再试！");
                }
            }
        });
    }

    @Override
    public void onEvent(Object... objects) {
        // Reacts only to events whose first argument is 1 or 2, refreshing the material list
        // screen when it exists; all other events are ignored.
        if ((int) objects[0] == 2 || (int) objects[0] == 1) {
            LogUtils.logD("objects[0]", " PPPPPPPPPPP " + (int) objects[0]);
            if (PicBookMaterialListActivity.instance != null) {
                // notifyDataSetChanged is skipped while that list is computing its layout, and the
                // list is switched to its refreshing state instead.
                if (PicBookMaterialListActivity.instance.mRecyclerView.isComputingLayout()) {
                    PicBookMaterialListActivity.instance.mRecyclerView.setRefreshing(true);
                } else {
                    if (PicBookMaterialListActivity.instance != null) {
                        PicBookMaterialListActivity.instance.adapter.notifyDataSetChanged();
                    }

                }
            }
        }
    }
}
