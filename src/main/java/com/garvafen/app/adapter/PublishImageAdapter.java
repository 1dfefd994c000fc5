/*
 * Drives the photo grid of the flea-market publish screen, where each item is either a picked
 * bitmap or, when the bean has no bitmap, the add tile. Picked images are bound to the activity's
 * QiniuUploader, which uploads them under the upload/FleaMarket prefix with progress on a
 * ProcessImageView. Picked images can be removed or opened in a full-screen Diooto viewer. The
 * adapter reads picPaths, bitmapBeans, uploader and extraImageUrls straight from the owning
 * PublishFleaMarketActivity, so picPaths must stay index-aligned with the adapter's data. Tapping
 * the add tile opens the system album once storage permission is held.
 */
package com.garvafen.app.adapter;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.bean.FleaMarketBitmapBean;
import com.garvafen.app.upload.QiniuUploader;
import com.garvafen.app.view.activity.PublishFleaMarketActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.ProcessImageView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;

import app.permission.PermissionManager;
import app.tracking.DialogUtils;
import app.tracking.ImageSaver;

import java.util.ArrayList;
import java.util.List;

import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class PublishImageAdapter extends BaseRecyclerAdapter<FleaMarketBitmapBean> {
    /**
     * Passed to the viewer's long-press handler to save the displayed image.
     */
    private ImageSaver imageHelper;
    /**
     * Square tile side in pixels, computed once in the constructor and applied to every tile.
     */
    public int itemWidth;
    /**
     * Decoded once and reused for every add tile.
     */
    private final Bitmap addIcon;
    private int columnCount = 4;
    private PublishFleaMarketActivity publishActivity;
    /**
     * Image views of tiles with a non-empty path, in bind order; handed to the viewer as the views
     * it opens from.
     */
    private List<View> imageViews = new ArrayList<>();


    public PublishImageAdapter(PublishFleaMarketActivity publishActivity) {
        super(publishActivity, R.layout.publish_flea_gridview_item);
        this.publishActivity = publishActivity;
        imageHelper = new ImageSaver();
        addIcon = BitmapFactory.decodeResource(publishActivity.getResources(), R.drawable.add_pic_icon);

        // The tile width is realScreenWidth split across four columns, less 8dp of spacing.
        itemWidth = (CommonBaseApplication.realScreenWidth / columnCount) - StringUtils2.dipToPx(publishActivity, 8.0F);

    }


    @Override
    protected void convert(BaseViewHolder holder, int position, FleaMarketBitmapBean model) {

        Bitmap bp = model.getBitmap();
        ProcessImageView imageView = (ProcessImageView) holder.findView((R.id.photo_img));

        // Paths are looked up by the same position as the bean, so picPaths must have an entry for
        // every position.
        String path = publishActivity.picPaths.get(position);

        // A bean without a bitmap is the add tile: no delete button and full progress.
        if (bp == null) {
            holder.setVisible(R.id.delete_img, false);
            imageView.setProgress(100);
            setImageSize(imageView, addIcon, itemWidth);

        } else {
            holder.setVisible(R.id.delete_img, true);

            QiniuUploader mQiniuUploader = publishActivity.uploader;

            // Rebinds the path to this view on every bind, since holders are recycled and the view
            // may previously have shown another path.
            mQiniuUploader.bindImageView(path, imageView);

            // A path the uploader already tracks in any state other than 3 is shown at full
            // progress instead of being uploaded again. An untracked path, or one in state 3,
            // starts an upload.
            if (mQiniuUploader.containsFile(path) && mQiniuUploader.getUploadStateByPath(path) != 3) {
                imageView.setProgress(100);
            } else {
                mQiniuUploader.startUploadFile(publishActivity, path, imageView, "upload/FleaMarket");
            }

            setImageSize(imageView, bp, itemWidth);

            // Removal goes through the activity, which owns the path and bean lists.
            holder.setOnClickListener2(R.id.delete_img, v -> {

                                if (bp != null) {

                                    publishActivity.removePic(position);
                                } else {
                                    publishActivity.removePic(position);

                                }

            });

        }

        if (!StringUtils2.isEmpty(path)) {
            // Binding position 0 restarts the list, so a full rebind rebuilds it instead of
            // appending duplicates; a bind of any other position on its own only appends.
            if (position == 0) {
                imageViews.clear();
            }
            imageViews.add(imageView);
        }


        imageView.setOnClickListener(v -> {

            if (bp != null) {
                if (imageView.getUploadFail()) { //上传失败时刷新列表
                    // Rebinding runs convert again, where the upload state for each path is
                    // checked anew.
                    notifyDataSetChanged();
                } else {
                    List<String> mShowUrlArray = new ArrayList<String>();
                    // Builds the viewer list from every non-empty path. Keys under
                    // upload/FleaMarket get the extraImageUrls prefix to form a full URL, while
                    // other paths are passed unchanged.
                    for (int i = 0; i < publishActivity.picPaths.size(); i++) {
                        String picPath = publishActivity.picPaths.get(i);

                        if (!StringUtils2.isEmpty(picPath)) {
                            if (picPath.startsWith("upload/FleaMarket")) {
                                picPath = publishActivity.extraImageUrls + picPath;
                            }
                            mShowUrlArray.add(picPath);
                        }
                    }
                    if (mShowUrlArray.size() > 0) {
                        showImageViewer(mShowUrlArray, imageViews, position);
                    }
                }

            } else { //No bitmap
                List<FleaMarketBitmapBean> bitmapBeans = publishActivity.bitmapBeans;

                // The add tile only acts when the activity's bean list is non-empty.
                if (bitmapBeans != null && bitmapBeans.size() > 0) {

                    // With storage permission the album opens at once; without it only the
                    // permission request is made from this tap.
                    if (PermissionManager.getInstance(publishActivity).checkPermissions(PermissionManager.storagePermissions)) {

                        publishActivity.openSysAlbum();

                    } else {
                        // 直接请求需要的权限
                        PermissionManager.getInstance(publishActivity).requestSpecific(PermissionManager.storagePermissions);
                    }
                }
            }
        });

    }


    /**
     * Forces the view's existing layout params to a width-by-width square before setting the
     * bitmap, so the view must already have layout params.
     */
    public static void setImageSize(final ImageView imageView, final Bitmap bmp, int width) {
        android.view.ViewGroup.LayoutParams para;
        para = imageView.getLayoutParams();
        para.width = width;
        para.height = width;
        imageView.setLayoutParams(para);

        imageView.setImageBitmap(bmp);
    }


    private void showDeleteDialog(DialogInterface.OnClickListener onClickListener) {

        CommonDialog.widthMode = 0;

        CommonDialog mCommonDialog = DialogUtils.createCommonDialog(mContext);
        mCommonDialog.setHtmlMessage("确定要删除此图片吗?");
        mCommonDialog.setCanceledOnTouchOutside(true);
        mCommonDialog.setNegativeButton("取消", null);
        mCommonDialog.setPositiveButton("确定", onClickListener);

        mCommonDialog.show();

    }


    /**
     * Opens a full-screen Diooto viewer on the given URLs, starting at position. Each URL is
     * tagged with its list index, and the views array, or null when no views are given, serves as
     * the transition sources.
     */
    private void showImageViewer(List<String> imageUrls, List<View> views, int position) {
        List<ImageMessageModel> imageMessageModels = new ArrayList<>();

        for (int i = 0; i < imageUrls.size(); i++) {
            ImageMessageModel messageModel = new ImageMessageModel();
            messageModel.setUrl(imageUrls.get(i));
            messageModel.setIndex(i);
            imageMessageModels.add(messageModel);
        }

        LogUtils.info("imageMessageModels.size() ------------------- " + imageMessageModels.size());

        View[] viewArr = null;
        if (views != null) {
            int size = views.size();
            viewArr = new View[size];
            for (int i = 0; i < size; i++) {
                viewArr[i] = views.get(i);
            }
        }

        new Diooto(publishActivity)
                .indicatorVisibility(View.VISIBLE)
                .images(imageMessageModels)
                .type(DiootoConfig.BIG_IMAGE)
                .previewMode(true)
                .position(position, 0)
                .views(viewArr)
                .loadPhotoBeforeShowBigImage((Diooto.OnLoadPhotoListener) (view, loadPosition, url) -> {
                    LogUtils.info("loadView position 00 ------------------- " + loadPosition);
                    view.displayImage(url);
                    view.setOnLongClickListener(v -> {
                        // A long press saves the shown image after a permission check, using the
                        // viewer activity held by ImageActivity.activityRef; returning false
                        // leaves the event unconsumed.
                        DialogUtils.saveImageWithPermission(ImageActivity.activityRef.get(), url, imageHelper);
                        return false;
                    });
                }).start();


    }

}
