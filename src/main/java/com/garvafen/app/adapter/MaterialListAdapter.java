/*
 * Binds material rows into swipeable list items and handles taps on them. convert draws each row
 * by its open_type: folders (6) and directories (5) show only a name, other types show a type
 * badge and up to three coloured tags. For visitors it overlays a lock on rows at or past
 * lockCount, and it starts downloads for uncached picture books (11). onClick runs the swipe-menu
 * delete or un-collect, or opens the tapped row: a nested list, a picture book, or a media item
 * after filling the shared audio or video play lists. lockCount is shared by convert, onClick,
 * updateLockCount and setLockCount. Download results return through createDownloadListener and
 * onEvent, which refresh whichever of ShowMaterialListActivity or SearchActivity has a live
 * instance.
 */
package com.garvafen.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.bean.MaterialDataBean.DataBean;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.bean.VideoPlayingBean;
import com.garvafen.app.callback.EventCallback;
import com.garvafen.app.callback.IndexChangeCallback;
import com.garvafen.app.callback.StatusCallback;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.picturebook.activity.BookPreview1Activity;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.playback.viewmodel.VideoPlayingViewModel;
import com.garvafen.app.util.ImageUtils;
import com.garvafen.app.view.activity.ImproveMsgActivity;
import com.garvafen.app.view.activity.SearchActivity;
import com.garvafen.app.view.activity.ShowMaterialListActivity;
import com.garvafen.app.view.base.BaseAppCompatActivity;
import com.garvafen.app.view.fragment.LeaningYapeFragment;
import com.garvafen.app.widget.CheckPhonePopWindow;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.OvalImageView;
import com.garvafen.basemoudle.widget.SwipeMenuView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.DownProgressView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import app.tracking.BuryingPointManager;
import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The adapter is its own click listener for both the swipe delete button and the row content, and
 * its own EventCallback, which it hands to the download service through callback.
 */
public class MaterialListAdapter extends BaseRecyclerAdapter<DataBean.ListBean> implements View.OnClickListener, EventCallback {

    /**
     * While true, the delete menu entry does nothing; the value is also passed on to
     * AppNavigator.openMaterial.
     */
    private boolean isReadOnly;
    /**
     * Stored negated in each AudioPlayingBean and in the openMaterial call, so true here means
     * false downstream.
     */
    private boolean isShowCollect;
    private ActionCallback clickListener;
    /**
     * Number of leading rows a visitor may open. With 2, rows 0 and 1 open and row 2 onward are
     * locked. A logged-in tap sets it to -1, and updateLockCount or setLockCount replace it.
     */
    private int lockCount = 2;
    /**
     * Picks which stored visitor limit applies: "1", "2" or "3" map to the picture, song and cloud
     * keys in updateLockCount, getLockCount and setLockCount.
     */
    private String lockType;
    private int currentPosition = -1;

    private View headerView;
    /**
     * Set to this in the constructor and passed to DownloadMultipleService.startDownload, so
     * download events come back to onEvent.
     */
    private EventCallback callback;

    private boolean isCollectionMode = false;
    /**
     * Decides whether the tapped row's index goes to AppContext.selectedTab (false) or
     * AppContext.playingIndex (true). It also keeps search taps from adding rows to the audio
     * list. A Boolean box that the if tests unbox.
     */
    private Boolean isSearchMode = false;
    // audio
    private AudioPlayingViewModel audioPlayer;
    // video
    private VideoPlayingViewModel videoPlayer;
    /**
     * May be null, for example when the list lives in LeaningYapeFragment. When set, it receives
     * the tapped position and rebuilds the player lists, and the unlock popup anchors on its
     * mRecyclerView.
     */
    private ShowMaterialListActivity activity;
    /**
     * When set, it gets the tapped index, collection and material id, in the same way as activity.
     */
    private LeaningYapeFragment fragment;

    /**
     * The caller's list, which its setData hands over as mData; cancelCollect removes the row from
     * mData once.
     */
    private List<DataBean.ListBean> dataList;
    /**
     * levelId, classId and method are only forwarded as extras when a folder row opens a nested
     * ShowMaterialListActivity; classId also goes into the picture-book bundle.
     */
    private String levelId;
    private String classId;
    private String method;

    /**
     * Searched by material id only to find the tapped row's index for selectedTab or playingIndex.
     * If ids repeat, the last match wins; if none matches, the index stays -1.
     */
    private List<DataBean.ListBean> materialList = new ArrayList<>();
    /**
     * Both values are replaced together; isSearchMode also changes the swipe layout branch in
     * convert and the index target in onClick.
     */
    public void setMaterialList(List<DataBean.ListBean> materialList, Boolean isSearchMode) {
        this.materialList = materialList;
        this.isSearchMode = isSearchMode;
    }

    /**
     * Passed whole to BookPreview1Activity as a Serializable extra, so the list given here must be
     * a Serializable implementation such as ArrayList.
     */
    public void setPicBookList(List<PicBookMateralListBean.DataBean.ListBean> picBookList) {
        this.picBookList = picBookList;
    }

    private List<PicBookMateralListBean.DataBean.ListBean> picBookList = new ArrayList<>();

    /**
     * activity is dereferenced without a check on the visitor-unlock path, so that path needs a
     * non-null activity. fragment is optional.
     */
    public MaterialListAdapter(Context context, ShowMaterialListActivity activity, LeaningYapeFragment fragment, boolean isShowCollect, boolean isReadOnly,
                               String method, String levelId, String classId, View headerView, boolean isCollectionMode, AudioPlayingViewModel audioPlayer,
                               VideoPlayingViewModel videoPlayer, List<DataBean.ListBean> dataList) {
        // Every row uses the list_multimedia_item layout; convert looks up its views by id.
        super(context, R.layout.list_multimedia_item);

        this.isShowCollect = isShowCollect;
        this.isReadOnly = isReadOnly;
        this.method = method;
        this.levelId = levelId;
        this.classId = classId;
        this.activity = activity;
        this.fragment = fragment;

        this.headerView = headerView;
        // The adapter registers itself as the download event sink.
        callback = this;

        this.isCollectionMode = isCollectionMode;

        this.audioPlayer = audioPlayer;
        this.videoPlayer = videoPlayer;

        this.dataList = dataList;
    }

    @Override
    public void onClick(View v) {
        // btnDelete carries the row bean as its tag. swipe_content carries a three-element list
        // built at the end of convert.
        switch (v.getId()) {
            case R.id.btnDelete: // 删除
                // The tag is set in convert only when the row's swipe menu message is not empty,
                // so this cast always finds the bound row.
                final DataBean.ListBean model = (DataBean.ListBean) v
                        .getTag();

                // The button's label decides its action: the delete label removes the row locally,
                // and the un-collect label removes it on the server first. Any other label does
                // nothing.
                String menuMsg = model.getSwipeMenuMsg();
                // Delete touches only mData and needs no network; in read-only mode the tap is
                // ignored.
                if (menuMsg.equals("删除")) {
                    if (!isReadOnly) {
                        CommonDialog.widthMode = 0;
                        CommonDialog dialog = DialogUtils.createCommonDialog(mContext);
                        dialog.setMessage("确定要删除此条下载记录吗？");
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setNegativeButton("取消", null);
                        // The confirm handler removes by object, so the tapped row is removed even
                        // if rows have shifted since binding.
                        dialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        try {
                                            // The row is removed from mData and the list redrawn;
                                            // the empty broadcast fires once mData is empty.
                                            mData.remove(model);
                                            notifyDataSetChanged();
                                            dialog.dismiss();
                                            // The same GARVAFEN_SHOU_CANG_STATE broadcast with
                                            // isEmpty=true is sent by cancelCollect, so listeners
                                            // treat both paths alike.
                                            if (mData.size() <= 0) {
                                                Intent intent = new Intent();
                                                intent.putExtra("isEmpty", true);
                                                intent.setAction("GARVAFEN_SHOU_CANG_STATE");
                                                mContext.sendBroadcast(intent);
                                            }
                                        } catch (Exception e) {
                                            CommonBaseApplication.showShortBottomToast("抱歉，删除失败了！");
                                            dialog.dismiss();
                                            e.printStackTrace();
                                        }
                                        dialog.dismiss();
                                    }
                                });

                        dialog.show();
                    }
                } else if (menuMsg.equals("取消收藏")) {
                    // This call runs before the network check, so it is made even when the
                    // un-collect is then refused offline.
                    ServerApi.saveUploadTokens("0", "0", "取消收藏(" + model.getMaterial_id()  + "-" + model.getMaterial_name() +")");

                    // Offline taps stop here with a toast, and no wait dialog is shown.
                    if (!NetworkUtils.isNetworkConnected()) {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络");
                        return;
                    }

                    // The inherited flag is set before the wait dialog opens; both cancelCollect
                    // callbacks close it with hideWaitDialog.
                    _isVisible = true;
                    showWaitDialog("加载中，请稍后...");
                    cancelCollect(model);
                }

                break;
            case R.id.swipe_content:
                // 标签依次为：数据项、下载进度控件、位置
                List tagList = (List) v.getTag();

                // Kept in a field so the later branches, and showCheckPhone, all act on the same
                // tapped row.
                selectedBean =  (DataBean.ListBean) tagList.get(0);
                // The position captured when the row was bound; it is passed only to
                // clickListener.onAction.
                int childPosition = (Integer) tagList.get(2);
                LogUtils.debug("collectionid", " *********** " + selectedBean.getCollection());

                DownProgressView progressView = null;
                if (tagList != null) {
                    // The progress view is used only if an uncached picture book (11) must be
                    // downloaded.
                    progressView = (DownProgressView) tagList.get(1);
                }
                // Visitors are gated by the row's index in mData. For example, with lockCount 2, a
                // tap on index 3 opens the phone-check popup and returns, with no tracking,
                // navigation or Umeng event.
                if (!AppContext.getInstance().isLoggedIn()) { // 游客登录
                    int selectedIndex = mData.indexOf(selectedBean);
                    if (selectedIndex >= lockCount) {
                        showCheckPhone(selectedBean);
                        return;
                    }
                } else {
                    // Logged-in users are never locked. -1 passes any later >= check, although
                    // convert and the audio gathering below test login directly.
                    lockCount = -1;
                }

                final int open_type = selectedBean.getOpen_type();
                // Every tapped non-folder row is tracked. Picture books (11) send "0" for type and
                // id and carry name and type only in the attribute array.
                if (selectedBean.getOpen_type() != 6) {
                    LogUtils.debug("materialtype", String.valueOf(selectedBean.getMaterial_type()) + "....." + String.valueOf(selectedBean.getMaterial_id()));
                    if (selectedBean.getOpen_type() == 11) {
                        // Only slot 0 (name) and slot 8 (type) are filled; the rest keep whatever
                        // createAttributeArray returned.
                        String [] attrs = BuryingPointManager.Companion.getInstance().createAttributeArray();

                        attrs[0] = selectedBean.getMaterial_name();
                        attrs[8] = selectedBean.getMaterial_type()+"";
                        BuryingPointManager.Companion.
                                getInstance().recordBuryingData(
                                        "0",
                                "0",
                                "0",
                                        attrs,
                                0L,
                                0L);
                    } else {
                        String [] attrs = BuryingPointManager.Companion.getInstance().createAttributeArray();

                        attrs[0] = selectedBean.getMaterial_name();
                        attrs[8] = selectedBean.getMaterial_type()+"";
                        BuryingPointManager.Companion.
                                getInstance().recordBuryingData(
                                        String.valueOf(selectedBean.getMaterial_type()),
                                String.valueOf(selectedBean.getMaterial_id()),
                                "0",
                                attrs,
                                0L,
                                0L);
                    }
                }

                LogUtils.debug("aabberer", open_type + "");
                // Folders open another ShowMaterialListActivity for their dir_id and return early,
                // so folder taps skip the Umeng event at the end.
                if (open_type == 6) {
                    // Inside this branch the condition is always true, so the title is the
                    // folder's dir name.
                    String materialName = selectedBean.getOpen_type() == 6 ? selectedBean.getDirName() : selectedBean.getMaterial_name();
                    Intent intent = new Intent();
                    intent.putExtra("title", materialName);
                    intent.putExtra("method", method);
                    intent.putExtra("open_type", open_type);
                    intent.putExtra("dir_id", selectedBean.getDirId());

                    intent.putExtra("id", selectedBean.getId());
                    intent.putExtra("leveId", levelId);
                    intent.putExtra("classId", classId);

                    // NEW_TASK lets startActivity succeed even if mContext is not an Activity
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(mContext, ShowMaterialListActivity.class);
                    mContext.startActivity(intent);
                    return;
                } else if (open_type == 11) {
                    // The listener hears about a picture-book tap before the cache check, so it
                    // fires whether the book opens or starts downloading.
                    if (clickListener != null) {
                        clickListener.onAction(selectedBean.getMaterial_id(), 11, selectedBean,
                                childPosition);
                    }
                    // Cleared first so that a book that is not yet cached leaves no stale index;
                    // it is set again only when the book opens.
                    if (!isSearchMode) {
                        AppContext.getInstance().selectedTab = -1;
                    } else {
                        AppContext.getInstance().playingIndex = -1;
                    }

                    // The cache file name is the text after the last "/". For example,
                    // ".../books/abc.zip" becomes "abc.zip", and a URL with no "/" keeps its whole
                    // text because lastIndexOf returns -1.
                    String url = URLDecoder.decode(selectedBean.getUrl());
                    int last = url.lastIndexOf("/");

                    String name = url.substring(last + 1, url.length());
                    // An uncached book starts downloading and returns without opening. The row's
                    // progress view shows progress, and the Umeng event is skipped.
                    if (!FileUtils2.isExistingFile(AppContext.externalCachePath + name)) {
                        StatusCallback listener = createDownloadListener();
                        startDownload(url, progressView, listener);
                        return;
                    } else {
                        // A cached book opens BookPreview1Activity with the cached path and the
                        // full picture-book list in one bundle.
                        Intent intent2 = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("pictureBookTitle", selectedBean.getMaterial_name());
                        bundle.putString("pictureBookPath", AppContext.externalCachePath + name);
                        bundle.putSerializable("pictureBookList", (Serializable) picBookList);
                        bundle.putString("classId", classId);
                        bundle.putInt("material_id", selectedBean.getMaterial_id());
                        bundle.putInt("material_type", selectedBean.getMaterial_type());
                        bundle.putString("picbook_image", selectedBean.getPicbook_image());
                        bundle.putInt("is_allow_dubbing", 0); // 是否默认允许录音
                        intent2.putExtra("picbookBundle", bundle);

                        intent2.setClass(mContext, BookPreview1Activity.class);
                        mContext.startActivity(intent2);

                        // Runs after the preview starts. It records the book's index in
                        // materialList, and the last match wins if ids repeat.
                        for (int i = 0; i < materialList.size(); i++) {
                            if (materialList.get(i).getMaterial_id() == selectedBean.getMaterial_id()) {
                                if (!isSearchMode) {
                                    AppContext.getInstance().selectedTab = i;
                                } else {
                                    AppContext.getInstance().playingIndex = i;
                                }
                            }
                        }

                    }
                } else {
                    // Reset first, so a row missing from materialList leaves the index at -1.
                    if (!isSearchMode) {
                        AppContext.getInstance().selectedTab = -1;
                    } else {
                        AppContext.getInstance().playingIndex = -1;
                    }

                    for (int i = 0; i < materialList.size(); i++) {
                        if (materialList.get(i).getMaterial_id() == selectedBean.getMaterial_id()) {
                            if (!isSearchMode) {
                                AppContext.getInstance().selectedTab = i;
                            } else {
                                AppContext.getInstance().playingIndex = i;
                            }
                        }
                    }

                    if (activity != null) {
                        // The activity keeps the tapped index, the collection value and the
                        // material id; in search mode the index is also copied into
                        // SearchActivity.lastChangedPosition.
                        activity.clickedPosition = mData.indexOf(selectedBean);
                        activity.pendingPosition = selectedBean.getCollection();
                        activity.currentMaterialId = selectedBean.getMaterial_id();
                        if (isSearchMode) {
                            if (SearchActivity.instance != null) {
                                SearchActivity.instance.lastChangedPosition = activity.clickedPosition;
                            }
                        }
                    }
                    if (fragment != null) {
                        fragment.currentIndex = mData.indexOf(selectedBean);
                        fragment.sequence = selectedBean.getCollection() ;
                        fragment.materialId = selectedBean.getMaterial_id();
                    }
                    // 获取音频列表
                    for (int i = 0; i < mData.size(); i++) {
                        DataBean.ListBean item = mData.get(i);
                        if (AppContext.getInstance().audioPlayingList == null) {
                            AppContext.getInstance().audioPlayingList = new ArrayList<AudioPlayingBean>();
                        } else if (i == 0) {
                            AppContext.getInstance().audioPlayingList.clear();
                        }

                        // Only audio rows (2) are added. A visitor gets only rows below lockCount,
                        // and search mode adds none, so in search the list ends up cleared and
                        // empty.
                        if (item.getOpen_type() == 2) {
                            if ((!AppContext.getInstance().isLoggedIn() && i < lockCount)
                                    || AppContext.getInstance().isLoggedIn()) {
                                if (!isSearchMode) {
                                    AudioPlayingBean audiobean = new AudioPlayingBean();
                                    audiobean.setImage(item.getImage());
                                    audiobean.setAudioCollectionId(item.getCollection());
                                    audiobean.setAudioName(item.getMaterial_name());
                                    audiobean.setAudioUrl(item.getUrl());
                                    // Stores the opposite of isShowCollect, matching the value
                                    // later passed to openMaterial.
                                    audiobean.setIsShowCollect(!isShowCollect);
                                    audiobean.setMaterialId(item.getMaterial_id());
                                    audiobean.setMaterialType(item.getMaterial_type());
                                    audiobean.setTouristOpen(item.getIs_lock());
                                    AppContext.getInstance().audioPlayingList.add(audiobean);
                                }
                            }
                        }
                    }

                    // The listener is called after the audio list is rebuilt but before the player
                    // view models are updated.
                    if (clickListener != null) {
                        clickListener.onAction(selectedBean.getMaterial_id(), open_type, selectedBean,
                                childPosition);
                    }

                    // The activity refreshes the player's list first, and then the selected item's
                    // index is found in it. Without one (LeaningYapeFragment's list, a search
                    // opened from home) the player's list, in the app-wide view model, is the
                    // audio rows gathered above, or this list's video rows. The ViewModel list
                    // value must be non-null at this point.
                    if (open_type == 2) {
                        if (activity != null) {
                            activity.updateAudioPlayingList();
                        } else {
                            // This path casts mContext to BaseAppCompatActivity. It uses a copy of
                            // audioPlayingList, so a later clear of the shared list does not
                            // change the view model's value.
                            audioPlayer = ((BaseAppCompatActivity) mContext).getAppViewModelProvider().get(AudioPlayingViewModel.class);
                            audioPlayer.getAudioList().setValue(new ArrayList<>(AppContext.getInstance().audioPlayingList));
                        }

                        // Finds the tapped row in the player's list by material id and stores its
                        // index and id; if ids repeat, the last match wins.
                        for (int i = 0; i < ((List<AudioPlayingBean>) audioPlayer.getAudioList().getValue()).size(); i++) {
                            if (selectedBean.getMaterial_id() == ((List<AudioPlayingBean>) audioPlayer.getAudioList().getValue()).get(i).getMaterialId()) {
                                audioPlayer.getPlayIndex().setValue(i);
                                audioPlayer.getBufferedPosition().setValue(selectedBean.getMaterial_id());
                            }
                        }

                    } else if (open_type == 1) {

                        if (activity != null) {
                            activity.updateVideoPlayingList();
                        } else {
                            // Unlike the audio list, every video row (1) in mData is included,
                            // whatever the visitor lock or search mode.
                            videoPlayer = ((BaseAppCompatActivity) mContext).getAppViewModelProvider().get(VideoPlayingViewModel.class);
                            List<VideoPlayingBean> videoBeans = new ArrayList<>();
                            for (DataBean.ListBean item : mData) {
                                if (item.getOpen_type() == 1) {
                                    VideoPlayingBean videoBean = new VideoPlayingBean();
                                    videoBean.setImage(item.getImage());
                                    videoBean.setVideoName(item.getMaterial_name());
                                    videoBean.setVideoUrl(item.getUrl());
                                    videoBean.setMaterialId(item.getMaterial_id());
                                    videoBean.setMaterialType(item.getMaterial_type());
                                    videoBean.setDurition(item.getDuration());
                                    videoBean.setCollection(item.getCollection());
                                    videoBeans.add(videoBean);
                                }
                            }
                            videoPlayer.getVideoList().setValue(videoBeans);
                        }

                        // Same lookup as for audio: the play index and the duration value both
                        // come from the last entry whose material id matches.
                        for (int i = 0; i < ((List<VideoPlayingBean>) videoPlayer.getVideoList().getValue()).size(); i++) {
                            if (selectedBean.getMaterial_id() == ((List<VideoPlayingBean>) videoPlayer.getVideoList().getValue()).get(i).getMaterialId()) {
                                videoPlayer.getPlayIndex().setValue(i);
                                videoPlayer.getDuration().setValue(selectedBean.getMaterial_id());
                            }
                        }
                    }

                    // Every non-folder, non-picture-book row ends here. mContext is cast to
                    // Activity, and the tapped view is passed along with the row's url, ids,
                    // collection, share url and image.
                    AppNavigator.getInstance().openMaterial((Activity) mContext,
                            v, open_type,
                             (selectedBean.getMaterial_name()),
                            selectedBean.getUrl(),
                            selectedBean.getMaterial_type(), selectedBean.getMaterial_id(),
                            selectedBean.getCollection(), true, isReadOnly, !isShowCollect, selectedBean.getShare_url(),
                            selectedBean.getImage(),
                            isSearchMode, false, 0
                    );
                }

                // Reached only by rows that were not locked and not folders, and by picture books
                // that were already cached and opened.
                Map<String, String> param = new HashMap<String, String>();
                param.put("material_id", selectedBean.getMaterial_id()+"");
                param.put("material_name", selectedBean.getMaterial_name());
                param.put("material_type", open_type+"");
                MobclickAgent.onEvent(mContext, "bl_studydatas", param);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a callback that acts only in onStatusDetail. On success it waits one second, then on
     * the UI thread hides and zeroes the given progress view and refreshes the live activity's
     * adapter, trying ShowMaterialListActivity first and then SearchActivity. If neither instance
     * exists, nothing happens. The new Handler binds to the looper of the thread that delivers the
     * callback.
     */
    private StatusCallback createDownloadListener() {
        StatusCallback listener = new StatusCallback() {
            @Override
            public void onStatusDetail(boolean isComplete,
                                       String msg,
                                       int urlhashcode,
                                       int index,
                                       final Object progressView) {


                LogUtils.info("progress=====" + isComplete + "total===" + urlhashcode + "count" + index);
                if (isComplete) {
                    if (ShowMaterialListActivity.instance != null) {
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShowMaterialListActivity.instance
                                        .runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (progressView != null) {
                                                    ((DownProgressView) progressView)
                                                            .setDownmProgress(0);
                                                    ((DownProgressView) progressView)
                                                            .setmProgress(0);
                                                    ((DownProgressView) progressView)
                                                            .setVisibility(View.GONE);
                                                }
                                                // The activity's own adapter is refreshed, which may
                                                // be a different object from this adapter.
                                                ShowMaterialListActivity.instance.adapter
                                                        .notifyDataSetChanged();
                                            }
                                        });
                            }
                        }, 1000);
                    } else if (SearchActivity.instance != null) {
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SearchActivity.instance
                                        .runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (progressView != null) {
                                                    ((DownProgressView) progressView)
                                                            .setDownmProgress(0);
                                                    ((DownProgressView) progressView)
                                                            .setmProgress(0);
                                                    ((DownProgressView) progressView)
                                                            .setVisibility(View.GONE);
                                                }
                                                SearchActivity.instance.resultAdapter
                                                        .notifyDataSetChanged();
                                            }
                                        });
                            }
                        }, 1000);
                    }
                } else {
                    // A failure is only logged; the progress view stays visible with its last
                    // progress.
                    LogUtils.error("下载失败");
                }
            }

            // Pause/resume and progress events are ignored; progress drawing happens in the
            // DownProgressView given to the service.
            @Override
            public void onStatusChanged(boolean bPause, String id, int urlhashcode, int index) {

            }

            @Override
            public void inProgress(int progress) {

            }

        };
        return listener;
    }

    public void setClickListener(ActionCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Sets lockCount from the stored visitor limit for this type, defaulting to 2. For example,
     * "2" with a stored song limit of 5 gives 5. An empty type gives 2, and any other value leaves
     * lockCount as it was. No redraw happens here.
     */
    public void updateLockCount(String lockType) {
        this.lockType = lockType;
        if (StringUtils2.isEmpty(lockType)) {
            lockCount = 2;
        } else if (lockType.trim().equals("1")) {
            lockCount = AppContext.getInstance().getInt("vistors_lock_picture", 2);
        } else if (lockType.trim().equals("2")) {
            lockCount = AppContext.getInstance().getInt("vistors_lock_song", 2);
        } else if (lockType.trim().equals("3")) {
            lockCount = AppContext.getInstance().getInt("vistors_lock_cloud", 2);
        }
        LogUtils.debug("已解锁的资源的数量lockCount", " ==== " + lockCount);
    }

    /**
     * Only the flags change; rows already on screen keep their state until the next bind or tap.
     */
    public void setFlags(boolean isShowCollect, boolean isReadOnly) {
        this.isShowCollect = isShowCollect;
        this.isReadOnly = isReadOnly;
    }

    /**
     * Same lookup as updateLockCount but without side effects: the field is left alone, and an
     * unrecognised type returns 2 instead of keeping the current value.
     */
    public int getLockCount(String lockType) {
        int lockCount = 2;
        if (StringUtils2.isEmpty(lockType)) {
            lockCount = 2;
        } else if (lockType.trim().equals("1")) {
            lockCount = AppContext.getInstance().getInt("vistors_lock_picture", 2);
        } else if (lockType.trim().equals("2")) {
            lockCount = AppContext.getInstance().getInt("vistors_lock_song", 2);
        } else if (lockType.trim().equals("3")) {
            lockCount = AppContext.getInstance().getInt("vistors_lock_cloud", 2);
        }
        LogUtils.debug("已解锁的资源的数量lockCount", " ==== " + lockCount);
        return lockCount;
    }

    /**
     * After a 200 ms delay, shows the phone-check popup over activity.mRecyclerView, so activity
     * must be non-null. It passes currentPage minus lockCount as a string: with currentPage 10 and
     * lockCount 2 it sends "8".
     */
    private void showCheckPhone(final DataBean.ListBean model) {
        Handler mhandler = new Handler();
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CheckPhonePopWindow.getPopInstance().setLockType(1);
                CheckPhonePopWindow.getPopInstance().showCheckWindow(activity, activity.mRecyclerView,
                        model.getMaterial_id(), model.getMaterial_type(),  (activity.currentPage - lockCount) + "");
                CheckPhonePopWindow.getPopInstance().addCallback(new IndexChangeCallback() {
                    @Override
                    public void onIndexChanged(int index) {
                        // Only index 1 counts as unlocked; any other index leaves the lock as it
                        // was.
                        if (index == 1) { // 解锁成功
                            LogUtils.debug("locksuccess", "success");

                            // 完善资料页面在解锁后执行
                            if (AppContext.getInstance().isLoggedIn()
                                    && AppContext.getInstance().getUserInfo().getNeedUpdateInfo().equals("1")) {
                                Intent intent2 = new Intent(mContext,
                                        ImproveMsgActivity.class);
                                intent2.putExtra("isRegister", true);
                                mContext.startActivity(intent2);
                            }
                            LogUtils.debug("cloudType99", lockType);
                            // Passing 0 raises lockCount to activity.currentPage and stores it for
                            // the current type, then the redraw hides the overlays on the unlocked
                            // rows.
                            setLockCount(lockType, 0);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }, 200);
    }


    private DataBean.ListBean selectedBean;

    /**
     * Rebinds one recycled row. Every view's visibility, text and colour is set on each call, so
     * no state from an earlier row stays behind.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(final BaseViewHolder holder, final int position, DataBean.ListBean t) {

        // The three text views that receive the app typeface.
        int [] ids = new int []{R.id.dir_name_tv, R.id.item_name_tv, R.id.format_tv};
        com.garvafen.basemoudle.widget.EllipsizingTextView mTextView = (com.garvafen.basemoudle.widget.EllipsizingTextView) holder.findView(R.id.dir_name_tv);
        mTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

        for (int i = 0; i < 3; i++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(ids[i]));
        }

        RelativeLayout mainLayout = (RelativeLayout) holder.findView(R.id.main_layout);
        // A copy of the current params is applied to the layout again after the visibility changes
        // below.
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(mainLayout.getLayoutParams());
        holder.setBackgroundColor2(R.id.main_layout, Color.parseColor("#00000000"));
        // The top spacer is shown only above the first row.
        if (position == 0) { // 仅第一条显示顶部占位
            holder.setVisible(R.id.seat_view, true);
        } else {
            holder.setVisible(R.id.seat_view, false);
        }
        holder.setVisible(R.id.divide_line, false);

        final int open_type = t.getOpen_type();

        mainLayout.setLayoutParams(mainLayoutParams);
        // Folders (6) and directories (5) show only dir_name_tv, with the item name, type badge
        // and all three tags hidden.
        if (open_type == 6 || open_type == 5) {   // 目录
            holder.setVisible(R.id.item_name_tv, false).setVisible(R.id.format_tv, false).setVisible(R.id.dir_name_tv, true);
            holder.setVisible(R.id.tag_tv_0, false).setVisible(R.id.tag_tv_1, false).setVisible(R.id.tag_tv_2, false);

            if (open_type == 6) {//文件夹
                // Folder names wrap to two lines. An empty image url shows dir_icon without
                // loading anything.
                mTextView.setMaxLines(2);

                final ImageView imageview = (ImageView) holder.findView(R.id.img_photo);
                final View imageframeview = (View) holder.findView(R.id.image_frame);

                holder.setText(R.id.dir_name_tv, t.getDirName());
                if (StringUtils2.isEmpty(t.getImage())) {
                    imageview.setImageResource(R.drawable.dir_icon);
                } else {
                    Glide.with(mContext).load(t.getImage()).asBitmap().placeholder(R.drawable.bl_round_corner_square).error(R.drawable.bl_round_corner_square) // 加载失败时的占位图
                            .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // Sizes the image and frame to 78 dp square and the lock
                                    // overlay 4 dp smaller, so the overlay sits inside the frame.
                                    // At density 2 that is 156 px and 148 px.
                                    int imageviewWidthAndHeight = StringUtils2.dp2px(mContext, 78);
                                    ViewGroup.LayoutParams params = imageview.getLayoutParams();
                                    ViewGroup.LayoutParams framparams = imageframeview.getLayoutParams();
                                    params.height = imageviewWidthAndHeight;
                                    params.width = imageviewWidthAndHeight;
                                    framparams.height = imageviewWidthAndHeight;
                                    framparams.width = imageviewWidthAndHeight;

                                    imageview.setImageBitmap(resource);
                                    imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    RelativeLayout fl_visitor_lock_layout = (RelativeLayout) holder.findView(R.id.visitor_lock_layout);
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_visitor_lock_layout
                                            .getLayoutParams();


                                    layoutParams.width = imageviewWidthAndHeight - StringUtils2.dp2px(mContext, 4);
                                    layoutParams.height = imageviewWidthAndHeight - StringUtils2.dp2px(mContext, 4);
                                    fl_visitor_lock_layout.setLayoutParams(layoutParams);
                                }
                            });
                }

            } else {
                // Directory names wrap to three lines. The bitmap is resized to exactly 78 dp
                // square by ImageUtils before display, and no scale type is set.
                mTextView.setMaxLines(3);

                final OvalImageView imageview = (OvalImageView) holder.findView(R.id.imv_photo);
                final View imageframeview = (View) holder.findView(R.id.image_frame);

                holder.setText(R.id.dir_name_tv, t.getMaterial_name());
                Glide.with(mContext).load(t.getImage()).asBitmap().placeholder(R.drawable.bl_round_corner_square).error(R.drawable.bl_round_corner_square) // 加载失败时的占位图
                        .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                int imageviewWidthAndHeight = StringUtils2.dp2px(mContext, 78);
                                Bitmap nbmp = ImageUtils.resizeBitmap(resource, imageviewWidthAndHeight, imageviewWidthAndHeight);
                                ViewGroup.LayoutParams params = imageview.getLayoutParams();
                                ViewGroup.LayoutParams framparams = imageframeview.getLayoutParams();
                                params.height = imageviewWidthAndHeight;
                                params.width = imageviewWidthAndHeight;
                                framparams.height = imageviewWidthAndHeight;
                                framparams.width = imageviewWidthAndHeight;

                                imageview.setImageBitmap(nbmp);
                                RelativeLayout fl_visitor_lock_layout = (RelativeLayout) holder.findView(R.id.visitor_lock_layout);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_visitor_lock_layout
                                        .getLayoutParams();


                                layoutParams.width = imageviewWidthAndHeight - StringUtils2.dp2px(mContext, 4);
                                layoutParams.height = imageviewWidthAndHeight - StringUtils2.dp2px(mContext, 4);
                                fl_visitor_lock_layout.setLayoutParams(layoutParams);
                            }
                        });
            }
        } else {
            // Badge text is chosen by open_type: 1, 2, 3, 4 and 11 get their own labels, and any
            // other value falls back to the generic label.
            String typename = "其它";
            if (open_type == 1) {
                typename = "视频";
            } else if (open_type == 2) {
                typename = "音频";
            } else if (open_type == 3) {
                typename = "文档";
            } else if (open_type == 4) {
                typename = "图片";
            } else if (open_type == 11) {
                typename = "绘本";

            }

            holder.setVisible(R.id.item_name_tv, true).setVisible(R.id.format_tv, true).setVisible(R.id.dir_name_tv, false);
            holder.setText(R.id.item_name_tv, t.getMaterial_name());
            holder.setText(R.id.format_tv, typename);
            TextView typeview = (TextView) holder.findView(R.id.format_tv);
            // The badge background must be a GradientDrawable shape for this cast and for
            // applyTagColor's stroke change.
            GradientDrawable typedrawable = (GradientDrawable) typeview.getBackground();
            applyTagColor(typename, typeview, typedrawable);

            final OvalImageView imageview = (OvalImageView) holder.findView(R.id.imv_photo);
            final View imageframeview = (View) holder.findView(R.id.image_frame);
            Glide.with(mContext).load(t.getImage()).asBitmap().placeholder(R.drawable.bl_round_corner_square).error(R.drawable.bl_round_corner_square) // 加载失败时的占位图
                    .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int imageviewWidthAndHeight = StringUtils2.dp2px(mContext, 78);
                            ViewGroup.LayoutParams params = imageview.getLayoutParams();
                            ViewGroup.LayoutParams framparams = imageframeview.getLayoutParams();
                            params.height = imageviewWidthAndHeight;
                            params.width = imageviewWidthAndHeight;
                            framparams.height = imageviewWidthAndHeight;
                            framparams.width = imageviewWidthAndHeight;

                            imageview.setImageBitmap(resource);
                            imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            RelativeLayout fl_visitor_lock_layout = (RelativeLayout) holder.findView(R.id.visitor_lock_layout);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fl_visitor_lock_layout
                                    .getLayoutParams();


                            layoutParams.width = imageviewWidthAndHeight - StringUtils2.dp2px(mContext, 4);
                            layoutParams.height = imageviewWidthAndHeight - StringUtils2.dp2px(mContext, 4);
                            fl_visitor_lock_layout.setLayoutParams(layoutParams);
                        }
                    });
            // All tags are hidden first so a recycled row never keeps an earlier row's tags.
            holder.setVisible(R.id.tag_tv_0, false).setVisible(R.id.tag_tv_1, false).setVisible(R.id.tag_tv_2, false);
            String tags = t.getTags();

            if (!StringUtils2.isEmpty(tags)) {
                // At most the first three comma-separated tags are shown. For example,
                // "数学,科学,英语语文,人文" shows three and drops the fourth; a tag list with no comma shows
                // one tag.
                String tagargs[] = tags.split(",");
                int limitCount = tagargs.length;
                for (int i = 0; i < limitCount; i++) {
                    if (i > 2) {
                        break;
                    }
                    switch (i) {
                        case 0:
                            holder.setVisible(R.id.tag_tv_0, true).setText(R.id.tag_tv_0, tagargs[i]);
                            TextView tagview = (TextView) holder.findView(R.id.tag_tv_0);
                            GradientDrawable drawable = (GradientDrawable) tagview.getBackground();
                            applyTagColor(tagargs[i], tagview, drawable);
                            break;
                        case 1:
                            holder.setVisible(R.id.tag_tv_1, true).setText(R.id.tag_tv_1, tagargs[i]);
                            TextView tagview1 = (TextView) holder.findView(R.id.tag_tv_1);
                            GradientDrawable drawable1 = (GradientDrawable) tagview1.getBackground();
                            applyTagColor(tagargs[i], tagview1, drawable1);
                            break;
                        case 2:
                            holder.setVisible(R.id.tag_tv_2, true).setText(R.id.tag_tv_2, tagargs[i]);
                            TextView tagview2 = (TextView) holder.findView(R.id.tag_tv_2);
                            GradientDrawable drawable2 = (GradientDrawable) tagview2.getBackground();
                            applyTagColor(tagargs[i], tagview2, drawable2);
                            break;

                        default:
                            break;
                    }
                }
            }
        }

        // Folders use the plain img_photo view and every other type, including directories (5),
        // uses the oval imv_photo.
        if (open_type == 6) {
            holder.setVisible(R.id.img_photo, true);
            holder.setVisible(R.id.imv_photo, false);
        } else {
            holder.setVisible(R.id.img_photo, false);
            holder.setVisible(R.id.imv_photo, true);
        }

        // swipe
        View spaceView = holder.findView(R.id.seat_view);
        RelativeLayout.LayoutParams spaceviewLayoutParams = (RelativeLayout.LayoutParams) spaceView.getLayoutParams();
        SwipeMenuView swipeMenuView = (SwipeMenuView) holder.findView(R.id.layout);
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) swipeMenuView.getLayoutParams();

        if (isSearchMode) {
            layoutparams.leftMargin = 0;
            spaceviewLayoutParams.topMargin = 0;
        } else {
            layoutparams.leftMargin = 0;
            spaceviewLayoutParams.topMargin = 0;
        }

        // Rows with no menu message cannot swipe. Others swipe open to the right with a 42 dp menu
        // that shows only btnDelete, labelled with the row's message.
        if (StringUtils2.isEmpty(t.getSwipeMenuMsg())) {
            swipeMenuView.setSwipeEnable(false);
            swipeMenuView.setEnableLeft(false).setRightMode(true);
            swipeMenuView.setmMarginNum(NetworkUtils.dp2px(mContext, 42));
        } else {
            swipeMenuView.setSwipeEnable(true);
            swipeMenuView.setEnableLeft(false).setRightMode(true);
            swipeMenuView.setmMarginNum(NetworkUtils.dp2px(mContext, 42));
            holder.setVisible(R.id.btnUnRead, false).setVisible(R.id.btnTop, false).setTaggedClickListener(R.id.btnDelete, t, this).setText(R.id.btnDelete, t.getSwipeMenuMsg());
        }

        // For visitors, the overlay follows the bound position. With lockCount 2, rows 0 and 1 are
        // clear and rows from 2 on show the lock.
        if (!AppContext.getInstance().isLoggedIn()) {
            LogUtils.debug("lockCount", " ----- " + lockCount);
            holder.setVisible(R.id.visitor_lock_layout, position >= lockCount)
                    .setVisible(R.id.visior_lock_img, position >= lockCount);
        } else {
            holder.setVisible(R.id.visitor_lock_layout, false)
                    .setVisible(R.id.visior_lock_img, false);
        }

        // Chosen rows get blue name text, except folders, which are never highlighted. The badge
        // stays blue in both cases.
        if (open_type != 6 && t.isChoose()) {
            holder.setTextColor2(R.id.item_name_tv, Color.parseColor("#00A5FF"));
            holder.setTextColor2(R.id.format_tv, Color.parseColor("#00A5FF"));
            holder.setTextColor2(R.id.dir_name_tv, Color.parseColor("#00A5FF"));
        } else {
            holder.setTextColor2(R.id.item_name_tv, Color.parseColor("#333333"));
            holder.setTextColor2(R.id.format_tv, Color.parseColor("#00A5FF"));
            holder.setTextColor2(R.id.dir_name_tv, Color.parseColor("#333333"));
        }

        DownProgressView progressView = (DownProgressView) holder.findView(R.id.down_loading_view);

        // Picture books show the progress view until their file is cached. If the download service
        // is running and reports status 3 or 0 for the url, binding the row starts the download by
        // itself. If the service is not running, nothing starts here.
        if (open_type == 11) { // 下载
            String url = URLDecoder.decode(t.getUrl());
            int last = url.lastIndexOf("/");

            String name = url.substring(last + 1, url.length());
            if (FileUtils2.isExistingFile(AppContext.externalCachePath + name)) {
                progressView.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.VISIBLE);
                StatusCallback listener = createDownloadListener();
                if (DownloadMultipleService.instance != null) {
                    int status = DownloadMultipleService.instance.getStatusByUrl(url, -1);
                    if (status == 3 || status == 0) {
                        DownloadMultipleService.instance.setContext(mContext);
                        DownloadMultipleService.instance.startDownload(url, AppContext.getInstance().tempDir, -1, progressView, listener, callback, false);
                    }
                }

            }
        } else {
            progressView.setVisibility(View.GONE);
        }

        // 点击标签：数据项、下载进度控件、位置
        List tagList = new ArrayList();
        tagList.add(t);
        tagList.add(progressView);
        tagList.add(position);
        // Each bind replaces the tag, so a tap reads the row, progress view and position from the
        // latest bind.
        holder.setTaggedClickListener(R.id.swipe_content, tagList, this);
    }

    /**
     * Colours the text and the shape's 0.6 dp stroke. Four subject tags have their own colours,
     * and everything else, including every type-badge label, uses the default blue.
     */
    private void applyTagColor(String tagtext, TextView tagview, GradientDrawable drawable) {
        String color = "#00A5FF";
        if (tagtext.equals("数学")) {
            color = "#5ba3f4";
        } else if (tagtext.equals("人文")) {
            color = "#ee7b77";
        } else if (tagtext.equals("科学")) {
            color = "#d78cef";
        } else if (tagtext.equals("英语语文")) {
            color = "#79cc58";
        }

        tagview.setTextColor(Color.parseColor(color));
        // The badge and tags share one shape; mutate() gives this view its own stroke colour.
        drawable.mutate();
        drawable.setStroke(StringUtils2.dp2px(AppContext.getInstance(), 0.6f), Color.parseColor(color));
    }

    /**
     * Starts a picture-book download for a tap. With the service running, status 0 returns at once
     * and any other status starts the download. Without it, the service is started, and after 1.5
     * s the call goes through DownloadMultipleService.instance, which the service must have set by
     * then.
     */
    private void startDownload(final String url, final DownProgressView progressView, final StatusCallback listener) {

        if (DownloadMultipleService.instance != null) {
            if (DownloadMultipleService.instance.getStatusByUrl(url, -1) == 0) {
                return;
            }

            DownloadMultipleService.instance.setContext(mContext);
            DownloadMultipleService.instance.startDownload(url, AppContext.getInstance().tempDir, -1, progressView, listener, callback, false);
        } else {
            Intent intent = new Intent(mContext, DownloadMultipleService.class);
            mContext.startService(intent);

            // 等待下载服务启动后再开始下载
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DownloadMultipleService.instance.setContext(mContext);
                    DownloadMultipleService.instance.startDownload(url, AppContext.getInstance().tempDir, -1, progressView, listener, callback, false);
                }
            }, 1500);
        }
    }

    /**
     * A value of 0 raises the count to activity.currentPage, because lockCount + (currentPage -
     * lockCount) equals currentPage: 2 with currentPage 10 gives 10. Any other value is used as
     * given. The result is then stored under the type's key; an empty or unknown type keeps it in
     * memory only.
     */
    public void setLockCount(String lockType, int lockCount) {

        this.lockType = lockType;
        if (lockCount == 0) {
            this.lockCount += (activity.currentPage - this.lockCount);
        } else {
            this.lockCount = lockCount;
        }

        if (StringUtils2.isEmpty(this.lockType)) {
            return;
        } else if (this.lockType.trim().equals("1")) {
            AppContext.getInstance().putInt("vistors_lock_picture", this.lockCount);
        } else if (this.lockType.trim().equals("2")) {
            AppContext.getInstance().putInt("vistors_lock_song", this.lockCount);
        } else if (this.lockType.trim().equals("3")) {
            AppContext.getInstance().putInt("vistors_lock_cloud", this.lockCount);
        }
    }

    /**
     * Deletes the collection entry on the server by its collection id. On an error it only toasts
     * and hides the dialog, leaving the list unchanged.
     */
    private void cancelCollect(final DataBean.ListBean model) {
        ServerApi.deleteCollection(model.getCollection() + "", activity, new ResponseCallback2() {
            @Override
            public void onError(Call request, Exception e) {
                CommonBaseApplication.showShortBottomToast("取消收藏失败！");
                hideWaitDialog();
                LogUtils.debug("response1====", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.debug("取消收藏成功response====", response);
                hideWaitDialog();
                Gson gson = new Gson();
                try {
                    // The host context is needed only for handleErrorCode. If both activity and
                    // fragment are null, the method returns before parsing, so even a successful
                    // delete leaves the row in place.
                    FragmentActivity context;
                    if (activity != null) {
                        context = activity;
                    } else {
                        if (fragment == null) {
                            return;
                        }
                        context = fragment.getActivity();
                    }

                    Result result = gson.fromJson(response, Result.class);

                    if (result != null && result.getCode() == 0) {
                        CommonBaseApplication.showCenterToastAlt("取消收藏成功！");
                        // On success the row is removed by its current index. If selectedTab
                        // pointed at that index, it is reset to -1 so no later row inherits the
                        // selection.
                        int position = mData.indexOf(model);
                        if (AppContext.getInstance().selectedTab == position) {
                            AppContext.getInstance().selectedTab = -1;
                        }
                        mData.remove(position);
                        notifyDataSetChanged();
                        if (mData.size() <= 0) {
                            Intent intent = new Intent();
                            intent.putExtra("isEmpty", true);
                            intent.setAction("GARVAFEN_SHOU_CANG_STATE");
                            mContext.sendBroadcast(intent);
                        }

                        // 取消收藏的是当前记录的音频时，计数清零
                        if (model.getOpen_type()==2 && AppContext.getInstance().cacheRoot!=null
                                && !StringUtils2.isEmpty(AppContext.getInstance().cacheRoot.trim())
                                && AppContext.getInstance().cacheRoot.trim().equals(model.getMaterial_name().trim()) ) {
                            AppContext.getInstance().pendingCount = 0;
                        }

                    } else {
                        // When handleErrorCode returns true it has handled the code itself, so the
                        // generic failure toast is skipped.
                        if (result != null
                                && ServerApi.handleErrorCode(context, result.getCode(), result.getMessage(), response)) {
                            return;
                        }
                        CommonBaseApplication.showShortBottomToast("取消收藏失败！\r\n" + (result != null ? result.getMessage() : ""));
                    }
                } catch (JsonSyntaxException e) {
                    LogUtils.debug("JsonSyntaxException====", e.getMessage());
                    CommonBaseApplication.showShortBottomToast("取消收藏失败！");
                }

            }
        });

    }

    /**
     * Download events whose first argument is 1 or 2 refresh the live activity's adapter, trying
     * ShowMaterialListActivity first and then SearchActivity; other values are ignored. The first
     * argument must be an Integer.
     */
    @Override
    public void onEvent(Object... args) {
        if ((Integer) args[0] == 2 || (Integer) args[0] == 1) {
            LogUtils.debug("objects[0]", " PPPPPPPPPPP " + (Integer) args[0]);
            if (ShowMaterialListActivity.instance != null) {
                // While the list is scrolling and computing layout, it is only put into the
                // refreshing state instead, because RecyclerView rejects adapter notifications
                // during layout.
                if (ShowMaterialListActivity.instance.mRecyclerView.getScrollState() != 0
                        && ShowMaterialListActivity.instance.mRecyclerView.isComputingLayout()) {
                    ShowMaterialListActivity.instance.mRecyclerView.setRefreshing(true);
                } else {
                    if (ShowMaterialListActivity.instance != null) {
                        ShowMaterialListActivity.instance.adapter.notifyDataSetChanged();
                    }
                }
            } else if (SearchActivity.instance != null) {
                if (SearchActivity.instance.mRecyclerView.getScrollState() != 0
                        && SearchActivity.instance.mRecyclerView.isComputingLayout()) {
                    SearchActivity.instance.mRecyclerView.setRefreshing(true);
                } else {
                    if (SearchActivity.instance != null) {
                        SearchActivity.instance.resultAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 滑动至某项，pos是整个列表中的位置.
     *
     * @param rv  列表
     * @param pos 至某项
     */
    public void moveToPosition(XRecyclerView rv, int pos) {
        // A negative position is ignored.
        if (pos >= 0) {
            int firstItem = rv.getChildLayoutPosition(rv.getChildAt(0));
            int lastItem = rv
                    .getChildLayoutPosition(rv.getChildAt(rv.getChildCount() - 1));
            LogUtils.info("MoveToPosition" + firstItem + "&&" + lastItem + "&&"
                    + pos);
            if (pos < firstItem) {
                // 直接滚动至位置
                rv.smoothScrollToPosition(pos);

            } else if (pos >= lastItem) {
                // 直接滚动至位置
                rv.smoothScrollToPosition(pos + 1);
            }
        }
    }
}
