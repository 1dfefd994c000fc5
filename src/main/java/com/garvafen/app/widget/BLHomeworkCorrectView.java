/*
 * Shows one answer-editing row for BLAssignmentCorrectActivity from a BLAssignmentDetailsBean:
 * answer text in an EditText, a four-column picture and video grid, a vertical audio list and
 * three add-media buttons. The media lists live on the activity. Bind converts the answer
 * content's media, appends them to those lists once per content object, and points both child
 * adapters at them. The audio adapter is also placed in the activity's dataList. The host reads
 * the text through getEditContent, pushes new lists through updateList and calls onDestroyView to
 * release the adapters.
 */
package com.garvafen.app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseBeanAdapter;
import com.garvafen.app.adapter.HomeWorkVoiceAdapter;
import com.garvafen.app.adapter.HomeworkPicAdapter;
import com.garvafen.app.bean.BLAssignmentDetailsBean;
import com.garvafen.app.bean.BLUploadPicVideoBean;
import com.garvafen.app.bean.HomeWorkVoiceBean;
import com.garvafen.app.callback.ClickedListener;
import com.garvafen.app.tracking.AppNavigator;
import com.garvafen.app.view.activity.BLAssignmentCorrectActivity;
import com.garvafen.basemoudle.utils.StringUtils2;

import java.util.List;
import java.util.Random;

/**
 * Built around a single bean given to the constructor. The holder from the latest
 * onCreateViewHolder and the adapters from the latest bind are kept in fields so the host can
 * reach them.
 */
public class BLHomeworkCorrectView extends BaseBeanAdapter<BLAssignmentDetailsBean, BLHomeworkCorrectView.Item1VH> {

    private Context mCtx;
    /**
     * Bean given to the constructor. onBindViewHolder reads this field rather than its own bean
     * parameter, and onDestroyView sets it to null.
     */
    private BLAssignmentDetailsBean bean;
    /**
     * Content object whose server media were last appended to the activity's lists. It is compared
     * by identity on bind, so the same object is not appended twice, while a new content object is
     * appended in full.
     */
    private BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean mLoadedContent;

    /**
     * Both adapters are recreated on every bind, so references taken earlier stop matching the row
     * after a rebind.
     */
    public HomeworkPicAdapter mPicVideoAdapter;
    public HomeWorkVoiceAdapter mAudioAdapter;
    /**
     * Holder from the most recent onCreateViewHolder; null until then.
     */
    public Item1VH item1VH;
    /**
     * Receives 0, 1 or 2 when the picture, video or audio button is tapped.
     */
    private ClickedListener mCLickedLister;

    public void setCLickedListener(ClickedListener clickedListener) {
        this.mCLickedLister = clickedListener;
    }

    public HomeWorkVoiceAdapter getAudioAdapter() {
        return mAudioAdapter;
    }

    /**
     * Replaces adapter data only for a list that is non-null and non-empty. An empty list leaves
     * the adapter showing its previous items, and nothing happens before the first bind creates
     * the adapters.
     */
    public void updateList(List<BLUploadPicVideoBean> picVideoList, List<HomeWorkVoiceBean> voiceList) {
        if (mPicVideoAdapter != null && picVideoList != null && picVideoList.size() > 0) {
            mPicVideoAdapter.setData(picVideoList);
        }
        if (mAudioAdapter != null && voiceList != null && voiceList.size() > 0) {
            mAudioAdapter.setData(voiceList);
        }
    }


    /**
     * Returns the trimmed answer text of the latest holder, or an empty string before any holder
     * exists; for example "  done \n" gives "done".
     */
    public String getEditContent() {
        if (item1VH != null && item1VH.etContent != null) {
            return item1VH.etContent.getText().toString().trim();
        }
        return "";
    }

    /**
     * Keeps the context and bean. Bind casts the context to BLAssignmentCorrectActivity and to
     * Activity when building the row.
     */
    public BLHomeworkCorrectView(Context ctx, BLAssignmentDetailsBean bean) {
        super(ctx, bean);
        this.mCtx = ctx;
        this.bean = bean;

    }

    @Override
    public Item1VH onCreateViewHolder(Context context, ViewGroup parent) {
        // Inflates without attaching to the parent, as RecyclerView expects, and remembers the
        // holder for getEditContent.
        View view = LayoutInflater.from(context).inflate(R.layout.bl_item_homework_answer_view, parent, false);
        item1VH = new Item1VH(view);
        return item1VH;
    }

    @Override
    public void onBindViewHolder(Context context, Item1VH holder, BLAssignmentDetailsBean bean) {

        // Any exception thrown during the bind is caught and only printed, so a failure part way
        // leaves the row partly bound.
        try {

            // The listener returns false, so the EditText still handles every touch itself; it
            // only decides whether ancestors may intercept the gesture.
            holder.etContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {

                    if (view.getId() == R.id.et_publish_homework_content) {
                        // While the text can still scroll, ancestors are asked not to intercept,
                        // so the drag scrolls the EditText instead of the outer container. On
                        // ACTION_UP the request is dropped again so later gestures reach the
                        // ancestors normally.
                        if (canVerticalScroll(holder.etContent)) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    return false;
                }
            });
            holder.viewBottom.setVisibility(View.VISIBLE);
            holder.tvMyAnswer.getPaint().setFakeBoldText(true);
            // The whole list and media setup needs the answer object and a live context. After
            // onDestroyView clears mCtx, only the button listeners below are set.
            if (this.bean != null && this.bean.getData() != null && this.bean.getData().getAnswer() != null && mCtx != null) {
                BLAssignmentCorrectActivity mActivity = (BLAssignmentCorrectActivity) mCtx;

                mPicVideoAdapter = new HomeworkPicAdapter(mActivity);
                // Four columns; vertical scrolling is turned off so the grid does not scroll on
                // its own inside the row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                holder.rcvPicVideo.setLayoutManager(gridLayoutManager);

                holder.rcvPicVideo.setAdapter(mPicVideoAdapter);

                //音频列表适配器
                Activity activity = null;
                // The previous bind's adapter is kept so it can be taken out of the activity's
                // dataList before the new one goes in.
                HomeWorkVoiceAdapter oldAudioAdapter = mAudioAdapter;
                mAudioAdapter = new HomeWorkVoiceAdapter((Activity) mCtx, 1, true);
                // The activity is looked up through AppNavigator rather than taken from mCtx. When
                // the navigator or the activity is missing, activity stays null and the dataList
                // steps are skipped.
                if (AppNavigator.getInstance() == null) {
                    activity = null;
                } else {
                    activity = AppNavigator.getInstance().findActivity(BLAssignmentCorrectActivity.class);
                }

                // Inserts the audio adapter at index 1 of the activity's dataList, only when that
                // list already holds at least one entry. Each bind creates a new adapter; the one
                // from the previous bind is removed first, so only the latest stays in the list.
                if (activity instanceof BLAssignmentCorrectActivity && oldAudioAdapter != null && ((BLAssignmentCorrectActivity) activity).dataList != null) {
                    ((BLAssignmentCorrectActivity) activity).dataList.remove(oldAudioAdapter);
                }
                if (activity != null && (activity instanceof BLAssignmentCorrectActivity) && mAudioAdapter != null && ((BLAssignmentCorrectActivity) activity).dataList != null && ((BLAssignmentCorrectActivity) activity).dataList.size() > 0) {
                    ((BLAssignmentCorrectActivity) activity).dataList.add(1, mAudioAdapter);
                }
                // Effectively final copy so the click listener below can capture it.
                final Activity finalActivity = activity;
                if (mAudioAdapter != null) {
                    // An audio item click carries its position as the first argument, and the
                    // entry at that position in the activity's dataList has its playback stopped.
                    // Non-Integer arguments and positions outside 0 to size-1 are ignored; for
                    // example, position 3 with a list of size 3 does nothing.
                    mAudioAdapter.setItemClickListener(new ClickedListener() {
                        @Override
                        public void onClicked(Object... object) {
                            if (object != null && object[0] instanceof Integer) {
                                int position = (int) object[0];
                                if (finalActivity != null && (finalActivity instanceof BLAssignmentCorrectActivity) && ((BLAssignmentCorrectActivity) finalActivity).dataList != null && ((BLAssignmentCorrectActivity) finalActivity).dataList.size() > position && position >= 0) {
                                    ((BLAssignmentCorrectActivity) finalActivity).dataList.get(position).stopCurrentPlayback();
                                }
                            }
                        }
                    });
                }

                // Vertical list with scrolling disabled, like the picture grid.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                holder.rcvAudio.setLayoutManager(layoutManager);

                holder.rcvAudio.setAdapter(mAudioAdapter);
                if (this.bean != null && this.bean.getData() != null && this.bean.getData().getAnswer() != null) {
                    BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean content = this.bean.getData().getAnswer().getContent();
                    // Text and media are loaded only when the context is a
                    // BLAssignmentCorrectActivity, whose lists receive the media.
                    if (content != null && mCtx != null && mCtx instanceof BLAssignmentCorrectActivity) {
                        holder.etContent.setText(content.getText());
                        //设置文本控件光标到最后一个字符
                        holder.etContent.setSelection(content.getText() == null ? 0 : content.getText().length());
                        List<BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.ImagesBean> images = content.getImages();
                        // Identity comparison: it is true on the first bind and whenever the bean
                        // supplies a different content object, and false when the same object is
                        // bound again. mLoadedContent is updated before the media are appended.
                        boolean loadServerMedia = content != mLoadedContent;
                        mLoadedContent = content;

                        if (loadServerMedia && mCtx != null && mCtx instanceof BLAssignmentCorrectActivity && ((BLAssignmentCorrectActivity) mCtx).picVideoList != null && images != null && images.size() > 0) {

                            for (BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.ImagesBean imagesBean : images
                            ) {

                                String url = "";
                                if (imagesBean != null && !StringUtils2.isEmpty(imagesBean.getUrl())) {
                                    if (imagesBean.getUrl().contains("https://media.example/")) {
                                        url = imagesBean.getUrl();
                                    } else {
                                        url = "https://media.example/" + imagesBean.getUrl();
                                    }
                                }

                                BLUploadPicVideoBean localBean = new BLUploadPicVideoBean(0, url, url, null, null, null);
                                localBean.setQiniuPath(url);
                                localBean.setFilePath(url);
                                localBean.setType(0);
                                // Identifier drawn at random from 0 to 999.
                                localBean.setFileIdentificationId(new Random().nextInt(1000));
                                // Position is the picture count before this item, and the count is
                                // increased after adding, so images starting from a count of 0 get
                                // positions 0, 1, 2.
                                localBean.setPosition(((BLAssignmentCorrectActivity) mCtx).mSelectedPicNums);
                                localBean.setUploadState(2);
                                if (mCtx != null && mCtx instanceof BLAssignmentCorrectActivity && ((BLAssignmentCorrectActivity) mCtx).picVideoList != null) {
                                    ((BLAssignmentCorrectActivity) mCtx).picVideoList.add(localBean);
                                    ((BLAssignmentCorrectActivity) mCtx).mSelectedPicNums++;
                                }

                            }
                        }


                        List<BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.VideoBean> videos = content.getVideo();
                        // Video URLs follow the same prefix rule as image URLs.
                        if (loadServerMedia && mCtx != null && mCtx instanceof BLAssignmentCorrectActivity && ((BLAssignmentCorrectActivity) mCtx).picVideoList != null && videos != null && videos.size() > 0) {
                            for (BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.VideoBean videosBean : videos
                            ) {

                                String url = "";
                                if (videosBean != null && !StringUtils2.isEmpty(videosBean.getUrl())) {
                                    if (videosBean.getUrl().contains("https://media.example/")) {
                                        url = videosBean.getUrl();
                                    } else {
                                        url = "https://media.example/" + videosBean.getUrl();
                                    }
                                }

                                String imageUrl = "";
                                if (videosBean != null) {
                                    // Without a cover image, the cover URL is the video URL plus a
                                    // fixed query suffix; a given cover path is prefixed like the
                                    // URLs above. A null entry gets empty URLs and time 0.
                                    if (videosBean.getImage() == null) {
                                        imageUrl = url + "?vframe/jpg/offset/0/w/300/h/480";
                                    } else {
                                        if (videosBean.getImage().contains("https://media.example/")) {
                                            imageUrl = videosBean.getImage();
                                        } else {
                                            imageUrl = "https://media.example/" + videosBean.getImage();
                                        }
                                    }
                                } else {
                                    imageUrl = "";
                                }
                                long time = videosBean == null ? 0 : videosBean.getTime();

                                BLUploadPicVideoBean localBean = new BLUploadPicVideoBean(1, imageUrl, imageUrl, null, url, time);
                                localBean.setFilePath(url);
                                localBean.setQiniuPath(url);
                                localBean.setType(1);
                                localBean.setFileIdentificationId(new Random().nextInt(1000));
                                // Videos are positioned after all pictures. With 2 pictures and no
                                // videos so far, the first video gets 2 and the next gets 3, since
                                // only the video count is incremented here.
                                localBean.setPosition(((BLAssignmentCorrectActivity) mCtx).mSelectedPicNums + ((BLAssignmentCorrectActivity) mCtx).mSelectedVideoNums);
                                localBean.setUploadState(2);
                                if (mCtx != null && mCtx instanceof BLAssignmentCorrectActivity && ((BLAssignmentCorrectActivity) mCtx).picVideoList != null) {
                                    ((BLAssignmentCorrectActivity) mCtx).picVideoList.add(localBean);
                                    ((BLAssignmentCorrectActivity) mCtx).mSelectedVideoNums++;
                                }

                            }
                        }


                        List<BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.AudioBean> audios = content.getAudio();
                        // Audio entries go into the activity's voiceList with the normalized URL
                        // as both arguments and the entry's time. Null entries are skipped, unlike
                        // images and videos.
                        if (loadServerMedia && mCtx != null && mCtx instanceof BLAssignmentCorrectActivity && ((BLAssignmentCorrectActivity) mCtx).voiceList != null && audios != null && audios.size() > 0) {
                            for (BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.AudioBean audiosBean
                                    : audios
                            ) {
                                if (null != audiosBean) {

                                    String url = "";
                                    if (!StringUtils2.isEmpty(audiosBean.getUrl())) {
                                        if (audiosBean.getUrl().contains("https://media.example/")) {
                                            url = audiosBean.getUrl();
                                        } else {
                                            url = "https://media.example/" + audiosBean.getUrl();
                                        }
                                    }

                                    ((BLAssignmentCorrectActivity) mCtx).voiceList.add(new HomeWorkVoiceBean(url, url, audiosBean.getTime(), false));
                                }
                            }
                        }
                    }
                }


                // The activity's lists are never cleared here; server media are appended once per
                // answer content, so a rebind does not add the same items again.
                if (mCtx != null && mCtx instanceof BLAssignmentCorrectActivity && ((BLAssignmentCorrectActivity) mCtx).picVideoList != null && ((BLAssignmentCorrectActivity) mCtx).picVideoList.size() > 0) {
                    holder.rcvPicVideo.setVisibility(View.VISIBLE);
                } else {
                    holder.rcvPicVideo.setVisibility(View.GONE);
                }

                // The grid adapter is given the activity's picVideoList with deletion enabled, so
                // it shows earlier entries together with those appended above.
                if (mCtx != null && mCtx instanceof BLAssignmentCorrectActivity && mPicVideoAdapter != null && ((BLAssignmentCorrectActivity) mCtx).picVideoList != null) {
                    mPicVideoAdapter.setDeletable(true);
                    mPicVideoAdapter.setData(((BLAssignmentCorrectActivity) mCtx).picVideoList);
                }

                // The audio list is shown only when voiceList has entries; otherwise it is GONE.
                if (mCtx != null && mCtx instanceof BLAssignmentCorrectActivity && ((BLAssignmentCorrectActivity) mCtx).voiceList != null && ((BLAssignmentCorrectActivity) mCtx).voiceList.size() > 0) {
                    holder.rcvAudio.setVisibility(View.VISIBLE);
                } else {
                    holder.rcvAudio.setVisibility(View.GONE);
                }

                // The divider under the text field is shown when either media list is visible, and
                // hidden only when both are GONE.
                holder.viewBottomEt.setVisibility(holder.rcvPicVideo.getVisibility() != View.GONE || holder.rcvAudio.getVisibility() != View.GONE ? View.VISIBLE : View.GONE);
                // The audio adapter gets voiceList and has its delete control made visible.
                if (mCtx != null && mCtx instanceof BLAssignmentCorrectActivity && mAudioAdapter != null && ((BLAssignmentCorrectActivity) mCtx).voiceList != null) {
                    mAudioAdapter.setData(((BLAssignmentCorrectActivity) mCtx).voiceList);
                    mAudioAdapter.setDeleteVisible(true);
                }
            }

            // The three add buttons report a fixed code to the listener: 0 for picture, 1 for
            // video and 2 for audio. They are set even when the media setup above was skipped.
            holder.viewPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCLickedLister != null) {
                        mCLickedLister.onClicked(0);
                    }
                }
            });

            holder.viewVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCLickedLister != null) {
                        mCLickedLister.onClicked(1);
                    }
                }
            });

            holder.viewAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCLickedLister != null) {
                        mCLickedLister.onClicked(2);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class Item1VH extends RecyclerView.ViewHolder {
        @Bind(R.id.et_publish_homework_content)
        public EditText etContent;
        @Bind(R.id.rcv_assign_homework_pic_video)
        public RecyclerView rcvPicVideo;
        @Bind(R.id.rcv_assign_homework_audio)
        public RecyclerView rcvAudio;
        @Bind(R.id.iv_homework_pic)
        AppCompatImageView viewPic;
        @Bind(R.id.iv_homework_video)
        AppCompatImageView viewVideo;
        @Bind(R.id.iv_homework_voice)
        AppCompatImageView viewAudio;
        @Bind(R.id.view_bottom)
        View viewBottom;
        @Bind(R.id.clt_select)
        ConstraintLayout cltSelect;
        @Bind(R.id.tv_my_answer)
        TextView tvMyAnswer;
        @Bind(R.id.view_bottom_et)
        View viewBottomEt;

        public Item1VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Releases both child adapters and drops the bean, context and click listener. Later binds
     * then skip the media setup because mCtx is null, while the adapter and holder fields stay
     * set.
     */
    public void onDestroyView() {
        try {

            if (mPicVideoAdapter != null) {
                mPicVideoAdapter.release();
            }
            if (mAudioAdapter != null) {
                mAudioAdapter.release();
            }

            bean = null;
            mCtx = null;
            mCLickedLister = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * ScrollView嵌套EditText内层可滚动,滚动到内层尽头再滚动外层
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area leaves nothing to scroll. Example: layout
        // height 500 and view height 300 with paddings 20 and 20 give extent 260 and difference
        // 240.
        if (scrollDifference == 0) {
            return false;
        }

        // True when the text is scrolled down at all, or is still above the bottom limit. With
        // difference 240, scrollY 0 gives 0 < 239, so true. With layout height 100 and extent 260
        // the difference is -160, so scrollY 0 gives false and the parent keeps the touch.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
