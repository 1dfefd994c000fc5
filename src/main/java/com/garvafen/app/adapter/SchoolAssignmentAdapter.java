/*
 * Renders school assignment notices in a RecyclerView, building each row in bindItem from a
 * SchoolAssignmentListBean: teacher name, avatar, send time, text, a nested voice list, a photo
 * grid, a multi-video grid or a single video tile. Sections are shown or hidden in a fixed order,
 * and later sections read the visibility of earlier ones to pick their top margin, so that order
 * matters. Photo taps open a Diooto viewer whose pages save the image on long press. Video taps
 * check the network, release audio and start ESVideoPlayerActivity. setDisplayFlags decides
 * whether the row or an action button forwards taps to ActionCallback.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.homework.adapter2.NoticeViewHolder;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.bean.HomeWorkVoiceBean;
import com.garvafen.app.bean.SchoolAssignmentListBean;
import com.garvafen.app.homework.adapter.BaseHomeworkAdapter;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.MultiImageView;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.DialogUtils;
import app.tracking.ImageLoader;
import app.tracking.ImageSaver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class SchoolAssignmentAdapter extends BaseHomeworkAdapter implements View.OnClickListener {

    /**
     * Label for the action button. It is shown only when showClassName is set, and setActionText
     * replaces it.
     */
    private String actionText = "查看";

    private Activity activity;
    private ActionCallback listener;
    /**
     * showFirstHeader shows the top divider on row 0 only. showClassName shows the class label and
     * the action button, and moves the tap target from the whole row to that button.
     * setDisplayFlags does not notify, so rows already bound keep their state until they are
     * rebound.
     */
    private boolean showFirstHeader, showClassName;
    /**
     * A single ImageSaver shared by every long-press save started from the image viewer.
     */
    private ImageSaver imageDownloader;

    public SchoolAssignmentAdapter(Activity activity) {
        this.activity = activity;
        imageDownloader = new ImageSaver();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every holder comes from onCreateViewHolder as a
        // NoticeViewHolder, and the cast in onBindViewHolder matches.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NoticeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.school_assignment_item_layout,
                parent, false);
        return new NoticeViewHolder(v);

    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void setDisplayFlags(boolean showFirstHeader, boolean showClassName) {
        this.showFirstHeader = showFirstHeader;
        this.showClassName = showClassName;
    }


    public void setActionText(String text) {
        this.actionText = text;
    }


    private void bindItem(NoticeViewHolder holder, int position) {
        // Every item in datas is cast to SchoolAssignmentListBean, so the list must hold only that
        // type.
        final SchoolAssignmentListBean assignmentBean = (SchoolAssignmentListBean) datas.get(position);

        if (showFirstHeader) {
            if (position == 0) {
                holder.topDivideView.setVisibility(View.VISIBLE);
            } else {
                holder.topDivideView.setVisibility(View.GONE);
            }
        } else {
            holder.topDivideView.setVisibility(View.GONE);
        }

        if (showClassName) {

            LogUtils.debug("assignmentBean.getClass_name()", " ============= " + assignmentBean.getClass_name());
            holder.fromSourceTv.setVisibility(View.VISIBLE);
            holder.fromSourceTv.setText("班级：" + assignmentBean.getClass_name());
            holder.replayTv.setVisibility(View.VISIBLE);
        } else {
            holder.fromSourceTv.setVisibility(View.GONE);
            holder.replayTv.setVisibility(View.GONE);
        }


        holder.nameTv.setText(assignmentBean.getUsername() + "老师");

        ImageLoader.loadStyled(activity, assignmentBean.getAvatar(), R.drawable.stance_little_icon, R.drawable.stance_little_icon, holder.headImg, 0);
        // sent_at is passed to Date(long), so it is read as milliseconds since the epoch.
        holder.timeTv.setText(DateUtil.formatTime(new Date(assignmentBean.getSent_at()), true));

        if (!StringUtils2.isEmpty(assignmentBean.getContent())) {
            holder.assignmentContentTv.setVisibility(View.VISIBLE);
            holder.assignmentContentTv.setText(assignmentBean.getContent().trim());
            holder.seatView.setVisibility(View.GONE);
        } else {
            holder.assignmentContentTv.setVisibility(View.GONE);
            holder.seatView.setVisibility(View.GONE);
        }

        List<HomeWorkVoiceBean> voiceBeanList = assignmentBean.getHomeWorkVoiceBeanList();
        if (voiceBeanList != null && voiceBeanList.size() > 0) {
            holder.voiceRecyclerView.setVisibility(View.VISIBLE);
            // A fresh HomeworkVoiceAdapter is created for each bind, with delete buttons hidden.
            // The layout manager refuses vertical scrolling, so the nested list does not scroll
            // inside the row and the outer list takes the gesture.
            HomeworkVoiceAdapter voiceAdapter = new HomeworkVoiceAdapter(activity, position);
            voiceAdapter.setDeleteVisible(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            layoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.voiceRecyclerView.setLayoutManager(layoutManager);
            holder.voiceRecyclerView.setFocusable(false);
            holder.voiceRecyclerView.setFocusableInTouchMode(false);
            holder.voiceRecyclerView.setPullRefreshEnabled(false);
            holder.voiceRecyclerView.setLoadingMoreEnabled(false);
            holder.voiceRecyclerView.setIsEnableRefresh(false);
            // The holder may previously have shown another row, so the nested list is reset and
            // its header views cleared before the new adapter and data are attached.
            holder.voiceRecyclerView.reset();
            if (holder.voiceRecyclerView.mHeaderViews != null) {
                holder.voiceRecyclerView.mHeaderViews.clear();
            }
            holder.voiceRecyclerView.setAdapter(voiceAdapter);
            voiceAdapter.setData(voiceBeanList);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.voiceRecyclerView.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // A 15dp gap is added only when the text block sits above the voice list; otherwise
            // the list starts flush.
            if (holder.assignmentContentTv.getVisibility() == View.VISIBLE) {
                layoutParams.setMargins(0, StringUtils2.dp2px(activity, 15.0F), 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            holder.voiceRecyclerView.setLayoutParams(layoutParams);
        } else {
            holder.voiceRecyclerView.setVisibility(View.GONE);
        }


        List<BLUploadPicVideoBean> headBeanList = assignmentBean.getHomeWorkHeadBeanList();

        if (headBeanList != null && headBeanList.size() > 0) {
            // One URL per head bean, in order, so grid item i and viewer page i refer to the same
            // photo.
            final List<String> photos = new ArrayList<>();
            LogUtils.debug("homeWorkHeadBeanList.size()", " ============ " + headBeanList.size());
            for (int i = 0; i < headBeanList.size(); i++) {
                photos.add(headBeanList.get(i).getUrl());

            }
            holder.multiImageView.setVisibility(View.VISIBLE);
            // MAX_WIDTH is static, so setting it to the screen width minus 20dp on each bind
            // applies to every MultiImageView.
            MultiImageView.MAX_WIDTH = CommonBaseApplication.SCREEN_WIDTH - StringUtils2.dp2px(activity, 20.0F);
            holder.multiImageView.setImages(photos, true);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.multiImageView.getLayoutParams();
            // An 18dp gap is added when text or voices sit above the photos.
            if (holder.assignmentContentTv.getVisibility() == View.VISIBLE || holder.voiceRecyclerView.getVisibility() == View.VISIBLE) {
                layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 18.0F);
            } else {
                layoutParams.topMargin = 0;
            }

            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            // Rows in a three-column grid: 2-3 photos give 1 row, 4-6 give 2, 7 or more give 3. A
            // single photo leaves line 0, and its height is reset to wrap content.
            int line = 0;
            if (photos.size() == 2 || photos.size() == 3) {
                line = 1;
            } else if (photos.size() >= 4 && photos.size() <= 6) {
                line = 2;
            } else if (photos.size() >= 7) {
                line = 3;
            }
            if (photos.size() > 1) {
                if (holder.multiImageView.imageSize > 0) {
                    // Height is rows times (cell plus margin), minus the final margin. For
                    // example, with imageSize 100, pxMargin 5 and 5 photos (2 rows), the height is
                    // 105 * 2 - 5 = 205. When imageSize is not positive, the height is left as it
                    // was.
                    layoutParams.height = (holder.multiImageView.imageSize + holder.multiImageView.pxMargin) * line - holder.multiImageView.pxMargin;
                }

            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            LogUtils.debug("photos.size()", " ============= " + photos.size());
            LogUtils.debug("photos_tmp.size()", " ============= " + photos.size());

            holder.multiImageView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // The page models are rebuilt from the captured photos on each tap, with
                    // indexes matching grid order.
                    List<ImageMessageModel> imageMessageModels = new ArrayList<>();
                    for (int i = 0; i < photos.size(); i++) {
                        ImageMessageModel messageModel = new ImageMessageModel();
                        messageModel.setUrl(photos.get(i));
                        messageModel.setIndex(i);
                        imageMessageModels.add(messageModel);
                    }
                    View[] views = null;
                    // The transition views are the cell's current itemViews, copied into an array
                    // in the same order as the pages.
                    if (holder.multiImageView.itemViews != null) {
                        int size = holder.multiImageView.itemViews.size();
                        views = new View[size];
                        for (int i = 0; i < size; i++) {
                            views[i] = holder.multiImageView.itemViews.get(i);
                        }
                    }

                    LogUtils.info("photos_tmp.size() ------------------- " + photos.size());
                    LogUtils.info("position ------------------- " + position);

                    new Diooto( activity)
                            .indicatorVisibility(View.VISIBLE)
                            .images(imageMessageModels)
                            .type(DiootoConfig.BIG_IMAGE)
                            .previewMode(true)
                            .position(position,0)
                            .views(views)
                            .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
                                @Override
                                public void loadView(SketchImageView sketchImageView, int position, String url) {
                                    LogUtils.info("loadView position 00 ------------------- " + position);
                                    sketchImageView.displayImage(url);

                                    sketchImageView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            // The long press saves from the viewer's activity,
                                            // taken from ImageActivity.activityRef, so the permission dialog
                                            // shows over the viewer and not over the list.
                                            DialogUtils.saveImageWithPermission(ImageActivity.activityRef.get(), url, imageDownloader);
                                            // Returning false leaves the long press unconsumed, so
                                            // other long-click handling on the view can still run.
                                            return false;
                                        }
                                    });
                                }
                            })
                            .start();

                }
            });
        } else {
            holder.multiImageView.setVisibility(View.GONE);

        }

        List<BLUploadPicVideoBean> videoBeanList = assignmentBean.getHomeWorkVideoBeanList();

        // More than one video uses the grid. Exactly one is copied onto the bean's video URL and
        // cover, and is shown by the single video tile below. With none, the tile appears only if
        // the bean already carries a video URL.
        if (videoBeanList != null && videoBeanList.size() > 1) {
            final List<String> videochat_tmp = new ArrayList<>();
            final List<String> videoUrl_tmp = new ArrayList<>();
            LogUtils.debug("homeWorkVideoBeanList.size()", " ============ " + videoBeanList.size());
            for (int i = 0; i < videoBeanList.size(); i++) {
                // Thumbnails feed the grid, and URLs are kept at the same index, so a tap at
                // position i plays videoUrl_tmp at index i.
                videochat_tmp.add(videoBeanList.get(i).getThumb());
                videoUrl_tmp.add(videoBeanList.get(i).getUrl());
            }
            holder.multiVideoView.setVisibility(View.VISIBLE);
            holder.multiVideoView.setIsVideo(true);
            MultiImageView.MAX_WIDTH = CommonBaseApplication.SCREEN_WIDTH - StringUtils2.dp2px(activity, 20.0F);
            holder.multiVideoView.setImages(videochat_tmp, true);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.multiVideoView.getLayoutParams();
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;

            int line_video = 0;
            if (videochat_tmp.size() == 2 || videochat_tmp.size() == 3) {
                line_video = 1;
            } else if (videochat_tmp.size() >= 4 && videochat_tmp.size() <= 6) {
                line_video = 2;
            } else if (videochat_tmp.size() >= 7) {
                line_video = 3;
            }
            if (videochat_tmp.size() > 1) {
                if (holder.multiVideoView.imageSize > 0) {
                    // For example, with imageSize 100, pxMargin 5 and 3 videos (1 row), the height
                    // is (100 + 5) * 1 = 105.
                    layoutParams.height = (holder.multiVideoView.imageSize + holder.multiVideoView.pxMargin) * line_video;
                }
            }

            // An 18dp gap is added when text, photos or voices sit above the video grid.
            if (holder.assignmentContentTv.getVisibility() == View.VISIBLE || holder.multiImageView.getVisibility() == View.VISIBLE || holder.voiceRecyclerView.getVisibility() == View.VISIBLE) {
                layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 18.0F);
            } else {
                layoutParams.topMargin = 0;
            }

            LogUtils.debug("photos.size()", " ============= " + videochat_tmp.size());
            LogUtils.debug("photos_tmp.size()", " ============= " + videochat_tmp.size());
            holder.multiVideoView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    // With no network, a toast is shown and the player is not started.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        CommonBaseApplication.showToast("网络异常，请检查网络！");
                        return;
                    }

                    // The position is checked against the URL list before indexing, so a tap
                    // beyond it does nothing.
                    if (videoUrl_tmp != null && position < videoUrl_tmp.size()) {
                        LogUtils.debug("videoUrl", " *********** " + videoUrl_tmp.get(position));
                        AudioPlayerManager.releaseAll();
                        String uri = videoUrl_tmp.get(position);
                        Intent intent = new Intent();
                        intent.setClass(activity, ESVideoPlayerActivity.class);
                        intent.putExtra("localpath", uri);
                        intent.putExtra("title", "视频");
                        // Unlike the player launch in HomeWorkGridAdapter, this one passes
                        // "iswebclass" and sets "issave" to true.
                        intent.putExtra("iswebclass", true);
                        intent.putExtra("issave", true);
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            holder.multiVideoView.setVisibility(View.GONE);
            if (videoBeanList != null && videoBeanList.size() == 1) {
                // This writes into the bean itself, so later binds of the same bean also see the
                // single-video URL and cover.
                assignmentBean.setVideoUrl(videoBeanList.get(0).getUrl());
                assignmentBean.setVideoCoverUrl(videoBeanList.get(0).getThumb());
            }
        }

        if (!StringUtils2.isEmpty(assignmentBean.getVideoUrl())) {
            holder.videoView.setVisibility(View.VISIBLE);
            // The tile is square, two thirds of the screen width less 25dp, using integer
            // division. For example, a 1080px screen where 25dp is 75px gives (1080 - 75) / 3 * 2
            // = 335 * 2 = 670.
            int widthHeight = (CommonBaseApplication.SCREEN_WIDTH - StringUtils2.dp2px(activity, 25.0F)) / 3 * 2;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.videoView.getLayoutParams();
            params.width = widthHeight;
            params.height = widthHeight;
            // An 18dp gap is added when the text, photo grid or voice list is visible above the
            // tile.
            if (holder.assignmentContentTv.getVisibility() == View.VISIBLE || holder.multiImageView.getVisibility() == View.VISIBLE || holder.voiceRecyclerView.getVisibility() == View.VISIBLE) {
                params.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 18.0F);
            } else {
                params.topMargin = 0;
            }


            holder.videoView.setLayoutParams(params);
            holder.videoView.setVideoUrl(assignmentBean.getVideoUrl());

            String videoCoverUrl = assignmentBean.getVideoCoverUrl();
            if (StringUtils2.isEmpty(videoCoverUrl)) {
                // without a cover, use a frame of the video itself
                videoCoverUrl = assignmentBean.getVideoUrl() + "?vframe/png/offset/1";
            }
            holder.videoView.setVideoImgUrl(videoCoverUrl);
            holder.videoView.setPostion(position);
            holder.videoView.setOnPlayClickListener(new CircleVideoView.OnPlayClickListener() {
                @Override
                public void onPlayClick(int clickPos) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        CommonBaseApplication.showToast("网络异常，请检查网络！");
                        return;
                    }
                    LogUtils.debug("url", " *********** " + assignmentBean.getVideoUrl());

                    AudioPlayerManager.releaseAll();
                    String uri = assignmentBean.getVideoUrl();
                    Intent intent = new Intent();
                    intent.setClass(activity, ESVideoPlayerActivity.class);
                    intent.putExtra("localpath", uri);
                    intent.putExtra("title", "视频");
                    intent.putExtra("iswebclass", true);
                    intent.putExtra("issave", true);
                    activity.startActivity(intent);
                }
            });

        } else {
            holder.videoView.setVisibility(View.GONE);
        }


        if (showClassName) {
            holder.replayTv.setText(this.actionText);
            // With class names shown, only the action button forwards taps; otherwise the whole
            // row does. Both send the bean and the position captured at this bind.
            holder.replayTv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAction(assignmentBean, position);
                }
            });
        } else {
            holder.mainLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAction(assignmentBean, position);
                }
            });
        }

        holder.nameTypeTv.setVisibility(View.GONE);

        // The typeface from TypefaceManager is applied to all six text views on every bind,
        // including nameTypeTv, which is hidden just above.
        TextView[] textviewArray = new TextView[]{holder.nameTypeTv, holder.assignmentContentTv, holder.timeTv, holder.nameTv, holder.fromSourceTv, holder.replayTv};

        for (int i = 0; i < textviewArray.length; i++) {
            TypefaceManager.getInstance(activity).applyTypeface(textviewArray[i]);
        }
    }

}
