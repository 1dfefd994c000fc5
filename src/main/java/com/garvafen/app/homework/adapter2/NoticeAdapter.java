/*
 * Binds teacher notices into a RecyclerView, with a single view type and one NoticeViewHolder per
 * row. Each row's bean comes from the inherited datas list. bindItem fills the header (avatar,
 * name, time, optional class label and top divider), then picks the media block by open_type: a
 * square video tile, one audio clip, an image grid, or plain text. The display flags and the
 * listener are read on every bind, so set them before rows bind or refresh afterwards. The video
 * tile starts ESVideoPlayerActivity, a grid image opens a full-screen Diooto viewer, and 查看 hands
 * the bean to the listener.
 */
package com.garvafen.app.homework.adapter2;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.adapter.HomeworkVoiceAdapter;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.bean.HomeWorkVoiceBean;
import com.garvafen.app.bean.WorkNoticeCommentListBean;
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

import net.moyokoo.diooto.Diooto;
import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

public class NoticeAdapter extends BaseHomeworkAdapter implements View.OnClickListener {
    private Activity activity;
    private ActionCallback listener;
    /**
     * One saver is shared by every image viewer this adapter opens and is handed to each
     * long-press save dialog.
     */
    private ImageSaver helper;
    /**
     * Both flags start false, so until setDisplayOptions runs no row shows a top divider or a
     * class label.
     */
    private boolean showTopDivider;
    private boolean showClassName;

    /**
     * The activity is kept for image loading, dp conversion, starting the video player and
     * building the image viewer. Inflation uses the parent's context instead.
     */
    public NoticeAdapter(Activity activity) {
        this.activity = activity;
        helper = new ImageSaver();
    }

    /**
     * Only one view type exists, which is what lets onBindViewHolder cast every holder to
     * NoticeViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((NoticeViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the layout's own layout params apply.
        return new NoticeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.school_assignment_item_layout,viewGroup ,false));
    }

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    /**
     * This affects only rows bound afterwards. Rows already on screen keep their old look until
     * they are rebound.
     */
    public void setDisplayOptions(boolean isShowTopDivider, boolean isClassName) {
        showTopDivider = isShowTopDivider;
        showClassName = isClassName;

    }

    private void bindItem(NoticeViewHolder holder, int position) {
        // Each datas element must be a WorkNoticeCommentListBean, or the cast throws
        // ClassCastException. The bean is final so the click listeners created below can capture
        // it.
        final WorkNoticeCommentListBean assignmentBean = (WorkNoticeCommentListBean) datas.get(position);
        // Holders are recycled, so each view this method touches gets its visibility set in both
        // branches, not only when it is shown. The top divider appears only above position 0, and
        // only when showTopDivider is set.
        if(showTopDivider) {
            if(position == 0) {
                holder.topDivideView.setVisibility(View.VISIBLE);
            }else{
                holder.topDivideView.setVisibility(View.GONE);
            }
        }else{
            holder.topDivideView.setVisibility(View.GONE);
        }
        if(showClassName) {
            holder.fromSourceTv.setVisibility(View.VISIBLE);
            // The label is 班级： followed by the class name. A null name would print as the text
            // null.
            holder.fromSourceTv.setText("班级：" + assignmentBean.getClass_name());
        } else {
            holder.fromSourceTv.setVisibility(View.GONE);
        }

        holder.nameTv.setText(assignmentBean.getUser_name() + "老师");

        holder.nameTypeTv.setVisibility(View.GONE);

        ImageLoader.loadStyled(activity, assignmentBean.getAvatar(), R.drawable.stance_little_icon, R.drawable.stance_little_icon, holder.headImg, 0);

        // The created time goes to new Date(long), so it is read as milliseconds since the epoch.
        // A value in seconds would show a date in early 1970.
        holder.timeTv.setText(DateUtil.format(new Date(assignmentBean.getNotice_created_at()), true));

        int open_type = assignmentBean.getOpen_type();
        // Type 9 is skipped here because its text comes from getContent in its own case. For every
        // other type, the trimmed txt is shown when isEmptyString reports text, and the text view
        // is hidden otherwise.
        if (open_type != 9) {
            if (!StringUtils2.isEmptyString(assignmentBean.getTxt())) {
                holder.assignmentContentTv.setVisibility(View.VISIBLE);
                holder.assignmentContentTv.setText(assignmentBean.getTxt().trim());
                holder.seatView.setVisibility(View.GONE);
            } else {
                holder.assignmentContentTv.setVisibility(View.GONE);
                holder.seatView.setVisibility(View.GONE);
            }
        }

        switch (open_type) {
            case 1://单个视频地址
                holder.videoView.setVisibility(View.VISIBLE);
                holder.multiVideoView.setVisibility(View.GONE);
                holder.multiImageView.setVisibility(View.GONE);
                holder.voiceRecyclerView.setVisibility(View.GONE);
                if(showClassName) {
                    holder.seatDivideView.setVisibility(View.GONE);
                }else {
                    holder.seatDivideView.setVisibility(View.GONE);
                }
                // The tile is square, two thirds of the screen width less 25dp, computed with
                // integer division. For example, a 1080px screen at 3x density gives (1080 - 75) /
                // 3 * 2 = 335 * 2 = 670px.
                int videoViewRealWidth = (CommonBaseApplication.screenWidth - StringUtils2.dp2px(activity, 25.0F)) / 3 * 2;
                // This cast requires the video view's parent in the layout to be a LinearLayout.
                LinearLayout.LayoutParams imageCommentsViewLayoutParams = (LinearLayout.LayoutParams) holder.videoView.getLayoutParams();
                imageCommentsViewLayoutParams.width = videoViewRealWidth;
                imageCommentsViewLayoutParams.height = videoViewRealWidth;
                imageCommentsViewLayoutParams.topMargin = 0;
                holder.videoView.setLayoutParams(imageCommentsViewLayoutParams);
                holder.videoView.setVideoUrl(assignmentBean.getContent());
                // When the bean has no image, the cover URL is built by appending a fixed query to
                // the video URL, so the cover is fetched from the video address itself.
                String imgUrl = assignmentBean.getImage();
                if(StringUtils2.isEmptyString(imgUrl)) {
                    imgUrl = assignmentBean.getContent() + "?vframe/png/offset/1";
                }
                holder.videoView.setVideoImgUrl(imgUrl);
                holder.videoView.setPostion(position);
                holder.videoView.setOnPlayClickListener(new CircleVideoView.OnPlayClickListener() {
                    @Override
                    public void onPlayClick(int position) {
                        // The player is not started while offline; a toast is shown instead.
                        if (!NetworkUtils.isNetworkAvailable()) {
                            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                            return;
                        }
                        LogUtils.d("url", " *********** " + assignmentBean.getContent());
                        AudioPlayerManager.releaseAll();
                        String urlPath = assignmentBean.getContent();
                        // The player receives the content URL under localpath, the title 视频 and
                        // the iswebclass flag. These keys must match what ESVideoPlayerActivity
                        // reads.
                        Intent intent = new Intent();
                        intent.setClass(activity, ESVideoPlayerActivity.class);
                        intent.putExtra("localpath", urlPath);
                        intent.putExtra("title","视频");
                        intent.putExtra("iswebclass", true);
                        intent.putExtra("issave", true);//支持播放后保存
                        activity.startActivity(intent);
                    }
                });
                break;
            // For type 2, the content URL becomes the only entry of a fresh audio list. It serves
            // as both voice path and voiceQiNiuPath, and its duration comes from getTime.
            case 2:
                holder.seatDivideView.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                holder.multiVideoView.setVisibility(View.GONE);
                holder.multiImageView.setVisibility(View.GONE);
                holder.voiceRecyclerView.setVisibility(View.VISIBLE);

                List<HomeWorkVoiceBean> audioList = new ArrayList<>();
                HomeWorkVoiceBean voiceBean = new HomeWorkVoiceBean();
                voiceBean.setIsPlaying(false);
                voiceBean.setVoicePath(assignmentBean.getContent());
                voiceBean.setVoiceQiNiuPath(assignmentBean.getContent());
                voiceBean.setVoiceTime(assignmentBean.getTime());
                audioList.add(voiceBean);
                // A new HomeworkVoiceAdapter is created on every bind and given the row position,
                // with its delete control hidden.
                HomeworkVoiceAdapter audioAdapter = new HomeworkVoiceAdapter(activity, position);
                audioAdapter.setDeleteVisible(false);
                // Vertical scrolling is turned off so that drags on the clip list do not scroll it
                // inside the outer list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.voiceRecyclerView.setLayoutManager(layoutManager);
                holder.voiceRecyclerView.setFocusable(false);
                holder.voiceRecyclerView.setFocusableInTouchMode(false);
                // Because the holder may be recycled, these settings and reset run on every bind,
                // before the new adapter is attached.
                holder.voiceRecyclerView.setPullRefreshEnabled(false);
                holder.voiceRecyclerView.setLoadingMoreEnabled(false);
                holder.voiceRecyclerView.setIsEnableRefresh(false);
                holder.voiceRecyclerView.reset();
                holder.voiceRecyclerView.setAdapter(audioAdapter);

                // The header list is cleared after setAdapter and before setData. It is a public
                // field of the XRecyclerView and may be null.
                ArrayList<View> mHeaderViews = holder.voiceRecyclerView.mHeaderViews;
                if(mHeaderViews != null) {
                    mHeaderViews.clear();
                }
                audioAdapter.setData(audioList);

                ViewGroup.LayoutParams layoutParams = holder.voiceRecyclerView.getLayoutParams();
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)layoutParams;
                layoutParams1.gravity = Gravity.CENTER_VERTICAL;
                // This check relies on the text block above having already set the content view's
                // visibility. A 15dp top gap appears only when text is shown, and none otherwise.
                if (holder.assignmentContentTv.getVisibility() == View.VISIBLE) {
                    layoutParams1.setMargins(0, StringUtils2.dp2px(activity, 15.0F), 0, 0);
                }else{
                    layoutParams1.setMargins(0, 0, 0, 0);
                }
                holder.voiceRecyclerView.setLayoutParams(layoutParams1);
                break;
            // For type 4, content holds comma-separated image URLs.
            case 4://图片地址
                LogUtils.d("assignmentBean.getContent()", " ================== " + assignmentBean.getContent());
                holder.videoView.setVisibility(View.GONE);
                holder.multiVideoView.setVisibility(View.GONE);
                holder.multiImageView.setVisibility(View.VISIBLE);
                holder.voiceRecyclerView.setVisibility(View.GONE);

                // With no images the grid is hidden and the switch is left, so the "查看" listener
                // and typeface setup at the end of bindItem still run for this row.
                if (StringUtils2.isEmptyString(assignmentBean.getContent())) {
                    holder.multiImageView.setVisibility(View.GONE);
                    break;
                }
                LogUtils.d("photos", " ================== 0000000000000000");
                // String.split drops trailing empty strings. So "a,b," yields two URLs, and
                // content made only of commas yields an empty array, which also hides the grid.
                String [] strings = assignmentBean.getContent().split(",");
                if (strings == null || strings.length == 0) {
                    holder.multiImageView.setVisibility(View.GONE);
                    break;
                }

                LogUtils.d("photos", " ================== 1111111111111");
                final List<String> photos = new ArrayList<>();
                for (int i = 0; i < strings.length; i++) {
                    photos.add(strings[i]);
                }

                LogUtils.d("photos.size()", " ================== " + photos.size());

                // MAX_WIDTH is static, so the value set here is shared by all MultiImageView
                // instances and stays set after this bind.
                if(showClassName) {
                    MultiImageView.MAX_WIDTH = CommonBaseApplication.screenWidth - StringUtils2.dp2px(activity, 20.0F);
                }

                holder.multiImageView.setImages(photos, true);
                LinearLayout.LayoutParams imageCommentsViewLayoutParams1 = (LinearLayout.LayoutParams) holder.multiImageView.getLayoutParams();

                // The 17dp top gap appears only when text or audio comes before the grid in this
                // row.
                if (holder.assignmentContentTv.getVisibility() == View.VISIBLE || holder.voiceRecyclerView.getVisibility() == View.VISIBLE) {
                    imageCommentsViewLayoutParams1.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 17.0F);
                } else {
                    imageCommentsViewLayoutParams1.topMargin = 0;
                }

                imageCommentsViewLayoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // wid is the row count, assuming up to three images per row. Two or three images
                // give 1, four to six give 2, and seven or more give 3. One image leaves 0, but
                // that case always takes the wrap-content branch below.
                int count = photos.size();
                int wid = 0;

                if (count == 2 || count ==3) {
                    wid = 1;
                } else if (count >= 4 && count <= 6) {
                    wid = 2;
                } else if (count >= 7) {
                    wid = 3;
                }
                // The height is set only once imageSize is known and there is more than one image;
                // otherwise the view wraps its content. For example, 5 images at imageSize
                // 300 with spacing 10 give (300 + 10) * 2 = 620.
                if (photos.size() > 1 && holder.multiImageView.imageSize > 0){
                    imageCommentsViewLayoutParams1.height = (holder.multiImageView.imageSize+holder.multiImageView.pxMargin)*wid;
                } else {
                    imageCommentsViewLayoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                LogUtils.d("photos", " ================== " + photos.get(0));

                holder.multiImageView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The viewer receives every URL of this row, each tagged with its index in
                        // photos, and opens at the tapped position.
                        List<ImageMessageModel> diootoModels = new ArrayList();

                        for (int i = 0; i < photos.size(); i++) {
                            ImageMessageModel diootoModel = new ImageMessageModel();
                            diootoModel.setUrl(photos.get(i));
                            diootoModel.setIndex(i);
                            diootoModels.add(diootoModel);

                        }

                        // views stays null when the grid has no itemViews list. Otherwise it is an
                        // in-order copy of the grid's item views, passed to the viewer along with
                        // the images.
                        View views[] = null;
                        if (holder.multiImageView.itemViews != null) {
                            int viewSize = holder.multiImageView.itemViews.size();
                            views = new View[viewSize];
                            for (int i = 0; i < viewSize; i++) {
                                views[i] = holder.multiImageView.itemViews.get(i);
                            }
                        }

                        LogUtils.d("position ------------------- " + position);

                        new Diooto(activity).indicatorVisibility(View.VISIBLE).images(diootoModels)
                                .type(DiootoConfig.BIG_IMAGE).previewMode(true)
                                .position(position, 0)
                                .views(views)
                                .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoListener() {
                                    @Override
                                    public void loadView(final SketchImageView imageView, int position, final String url) {
                                        LogUtils.d("loadView position 00 ------------------- " + position);
                                        imageView.displayImage(url);
                                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                // The save dialog is shown over the activity held in
                                                // ImageActivity.activityRef. Returning false leaves
                                                // the long press unconsumed.
                                                DialogUtils.saveImageWithPermission(ImageActivity.activityRef.get(), url, helper);
                                                return false;
                                            }
                                        });
                                    }
                                })
                                .start();
                    }
                });
                break;
            // Type 9 is text only: the content field, not txt, fills the text view, and every
            // media view is hidden.
            case 9:
                holder.videoView.setVisibility(View.GONE);
                holder.multiVideoView.setVisibility(View.GONE);
                holder.multiImageView.setVisibility(View.GONE);
                holder.voiceRecyclerView.setVisibility(View.GONE);
                holder.seatDivideView.setVisibility(View.GONE);
                holder.assignmentContentTv.setVisibility(View.VISIBLE);
                holder.assignmentContentTv.setText(assignmentBean.getContent());
                holder.seatView.setVisibility(View.GONE);
                break;
        }

        // Every row, whatever its type, gets the 查看 action. It passes the row's bean as the single
        // argument to the listener, and does nothing while no listener is set.
        holder.replayTv.setText("查看");
        holder.replayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onAction(assignmentBean);
                }
            }
        });
        // The typeface is applied through the activity on every bind, to each text view in the
        // row.
        TextView[] textViews = {holder.nameTypeTv,holder.assignmentContentTv,holder.timeTv,holder.nameTv,holder.fromSourceTv,holder.replayTv,holder.assignmentContentTv};
        for (int i = 0; i < textViews.length; i++) {
            TextView tv = textViews[i];
            TypefaceManager.getInstance(activity).applyTypeface(tv);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
