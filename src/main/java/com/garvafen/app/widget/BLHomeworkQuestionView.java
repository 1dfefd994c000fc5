/*
 * A single-row adapter that shows one homework question: its title, teacher and class, deadline,
 * text, an image/video grid and an audio list. onCreateViewHolder inflates the row, and Item1VH
 * binds its views. onBindViewHolder fills them from the bean, builds fresh grid and audio
 * adapters, and puts the audio adapter at index 0 of whichever assignment activity's audio list is
 * open. Tapping the collapse row runs setBtnOpenClosed, which reads the shared picVideoLists and
 * audioLists filled during binding. onDestroyView releases both adapters and nulls the context, so
 * any later bind returns at once.
 */
package com.garvafen.app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseBeanAdapter;
import com.garvafen.app.adapter.HomeWorkImageAdapter;
import com.garvafen.app.adapter.HomeWorkVoiceAdapter;
import com.garvafen.app.bean.BLAssignmentDetailsBean;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.bean.HomeWorkVoiceBean;
import com.garvafen.app.callback.ClickedListener;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.activity.BLAssignmentCorrectActivity;
import com.garvafen.app.view.activity.BLAssignmentDetailsActivity;
import com.garvafen.basemoudle.utils.ForegroundNotifier;
import com.garvafen.basemoudle.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the single question header row of an assignment screen. It shares one pic/video list
 * and one audio list across binds, and each bind clears them before refilling them.
 */
public class BLHomeworkQuestionView extends BaseBeanAdapter<BLAssignmentDetailsBean, BLHomeworkQuestionView.Item1VH> {


    /**
     * Replaced by a new instance on every bind. onDestroyView releases only the latest one.
     */
    protected HomeWorkImageAdapter mPicVideoAdapter;
    /**
     * Stays null until the first bind, so getAudioAdapter returns null before then. On rebind the
     * previous instance is used to remove the stale entry from the activity's list.
     */
    private HomeWorkVoiceAdapter mAudioAdapter;
    /**
     * Keeps the holder most recently created by onCreateViewHolder.
     */
    private Item1VH item1VH;
    /**
     * Shared with setBtnOpenClosed, which uses its size to decide whether to show the grid. Nulled
     * by onDestroyView, and every use is null-checked.
     */
    private List<BLUploadPicVideoBean> picVideoLists = new ArrayList<>();
    private List<HomeWorkVoiceBean> audioLists = new ArrayList<>();
    private Context mCtx;
    /**
     * When true, the collapse row is shown, and the text, grid and audio start hidden while the
     * label holds the literal compared against.
     */
    private boolean isAnswered;
    /**
     * Fields are package-visible so the generated binder can assign them. Only cltClose is public.
     */
    public class Item1VH extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_assignment_details_title)
        AppCompatTextView tvDetailsTitle;
        @Bind(R.id.tv_assignment_details_publish_time)
        AppCompatTextView tvDetailsPublishTime;
        @Bind(R.id.tv_assignment_details_end_time)
        AppCompatTextView tvDetailsEndTime;
        @Bind(R.id.et_assignment_details_content)
        AppCompatEditText etDetailsContent;
        @Bind(R.id.rcv_pic_video)
        RecyclerView rcvPicVideo;
        @Bind(R.id.rcv_audio)
        RecyclerView rcvAudio;
        @Bind(R.id.clt_assignment_details_close)
        public ConstraintLayout cltClose;
        @Bind(R.id.tv_assignment_details_close)
        AppCompatTextView tvDetailsClose;
        @Bind(R.id.iv_assignment_details)
        AppCompatImageView ivDetails;
        @Bind(R.id.view_top_et)
        View viewTop;
        @Bind(R.id.view_bottom)
        View viewBottom;
        @Bind(R.id.tv_show_unamend_tips)
        AppCompatTextView tvShowUnamendTips;


        public Item1VH(View view) {
            super(view);
            // Fills every @Bind field. A missing id fails here, inside the holder's construction.
            ButterKnife.bind(this, view);
        }


    }

    /**
     * The base adapter receives the context and bean. The context is also kept in mCtx for
     * building adapters and reading resources.
     */
    public BLHomeworkQuestionView(Context mCtx, BLAssignmentDetailsBean data, boolean isAnswered,RecyclerView recyclerView) {
        super(mCtx, data);
        this.mCtx = mCtx;
        this.isAnswered = isAnswered;
    }

    public HomeWorkVoiceAdapter getAudioAdapter(){
        return mAudioAdapter;
    }

    /**
     * Exceptions during release are printed and swallowed, so the remaining steps after a failing
     * one are skipped.
     */
    public void onDestroyView() {
        try {
            // Release the adapters
            if (mPicVideoAdapter != null) {
                mPicVideoAdapter.release();
            }
            if (mAudioAdapter != null) {
                mAudioAdapter.release();
            }
            if (picVideoLists != null) {
                picVideoLists.clear();
                picVideoLists = null;
            }
            if (audioLists != null) {
                audioLists.clear();
                audioLists = null;
            }
            // With mCtx null, onBindViewHolder's first check returns before touching any view.
            mCtx = null;
            mClickListener = null;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Receives "scrollToPosition" each time the section expands.
     */
    private ClickedListener mClickListener;
    public void setClickListener(ClickedListener listener){
        this.mClickListener = listener;
    }


    /**
     * Toggles the section on the label text. If the label equals the literal and initParam is
     * false, it expands: parts with content are shown, the label becomes the close string, the
     * arrow turns to -180 and the listener is notified. Every other case collapses: the parts are
     * hidden, the label becomes the open string and the arrow returns to 0. For example, initParam
     * true always collapses.
     */
    private void setBtnOpenClosed(final Item1VH holder, Context mContext, boolean initParam) {
        try {
            if (mContext != null && holder != null) {
                if (holder.tvDetailsClose != null && StringUtils2.isEqual(holder.tvDetailsClose.getText().toString().trim(), "展开") && !initParam) {
                    // Only a non-empty text stays visible when expanding.
                    holder.etDetailsContent.setVisibility(StringUtils2.isEmpty(holder.etDetailsContent.getText().toString()) ? View.GONE : View.VISIBLE);
                    if (picVideoLists != null && picVideoLists.size() > 0) {
                        holder.rcvPicVideo.setVisibility(View.VISIBLE);
                    } else {
                        holder.rcvPicVideo.setVisibility(View.GONE);
                    }
                    if (audioLists != null && audioLists.size() > 0) {
                        holder.rcvAudio.setVisibility(View.VISIBLE);
                    } else {
                        holder.rcvAudio.setVisibility(View.GONE);
                    }
                    // Full width, pinned below the end-time view. Its height is chosen per case
                    // below.
                    ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.topToBottom = R.id.tv_assignment_details_end_time;

                    // The top spacer appears only when there is no text. It is dp_5 tall above
                    // images or videos, dp_10 above audio only, and hidden when all three are
                    // empty.
                    if (StringUtils2.isEmpty(holder.etDetailsContent.getText().toString())) {
                        holder.viewTop.setVisibility(View.VISIBLE);
                        if (picVideoLists != null && picVideoLists.size() > 0) {
                            layoutParams1.height = (int) mContext.getResources().getDimension(R.dimen.dp_5);
                            holder.viewTop.setLayoutParams(layoutParams1);
                        } else if (audioLists != null && audioLists.size() > 0) {
                            layoutParams1.height = (int) mCtx.getResources().getDimension(R.dimen.dp_10);
                            holder.viewTop.setLayoutParams(layoutParams1);
                        } else {
                            holder.viewTop.setVisibility(View.GONE);
                        }
                    } else {
                        holder.viewTop.setVisibility(View.GONE);
                    }

                    holder.tvDetailsClose.setText(mContext.getResources().getString(R.string.homework_details_close));
                    holder.ivDetails.animate().setDuration(250)
                            .rotation(-180).start();

                    // Lets the host scroll to the expanded content.
                    if (mClickListener != null){
                        mClickListener.onClicked("scrollToPosition");
                    }
                    // Keeps the expand branch from falling through to the collapse code below.
                    return;

                }

                // Reached when the label differs from the literal or initParam is true.
                holder.etDetailsContent.setVisibility(View.GONE);
                holder.rcvPicVideo.setVisibility(View.GONE);
                holder.rcvAudio.setVisibility(View.GONE);

                holder.tvDetailsClose.setText(mContext.getResources().getString(R.string.homework_details_open));
                holder.ivDetails.animate().setDuration(250)
                        .rotation(0).start();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(Context context, final Item1VH holder, BLAssignmentDetailsBean data) {
        try {
            // Covers a bind after onDestroyView as well as a null bean.
            if (mCtx == null || data == null) {
                return;
            }

            // Shown only when the answer has is_amend == 2 and at least one discuss. An answer
            // with is_amend == 2 and an empty discuss list stays hidden.
            holder.tvShowUnamendTips.setVisibility((data.getData() != null && data.getData().getAnswer()!=null&&data.getData().getAnswer().getIs_amend()==2&&data.getData().getAnswer().getDiscusses()!=null&&data.getData().getAnswer().getDiscusses().size()>0)?View.VISIBLE:View.GONE);

            // Visibility follows the label left on a possibly recycled holder. When answered and
            // the label equals the literal, the parts stay collapsed. When not answered, they are
            // always shown.
            holder.cltClose.setVisibility(isAnswered ?View.VISIBLE: View.GONE);
            holder.etDetailsContent.setVisibility(isAnswered && holder.tvDetailsClose != null && StringUtils2.isEqual(holder.tvDetailsClose.getText().toString().trim(), "展开") ? View.GONE : View.VISIBLE);
            holder.rcvPicVideo.setVisibility(isAnswered && holder.tvDetailsClose != null && StringUtils2.isEqual(holder.tvDetailsClose.getText().toString().trim(), "展开") ? View.GONE : View.VISIBLE);
            holder.rcvAudio.setVisibility(isAnswered && holder.tvDetailsClose != null && StringUtils2.isEqual(holder.tvDetailsClose.getText().toString().trim(), "展开") ? View.GONE : View.VISIBLE);
            // The question text is display-only.
            holder.etDetailsContent.setEnabled(false);

            mPicVideoAdapter = new HomeWorkImageAdapter(mCtx);

            // Four columns. Disabling vertical scrolling lets the grid take its full height inside
            // the outer list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rcvPicVideo.setLayoutManager(gridLayoutManager);
            holder.rcvPicVideo.setAdapter(mPicVideoAdapter);

            //语音播放
            HomeWorkVoiceAdapter oldAudioAdapter = mAudioAdapter;
            // A context that is not an Activity throws here. The outer catch then skips the rest
            // of the bind.
            mAudioAdapter = new HomeWorkVoiceAdapter((Activity) mCtx, 0, true);

            // Stays true if the question has no content bean. Otherwise it is turned off once data
            // is set.
            mAudioAdapter.setDeleteVisible(true);

            // Both lookups yield null when the navigator is absent. The details activity takes
            // precedence over the correct activity.
            final Activity mContext1 = AppNavigator.getInstance() == null ? null : AppNavigator.getInstance().findActivity(BLAssignmentDetailsActivity.class);
            final Activity mCorrectContext = AppNavigator.getInstance() == null ? null : AppNavigator.getInstance().findActivity(BLAssignmentCorrectActivity.class);

            // Removing the old adapter and inserting at 0 keeps exactly one question adapter at
            // the head of the list. The adapters after it keep their relative order.
            if (mContext1 != null && mContext1 instanceof BLAssignmentDetailsActivity && mAudioAdapter != null && ((BLAssignmentDetailsActivity) mContext1).audioItems != null) {
                ((BLAssignmentDetailsActivity) mContext1).audioItems.remove(oldAudioAdapter);
                ((BLAssignmentDetailsActivity) mContext1).audioItems.add(0, mAudioAdapter);

            } else if (mCorrectContext != null && mCorrectContext instanceof BLAssignmentCorrectActivity && mAudioAdapter != null && ((BLAssignmentCorrectActivity) mCorrectContext).dataList != null) {
                ((BLAssignmentCorrectActivity) mCorrectContext).dataList.remove(oldAudioAdapter);
                ((BLAssignmentCorrectActivity) mCorrectContext).dataList.add(0, mAudioAdapter);

            }
            if (mAudioAdapter != null) {
                // The callback's first parameter is a position in the activity's adapter list. The
                // adapter at that index has its playback stopped, after a bounds check on both
                // list variants.
                mAudioAdapter.setItemClickListener(new ClickedListener() {
                    @Override
                    public void onClicked(Object... params) {
                        // Stop the audio adapter registered at the clicked position
                        if (params != null && params[0] instanceof Integer) {
                            int position = (int) params[0];
                            if (mContext1 != null && mContext1 instanceof BLAssignmentDetailsActivity && ((BLAssignmentDetailsActivity) mContext1).audioItems != null && ((BLAssignmentDetailsActivity) mContext1).audioItems.size() > position && position >= 0) {
                                ((BLAssignmentDetailsActivity) mContext1).audioItems.get(position).stopCurrentPlayback();

                            } else if (mCorrectContext != null && mCorrectContext instanceof BLAssignmentCorrectActivity && ((BLAssignmentCorrectActivity) mCorrectContext).dataList != null && ((BLAssignmentCorrectActivity) mCorrectContext).dataList.size() > position && position >= 0) {
                                ((BLAssignmentCorrectActivity) mCorrectContext).dataList.get(position).stopCurrentPlayback();
                            }
                        }
                    }
                });
            }
            // Vertical and non-scrolling, so every audio row is laid out inside the outer list.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mCtx) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rcvAudio.setLayoutManager(mLayoutManager);
            holder.rcvAudio.setAdapter(mAudioAdapter);

            // A null answer is treated like an empty answer when deciding on the bottom spacer.
            if (data != null && data.getData() != null && data.getData().getQuestion() != null) {
                // An answer counts as non-empty if it has text or at least one audio, image or
                // video item. A non-empty answer hides the bottom spacer. Otherwise the spacer
                // shows, except when the bind context is the correct activity.
                if (data.getData().getAnswer() != null && data.getData().getAnswer().getContent() != null&&(!StringUtils2.isEmpty(data.getData().getAnswer().getContent().getText()  )||(data.getData().getAnswer().getContent().getAudio()!=null&&data.getData().getAnswer().getContent().getAudio().size()>0)||(data.getData().getAnswer().getContent().getImages()!=null&&data.getData().getAnswer().getContent().getImages().size()>0)||(data.getData().getAnswer().getContent().getVideo()!=null&&data.getData().getAnswer().getContent().getVideo().size()>0))) {

                    holder.viewBottom.setVisibility(View.GONE);
                } else {
                    // This checks the bind's context parameter, not mCtx.
                    if (context != null && context instanceof BLAssignmentCorrectActivity) {
                        holder.viewBottom.setVisibility(View.GONE);
                    } else {
                        holder.viewBottom.setVisibility(View.VISIBLE);
                    }

                }
                BLAssignmentDetailsBean.DataBean.QuestionBean questionBean = data.getData().getQuestion();
                BLAssignmentDetailsBean.DataBean.QuestionBean.ContentBean contentBean = null;
                if (questionBean != null) {
                    holder.tvDetailsTitle.setText(questionBean.getTitle().trim());
                    holder.tvDetailsTitle.getPaint().setFakeBoldText(true);
                    BLAssignmentDetailsBean.DataBean.QuestionBean.TeacherBean teacherBean = questionBean.getTeacher();
                    if (teacherBean == null) {
                        // With no teacher, only the class name is shown, or nothing. With a
                        // teacher it reads "name  |  class", or just the name when there is no
                        // class.
                        holder.tvDetailsPublishTime.setText(questionBean.getClassX() == null ? "" : questionBean.getClassX().getClass_name());
                    } else {
                        holder.tvDetailsPublishTime.setText(teacherBean.getUser_name() + (questionBean.getClassX() == null ? "" : "  |  " + questionBean.getClassX().getClass_name()));
                    }
                    // The expiry value is stringified and formatted with the given pattern after a
                    // fixed label.
                    holder.tvDetailsEndTime.setText("截止时间: " + ForegroundNotifier.formatDate(String.valueOf(questionBean.getExpired_at()), "yyyy年MM月dd日  HH:mm"));
                    contentBean = questionBean.getContent();
                }

                if (contentBean != null) {
                    // Empty text hides the field even if the earlier line showed it.
                    holder.etDetailsContent.setText(contentBean.getText());
                    if (StringUtils2.isEmpty(holder.etDetailsContent.getText().toString())) {
                        holder.etDetailsContent.setVisibility(View.GONE);
                    }
                    // Clearing first keeps a rebind from appending duplicates to the shared list.
                    if (picVideoLists != null) {
                        picVideoLists.clear();
                    }
                    List<BLAssignmentDetailsBean.DataBean.QuestionBean.ContentBean.ImagesBean> imagesBeans = contentBean.getImages();
                    //1.1将图片添加到数组
                    if (imagesBeans != null && imagesBeans.size() > 0) {
                        for (BLAssignmentDetailsBean.DataBean.QuestionBean.ContentBean.ImagesBean imagesBean : imagesBeans) {
                            if (imagesBean != null) {
                                // An empty url becomes "". A url starting with "http" is kept as
                                // is. Any other url is prefixed with the fixed base, so "a/b.jpg"
                                // becomes base + "a/b.jpg". Type 0 marks an image, using the same
                                // url for both slots.
                                String imageUrl = StringUtils2.isEmpty(imagesBean.getUrl()) ? "" : imagesBean.getUrl().startsWith("http") ? imagesBean.getUrl() : "https://resource.media-store.example/" + imagesBean.getUrl();
                                if (picVideoLists != null) {
                                    picVideoLists.add(new BLUploadPicVideoBean(0, imageUrl, imageUrl, null, null, null));
                                }
                            }
                        }

                    }
                    List<BLAssignmentDetailsBean.DataBean.QuestionBean.ContentBean.VideoBean> videosbean = contentBean.getVideo();
                    if (videosbean != null && videosbean.size() > 0) {
                        for (BLAssignmentDetailsBean.DataBean.QuestionBean.ContentBean.VideoBean videoBean : videosbean) {//Video
                            if (videoBean != null) {
                                String videoUrl = StringUtils2.isEmpty(videoBean.getUrl()) ? "" : videoBean.getUrl().startsWith("http") ? videoBean.getUrl() : "https://resource.media-store.example/" + videoBean.getUrl();
                                // The thumbnail is the video url plus a fixed suffix. Type 1 marks
                                // a video, which carries its url and time.
                                String videoImage = videoUrl + "?vframe/png/offset/1";
                                if (picVideoLists != null) {
                                    picVideoLists.add(new BLUploadPicVideoBean(1, videoImage, videoImage, null, videoUrl, Long.valueOf(videoBean.getTime())));
                                }

                            }
                        }
                    }
                    // The adapter receives the shared list object itself, not a copy made here.
                    if (mPicVideoAdapter != null) {
                        mPicVideoAdapter.setData(picVideoLists);
                    }
                    // Hides the grid when neither images nor videos were added.
                    if (picVideoLists != null && picVideoLists.size() == 0) {
                        holder.rcvPicVideo.setVisibility(View.GONE);
                    }


                    //1.2将语音添加到数组
                    if (audioLists != null) {
                        audioLists.clear();
                    }
                    List<BLAssignmentDetailsBean.DataBean.QuestionBean.ContentBean.AudioBean> audioBeans = contentBean.getAudio();
                    if (audioBeans != null && audioBeans.size() > 0) {
                        for (BLAssignmentDetailsBean.DataBean.QuestionBean.ContentBean.AudioBean audioBean : audioBeans) {//Audio
                            if (audioBean != null) {
                                String audioUrl = StringUtils2.isEmpty(audioBean.getUrl()) ? "" : audioBean.getUrl().startsWith("http") ? audioBean.getUrl() : "https://resource.media-store.example/" + audioBean.getUrl();
                                if (audioLists != null) {
                                    // The resolved url fills both url slots, and the item starts
                                    // with its flag false.
                                    audioLists.add(new HomeWorkVoiceBean(audioUrl, audioUrl, audioBean.getTime(), false));
                                }

                            }
                        }
                    }
                    if (mAudioAdapter != null) {
                        mAudioAdapter.setData(audioLists);
                        // Set after the data so the question's audio rows show no delete control.
                        mAudioAdapter.setDeleteVisible(false);
                    }
                    // Hides the audio list when no audio was added.
                    if (audioLists != null && audioLists.size() == 0) {
                        holder.rcvAudio.setVisibility(View.GONE);
                    }
                }

                // A new listener on every bind. Each tap passes initParam false, so taps alternate
                // between expanding and collapsing as the label changes.
                holder.cltClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setBtnOpenClosed(holder, context, false);
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public Item1VH onCreateViewHolder(Context context, ViewGroup parent) {
        // Inflated against the parent for layout params but not attached, since the RecyclerView
        // adds the row itself.
        item1VH = new Item1VH(LayoutInflater.from(context).inflate(R.layout.bl_item_homework_question_view, parent, false));
        return item1VH;
    }
}
