/*
 * Binds each picture-book item to a card with its cover, name and selection frame, and checks
 * whether the book's file is already in AppContext.externalCachePath. Items whose current or
 * last-used file exists make the whole card a click target: it opens BookPreview1Activity, or
 * shows an update dialog when the item's isUpdate flag is 1. Items without a file show a
 * DownProgressView and hand downloads to DownloadMultipleService. The adapter passes itself as the
 * service's EventCallback. Both the status callback and onEvent refresh the list through
 * BookEndActivity.instance.adapter, so that static instance is the state the refresh path shares.
 * The isUpdate flag on each bean is recomputed in convert and read later by the click handlers.
 */
package com.garvafen.app.picturebook.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.PicBookMateralListBean;
import com.garvafen.app.callback.EventCallback;
import com.garvafen.app.callback.StatusCallback;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.app.download.DownloadMultipleService;
import com.garvafen.app.picturebook.activity.BookEndActivity;
import com.garvafen.app.picturebook.activity.BookPreview1Activity;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;
import com.garvafen.commonlib.widget.DownProgressView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 整本绘本的item适配器
 */
public class PictureBookAdapter extends BaseRecyclerAdapter<PicBookMateralListBean.DataBean.ListBean> implements EventCallback, View.OnClickListener {

    /**
     * Read once when the adapter is built, and passed as the target directory to every
     * DownloadMultipleService.startDownload call; the existence checks in convert look in
     * AppContext.externalCachePath instead.
     */
    private final String downloadDir = AppContext.getInstance().tempDir; //下载路径

    private Activity activity;

    /**
     * Always this adapter, set in the constructor; it is handed to the download service so the
     * service's events arrive in onEvent.
     */
    private EventCallback listener;

    /**
     * Set only in the constructor and compared with each item's material id in convert to decide
     * whether the selection frame is shown.
     */
    private int selectedMaterialId; //选中的绘本ID

    /**
     * Not used here beyond being forwarded unchanged to the preview screen in the bundle.
     */
    private String classId;//班级id


    public PictureBookAdapter(Activity maincontext, int selectedMaterialId, String classId) {
        super(maincontext, R.layout.list_picture_icon_item);
        this.activity = maincontext;
        this.classId = classId;
        this.selectedMaterialId = selectedMaterialId;
        // 设置监听
        listener = this;
    }

    /**
     * Handles taps on the card of an item whose book file is on disk. The tag is the three-element
     * list built in convert: position, bean and progress view, in that order, and the casts rely
     * on it. The file name is the text after the last slash of the decoded URL; for example
     * ".../books/abc.zip" gives "abc.zip", and the preview path becomes externalCachePath plus
     * "abc.zip".
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        List<Object> list = (List<Object>) v.getTag();
        int position = (int) list.get(0);
        final PicBookMateralListBean.DataBean.ListBean listBean = (PicBookMateralListBean.DataBean.ListBean) list.get(1);
        DownProgressView downloadView = (DownProgressView) list.get(2);
        String downloadUrl = URLDecoder.decode(listBean.getUrl());
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());
        switch (v.getId()) {
            case R.id.picture_book_bg:
                // isUpdate 1 means only an older file is on disk, so instead of opening the book
                // the user is asked to download the new one; confirming deletes the old file.
                if (listBean.getIsUpdate() == 1) {
                    showUpdateDialog(downloadUrl, listBean.getLast_use_zip_file(), downloadView, createDownloadCallback());
                } else {
                    // The bundle carries the book's metadata, its list position and the whole book
                    // list held by BookEndActivity, all under keys the preview screen reads.
                    Bundle picbookBundle = new Bundle();
                    picbookBundle.putString("pictureBookTitle", listBean.getMaterial_name());
                    picbookBundle.putString("pictureBookPath", AppContext.externalCachePath + fileName);
                    picbookBundle.putInt("index", listBean.getDubbing_index());
                    picbookBundle.putInt("material_id", listBean.getMaterial_id());
                    picbookBundle.putInt("material_type", listBean.getMaterial_type());
                    picbookBundle.putString("picbook_image", listBean.getPicbook_image());
                    picbookBundle.putInt("index", listBean.getDubbing_index());
                    picbookBundle.putString("classId", classId);
                    picbookBundle.putInt("is_allow_dubbing", listBean.getIs_allow_dubbing());
                    picbookBundle.putInt("pictureBookIndex", position);
                    picbookBundle.putSerializable("pictureBookList", (Serializable) BookEndActivity.instance.bookList);
                    intent.putExtra("picbookBundle", picbookBundle);
                    intent.setClass(mContext, BookPreview1Activity.class);
                    mContext.startActivity(intent);

                    // The end screen is finished only after the preview has been started.
                    if (BookEndActivity.instance != null)
                        BookEndActivity.instance.finish();

                    // Reports the cover click to the server, with the material id and name joined
                    // into the label.
                    ServerApi.saveUploadTokens("0", "0", "封面点击" + "(" + listBean.getMaterial_id() + "-" + listBean.getMaterial_name() + ")");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a new StatusCallback in which only onStatusDetail does any work. On success
     * it marks the progress view complete, then after one second clears its progress, hides it and
     * refreshes the whole list on the activity's UI thread. On failure it only logs.
     */
    private StatusCallback createDownloadCallback() {
        return new StatusCallback() {
            @Override
            public void onStatusChanged(boolean needUpdate, String updateMsg, int status, int download_id) {
            }

            @Override
            public void inProgress(int progress) {
            }

            @Override
            public void onStatusDetail(boolean needUpdate, String updateMsg, int status, int download_id, final Object progressView) {
                LogUtils.info("progress=====" + needUpdate + "total===" + status + "count" + download_id);

                // needUpdate serves here as the success flag of the finished download.
                if (needUpdate) {

                    if (BookEndActivity.instance != null) {
                        if (progressView != null)
                            ((DownProgressView) progressView).complete();

                        // The one-second delay lets the completed state stay visible before the
                        // view is reset; runOnUiThread makes sure the view changes run on the main
                        // thread.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Checked again because the activity can be gone once the delay
                                // has passed.
                                if (BookEndActivity.instance != null) {
                                    BookEndActivity.instance.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (progressView != null) {
                                                ((DownProgressView) progressView).setDownmProgress(0);
                                                ((DownProgressView) progressView).setmProgress(0);
                                                ((DownProgressView) progressView).setVisibility(View.GONE);
                                            }
                                            // Refreshing re-runs convert for every item, which now
                                            // finds the file and moves the item into the
                                            // open-on-click branch.
                                            BookEndActivity.instance.adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                        }, 1000);
                    }
                } else {
                    LogUtils.error("下载失败");
                }
            }
        };
    }

    /**
     * Runs for each bound item. Turning off recycling keeps each holder from being reused, so the
     * tags and listeners set here stay tied to this item.
     */
    @Override
    protected void convert(BaseViewHolder holder, final int position, final PicBookMateralListBean.DataBean.ListBean listBean) {
        holder.setIsRecyclable(false);

        // 绘本封面
        ImageView bookIcon = (ImageView) holder.findView(R.id.picture_book_icon);
        // The cover is loaded as a bitmap at the fixed end-picture size, center-cropped, then
        // rounded with radius 8.5 and a transparent colour, and cached on disk in both source and
        // transformed form.
        int end_pic_width = (int) mContext.getResources().getDimension(R.dimen.picturebook_end_pic_image_width);
        int end_pic_height = (int) mContext.getResources().getDimension(R.dimen.picturebook_end_pic_image_height);
        float cornerRadius = 8.5f;

        Glide.with(mContext).load(listBean.getPicbook_image())
                .asBitmap()
                .override(end_pic_width, end_pic_height)
                .error(R.drawable.homework_seat_icon)
                .placeholder(R.drawable.homework_seat_icon)
                .transform(new CenterCrop(BaseApplication.appContext),
                        new RoundedCornerTransformation(BaseApplication.appContext,
                                cornerRadius, 0, Color.parseColor("#00000000")))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(bookIcon);

        // 绘本名称
        final TextView bookName = (TextView) holder.findView(R.id.picture_book_name);
        // Changes the name label's GradientDrawable background to semi-transparent black with 16dp
        // corners; the cast requires the layout to give the label a shape background.
        GradientDrawable drawable = (GradientDrawable) bookName.getBackground();
        drawable.setColor(Color.parseColor("#60000000"));
        drawable.setCornerRadius(StringUtils2.dipToPx(mContext, 16));
        //选中后的效果
        final View select_frame_view = holder.findView(R.id.select_frame_view);
        // 下载按钮
        final DownProgressView downloadView = (DownProgressView) holder.findView(R.id.down_loading_view);

        // The frame is shown only for the item whose material id matches the one given to the
        // constructor.
        if (selectedMaterialId == listBean.getMaterial_id()) {
            select_frame_view.setVisibility(View.VISIBLE);
        } else {
            select_frame_view.setVisibility(View.GONE);
        }


        bookName.setText(listBean.getMaterial_name());
        // 下载地址
        final String downloadUrl = URLDecoder.decode(listBean.getUrl());
        // The last-used value is treated as a bare file name: it is compared with fileName and
        // appended to the cache path.
        final String lastUpdatedUrl = listBean.getLast_use_zip_file();
        final String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length());

        // 本地已有当前或上次使用的绘本文件
        if (FileUtils2.isFileExists(AppContext.externalCachePath + fileName) || (!StringUtils2.isEmpty(lastUpdatedUrl) && FileUtils2.isFileExists(AppContext.externalCachePath + lastUpdatedUrl))) {

            // Either the current file or the last-used file is on disk, so the download control is
            // hidden.
            downloadView.setVisibility(View.GONE);

            // isUpdate becomes 1 only when the last-used name differs from the current one, the
            // current file is missing and the last-used file exists. For example, last "v1.zip"
            // and current "v2.zip" with only v1.zip cached gives 1, while a cached v2.zip gives 0.
            if (StringUtils2.isEmpty(lastUpdatedUrl) || lastUpdatedUrl.equals(fileName)) {
                listBean.setIsUpdate(0);
            } else {
                if (FileUtils2.isFileExists(AppContext.externalCachePath + fileName)) {
                    listBean.setIsUpdate(0);
                } else {
                    if (FileUtils2.isFileExists(AppContext.externalCachePath + lastUpdatedUrl)) {
                        listBean.setIsUpdate(1);
                    } else {
                        listBean.setIsUpdate(0);
                    }
                }
            }

            // The order here must match the reads in onClick: index 0 is the position, 1 the bean,
            // 2 the progress view.
            List<Object> tagList = new ArrayList<>();
            tagList.add(position);
            tagList.add(listBean);
            tagList.add(downloadView);
            holder.setTaggedClickListener(R.id.picture_book_bg, tagList, this);
        } else {
            // No file yet: the card gets an empty tag and a null listener, so tapping it does
            // nothing until a refresh after the download.
            holder.setTaggedClickListener(R.id.picture_book_bg, new ArrayList(), null);

            // Here isUpdate 1 only records that a different last-used file was named, even though
            // it is not on disk.
            if (StringUtils2.isEmpty(lastUpdatedUrl) || lastUpdatedUrl.equals(fileName)) {
                listBean.setIsUpdate(0);
            } else {
                listBean.setIsUpdate(1);
            }

            // The progress view is shown with the download icon off unless the service branch
            // below turns it on.
            downloadView.setVisibility(View.VISIBLE);
            downloadView.setDownloadIcon(false);

            StatusCallback callback = createDownloadCallback();
            // If the service is running and reports state 3 or 0 for this URL, the download starts
            // again as soon as the item binds; any other state, or a missing service, leaves the
            // icon off.
            if (DownloadMultipleService.instance != null) {
                int state = DownloadMultipleService.instance.getStatusByUrl(downloadUrl, -1);
                if (state == 3 || state == 0) {
                    downloadView.setDownloadIcon(true);
                    DownloadMultipleService.instance.setContext(mContext);
                    DownloadMultipleService.instance.startDownload(downloadUrl, downloadDir, -1, downloadView, callback, listener, false);
                } else {
                    downloadView.setDownloadIcon(false);
                }
            } else {
                downloadView.setDownloadIcon(false);
            }

            // Fast repeat taps and taps while progress is above zero are ignored. An item with
            // isUpdate 1 and dubbing progress above zero asks for confirmation first; every other
            // item starts downloading directly.
            holder.setTaggedClickListener(R.id.down_loading_view, listBean, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastClick(view.getId()))
                        return;

                    if (downloadView != null && downloadView.getmProgress() > 0)
                        return;
                    if ((listBean.getIsUpdate() == 1) && listBean.getDubbing_progress() > 0)
                        showUpdateDialog(downloadUrl, lastUpdatedUrl, downloadView, callback);
                    else
                        startDownload(downloadUrl, downloadView, callback);
                }
            });
        }
    }

    /**
     * Starts a download through DownloadMultipleService, doing nothing when the service reports
     * status 0 for the URL. When the service's static instance is null, the service is started by
     * intent and the request is retried after 1.5 seconds; it is dropped if the instance or
     * context is still null then.
     */
    private void startDownload(final String url, final DownProgressView progressView, final StatusCallback callback) {
        int status = -1;
        if (DownloadMultipleService.instance != null) {
            status = DownloadMultipleService.instance.getStatusByUrl(url, status);
            if (status == 0)
                return;
        }

        if (DownloadMultipleService.instance != null) {
            progressView.setDownloadIcon(false);
            DownloadMultipleService.instance.setContext(mContext);
            DownloadMultipleService.instance.startDownload(url, downloadDir, -1, progressView, callback, listener, false);
        } else {
            progressView.setDownloadIcon(false);
            Intent intent = new Intent(mContext, DownloadMultipleService.class);
            mContext.startService(intent);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        if (DownloadMultipleService.instance == null || mContext == null)
                            return;
                        DownloadMultipleService.instance.setContext(mContext);
                        DownloadMultipleService.instance.startDownload(url, downloadDir, -1, progressView, callback, listener, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1500);

        }
    }

    /**
     * 显示更新对话框
     */
    public void showUpdateDialog(final String url, final String lastUpdatedUrl, final DownProgressView progressView, final StatusCallback callback) {
        // Without a context no dialog is shown.
        if (mContext == null)
            return;
        // widthMode is set on the class rather than on this dialog, so the value also holds for
        // dialogs created after this one.
        CommonDialog.widthMode = 0;
        CommonDialog dialog = DialogUtils.createCommonDialog(mContext);
        dialog.setTitle(null);
        dialog.setMessageFromResource(R.string.picbook_update_tips);
        dialog.setHeaderVisibility(View.GONE);
        dialog.setButtonTextColorStates(mContext.getResources().getColorStateList(R.color.work_dialog_btn_txtcolor),
                mContext.getResources().getColorStateList(R.color.work_dialog_btn_txtcolor));
        // The back key and outside touches are disabled, so the dialog closes only through one of
        // its two buttons.
        dialog.setBackKeyEnabled(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.download_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Without a network the dialog stays open and only a toast is shown. With
                        // a network, the old file is deleted before the new download starts, so
                        // from then on the item can no longer open the old version.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            CommonBaseApplication.showToast(R.string.tip_no_internet);
                            return;
                        }
                        FileUtils2.deletePath(AppContext.externalCachePath + lastUpdatedUrl);
                        progressView.setVisibility(View.VISIBLE);
                        startDownload(url, progressView, callback);
                        dialogInterface.dismiss();
                    }
                });
        dialog.setNegativeButton(R.string.cancel_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * 监听所有的下载进度
     */
    @Override
    public void onEvent(Object... objects) {

        // Only codes 1 and 2 in the first argument lead to a refresh; the cast requires that
        // argument to be an Integer.
        if ((int) objects[0] == 2 || (int) objects[0] == 1) {
            // 更新UI
            LogUtils.log("objects[0]", " PPPPPPPPPPP " + ((int) objects[0]));
            // The list is refreshed when scrolling is idle and no layout pass is running, to avoid
            // changing data mid-layout.
            if (BookEndActivity.instance != null && (BookEndActivity.instance.recyclerView.getScrollState() == 0 && !BookEndActivity.instance.recyclerView.isComputingLayout())) {
                if (BookEndActivity.instance != null)
                    BookEndActivity.instance.adapter.notifyDataSetChanged();
            }
        }
    }

}
