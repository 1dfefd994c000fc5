/*
 * Renders one teacher discussion entry of an assignment answer as a single-item adapter. It takes
 * the whole discussion list plus this entry's index so it can style the card as first, middle,
 * last or only. onCreateViewHolder inflates the row and Item1VH binds its views. onBindViewHolder
 * then sets margins and backgrounds, builds fresh picture/video and audio adapters, and registers
 * the audio adapter in the assignment details activity's audioItems list so a tap can reset
 * another adapter; it then fills the text, score, date and media. onDestroyView releases both
 * adapters and empties the lists, and after it binding does nothing because the context is gone.
 */
package com.garvafen.app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.garvafen.app.view.activity.BLAssignmentDetailsActivity;
import com.garvafen.basemoudle.utils.ForegroundNotifier;
import com.garvafen.basemoudle.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class BLHomeworkDiscussView extends BaseBeanAdapter<BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean, BLHomeworkDiscussView.Item1VH> {
    /**
     * Recreated on every bind, so it refers only to the adapter of the latest bind; onDestroyView
     * releases that one.
     */
    protected HomeWorkImageAdapter mPicVideoAdapter;

    /**
     * The same list object the caller passed in, not a copy; its size together with mIndex decides
     * the card's position styling.
     */
    private List<BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean> mDataBeanList;

    /**
     * Scratch lists rebuilt on each bind from the item's content and handed to the media adapters.
     */
    private List<BLUploadPicVideoBean> picVideoLists = new ArrayList<>();
    private List<HomeWorkVoiceBean> audioLists = new ArrayList<>();
    private HomeWorkVoiceAdapter mAudioAdapter;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Pixel sizes of the dp_14 and dp_22 dimensions, truncated to int when read in the
     * constructor.
     */
    private int dp14;
    private int dp22;
    private int mIndex;
    private Context mCtx;

    /**
     * Reads dataBeanList.get(index) before anything else, so a null list or an index outside
     * 0..size-1 throws here rather than at bind time.
     */
    public BLHomeworkDiscussView(Context context, int index, List<BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean> dataBeanList) {
        super(context, dataBeanList.get(index));
        this.mCtx = context;
        this.mIndex = index;
        this.mDataBeanList = dataBeanList;
        this.layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dp14 = (int) mCtx.getResources().getDimension(R.dimen.dp_14);
        dp22 = (int) mCtx.getResources().getDimension(R.dimen.dp_22);

    }

    /**
     * Returns the audio adapter from the most recent bind, or null before the first bind.
     */
    public HomeWorkVoiceAdapter getAudioAdapter() {
        return mAudioAdapter;
    }

    /**
     * Adapters are released first, then the lists are emptied and nulled. Clearing mDataBeanList
     * empties the caller's own list, since only the reference was stored. Nulling mCtx makes any
     * later onBindViewHolder return at its first check. Calling it twice is harmless because every
     * step is null-guarded.
     */
    public void onDestroyView() {
        try {
            if (mPicVideoAdapter != null) {
                mPicVideoAdapter.release();
            }
            if (mAudioAdapter != null) {
                mAudioAdapter.release();
            }
            if (mDataBeanList != null) {
                mDataBeanList.clear();
                mDataBeanList = null;
            }
            if (picVideoLists != null) {
                picVideoLists.clear();
                picVideoLists = null;
            }
            if (audioLists != null) {
                audioLists.clear();
                audioLists = null;
            }
            mCtx = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The whole body runs inside a try, so a failure while binding is printed and leaves the row
     * partly filled instead of throwing to the RecyclerView.
     */
    @Override
    public void onBindViewHolder(Context context, final BLHomeworkDiscussView.Item1VH holder, final BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean item) {
        try {
            if (item == null || mCtx == null) {
                return;
            }
            layoutParams.leftMargin = dp14;
            layoutParams.rightMargin = dp14;

            // Position styling needs both the list and the two views; if mIndex is no longer
            // inside the list, for example because the list shrank, the card keeps its layout
            // defaults.
            if (mDataBeanList != null && mDataBeanList.size() > mIndex
                    && holder.cltDiscuss != null && holder.viewBottom != null) {
                RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relParams.leftMargin = dp14;
                relParams.rightMargin = dp14;
                // Worked cases: with one discussion the card gets a 14dp top margin, all-round
                // corners and a hidden separator. With three, index 0 gets the top margin and top
                // corners, and index 2 gets a 22dp bottom margin, bottom corners and a hidden
                // separator. Index 1 gets a plain white background with its separator shown.
                if (mDataBeanList.size() == 1) {
                    relParams.topMargin = dp14;
                    holder.cltDiscuss.setBackground(mCtx.getResources().getDrawable(R.drawable.bl_shape_radius10));
                    holder.viewBottom.setVisibility(View.INVISIBLE);//只有一个评论，隐藏分隔符
                } else {
                    holder.viewBottom.setVisibility(View.VISIBLE);
                    if (mIndex == 0) {
                        relParams.topMargin = dp14;
                        holder.cltDiscuss.setBackground(mCtx.getResources().getDrawable(R.drawable.bl_shape_corners_radiu10_top));
                    } else if (mIndex == mDataBeanList.size() - 1) {
                        relParams.bottomMargin = dp22;//多个评论，最后一个底部边距为 22dp
                        holder.cltDiscuss.setBackground(mCtx.getResources().getDrawable(R.drawable.bl_shape_corners_radiu10_bottom));
                        holder.viewBottom.setVisibility(View.INVISIBLE);//最后一个评论，隐藏分隔符
                    } else {
                        holder.cltDiscuss.setBackgroundColor(mCtx.getResources().getColor(R.color.white));
                    }
                }
                holder.cltDiscuss.setLayoutParams(relParams);
            }

            // A new image adapter is made on every bind; the four-column grid refuses vertical
            // scrolling, so it does not scroll on its own inside the outer list.
            mPicVideoAdapter = new HomeWorkImageAdapter(mCtx);
            GridLayoutManager gridManager = new GridLayoutManager(mCtx, 4){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            holder.rcvPicVideo.setLayoutManager(gridManager);
            holder.rcvPicVideo.setAdapter(mPicVideoAdapter);

            // The previous adapter is kept so its slot in the activity's audioItems list can be
            // found and reused below.
            HomeWorkVoiceAdapter oldAudioAdapter = mAudioAdapter;
            // The adapter is given mIndex+2, the same value used below as its insert position, so
            // for mIndex 0 it is given 2 and may be inserted at slot 2.
            mAudioAdapter = new HomeWorkVoiceAdapter(mCtx, mIndex+2, true);
            mAudioAdapter.setDeleteVisible(true);
            //点击下一个的时候，关闭上一个播放的语音
            Activity activity = null;
            if (AppNavigator.getInstance() == null) {
                activity = null;
            } else {
                activity = AppNavigator.getInstance().findActivity(BLAssignmentDetailsActivity.class);
            }
            if (activity != null && activity instanceof BLAssignmentDetailsActivity && mAudioAdapter != null) {
                //判断语音播放的里adapter集合是否存在
                if (((BLAssignmentDetailsActivity)activity).audioItems != null && ((BLAssignmentDetailsActivity)activity).audioItems.size() > 0) {
                    // On a rebind the old adapter is replaced in its existing slot, so the other
                    // slots do not shift. Otherwise the new adapter is inserted at mIndex+2, but
                    // only when the list already holds at least that many entries, because
                    // List.add(int, E) rejects a position beyond size. With size 2 and mIndex 0 it
                    // is appended at 2; with size 1 it is skipped. An empty list is never filled
                    // here.
                    int oldSlot = oldAudioAdapter == null ? -1 : ((BLAssignmentDetailsActivity)activity).audioItems.indexOf(oldAudioAdapter);
                    if (oldSlot >= 0) {
                        ((BLAssignmentDetailsActivity)activity).audioItems.set(oldSlot, mAudioAdapter);
                    } else if (((BLAssignmentDetailsActivity)activity).audioItems.size() >= mIndex+2) {
                        ((BLAssignmentDetailsActivity)activity).audioItems.add(mIndex+2, mAudioAdapter);
                    }
                }
            }
            // The activity found at bind time is captured for the click listener, which does no
            // lookup of its own.
            final Activity finalActivity = activity;
            if (mAudioAdapter != null) {
                mAudioAdapter.setItemClickListener(new ClickedListener() {
                    @Override
                    public void onClicked(final Object... parms) {
                        if (parms == null) {
                            return;
                        }
                        if (!(parms[0] instanceof Integer)) {
                            return;
                        }
                        final int index = (int) parms[0];
                        if (finalActivity == null) {
                            return;
                        }
                        if (!(finalActivity instanceof BLAssignmentDetailsActivity)) {
                            return;
                        }
                        //判断语音播放的里adapter集合是否存在
                        if (((BLAssignmentDetailsActivity) finalActivity).audioItems == null) {
                            return;
                        }
                        if (((BLAssignmentDetailsActivity)finalActivity).audioItems.size() <= index) {
                            return;
                        }
                        if (index < 0) {
                            return;
                        }
                        //重置其他的音符
                        ((BLAssignmentDetailsActivity) finalActivity).audioItems.get(index).resetAllItems();
                    }
                });
            }
            // Vertical list for audio clips, also with scrolling turned off so it does not scroll
            // inside the outer list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rcvAudio.setLayoutManager(linearLayoutManager);
            holder.rcvAudio.setAdapter(mAudioAdapter);


            if (item == null) {
                return;
            }
            // A discussion without a teacher shows an empty name rather than keeping text from an
            // earlier bind of this holder.
            if (item.getTeacher() != null) {
                holder.tvTeacherName.setText(item.getTeacher().getUser_name());
            }else {
                holder.tvTeacherName.setText("");
            }
            holder.tvStuHomeworkScore.setText(item.getScore());
            // The score view is hidden when StringUtils2 reports the score empty.
            holder.tvStuHomeworkScore.setVisibility(StringUtils2.isEmpty(item.getScore()) ? View.GONE : View.VISIBLE);
            // created_at is turned into a string with String.valueOf before formatting, and the
            // result is prefixed with a label meaning corrected on.
            holder.tvHomeworkTime.setText("批改于" + ForegroundNotifier.formatDate(String.valueOf(item.getCreated_at()), "yyyy年MM月dd日   HH:mm"));
            BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean.ContentBean content = item.getContent();

            // Without content, the text and media views keep whatever state they had, and the new
            // media adapters stay without data.
            if (content == null) {
                return;
            }
            holder.etDetailsContent.setText(content.getText());
            // The text and the view above it show or hide together, both keyed on the text
            // actually set.
            holder.etDetailsContent.setVisibility(StringUtils2.isEmpty(holder.etDetailsContent.getText().toString()) ? View.GONE : View.VISIBLE);
            holder.viewTopEt.setVisibility(StringUtils2.isEmpty(holder.etDetailsContent.getText().toString()) ? View.GONE : View.VISIBLE);
            //图片视频填充
            if (picVideoLists != null) {
                picVideoLists.clear();
            }
            List<BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean.ContentBean.ImagesBean> images = content.getImages();

            // Each image URL gets the media host prefix unless it already contains it. A null bean
            // or an empty URL still adds a type-0 entry with an empty URL, so the entry count
            // equals the image count.
            if (images != null && images.size() > 0) {
                String imageUrl = "";
                for (BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean.ContentBean.ImagesBean imageBean : images) {
                    if (imageBean != null) {
                        if (!StringUtils2.isEmpty(imageBean.getUrl())) {
                            if (imageBean.getUrl().contains("https://media.host.example/")) {
                                imageUrl = imageBean.getUrl();
                            } else {
                                imageUrl = "https://media.host.example/" + imageBean.getUrl();
                            }
                        } else {
                            imageUrl = "";
                        }
                    } else {
                        imageUrl = "";
                    }
                    if (picVideoLists == null) {
                        continue;
                    }
                    // 类型 0：图片
                    picVideoLists.add(new BLUploadPicVideoBean(0, imageUrl, imageUrl, null, null, null));
                }
            }
            List<BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean.ContentBean.VideoBean> video = content.getVideo();
            // Videos follow the same prefix rule. Each entry's preview URL is the video URL plus a
            // fixed frame-query suffix, and the playable URL goes in the fifth constructor
            // argument.
            if (video != null && video.size() > 0) {
                String videoUrl = "";
                String videoUrlPic = "";
                for (BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean.ContentBean.VideoBean videoBean : video) {
                    if (videoBean != null) {
                        if (!StringUtils2.isEmpty(videoBean.getUrl())) {
                            if (videoBean.getUrl().contains("https://media.host.example/")) {
                                videoUrl = videoBean.getUrl();
                            } else {
                                videoUrl = "https://media.host.example/" + videoBean.getUrl();
                            }
                            if (videoBean.getUrl().contains("https://media.host.example/")) {
                                videoUrlPic = videoBean.getUrl() + "?vframe/jpg/offset/0/w/300/h/480";
                            } else {
                                videoUrlPic = "https://media.host.example/" + videoBean.getUrl() + "?vframe/jpg/offset/0/w/300/h/480";
                            }
                        } else {
                            videoUrlPic = "";
                            videoUrl = "";
                        }
                    } else {
                        videoUrlPic = "";
                        videoUrl = "";
                    }
                    if (picVideoLists == null) {
                        continue;
                    }
                    // 类型 1：视频
                    picVideoLists.add(new BLUploadPicVideoBean(1, videoUrlPic, videoUrlPic, null, videoUrl, null));
                }
            }
            // The grid is shown only when images and videos together produced at least one entry.
            if (picVideoLists != null && picVideoLists.size() > 0) {
                holder.rcvPicVideo.setVisibility(View.VISIBLE);
            } else {
                holder.rcvPicVideo.setVisibility(View.GONE);
            }

            if (mPicVideoAdapter != null) {
                mPicVideoAdapter.setData(picVideoLists);
            }
            //语音填充
            if (audioLists != null) {
                audioLists.clear();
            }
            List<BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean.ContentBean.AudioBean> audio = content.getAudio();

            // Audio URLs use the same prefix rule, and each clip also carries the bean's time.
            if (audio != null && audio.size() > 0) {
                String audioUrl = "";
                for (BLAssignmentDetailsBean.DataBean.AnswerBean.DiscussesBean.ContentBean.AudioBean audioBean : audio) {
                    if (audioBean != null) {
                        if (!StringUtils2.isEmpty(audioBean.getUrl())) {
                            if (audioBean.getUrl().contains("https://media.host.example/")) {
                                audioUrl = audioBean.getUrl();
                            } else {
                                audioUrl = "https://media.host.example/" + audioBean.getUrl();
                            }
                        } else {
                            audioUrl = "";
                        }
                    } else {
                        audioUrl = "";
                    }
                    if (audioLists == null) {
                        continue;
                    }
                    audioLists.add(new HomeWorkVoiceBean(audioUrl, audioUrl, audioBean.getTime(), false));
                }
            }

            if (audioLists != null && audioLists.size() > 0) {
                holder.rcvAudio.setVisibility(View.VISIBLE);
            } else {
                holder.rcvAudio.setVisibility(View.GONE);
            }

            // Delete controls, turned on when the adapter was created, are switched off once the
            // clips are set.
            if (mAudioAdapter != null) {
                mAudioAdapter.setData(audioLists);
                mAudioAdapter.setDeleteVisible(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BLHomeworkDiscussView.Item1VH onCreateViewHolder(Context context, ViewGroup parent) {
        return new BLHomeworkDiscussView.Item1VH(LayoutInflater.from(context).inflate(R.layout.bl_item_homework_discuss_view, parent, false));
    }


    /**
     * Holder whose fields are filled by ButterKnife.bind in the constructor through the generated
     * binder, one field per layout id.
     */
    class Item1VH extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_stu_homework_name)
        AppCompatTextView tvTeacherName;
        @Bind(R.id.tv_stu_homework_score)
        AppCompatTextView tvStuHomeworkScore;
        @Bind(R.id.iv_stu_homework_excellent)
        AppCompatImageView ivStuHomeworkExcellect;
        @Bind(R.id.tv_stu_homework_time)
        AppCompatTextView tvHomeworkTime;
        @Bind(R.id.et_assignment_details_content)
        AppCompatTextView etDetailsContent;
        @Bind(R.id.view_top_et)
        View viewTopEt;
        @Bind(R.id.rcv_pic_video)
        RecyclerView rcvPicVideo;
        @Bind(R.id.rcv_audio)
        RecyclerView rcvAudio;
        @Bind(R.id.clt_stu_homework_discuss)
        ConstraintLayout cltDiscuss;
        @Bind(R.id.view_bottom)
        View viewBottom;


        public Item1VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
