/*
 * Binds the picture and video tiles of an assignment-correction screen and hands each tile's views
 * to its bean, so the bean can drive its own progress ring and play icon. A tap on a tile acts by
 * upload state. In state 2, type-0 items open a full-screen image pager and other types play as
 * video. In states 3 and 9 the state is reset and the activity rebuilds the list. The delete icon
 * cancels the bean's transcoding and upload before the activity removes it. After release() drops
 * the activity, binding returns at once.
 */
package com.garvafen.app.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.videoplayer.VideoPlayerActivity;
import com.garvafen.app.view.activity.BLAssignmentCorrectActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ProcessImageView;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.github.ring.CircleProgress;

import app.tracking.DialogUtils;
import app.tracking.ImageSaver;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class HomeworkPicAdapter extends BaseRecyclerAdapter<BLUploadPicVideoBean> {
    private BLAssignmentCorrectActivity activity;
    /**
     * Decoded once in the constructor and shown for tiles that have neither a remote URL nor a
     * bitmap of their own.
     */
    private Bitmap placeholderBitmap;
    /**
     * Read on every bind, so a change shows or hides the delete icons only once rows are rebound.
     */
    public boolean deletable = true;
    /**
     * One timestamp is shared by all delete icons in the adapter, so any second delete tap within
     * 1500 ms is ignored, even on a different tile.
     */
    private long lastClickTime;

    public HomeworkPicAdapter(BLAssignmentCorrectActivity context) {
        super(context, R.layout.bl_item_grideview_homework);
        activity = context;
        placeholderBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.pic_seat_square_icon);
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final BLUploadPicVideoBean item) {
        try {
            // After release() sets activity to null, every bind stops here and leaves the recycled
            // views as they were.
            if (item == null || activity == null) {
                return;
            }

            Bitmap mBitmap = item.getBitmap();
            final String url = item.getVideo_url();
            String photo_url = item.getUrl();

            ImageView photo_img = (ProcessImageView) holder.findView(R.id.photo_img);
            // The bean keeps references to the views it is bound to; because holders are recycled,
            // each bind points the bean at the views it currently owns.
            item.setProcessImageView((ProcessImageView) photo_img);

            item.setIvPlay((ImageView) holder.findView(R.id.play_btn_img));
            CircleProgress circleProgress = (CircleProgress) holder.findView(R.id.circleprogress);
            // The progress ring is reset to hidden and zero before it is handed to the bean, so no
            // progress left over from another row is shown.
            circleProgress.setVisibility(View.GONE);
            circleProgress.setProgress(0f);
            item.setCircleProgress(circleProgress);
            item.setPicVideoView();
            if (mBitmap == null) {
                photo_img.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.photo_img, true);
            }
            // A remote URL wins over the local bitmap; the placeholder is used only when both are
            // missing.
            if (!StringUtils2.isEmpty(photo_url)) {
                holder.loadImageWithRadius(R.id.photo_img, photo_url, R.drawable.pic_seat_square_icon, R.drawable.pic_seat_square_icon, 0.1f);
            } else {
                photo_img.setImageBitmap(mBitmap == null ? placeholderBitmap : mBitmap);
            }

            if (deletable) {
                holder.setVisible(R.id.delete_img, true);
            } else {
                holder.setVisible(R.id.delete_img, false);
            }
            // The list restarts whenever position 0 is bound, so it holds the image views added
            // since the first row was last bound.
            if (position == 0 && null != pendingViews) {
                pendingViews.clear();
            }

            // 收集已上传图片的视图，用于大图预览的过渡动画
            if (null != pendingViews && item.getType() == 0 && item.getUploadState() == 2) {
                pendingViews.add(photo_img);
            }

            holder.setOnClickListener2(R.id.delete_img, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Debounces with the shared lastClickTime: a tap 1200 ms after the last
                        // delete is dropped, and one 1600 ms after it goes through.
                        if ((System.currentTimeMillis() - lastClickTime) < 1500) {
                            return;
                        }
                        lastClickTime = System.currentTimeMillis();
                        if (item != null) {
                            // The upload and transcoding are cancelled before the item is removed,
                            // so no work keeps running for a tile that is gone.
                            item.cancelTransCoder();
                            item.cancelUpload();
                        }
                        if (activity != null && !activity.isFinishing()) {
                            // position is the one captured at bind time, so it identifies the tile
                            // only while the list has not shifted since then.
                            activity.removeMediaAt(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            photo_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // ClickUtils filters repeated taps by view id; every tile shares the
                        // photo_img id.
                        if (ClickUtils.isFastClick(v.getId())) {
                            return;
                        }
                        if (item != null && item.getUploadState() == 2) {
                            if (item != null && item.getType() == 0) {
                                List<String> pathList = new ArrayList<>();
                                int previewIndex = -1;
                                List<BLUploadPicVideoBean> items = null;
                                if (getData() != null && getData().size() > 0) {
                                    if (getData().get(0) instanceof BLUploadPicVideoBean) {
                                        items = (List<BLUploadPicVideoBean>) getData();
                                    }
                                }
                                if (null != items && items.size() > 0) {

                                    // Only uploaded type-0 items with a file path enter the pager,
                                    // and previewIndex maps the tapped position into that filtered
                                    // list. If items 0 and 2 qualify and item 1 is a video,
                                    // tapping item 2 gives previewIndex 1.
                                    for (int i = 0; i < items.size(); i++) {
                                        BLUploadPicVideoBean mpvb = items.get(i);
                                        if (mpvb != null && mpvb.getType() == 0 && mpvb.getUploadState() == 2) {
                                            if (StringUtils2.isEmpty(mpvb.getFilePath())) {
                                                continue;
                                            }
                                            if (i == position) {
                                                previewIndex = pathList.size();
                                            }
                                            pathList.add(mpvb.getFilePath());
                                        }
                                    }
                                }
                                // If the tapped item was skipped for having no file path,
                                // previewIndex stays -1 and nothing opens.
                                if (pathList.size() > 0 && previewIndex >= 0) {
                                    showImageViewer(pathList, pendingViews, previewIndex);
                                }
                            } else {
                                // When the bean's play icon is hidden, the tap is used up by a
                                // refresh or a toast instead of starting playback.
                                if (retryItemIfOffline(position)) {
                                    return;
                                }
                                playVideo(url);
                            }
                        } else if (item != null && item.getUploadState() == 3) {
                            // State 3 is reset to 0, and the activity rebuilds the list from its
                            // data.
                            item.setUploadState(0);
                            if (activity != null && !activity.isFinishing()) {
                                activity.refreshMediaList();
                            }
                        } else if (item != null && item.getUploadState() == 9) {
                            // State 9 goes back to 6 until three transcoding failures have built
                            // up; a fail count of 2 gives 6, and a count of 3 gives 0.
                            if (item.getTransFailCount() >= 3) {
                                item.setUploadState(0);
                            } else {
                                item.setUploadState(6);
                            }
                            if (activity != null && !activity.isFinishing()) {
                                activity.refreshMediaList();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true, meaning the tap is consumed, when the activity's bean at this position has its
     * play icon hidden. It reads the activity's picVideoList rather than this adapter's data, and
     * gives false when that list is too short.
     */
    private boolean retryItemIfOffline(int position) {
        if (activity == null) {
            return false;
        }
        BLAssignmentCorrectActivity blAssignmentActivity = activity;
        if (blAssignmentActivity.picVideoList != null && blAssignmentActivity.picVideoList.size() > position) {
            ImageView ivPlay = blAssignmentActivity.picVideoList.get(position).getIvPlay();
            if (ivPlay != null && ivPlay.getVisibility() == View.GONE) {
                notifyIfNetworkAvailable();
                return true;
            }
        }

        return false;

    }

    /**
     * With a network it rebinds every row; without one it shows the no-internet toast, provided
     * the activity is still set.
     */
    private void notifyIfNetworkAvailable() {
        if (NetworkUtils.isNetworkAvailable()) {
            notifyDataSetChanged();
        } else {
            if (activity != null) {
                CommonBaseApplication.showToast(activity.getResources().getString(R.string.tip_no_internet));
            }
        }
    }

    /**
     * Image views collected during binding and passed to the pager as the views its transition
     * starts from.
     */
    private List<View> pendingViews = new ArrayList<>();

    /**
     * Frees the placeholder and detaches the activity. pendingViews becomes null only when it held
     * views; an empty list stays, and later binds add to it again.
     */
    public void release() {
        try {
            activity = null;
            if (placeholderBitmap != null) {
                if (!placeholderBitmap.isRecycled()) {
                    placeholderBitmap.recycle();
                }
                placeholderBitmap = null;
            }
            if (pendingViews != null && pendingViews.size() > 0) {
                pendingViews.clear();
                pendingViews = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops all audio before opening the player, then passes the URL as localpath with save
     * enabled.
     */
    private void playVideo(String url) {
        try {
            if (activity != null) {
                AudioPlayerManager.releaseAll();
                Intent intent = new Intent();
                intent.setClass(activity, VideoPlayerActivity.class);
                intent.putExtra("localpath", url);
                intent.putExtra("title", "视频");
                intent.putExtra("issave", true);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one ImageMessageModel per path and copies fromViews into an array before starting the
     * Diooto pager at the given index.
     */
    private void showImageViewer(List<String> pathList, List<View> fromViews, int position) {

        try {

            List<ImageMessageModel> modelList = new ArrayList<>();

            for (int i = 0; i < pathList.size(); i++) {

                ImageMessageModel model = new ImageMessageModel();
                String photo_url = pathList.get(i);
                String sourceSrc = photo_url;
                //以 "null" 开头的路径替换为资源域名
                if (!StringUtils2.isEmpty(sourceSrc) && sourceSrc.startsWith("null")) {
                    sourceSrc = sourceSrc.replace("null", "https://resource.cdn.example/");
                }
                model.setUrl(sourceSrc);
                model.setIndex(i);
                modelList.add(model);
            }
            // viewArray stays null when fromViews is null, and that alone blocks the pager from
            // opening.
            View[] viewArray = null;
            if (fromViews!=null) {
                int size = fromViews.size();
                viewArray = new View[size];
                for (int i = 0; i < size; i++) {
                    viewArray[i] = fromViews.get(i);
                }
            }
            // The pager opens only when both the view array and the models reach past the index;
            // index 2 needs at least three of each.
            if (activity != null && viewArray!=null&&viewArray.length>position&&modelList.size()>position) {
                new Diooto(activity)
                        .indicatorVisibility(View.VISIBLE)
                        .images(modelList)
                        .type(DiootoConfig.BIG_IMAGE)
                        .previewMode(true)
                        .position(position, 0)
                        .views(viewArray)
                        .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
                            @Override
                            public void loadView(SketchImageView imageView, int position, String originSrc) {
                                // The loader rewrites the same null prefix as the model list,
                                // because it receives the original source string.
                                if (!StringUtils2.isEmpty(originSrc) && originSrc.startsWith("null")) {
                                    originSrc = originSrc.replace("null", "https://resource.cdn.example/");
                                }
                                imageView.displayImage(originSrc);
                                final String url = originSrc;
                                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {

                                        final ImageSaver imageSaver = new ImageSaver();
                                        // The long-press saves through the pager activity's own
                                        // reference rather than this adapter's activity; returning
                                        // false leaves the long-click unconsumed.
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
