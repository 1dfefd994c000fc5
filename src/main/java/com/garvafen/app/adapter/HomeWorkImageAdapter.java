/*
 * Binds a grid of uploaded homework pictures and videos, each row shown as a thumbnail that opens
 * a video player or an image gallery when tapped. While rows are bound, picture rows append their
 * view and full URL to photoViews and photoUrls. Binding position 0 clears both lists first.
 * Tapping a picture hands these lists to previewImages, which opens the gallery at the tapped
 * position. release() drops the context and lists, after which convert does nothing.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.videoplayer.VideoPlayerActivity;
import com.garvafen.app.view.activity.BLDynamicActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.ProcessImageView;

import app.tracking.DialogUtils;
import app.tracking.ImageSaver;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class HomeWorkImageAdapter extends BaseRecyclerAdapter<BLUploadPicVideoBean> {
    private Context context;
    private List<View> photoViews = new ArrayList<>();
    private List<String> photoUrls = new ArrayList<>();
    /**
     * Thumbnail and container sizes in pixels, read once from dimension resources. They are only
     * applied when the host is BLDynamicActivity.
     */
    private final int photoSize;
    private final int videoGroupSize;

    public HomeWorkImageAdapter(Context context) {
        super(context, R.layout.bl_item_grideview_homework);
        this.context = context;

        photoSize = (int) context.getResources().getDimension(R.dimen.dp_80);
        videoGroupSize = (int) context.getResources().getDimension(R.dimen.dp_83);
    }

    /**
     * Both lists are nulled only when non-empty, so an empty list stays allocated. Nulling context
     * makes later convert and preview calls return without acting.
     */
    public void release() {
        try {
            this.context = null;
            if (photoViews != null && photoViews.size() > 0) {
                photoViews.clear();
                photoViews = null;
            }

            if (photoUrls != null && photoUrls.size() > 0) {
                photoUrls.clear();
                photoUrls = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final BLUploadPicVideoBean bean) {
        try {

            // Also stops binding after release(), when context has been set to null.
            if (bean == null || context == null) {
                return;
            }

            //bindView
            if (context instanceof BLDynamicActivity) {
                // Inside BLDynamicActivity each cell gets a fixed videoGroupSize container. The
                // photo inside is sized to photoSize and pinned to the container's bottom-left
                // corner.
                ConstraintLayout clt_item_pic_video = holder.findView(R.id.clt_item_pic_video);
                ProcessImageView photo_img = holder.findView(R.id.photo_img);

                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.width = videoGroupSize;
                layoutParams.height = videoGroupSize;
                clt_item_pic_video.setLayoutParams(layoutParams);

                ConstraintLayout.LayoutParams cutPicParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                cutPicParams.width = photoSize;
                cutPicParams.height = photoSize;
                cutPicParams.leftToLeft = R.id.clt_item_pic_video;
                cutPicParams.bottomToBottom = R.id.clt_item_pic_video;
                photo_img.setLayoutParams(cutPicParams);

            }

            final ProcessImageView imageView = holder.findView(R.id.photo_img);
            // Type 1 marks a video, which shows the play button; any other type is treated as a
            // picture.
            if (bean.getType() == 1) {
                holder.setVisible(R.id.play_btn_img, true);
            } else {
                holder.setVisible(R.id.play_btn_img, false);
            }
            //进度条
            holder.setVisible(R.id.circleprogress, false);
            holder.setVisible(R.id.delete_img, false);
            // The progress bar and delete button stay hidden, and the image is drawn at full
            // progress, because these rows show finished uploads.
            imageView.setProgress(100);

            // A URL starting with "http" is used as it is. Any other value is treated as a path
            // and prefixed with the fixed resource base address.
            if (!StringUtils2.isEmpty(bean.getUrl())) {
                String photo_img_header_icon_url = "";
                if (StringUtils2.isEmpty(bean.getUrl()))
                    photo_img_header_icon_url = "";
                else if (bean.getUrl().startsWith("http"))
                    photo_img_header_icon_url = bean.getUrl();
                else
                    photo_img_header_icon_url = "https://resource.assets.example/" + bean.getUrl();
                holder.loadImageSimple(R.id.photo_img, photo_img_header_icon_url, R.drawable.pic_seat_square_icon, R.drawable.pic_seat_square_icon);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ClickUtils.isFastClick reports a repeated tap on
                    // photo_img.
                    if (ClickUtils.isFastClick(R.id.photo_img)) {
                        return;
                    }

                    if (bean.getType() == 1) {//视频
                        previewVideo(bean);
                    } else {//图片
                        // Passes the adapter position as the start index into lists that hold only
                        // picture rows.
                        previewImages(photoUrls, photoViews, position);
                    }

                }
            });


            //预览图片的url集合
            if (!StringUtils2.isEmpty(bean.getUrl()) && (bean.getType() != 1)) {
                // Rebuilding starts when position 0 binds, so a full pass of binds leaves one
                // entry per picture row in bind order.
                if (position == 0 && photoViews != null) {
                    photoViews.clear();
                    photoUrls.clear();
                }
                // Null checks cover use after release(), when the lists are null.
                if (photoViews != null)
                    photoViews.add(imageView);
                String mPhotoUrl = "";
                if (!StringUtils2.isEmpty(bean.getUrl())) {
                    if (bean.getUrl().startsWith("http"))
                        mPhotoUrl = bean.getUrl();
                    else
                        mPhotoUrl = "https://resource.assets.example/" + bean.getUrl();
                }
                if (photoUrls != null) {
                    photoUrls.add(mPhotoUrl);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 预览视频
     */
    private void previewVideo(BLUploadPicVideoBean bean) {
        // Stops all audio first, then opens VideoPlayerActivity with the video URL as "localpath".
        // The title extra is the Chinese word for "video", and saving is enabled.
        try {
            if (context != null) {
                LogUtils.log("previewVideo", " ---------------------- 0000000000");
                AudioPlayerManager.releaseAll();
                String video_url = bean.getVideo_url();
                Intent intent = new Intent();
                intent.setClass(context, VideoPlayerActivity.class);
                intent.putExtra("localpath", video_url);
                intent.putExtra("title", "视频");
                intent.putExtra("issave", true);
                context.startActivity(intent);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预览图片
     */
    private void previewImages(List<String> urls, List<View> viewList, int position) {
        // Exceptions are caught and printed, including the ClassCastException that the (Activity)
        // cast throws when context is not an Activity.
        try {

            List<ImageMessageModel> imageMessageModels = new ArrayList<>();
            for (int i = 0; i < urls.size(); i++) {
                ImageMessageModel imageMessageModel = new ImageMessageModel();
                imageMessageModel.setUrl(urls.get(i));
                imageMessageModel.setIndex(i);
                imageMessageModels.add(imageMessageModel);
            }
            LogUtils.print("imageMessageModels.size() ------------------- " + imageMessageModels.size());
            // One shared view per gallery image lets the gallery start from its on-screen
            // thumbnail.
            View[] views = null;
            if (viewList != null) {
                views = new View[viewList.size()];
                for (int i = 0; i < views.length; i++) {
                    views[i] = viewList.get(i);
                }
            }
            // The gallery opens only when both arrays are longer than position; otherwise the tap
            // does nothing.
            if (context != null && views != null && views.length > position && imageMessageModels.size() > position) {

                new Diooto((Activity) context)
                        .indicatorVisibility(View.VISIBLE)
                        .images(imageMessageModels)
                        .type(DiootoConfig.BIG_IMAGE)
                        .previewMode(true)
                        .position(position, 0)
                        .views(views)
                        .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
                            @Override
                            public void loadView(final SketchImageView thumb, final int index, String url) {
                                LogUtils.print("loadView position 00 ------------------- " + index);
                                thumb.displayImage(url);
                                thumb.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        ImageSaver imageSaver = new ImageSaver();
                                        // Long-pressing a gallery image passes its URL to
                                        // DialogUtils.saveImageWithPermission, using the gallery
                                        // activity from ImageActivity.activityRef. The press is
                                        // still reported as unhandled.
                                        DialogUtils.saveImageWithPermission(ImageActivity.activityRef.get(), url, imageSaver);
                                        return false;
                                    }
                                });

                            }
                        })
                        .start();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
