/*
 * Shows picture-book materials in a two-column grid and sends taps on each cell to reading,
 * dubbing or re-download flows. convert looks in AppContext.externalCachePath for the zip named by
 * the material URL, or for its last used zip, and sets the bean's isUpdate flag from what it
 * finds. A downloaded cell gets the cover, record and play buttons wired to onClick through a tag
 * list, while an undownloaded cell shows a DownProgressView that starts or resumes a download
 * through DownloadMultipleService. When isUpdate is 1, a tap opens a dialog that clears the server
 * dubbing data, deletes the old zip and Realm read record, then downloads again. Download
 * callbacks and onEvent refresh the list through the static PicBookMaterialListActivity.instance.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.bean.PicBookMateralListBean.DataBean.ListBean;
import com.garvafen.app.callback.EventCallback;
import com.garvafen.app.callback.StatusCallback;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.picturebook.activity.BookPreview1Activity;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.JsonParser;
import com.garvafen.app.view.activity.PicBookMaterialListActivity;
import com.garvafen.app.view.activity.PictureBooksTapeActivity;
import com.garvafen.app.view.activity.RecordPicbookMessageActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.bean.PicBookReadRealm;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.DownProgressView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.RealmManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own EventCallback, so events raised by the download service come back to onEvent as
 * list refreshes.
 */
public class PicBookMaterialAdapter extends BaseRecyclerAdapter<PicBookMateralListBean.DataBean.ListBean> implements View.OnClickListener,EventCallback {

    /**
     * Read once at construction and passed as the target folder to every startDownload call on the
     * service, while the presence checks in convert look in AppContext.externalCachePath instead.
     */
    private final String downloadDirectory = AppContext.getInstance().tempDir;
    private String classId;
    private String levelId;
    /**
     * Set together with pendingScrollPosition by smoothScrollToItem when the target lies at or
     * past the last visible item.
     */
    private boolean pendingScrollToEnd;
    private int pendingScrollPosition;
    /**
     * Horizontal gap computed once in the constructor; convert applies three quarters of it as
     * each column's outer margin.
     */
    private int itemSpacing;
    /**
     * Always this adapter; it is handed to the download service with each startDownload so service
     * events reach onEvent.
     */
    private EventCallback refreshListener;

    /**
     * levelId and classId are copied into the bundles of the activities launched from the cells,
     * and classId is also sent when dubbing data is cleared.
     */
    public PicBookMaterialAdapter(Context context, String levelId,String classId) {
        super(context, R.layout.picbook_list_item);
        this.classId = classId;
        this.levelId = levelId;
        this.refreshListener = this;

        float imgWidth = context.getResources().getDimension(R.dimen.picbook_gird_list_img_width);
        // The cast applies to the difference before the integer division. For example, with
        // realScreenWidth 1080 and imgWidth 480, the result is (int)(1080 - 960) / 3 = 40, the gap
        // left over for two images shared across three spaces.
        this.itemSpacing = (int) (CommonBaseApplication.realScreenWidth - imgWidth*2)/3;
    }

    @Override
    public void onClick(View v) {
        // Drops a repeated fast tap on the same view id before the tag is read or anything is
        // launched.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        Intent intent = new Intent();
        // The tag must be the three-element list convert builds: index 0 the bean, index 1 the
        // cell's DownProgressView, index 2 the adapter position, and the casts below depend on
        // that order.
        List tags = (List) v.getTag();
        ListBean pictureBookBean = (ListBean) tags.get(0);
        final DownProgressView downProgressView = (DownProgressView) tags.get(1);
        int pictureBookIndex = (int) tags.get(2);
        String pictureBookUrl = pictureBookBean.getUrl();
        // Keeps everything after the last slash, so a URL ending in "/books/a12.zip" gives
        // "a12.zip"; a URL with no slash gives the whole string because lastIndexOf returns -1.
        // The result is the local file name under externalCachePath.
        String pictureBookFileName = pictureBookUrl.substring(pictureBookUrl.lastIndexOf("/") + 1, pictureBookUrl.length());
        // Stores the tapped position on the list activity, when it exists, so the list can come
        // back to this item.
        if(PicBookMaterialListActivity.instance != null){
            LogUtils.logDebug("aabbccdd",pictureBookIndex+"___");
            PicBookMaterialListActivity.instance.scrollPosition = pictureBookIndex;
        }
        // Every branch first checks isUpdate, which convert sets to 1 when only the older
        // last-used zip is cached and the current zip is missing; in that case the update dialog
        // replaces the normal action.
        switch (v.getId()) {
            case R.id.picbook_layout:
                if(pictureBookBean.getIsUpdate() == 1){
                    final String lastUseZipFile = pictureBookBean.getLast_use_zip_file();
                    StatusCallback listener = createDownloadListener();
                    showUpdateDialog(pictureBookBean.getMaterial_id(),pictureBookUrl,lastUseZipFile,downProgressView,listener);
                }else{
                    // Reports the cover tap to the server with the material id and name before
                    // opening the message screen.
                    ServerApi.saveUploadTokens("0", "0", "封面点击(" + pictureBookBean.getMaterial_id() + "-" +pictureBookBean.getMaterial_name()+")");
                    intent.setClass(mContext, RecordPicbookMessageActivity.class);

                    Bundle mBundle = new Bundle();
                    mBundle.putString("pictureBookTitle", pictureBookBean.getMaterial_name());
                    if (null != PicBookMaterialListActivity.instance) {
                        mBundle.putSerializable("pictureBookList", (Serializable) PicBookMaterialListActivity.instance.materialList);
                    }
                    mBundle.putInt("material_id", pictureBookBean.getMaterial_id());
                    mBundle.putInt("materialType", pictureBookBean.getMaterial_type());
                    mBundle.putInt("collectionState",pictureBookBean.getCollection());
                    mBundle.putString("material_name", pictureBookBean.getMaterial_name());
                    mBundle.putString("classId", classId);
                    mBundle.putString("level_id", levelId);
                    mBundle.putInt("pictureBookIndex", pictureBookIndex);
                    if (null != PicBookMaterialListActivity.instance) {
                        mBundle.putSerializable("pictureBookList", (Serializable) PicBookMaterialListActivity.instance.materialList);
                    }
                    intent.putExtra("picbookBundle", mBundle);
                    mContext.startActivity(intent);
                }
                break;

            case R.id.picbook_record_img:
                // Releases any playing audio before switching to the recording screen or the
                // update dialog.
                AudioPlayerManager.releaseAll();
                if(pictureBookBean.getIsUpdate() == 1){
                    final String lastUseZipFile = pictureBookBean.getLast_use_zip_file();
                    StatusCallback listener = createDownloadListener();
                    showUpdateDialog(pictureBookBean.getMaterial_id(),pictureBookUrl,lastUseZipFile,downProgressView,listener);
                }else{
                    ServerApi.saveUploadTokens("56", "2", "配音按钮(" +pictureBookBean.getMaterial_id() +
                            "-"+pictureBookBean.getMaterial_name()+")");
                    // Dubbing is refused with a toast and an early return when Realm holds no read
                    // record for this material and dubbing_progress is 0 or less. If findFirstInt
                    // throws NoSuchFieldException, the trace is printed and the flow goes on to
                    // dubbing.
                    try {
                        if(PicBookMaterialListActivity.instance!=null){
                            // This lookup runs only while the list activity exists, because it
                            // uses that activity's realm.
                            PicBookReadRealm read = (PicBookReadRealm) RealmManager.withRealm(PicBookMaterialListActivity.instance.realm).findFirstInt(PicBookReadRealm.class,"material_id",pictureBookBean.getMaterial_id());
                            if(read == null && pictureBookBean.getDubbing_progress() <=0){
                                CommonBaseApplication.showCenterToastAlt(mContext.getResources().getString(R.string.read_once_dubbing));
                                return;
                            }
                        }
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    //已完成配音
                    if(pictureBookBean.getDubbing_status() == 2){
                        showRedubbingConfirm(pictureBookBean,pictureBookIndex);
                    }else{
                        int indexc = pictureBookBean.getDubbing_index();
                        int material_id = pictureBookBean.getMaterial_id();
                        String material_name = pictureBookBean.getMaterial_name();
                        String picbook_image = pictureBookBean.getPicbook_image();
                        String pictureBookPath = pictureBookUrl.substring(pictureBookUrl.lastIndexOf("/") + 1, pictureBookUrl.length());
                        // The tape screen gets the full local zip path, for example
                        // externalCachePath + "a12.zip".
                        pictureBookPath = AppContext.externalCachePath + pictureBookPath;
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", indexc);
                        bundle.putString("classId", classId);
                        bundle.putInt("material_id", material_id);
                        bundle.putInt("material_type",pictureBookBean.getMaterial_type());
                        bundle.putString("material_name",material_name);
                        bundle.putString("picbook_image", picbook_image);
                        bundle.putString("pictureBookPath", pictureBookPath);
                        bundle.putInt("is_allow_dubbing", pictureBookBean.getIs_allow_dubbing());
                        bundle.putInt("pictureBookIndex", pictureBookIndex);
                        if (null != PicBookMaterialListActivity.instance) {
                            bundle.putSerializable("pictureBookList", (Serializable) PicBookMaterialListActivity.instance.materialList);
                        }
                        intent.putExtra("picbookBundle",bundle);
                        intent.setClass(mContext, PictureBooksTapeActivity.class);
                        mContext.startActivity(intent);
                    }
                }
                break;
            case R.id.picbook_soundplay_img:
                AudioPlayerManager.releaseAll();
                if(pictureBookBean.getIsUpdate() == 1){
                    final String lastUseZipFile = pictureBookBean.getLast_use_zip_file();
                    StatusCallback listener = createDownloadListener();
                    showUpdateDialog(pictureBookBean.getMaterial_id(),pictureBookUrl,lastUseZipFile,downProgressView,listener);
                }else{
                    // Unlike the dubbing bundle, this preview bundle also carries level_id,
                    // dubbing_status and the title under "pictureBookTitle".
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", pictureBookBean.getDubbing_index());
                    bundle.putString("classId", classId);
                    bundle.putString("level_id", levelId);
                    bundle.putInt("material_id", pictureBookBean.getMaterial_id());
                    bundle.putInt("material_type", pictureBookBean.getMaterial_type());
                    bundle.putString("picbook_image", pictureBookBean.getPicbook_image());
                    bundle.putString("pictureBookTitle", pictureBookBean.getMaterial_name());
                    bundle.putInt("dubbing_status", pictureBookBean.getDubbing_status());
                    bundle.putInt("pictureBookIndex", pictureBookIndex);
                    bundle.putInt("is_allow_dubbing", pictureBookBean.getIs_allow_dubbing());
                    String pictureBookPath = AppContext.externalCachePath + pictureBookFileName;
                    bundle.putString("pictureBookPath", pictureBookPath);
                    if (null != PicBookMaterialListActivity.instance) {
                        bundle.putSerializable("pictureBookList", (Serializable) PicBookMaterialListActivity.instance.materialList);
                    }

                    intent.putExtra("picbookBundle", bundle);
                    intent.setClass(mContext, BookPreview1Activity.class);
                    mContext.startActivity(intent);

                    // Sent after startActivity, so the activity launch does not wait on this
                    // report.
                    ServerApi.saveUploadTokens("56", "1", "读取原音(" +pictureBookBean.getMaterial_id() +"-"+pictureBookBean.getMaterial_name()+")");
                }
                break;
        }
    }

    /**
     * Builds a new callback for each use, and only onStatusDetail does anything. A true first
     * argument marks the view complete, then one second later resets its progress, hides it and
     * refreshes the list; false only logs an error.
     */
    private  StatusCallback createDownloadListener() {
        return new StatusCallback(){

            @Override
            public void onStatusChanged(boolean success, String message, int downloadStatus, int currDubbingStatus) {

            }

            @Override
            public void inProgress(int progress) {

            }

            @Override
            public void onStatusDetail(boolean progress, String showMessage, final int total, int count, final Object view) {
                LogUtils.logInfo("progress=====" + progress + "total===" + total + "count" + count);
                if (progress){
                    if(view!=null){
                        ((DownProgressView)view).onDownloadComplete();
                    }
                    // 下载完成,延迟刷新列表
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(PicBookMaterialListActivity.instance != null){
                                PicBookMaterialListActivity.instance.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(view != null){
                                            ((DownProgressView)view).setDownmProgress(0);
                                            ((DownProgressView)view).setmProgress(0);
                                            ((DownProgressView)view).setVisibility(View.GONE);
                                        }
                                        // Notifies the adapter held by the list activity, which is
                                        // checked for null just above, rather than this instance
                                        // directly.
                                        PicBookMaterialListActivity.instance.adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    },1000);

                }else{
                    LogUtils.logError("下载失败");
                }
            }

        };
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ListBean bean) {
        // The holder is excluded from recycling, so the DownProgressView handed to the download
        // service and the tags set below stay bound to this item's views.
        holder.setIsRecyclable(false);
        RelativeLayout pictureBookLayoutRes = (RelativeLayout) holder.findView(R.id.picbook_layout);

        RelativeLayout.LayoutParams parma = (RelativeLayout.LayoutParams)pictureBookLayoutRes.getLayoutParams();
        // Even positions go in the left column and odd ones in the right. With itemSpacing 40, an
        // even item gets a left margin of 30, and an odd item gets a right margin of 30 plus 3 dp
        // converted to pixels.
        if(position % 2 == 0){
            parma.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            parma.leftMargin = itemSpacing*3/4;
            parma.rightMargin = 0;
        }else{
            parma.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            parma.leftMargin = 0;
            parma.rightMargin = itemSpacing*3/4 + StringUtils2.dpToPx(mContext,3);
        }

        ImageView icon = (ImageView)holder.findView(R.id.pic_week_img);

        int picwidth = (int) mContext.getResources().getDimension(R.dimen.picbook_gird_list_pic_icon_width);
        int picheight = (int) mContext.getResources().getDimension(R.dimen.picbook_gird_list_pic_icon_height);
        // Loads the cover as a bitmap scaled to the icon dimensions, center-cropped and then
        // rounded with radius 8.5 over a transparent color. The same seat icon is used as
        // placeholder and error image, and disk caching keeps both the source and the transformed
        // result.
        Glide.with(mContext)
                .load(bean.getPicbook_image())
                .asBitmap()
                .override(picwidth,picheight)
                .error(R.drawable.homework_seat_icon)
                .placeholder(R.drawable.homework_seat_icon)
                .transform(new CenterCrop(BaseApplication.appContext), new RoundedCornerTransformation(BaseApplication.appContext, 8.5f, 0, Color.parseColor("#00000000")))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(icon);
        holder.setText(R.id.week_name_tv, bean.getMaterial_name());
        final String url = bean.getUrl();
        final String lastUseZip = bean.getLast_use_zip_file();
        final DownProgressView downloadView = (DownProgressView) holder.findView(R.id.down_loading_view);
        // Same last-slash split as in onClick, so both sides build the same local path for a
        // material.
        final String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
        boolean isMaterialExisting = false;
        // && binds tighter than ||, so the material counts as present when either the current zip
        // or the non-empty last-used zip exists in externalCachePath.
        if(!StringUtils2.isEmptyString(fileName) && FileUtils2.isExistingFile(AppContext.externalCachePath + fileName) ||
                (!StringUtils2.isEmptyString(lastUseZip) && FileUtils2.isExistingFile(AppContext.externalCachePath + lastUseZip))){
            isMaterialExisting = true;
        }
        //已下载
        if(isMaterialExisting){
            downloadView.setDownmProgress(0);
            downloadView.setmProgress(0);
            downloadView.setVisibility(View.GONE);

            //有新版本
            if(!StringUtils2.isEmptyString(lastUseZip) && !lastUseZip.equals(fileName) ){
                //新版本没下载
                if(!FileUtils2.isExistingFile(AppContext.externalCachePath + fileName) &&
                        FileUtils2.isExistingFile(AppContext.externalCachePath + lastUseZip)){
                    bean.setIsUpdate(1);
                }else{//都不是
                    bean.setIsUpdate(0);
                }
            }else{//没有新版本，除了下载什么都可点
                bean.setIsUpdate(0);
            }

            holder.setVisible(R.id.dub_progress_tv,true);
            // This list becomes the tag that onClick unpacks, so the order bean, downloadView,
            // position must match the indexes read there.
            List<Object> data = new ArrayList<>();
            data.add(bean);
            data.add(downloadView);
            data.add(position);
            // Only is_allow_dubbing 1 enables the record button. Otherwise the record button gets
            // a null listener and the grey icon, while the cover and play buttons stay active.
            if(bean.getIs_allow_dubbing() == 1){//可以配音
                if(bean.getDubbing_status() == 2){//已完成配音
                    holder.setText(R.id.dub_progress_tv, mContext.getResources().getString(R.string.picbook_dubbing_complete));
                }else{
                    // The progress resource is formatted with the percentage appended, for example
                    // 45 becomes "45%", and the result is rendered as HTML.
                    holder.setSpannedText(R.id.dub_progress_tv, Html.fromHtml(String.format(mContext.getResources().getString(R.string.picbook_dubbing_progress), bean.getDubbing_progress() + "%")));
                }
                holder.setImageBitmapRes(R.id.picbook_record_img, R.drawable.picbook_record_btn_click);
                holder.setListClickListener(R.id.picbook_record_img, data,this);

            }else{//不可以配音
                holder.setText(R.id.dub_progress_tv, mContext.getResources().getString(R.string.no_support_dubbing));
                holder.setImageBitmapRes(R.id.picbook_record_img, R.drawable.picbook_record_btn_unclick);
                holder.setListClickListener(R.id.picbook_record_img, data,null);
            }
            holder.setListClickListener(R.id.picbook_layout,data,this);
            TextView tv1 = (TextView)holder.findView(R.id.dub_progress_tv);
            // The label background must be a GradientDrawable, or the cast fails. It is recolored
            // to semi-transparent black with a 15 dp corner radius.
            GradientDrawable dmwd2 = (GradientDrawable) tv1.getBackground();
            dmwd2.setColor(Color.parseColor("#70000000"));
            dmwd2.setCornerRadius(StringUtils2.dpToPx(mContext, 15));

            holder.setImageBitmapRes(R.id.picbook_soundplay_img, R.drawable.picbook_soundplay_btn_click);
            holder.setListClickListener(R.id.picbook_soundplay_img, data,this);

        }else{//未下载
            // Undownloaded cells clear all three listeners, so only the download view reacts to
            // taps.
            holder.setOnClickListener2(R.id.picbook_soundplay_img,(View.OnClickListener)null);
            holder.setOnClickListener2(R.id.picbook_record_img,(View.OnClickListener)null);
            holder.setOnClickListener2(R.id.picbook_layout,(View.OnClickListener)null);

            //新版本没下载
            if(!StringUtils2.isEmptyString(lastUseZip) && !lastUseZip.equals(fileName)){
               bean.setIsUpdate(1);
            }else{//都不是
               bean.setIsUpdate(0);
            }

            holder.setImageBitmapRes(R.id.picbook_soundplay_img, R.drawable.picbook_soundplay_btn_unclick);
            holder.setImageBitmapRes(R.id.picbook_record_img, R.drawable.picbook_record_btn_unclick);
            holder.setVisible(R.id.dub_progress_tv,false);
            downloadView.setVisibility(View.VISIBLE);
            downloadView.setDownmProgress(0);
            downloadView.setmProgress(0);

            // One listener is shared by the automatic start below and by the tap handler, so both
            // report to the same view.
            final StatusCallback listener = createDownloadListener();
            // When the service is running and reports status 3 or 0 for this URL, binding alone
            // calls the service's startDownload with this view, so the download reattaches to the
            // freshly bound progress view. Any other status, or no service, shows the other
            // download icon.
            if(DownloadMultipleService.instance!=null) {
                int status = DownloadMultipleService.instance.getStatusByUrl(url, -1);
                if (status == 3||status == 0) {
                    downloadView.setDownloadIcon(true);
                    DownloadMultipleService.instance.setContext(mContext);
                    DownloadMultipleService.instance.startDownload(url, downloadDirectory, -1, downloadView, listener,refreshListener,false);
                } else {
                    downloadView.setDownloadIcon(false);
                }
            }else{
                downloadView.setDownloadIcon(false);
            }
            //加入点击事件
            holder.setTaggedClickListener(R.id.down_loading_view, bean, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServerApi.saveUploadTokens("0", "0", "下载按钮(" +bean.getMaterial_id() +"-"+bean.getMaterial_name()+")");
                    if(bean.getIsUpdate() == 1 && bean.getDubbing_progress() > 0){
                        showUpdateDialog(bean.getMaterial_id(),url,lastUseZip,downloadView,listener);
                    }else{
                        startDownload(url,downloadView,listener);
                    }
                }
            });
        }

        // Applies the shared typeface to the title and progress labels on every bind.
        int[] ids = new int[]{
                R.id.week_name_tv,
                R.id.dub_progress_tv
        };
        for (int id : ids) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(id));
        }

    }

    /**
     * Returns at once when the service reports status 0 for the URL, the already-queued case. If
     * the service is not running, it is started and the download is retried once after 1500 ms; if
     * the service still does not exist then, nothing starts and the view keeps the icon set here.
     */
    private void startDownload(final String url, final DownProgressView downloadView,final StatusCallback listener) {
        // 已在下载队列,不必再次触发下载逻辑
        boolean isInQueue = DownloadMultipleService.instance != null && (DownloadMultipleService.instance.getStatusByUrl(url, -1) == 0);
        if (isInQueue) {
            return;
        }

        if(DownloadMultipleService.instance != null){
            downloadView.setDownloadIcon(false);
            DownloadMultipleService.instance.setContext(mContext);
            DownloadMultipleService.instance.startDownload(url, downloadDirectory, -1, downloadView, listener,refreshListener,false);
            downloadView.startLoading();
        }else{
            downloadView.setDownloadIcon(false);
            Intent intent = new Intent(mContext, DownloadMultipleService.class);
            mContext.startService(intent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(DownloadMultipleService.instance != null){
                        DownloadMultipleService.instance.setContext(mContext);
                        DownloadMultipleService.instance.startDownload(url, downloadDirectory, -1, downloadView, listener,refreshListener,false);
                        downloadView.startLoading();
                    }
                }
            },1500);

        }

    }

    /**
     * Opens a dialog that the back key and outside touches cannot dismiss. CommonDialog.widthMode
     * is static, so the 0 set here is shared by the whole class.
     */
    public void showUpdateDialog(final int materialId,final String url,final String lastUseZip,final DownProgressView downloadView,final StatusCallback listener){
        if(mContext == null) return;
        CommonDialog.widthMode = 0;
        final CommonDialog dialog = DialogUtils.createCommonDialog(mContext);
        dialog.setTitle(null);
        dialog.setMessageFromResource(R.string.picbook_update_tips);
        dialog.setHeaderVisibility(View.GONE);
        dialog.setButtonTextColorStates(this.mContext.getResources().getColorStateList(R.color.work_dialog_btn_txtcolor), this.mContext.getResources().getColorStateList(R.color.work_dialog_btn_txtcolor));
        dialog.setBackKeyEnabled(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.download_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Offline, the method returns before dismiss, so the dialog stays open for another
                // try.
                if(!NetworkUtils.isNetworkAvailable()){
                    CommonBaseApplication.showStringResToast(R.string.tip_no_internet);
                    return;
                }
                // Clearing uses the list activity's realm and refresh control, so it only runs
                // while that activity exists; the dialog is dismissed either way.
                if(PicBookMaterialListActivity.instance != null){
                    clearDubbingData(classId,materialId,downloadView,url,lastUseZip,listener);
                }
                dialogInterface.dismiss();
            }
        });
        dialog.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    private void clearDubbingData(String classId,int materialId,final DownProgressView downloadView,final String url,final String lastUseZip,final StatusCallback listener){
            // Only a response code of 0 goes on to delete local data and download again. A
            // non-zero code is first given to handleErrorCode, and a toast with the server
            // message, or the generic text when it is empty, shows only if that call returns
            // false. A network error or an unparsable response shows the generic toast.
            ServerApi.clearDubbing(classId,materialId+"",new ResponseCallback2(){
                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.logDebug("清除配音数据 onError====", e.getMessage());
                    CommonBaseApplication.showShortBottomToast("数据清除失败，请稍后再试！");
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.logDebug("清除配音数据 response2====", response);
                    CodeMessageBean result = JsonParser.parseResultCode(response);
                    if (result != null ) {
                        if(result.getCode() == 0){
                            // The old zip is deleted before the download starts, so until the new
                            // zip arrives convert finds neither file and shows the cell as not
                            // downloaded.
                            FileUtils2.deletePath(AppContext.externalCachePath + lastUseZip);
                            RealmManager.withRealm(PicBookMaterialListActivity.instance.realm).deleteFirstInt(PicBookReadRealm.class,"material_id",materialId);
                            //清除数据后开始下载文件
                            startDownload(url,downloadView,listener);
                            // After 1500 ms the progress view is shown again from zero and the
                            // list is set to refreshing, on the main thread, and only if the list
                            // activity still exists.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(PicBookMaterialListActivity.instance != null){
                                        PicBookMaterialListActivity.instance.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                downloadView.setVisibility(View.VISIBLE);
                                                downloadView.setDownmProgress(0);
                                                downloadView.setmProgress(0);
                                                PicBookMaterialListActivity.instance.mRecyclerView.setRefreshing(true);
                                            }
                                        });
                                    }
                                }
                            },1500);
                        }else if(!ServerApi.handleErrorCode(PicBookMaterialListActivity.instance, result.getCode(), result.getMessage(), response)){
                            if(!StringUtils2.isEmptyString(result.getMessage())){
                                CommonBaseApplication.showShortBottomToast(result.getMessage());
                            }else{
                                CommonBaseApplication.showShortBottomToast("数据清除失败，请稍后再试！");
                            }
                        }
                    }else{
                        CommonBaseApplication.showShortBottomToast("数据清除失败，请稍后再试！");
                    }
                }
            });
    }

    /**
     * objects[0] must be an Integer, or the cast throws. Codes 1 and 2 refresh the activity's
     * adapter, or request a refresh through setRefreshing while the list is computing layout. Code
     * 3 refreshes this adapter, and any other code is ignored.
     */
    @Override
    public void onEvent(Object... objects) {
        if(((Integer)objects[0]) ==2 || ((Integer)objects[0]) ==1){
            LogUtils.logDebug("objects[0]", " PPPPPPPPPPP "+ ((Integer)objects[0]));
            if(PicBookMaterialListActivity.instance != null){
                // Calling notifyDataSetChanged while the list is computing layout is avoided. In
                // that case the refresh is requested through setRefreshing instead.
                if (PicBookMaterialListActivity.instance.mRecyclerView.isComputingLayout()) {
                    PicBookMaterialListActivity.instance.mRecyclerView.setRefreshing(true);
                }else{
                    if(PicBookMaterialListActivity.instance!=null) {
                        PicBookMaterialListActivity.instance.adapter.notifyDataSetChanged();
                    }
                }
            }
        }else if(((Integer)objects[0]) ==3){
            notifyDataSetChanged();
        }

    }

    /**
     * The dialog can be closed by an outside touch, and the cancel button has no listener of its
     * own. Confirming opens the tape screen at index 0 with the local zip path built from the URL
     * file name.
     */
    private void showRedubbingConfirm(ListBean pictureBookBean,int pictureBookIndex) {
        CommonDialog.widthMode = 0;
        final CommonDialog dialog = DialogUtils.createCommonDialog(mContext);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setHtmlMessage("选择再次配音,配音进度将重新计算。确定再次配音吗?");
        dialog.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog1, int which) {
                dialog1.dismiss();
                String url =pictureBookBean.getUrl();
                String name =url.substring(url.lastIndexOf("/") + 1, url.length());
                final String localPath = AppContext.externalCachePath + name;

                Intent mIntent = new Intent();
                mIntent.setClass(mContext, PictureBooksTapeActivity.class);

                Bundle mBundle = new Bundle();
                mBundle.putInt("index", 0);
                mBundle.putString("classId", classId);
                mBundle.putString("level_id", levelId);
                mBundle.putInt("material_id", pictureBookBean.getMaterial_id());
                mBundle.putInt("material_type",pictureBookBean.getMaterial_type());
                mBundle.putString("material_name",pictureBookBean.getMaterial_name());
                mBundle.putString("picbook_image", pictureBookBean.getPicbook_image());
                mBundle.putString("pictureBookPath", localPath);

                mBundle.putInt("is_allow_dubbing", pictureBookBean.getIs_allow_dubbing());
                mBundle.putInt("pictureBookIndex", pictureBookIndex);
                if (null != PicBookMaterialListActivity.instance) {
                    mBundle.putSerializable("pictureBookList", (Serializable) PicBookMaterialListActivity.instance.materialList);
                }
                mIntent.putExtra("picbookBundle", mBundle);
                mContext.startActivity(mIntent);
            }
        });
        dialog.setNegativeButton(R.string.cancel_text, null);
        dialog.show();
    }

    /**
     * Visible bounds come from the layout positions of the first and last attached children. A
     * target inside that range causes no scroll. For example, with items 4 to 9 visible, a target
     * of 12 scrolls and is recorded as pending, 2 only scrolls, and 6 does nothing.
     */
    public void smoothScrollToItem(final RecyclerView recyclerView, int position) {
        // 获取当前视图中第一个和最后一个可见项的位置
        int firstVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // 判断目标位置是否在当前视图中
        if (position < firstVisibleItemPosition) {
            // 目标位置在第一个可见项之前，滚动到目标位置
            recyclerView.smoothScrollToPosition(position);
        } else if (position >= lastVisibleItemPosition) {
            // 目标位置在最后一个可见项及之后，滚动到目标位置并记录
            recyclerView.smoothScrollToPosition(position);
            pendingScrollToEnd = true;
            pendingScrollPosition = position;
        }

    }
}
