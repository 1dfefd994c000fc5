/*
 * Binds each upload bean to a grid cell that shows either a video thumbnail with a play icon (type
 * 1) or a photo (type 0), and opens a video player or a paged image viewer on tap. convert records
 * each cell view by adapter position in imageViews. showImageViewer passes those views, with the
 * activity's selectedImages paths, to Diooto as transition sources for the same index. The adapter
 * holds the details activity, and release() drops that reference and the view list; after that,
 * convert, the click handler and both launch methods return early.
 */
package com.garvafen.app.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.videoplayer.VideoPlayerActivity;
import com.garvafen.app.view.activity.BLAssignmentDetailsActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.ProcessImageView;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class HomeWorkGridAdapter extends BaseRecyclerAdapter<BLUploadPicVideoBean> {


    /**
     * The owning screen: its selectedImages list supplies the viewer's image paths, and it starts
     * the player activity. It is null after release(), and convert, the click handler, playVideo
     * and showImageViewer each check for that before using it.
     */
    private BLAssignmentDetailsActivity activity;

    /**
     * Decoded once and reused for cells whose image URL is empty, or whose video URL is empty or
     * does not end in .mp4.
     */
    private Bitmap placeholderBitmap;

    /**
     * Cells kept at their adapter positions, handed to the viewer as transition sources.
     */
    private List<View> imageViews = new ArrayList<>();


    public HomeWorkGridAdapter(BLAssignmentDetailsActivity activity) {
        super(activity, R.layout.bl_item_grideview_homework);
        this.activity = activity;
        // Decoding here rather than in convert means the drawable is decoded once per adapter
        // instead of once per bind.
        placeholderBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.pic_seat_square_icon);
    }

    /**
     * Clears the activity reference and the recorded cell views. Any exception here is printed
     * rather than thrown, so release can be called during teardown without failing.
     */
    public void release() {
        try {
            activity = null;
            if (imageViews != null && imageViews.size() > 0) {
                imageViews.clear();
                imageViews = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each bind sets the cell by type, records the cell view and installs a click handler that
     * captures this bean, its video URL and position. A type other than 0 or 1 leaves the image
     * and play icon as a recycled cell had them, but it still gets the progress value, the hidden
     * delete icon and the click listener.
     */
    @Override
    protected void convert(BaseViewHolder holder, int position, final BLUploadPicVideoBean bean) {

        try {
            if (bean == null || activity == null) {
                return;
            }
            final String videoUrl = bean.getVideo_url();
            String imgUrl = bean.getUrl();
            ProcessImageView imageView = (ProcessImageView) holder.findView(R.id.photo_img);
            String imagePath = "";
            if (activity != null && activity.selectedImages != null && activity.selectedImages.size() > position) {
                imagePath = activity.selectedImages.get(position);
            }

            if (bean.getType() == 1) {
                holder.setVisible(R.id.play_btn_img, true);
                // Only a URL ending in .mp4 gets a thumbnail, loaded from the video URL with a
                // frame suffix added. An empty URL or any other ending shows the placeholder
                // bitmap.
                if (!StringUtils2.isEmpty(videoUrl) && videoUrl.endsWith(".mp4")) {

                    holder.loadImageWithRadius(R.id.photo_img, videoUrl + "?vframe/png/offset/1",
                            R.drawable.pic_seat_square_icon, R.drawable.pic_seat_square_icon, 0.1f);
                } else {
                    imageView.setImageBitmap(placeholderBitmap);
                }
            } else if (bean.getType() == 0) {
                holder.setVisible(R.id.play_btn_img, false);
                if (!StringUtils2.isEmpty(imgUrl)) {
                    holder.loadImageWithRadius(R.id.photo_img, imgUrl, R.drawable.pic_seat_square_icon, R.drawable.pic_seat_square_icon, 0.1f);

                } else {
                    imageView.setImageBitmap(placeholderBitmap);
                }
            }

            imageView.setProgress(100);

            // The delete icon is hidden on every bind, so no cell in this grid offers deletion.
            holder.setVisible(R.id.delete_img, false);

            // Each cell is stored at its adapter position, so the views line up with the image
            // list and a rebind replaces the old entry.
            if (imageViews != null) {
                // Padding with null lets an out-of-order bind land at its own index. For example,
                // with 3 views recorded and position 5 bound, nulls are added at 3, 4 and 5, and
                // then index 5 is set. The array later handed to Diooto can therefore hold nulls
                // for cells not yet bound.
                while (imageViews.size() <= position) {
                    imageViews.add(null);
                }
                imageViews.set(position, imageView);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = R.id.photo_img;
                    if (ClickUtils.isFastDoubleClick(id)) {
                        return;
                    }
                    if (activity == null) {
                        return;
                    }
                    if (bean != null) {
                        // Type 1 plays the captured video URL. Any other type, including 0, opens
                        // the image viewer at this cell's position over the activity's
                        // selectedImages.
                        if (bean.getType() == 1) {
                            playVideo(videoUrl);
                        } else {
                            if (activity != null) {
                                showImageViewer(activity.selectedImages, imageViews, position);
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases all audio through AudioPlayerManager before launching VideoPlayerActivity, so a
     * playing voice clip does not overlap the video. The URL goes in as "localpath" and "issave"
     * as false. Exceptions are printed and swallowed.
     */
    private void playVideo(String url) {
        try {
            if (activity != null) {
                AudioPlayerManager.releaseAll();
                Intent intent = new Intent();
                intent.setClass(activity, VideoPlayerActivity.class);
                intent.putExtra("localpath", url);
                intent.putExtra("issave", false);
                intent.putExtra("title", "视频");
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one ImageMessageModel per path, carrying its index, and copies the recorded cell
     * views into an array. It then opens Diooto in preview mode at the tapped position. It returns
     * without opening when the activity is gone, or when the view array or the model list has no
     * entry at position; for example, tapping position 2 with only 2 selected images does nothing.
     */
    private void showImageViewer(List<String> list, List<View> imageViews, int position) {

        try {
            List<ImageMessageModel> imageMessageModels = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    ImageMessageModel messageModel = new ImageMessageModel();
                    messageModel.setUrl(list.get(i));
                    messageModel.setIndex(i);
                    imageMessageModels.add(messageModel);
                }
            }
            LogUtils.info("imageMessageModels.size() ------------------- " + imageMessageModels.size());
            View[] views = null;
            if (imageViews != null) {
                int size = imageViews.size();
                views = new View[size];
                for (int i = 0; i < size; i++) {
                    views[i] = imageViews.get(i);
                }
            }

            if (activity == null) {
                return;
            }
            if (views == null || views.length <= position || imageMessageModels.size() <= position) {
                return;
            }
            new Diooto(activity)
                    .indicatorVisibility(View.VISIBLE)
                    .images(imageMessageModels)
                    .type(DiootoConfig.BIG_IMAGE)
                    .previewMode(true)
                    .position(position, 0)
                    .views(views)
                    .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
                        @Override
                        public void loadView(SketchImageView sketchImageView, int position, String url) {
                            LogUtils.info("loadView position 00 ------------------- " + position);
                            sketchImageView.displayImage(url);
                        }
                    })
                    .start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
