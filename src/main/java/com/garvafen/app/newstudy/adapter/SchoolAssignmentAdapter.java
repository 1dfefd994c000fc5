/*
 * Binds school assignment notices into a RecyclerView, one NoticeViewHolder per item, with a
 * single layout. For each item, bindItem fills the header, text, voice clips, image grid, a
 * multi-video grid or a single video tile. Each section's top margin depends on which earlier
 * sections are visible, so the sections must be bound in this order. Taps on images open a
 * full-screen viewer that can save an image on long press. Taps on videos start the video player
 * activity after a network check. A tap on the item or its action label is reported through the
 * ActionCallback, using the show flags to decide which view is tappable.
 */
package com.garvafen.app.newstudy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.bean.HomeWorkVoiceBean;
import com.garvafen.app.bean.SchoolAssignmentListBean;
import com.garvafen.app.homework.adapter.BaseHomeworkAdapter;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.adapter.HomeworkVoiceAdapter;
import com.garvafen.app.homework.adapter2.NoticeViewHolder;
import com.garvafen.app.adapter.listener.ActionCallback;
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

import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class SchoolAssignmentAdapter extends BaseHomeworkAdapter implements View.OnClickListener {

    /**
     * Optional receiver of item taps; a null value makes taps do nothing.
     */
    private ActionCallback listener;
    /**
     * When true, only position 0 shows the top divider.
     */
    private boolean showFirstHeader;
    /**
     * Switches between two modes: showing the source line plus the replayTv action label, or
     * making the whole item tappable.
     */
    private boolean showClassName;
    /**
     * Label placed on replayTv when showClassName is on; replace it through setActionText.
     */
    private String actionText = "查看";
    /**
     * Created once per adapter and shared by every long-press save in the image viewer.
     */
    private ImageSaver imageSaver;

    private Activity activity;

    public SchoolAssignmentAdapter(Activity activity) {
        this.activity = activity;
        imageSaver = new ImageSaver();
    }

    @Override
    public int getItemCount() {
        // datas is inherited from BaseHomeworkAdapter; every element is cast to
        // SchoolAssignmentListBean in bindItem.
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so every holder is the NoticeViewHolder built in
        // onCreateViewHolder; the cast in onBindViewHolder depends on this.
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        bindItem(viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_school_assignment_item_layout, parent, false);
        return new NoticeViewHolder(view);
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * Already bound rows keep their old flags until they are bound again.
     */
    public void setShowFlags(boolean showFirstHeader, boolean showClassName) {
        this.showFirstHeader = showFirstHeader;
        this.showClassName = showClassName;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holders are recycled, so every branch below sets visibility in both directions; leaving one
     * out would let a previous item's views show through.
     */
    private void bindItem(final NoticeViewHolder holder, final int position) {
        final SchoolAssignmentListBean bean = (SchoolAssignmentListBean) datas.get(position);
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
            LogUtils.debug("assignmentBean.getClass_name()", " ============= " + bean.getClass_name());
            holder.fromSourceTv.setVisibility(View.VISIBLE);
            holder.fromSourceTv.setText("班级：" + bean.getClass_name());
            holder.replayTv.setVisibility(View.VISIBLE);
        } else {
            holder.fromSourceTv.setVisibility(View.GONE);
            holder.replayTv.setVisibility(View.GONE);
        }

        // classNameTv is shown for every item, whatever showClassName is set to.
        holder.classNameTv.setVisibility(View.VISIBLE);
        holder.classNameTv.setText("班级：" + bean.getClass_name());
        holder.nameTv.setText(bean.getUsername() + "老师");
        ImageLoader.loadStyled(activity, bean.getAvatar(), R.drawable.stance_little_icon, R.drawable.stance_little_icon, holder.headImg, 0);
        // getSent_at is passed directly to Date, so it is read as epoch milliseconds.
        holder.timeTv.setText(DateUtil.format(new Date(bean.getSent_at()), true));

        // seatView is hidden in both branches.
        if (!StringUtils2.isEmpty(bean.getContent())) {
            holder.assignmentContentTv.setVisibility(View.VISIBLE);
            holder.assignmentContentTv.setText(bean.getContent().trim());
            holder.seatView.setVisibility(View.GONE);
        } else {
            holder.assignmentContentTv.setVisibility(View.GONE);
            holder.seatView.setVisibility(View.GONE);
        }

        // A new HomeworkVoiceAdapter is created on each bind, carrying this item's position.
        List<HomeWorkVoiceBean> homeWorkVoiceBeanList = bean.getHomeWorkVoiceBeanList();
        if (homeWorkVoiceBeanList != null && homeWorkVoiceBeanList.size() > 0) {
            holder.voiceRecyclerView.setVisibility(View.VISIBLE);
            HomeworkVoiceAdapter voiceAdapter = new HomeworkVoiceAdapter(activity, position);
            voiceAdapter.setDeleteVisible(false);
            // Vertical scrolling is disabled so the nested voice list grows to fit its rows inside
            // the outer list instead of scrolling on its own.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.voiceRecyclerView.setLayoutManager(linearLayoutManager);
            holder.voiceRecyclerView.setFocusable(false);
            holder.voiceRecyclerView.setFocusableInTouchMode(false);
            holder.voiceRecyclerView.setPullRefreshEnabled(false);
            holder.voiceRecyclerView.setLoadingMoreEnabled(false);
            holder.voiceRecyclerView.setIsEnableRefresh(false);
            // Resetting the view and clearing its header views before setAdapter stops a recycled
            // holder from keeping a previous item's headers.
            holder.voiceRecyclerView.reset();
            if (holder.voiceRecyclerView.mHeaderViews != null) {
                holder.voiceRecyclerView.mHeaderViews.clear();
            }
            holder.voiceRecyclerView.setAdapter(voiceAdapter);
            voiceAdapter.setData(homeWorkVoiceBeanList);
            LinearLayout.LayoutParams linLayoutparams = (LinearLayout.LayoutParams) holder.voiceRecyclerView.getLayoutParams();
            linLayoutparams.gravity = Gravity.CENTER_VERTICAL;
            // Relies on assignmentContentTv visibility having been set above; the voice list gets
            // 15dp of space only when text precedes it.
            if (holder.assignmentContentTv.getVisibility() == View.VISIBLE) {
                linLayoutparams.setMargins(0, StringUtils2.dp2px(activity, 15), 0, 0);
            } else {
                linLayoutparams.setMargins(0, 0, 0, 0);
            }
            holder.voiceRecyclerView.setLayoutParams(linLayoutparams);
        } else {
            holder.voiceRecyclerView.setVisibility(View.GONE);
        }

        final List<BLUploadPicVideoBean> homeWorkHeadBeanList = bean.getHomeWorkHeadBeanList();
        if (homeWorkHeadBeanList != null && homeWorkHeadBeanList.size() > 0) {
            final List<String> photos = new ArrayList<>();
            LogUtils.debug("homeWorkHeadBeanList.size()", " ============ " + homeWorkHeadBeanList.size());
            for (int j = 0; j < homeWorkHeadBeanList.size(); j++) {
                photos.add(homeWorkHeadBeanList.get(j).getUrl());
            }
            holder.multiImageView.setVisibility(View.VISIBLE);
            // MAX_WIDTH is set before setImages, so the grid uses screen width minus 20dp for its
            // cells.
            holder.multiImageView.MAX_WIDTH = (CommonBaseApplication.realScreenWidth - StringUtils2.dp2px(activity, 20));
            holder.multiImageView.setImages(photos, true);
            LinearLayout.LayoutParams linLayoutparamsImage = (LinearLayout.LayoutParams) holder.multiImageView.getLayoutParams();
            if (holder.assignmentContentTv.getVisibility() == View.VISIBLE || holder.voiceRecyclerView.getVisibility() == View.VISIBLE) {
                linLayoutparamsImage.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 18);
            } else {
                linLayoutparamsImage.topMargin = 0;
            }
            linLayoutparamsImage.width = LinearLayout.LayoutParams.MATCH_PARENT;

            // column is in fact a row count: 2–3 images give 1 row, 4–6 give 2 rows, and 7 or more
            // give 3 rows. For 5 images with imageSize 300 and pxMargin 10, the height is
            // (300+10)×2−10 = 610.
            int column = 0;
            if (photos.size() == 2 || photos.size() == 3) {
                column = 1;
            } else if (photos.size() >= 4 && photos.size() <= 6) {
                column = 2;
            } else if (photos.size() >= 7) {
                column = 3;
            }
            // A single image has column 0, and imageSize can still be 0 before the grid has
            // measured; both cases fall back to WRAP_CONTENT.
            if (photos.size() > 1 && holder.multiImageView.imageSize > 0) {
                linLayoutparamsImage.height = (holder.multiImageView.imageSize + holder.multiImageView.pxMargin) * column - holder.multiImageView.pxMargin;
            } else {
                linLayoutparamsImage.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            LogUtils.debug("photos.size()", " ============= " + photos.size());
            // photos_tmp refers to the same list as photos, not a copy.
            final List<String> photos_tmp = photos;
            LogUtils.debug("photos_tmp.size()", " ============= " + photos_tmp.size());
            holder.multiImageView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Rebuilt on every tap from the captured URL list; each model's index matches
                    // its place in the grid.
                    List<ImageMessageModel> urlList = new ArrayList<>();
                    for (int i = 0; i < photos.size(); i++) {
                        ImageMessageModel model = new ImageMessageModel();
                        model.setUrl(photos.get(i));
                        model.setIndex(i);
                        urlList.add(model);
                    }
                    // The grid's item views are handed to the viewer when the grid has them;
                    // otherwise null is passed.
                    View[] itemViews = null;
                    if (holder.multiImageView.itemViews != null) {
                        itemViews = new View[holder.multiImageView.itemViews.size()];
                        for (int i = 0; i < itemViews.length; i++) {
                            itemViews[i] = holder.multiImageView.itemViews.get(i);
                        }
                    }
                    LogUtils.print("photos_tmp.size() ------------------- " + photos_tmp.size());
                    LogUtils.print("position ------------------- " + position);

                    // Opens the big-image viewer at the tapped index, with an indicator, and loads
                    // each page's image just before it is shown.
                    new Diooto(activity)
                            .indicatorVisibility(View.VISIBLE)
                            .images(urlList)
                            .type(DiootoConfig.BIG_IMAGE)
                            .previewMode(true)
                            .position(position, 0)
                            .views(itemViews)
                            .loadPhotoBeforeShowBigImage((itemView, itemPosition, imageUrl) -> {
                                LogUtils.print("loadView position 00 ------------------- " + itemPosition);

                                itemView.displayImage(imageUrl);

                                itemView.setOnLongClickListener(new View.OnLongClickListener()
                                {
                                    @Override
                                    public boolean onLongClick(View v)
                                    {
                                        // Saves through the viewer activity held in
                                        // ImageActivity.activityRef, not the list's own activity,
                                        // so any permission prompt appears over the viewer.
                                        DialogUtils.saveImageWithPermission(ImageActivity.activityRef.get(), imageUrl, imageSaver);

                                        // Returning false leaves the long click unconsumed.
                                        return false;
                                    }
                                });
                            })
                            .start();
                }
            });
        } else {
            holder.multiImageView.setVisibility(View.GONE);
        }

        final List<BLUploadPicVideoBean> homeWorkVideoBeanList = bean.getHomeWorkVideoBeanList();
        // The grid is used only for two or more videos; exactly one video goes to the single
        // videoView path through the bean's videoUrl.
        if (homeWorkVideoBeanList != null && homeWorkVideoBeanList.size() > 1) {
            final List<String> photos = new ArrayList<>();

            final List<String> urls = new ArrayList<>();
            LogUtils.debug("homeWorkVideoBeanList.size()", " ============ " + homeWorkVideoBeanList.size());
            for (int j = 0; j < homeWorkVideoBeanList.size(); j++) {
                photos.add(homeWorkVideoBeanList.get(j).getThumb());
                urls.add(homeWorkVideoBeanList.get(j).getUrl());
            }
            holder.multiVideoView.setVisibility(View.VISIBLE);
            holder.multiVideoView.setIsVideo(true);
            holder.multiVideoView.MAX_WIDTH = (CommonBaseApplication.realScreenWidth - StringUtils2.dp2px(activity, 20));
            holder.multiVideoView.setImages(photos, true);
            LinearLayout.LayoutParams linLayoutparamsImage = (LinearLayout.LayoutParams) holder.multiVideoView.getLayoutParams();
            linLayoutparamsImage.width = LinearLayout.LayoutParams.MATCH_PARENT;
            int column = 0;
            if (photos.size() == 2 || photos.size() == 3) {
                column = 1;
            } else if (photos.size() >= 4 && photos.size() <= 6) {
                column = 2;
            } else if (photos.size() >= 7) {
                column = 3;
            }
            if (photos.size() > 1 && holder.multiVideoView.imageSize > 0) {
                // Unlike the image grid, this height does not subtract the trailing margin. It is
                // also left unchanged when imageSize is still 0.
                linLayoutparamsImage.height = (holder.multiVideoView.imageSize + holder.multiVideoView.pxMargin) * column;
            }
            if (holder.assignmentContentTv.getVisibility() == View.VISIBLE || holder.multiImageView.getVisibility() == View.VISIBLE || holder.voiceRecyclerView.getVisibility() == View.VISIBLE) {
                linLayoutparamsImage.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 18);
            } else {
                linLayoutparamsImage.topMargin = 0;
            }
            LogUtils.debug("photos.size()", " ============= " + photos.size());
            final List<String> photos_tmp = photos;
            LogUtils.debug("photos_tmp.size()", " ============= " + photos_tmp.size());
            holder.multiVideoView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                        return;
                    }
                    // Guards against a tap index beyond the list of video URLs.
                    if (urls != null && position < urls.size()) {
                        LogUtils.debug("videoUrl", " *********** " + urls.get(position));
                        // Stops every audio player before the video player activity starts.
                        AudioPlayerManager.releaseAll();
                        String url = urls.get(position);
                        Intent intent = new Intent();
                        intent.setClass(activity, ESVideoPlayerActivity.class);
                        intent.putExtra("localpath", url);
                        intent.putExtra("title", "视频");
                        intent.putExtra("iswebclass", true);
                        intent.putExtra("issave", true);
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            holder.multiVideoView.setVisibility(View.GONE);
            if (homeWorkVideoBeanList != null && homeWorkVideoBeanList.size() == 1) {
                // Writes the only video into the bean itself, so the videoUrl check below takes
                // the single-tile path; this also persists on the data item.
                bean.setVideoUrl(homeWorkVideoBeanList.get(0).getUrl());
                bean.setVideoCoverUrl(homeWorkVideoBeanList.get(0).getThumb());
            }
        }

        if (!StringUtils2.isEmpty(bean.getVideoUrl())) {
            holder.videoView.setVisibility(View.VISIBLE);
            // Square tile two thirds of the usable width, with integer division first. For
            // example, 1080px screen width and 75px for 25dp give (1080−75)/3×2 = 670.
            int videoviewWidth = (CommonBaseApplication.realScreenWidth - StringUtils2.dp2px(activity, 25)) / 3 * 2;
            LinearLayout.LayoutParams linLayoutparams = (LinearLayout.LayoutParams) holder.videoView.getLayoutParams();
            linLayoutparams.width = videoviewWidth;
            linLayoutparams.height = videoviewWidth;
            if (holder.assignmentContentTv.getVisibility() == View.VISIBLE || holder.multiImageView.getVisibility() == View.VISIBLE || holder.voiceRecyclerView.getVisibility() == View.VISIBLE) {
                linLayoutparams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 18);
            } else {
                linLayoutparams.topMargin = 0;
            }
            holder.videoView.setLayoutParams(linLayoutparams);
            holder.videoView.setVideoUrl(bean.getVideoUrl());
            String videoCoverImgUrl = bean.getVideoCoverUrl();
            if (StringUtils2.isEmpty(videoCoverImgUrl)) {
                // With no stored cover, the video URL with a query suffix appended is used as the
                // cover image URL.
                videoCoverImgUrl = bean.getVideoUrl() + "?vframe/png/offset/1";
            }
            holder.videoView.setVideoImgUrl(videoCoverImgUrl);
            holder.videoView.setPostion(position);
            // The click handler reads the URL from the captured bean and ignores the position
            // argument.
            holder.videoView.setOnPlayClickListener(new CircleVideoView.OnPlayClickListener() {
                @Override
                public void onPlayClick(int position) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                        return;
                    }
                    LogUtils.debug("url", " *********** " + bean.getVideoUrl());
                    AudioPlayerManager.releaseAll();
                    String url = bean.getVideoUrl();
                    Intent intent = new Intent();
                    intent.setClass(activity, ESVideoPlayerActivity.class);
                    intent.putExtra("localpath", url);
                    intent.putExtra("title", "视频");
                    intent.putExtra("iswebclass", true);
                    intent.putExtra("issave", true);
                    activity.startActivity(intent);
                }
            });
        } else {
            holder.videoView.setVisibility(View.GONE);
        }

        // The tap target depends on showClassName: the action label in one mode, the whole item
        // layout in the other.
        if (showClassName) {
            holder.replayTv.setText(actionText);
            holder.replayTv.setOnClickListener(view->{
                if (listener != null) {
                    listener.onAction(bean, position);
                }
            });
        } else {
            holder.mainLayout.setOnClickListener(view->{
                if (listener != null) {
                    listener.onAction(bean, position);
                }
            });
        }

        holder.nameTypeTv.setVisibility(View.GONE);
        TextView[] views = {holder.nameTypeTv, holder.assignmentContentTv, holder.timeTv,
                holder.nameTv, holder.fromSourceTv, holder.replayTv};
        // Applies the shared typeface to the listed text views only; classNameTv is not in the
        // array.
        for (TextView textView : views) {
            TypefaceManager.getInstance(activity).applyTypeface(textView);
        }
    }
}
