/*
 * Renders a read-only view of one submitted homework answer, taken from the bean passed to the
 * constructor. Each bind locks the text box and shows the answer time. It builds new grid and
 * audio child adapters, refills the shared image/video and audio lists from the answer content,
 * and shows or hides dividers and lists by what was found. The new audio adapter is swapped into
 * the host details activity's audioItems list, where its clicks reset items. Media URLs go into
 * the activity's selectedImages unless an earlier bind already filled the media list.
 * onDestroyView releases both adapters and drops the bean, context and lists.
 */
package com.garvafen.app.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseBeanAdapter;
import com.garvafen.app.adapter.HomeWorkGridAdapter;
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

public class BLHomeworkAnswerView extends BaseBeanAdapter<BLAssignmentDetailsBean, BLHomeworkAnswerView.Item1VH> {

    /**
     * Last holder created by onCreateViewHolder; it is assigned there and not read anywhere else
     * in this class.
     */
    private Item1VH item1VH;
    /**
     * Answer shown by every bind; set in the constructor and nulled by onDestroyView, after which
     * the bind guard skips all work.
     */
    private BLAssignmentDetailsBean bean;

    private Context mCtx;
    private HomeWorkGridAdapter mPicVideoAdapter;
    private HomeWorkVoiceAdapter mAudioAdapter;
    /**
     * Pixel size of the dp_14 dimension, used as the text box's left and right margins.
     */
    private int dp_14;
    /**
     * A single params instance shared across binds; its margins are written on each bind before it
     * is applied to the text box.
     */
    private LinearLayout.LayoutParams layoutParams;//内容
    /**
     * Image and video entries for the grid adapter; cleared and refilled on each bind and nulled
     * on destroy.
     */
    private List<BLUploadPicVideoBean> homeWorkBitmapLists = new ArrayList<>();
    private List<HomeWorkVoiceBean> homeWorkVoiceBeanList = new ArrayList<>();

    public BLHomeworkAnswerView(Context ctx, BLAssignmentDetailsBean answer) {
        super(ctx, answer);
        dp_14 = (int) ctx.getResources().getDimension(R.dimen.dp_14);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mCtx = ctx;
        bean = answer;
    }

    /**
     * Returns the adapter from the latest bind, or null before the first one; each bind replaces
     * it, so callers should not hold on to the result.
     */
    public HomeWorkVoiceAdapter getAudioAdapter(){
        return mAudioAdapter;
    }

    /**
     * Releases both child adapters, then drops bean, context and lists, so the null checks in
     * onBindViewHolder make later binds do nothing. Any exception is printed and swallowed, which
     * leaves the remaining steps undone.
     */
    public void onDestroyView(){

        try {

            if (null != mPicVideoAdapter){
                mPicVideoAdapter.release();
            }
            if (null != mAudioAdapter){
                mAudioAdapter.release();
            }
            bean = null;
            mCtx = null;

            if (null != homeWorkBitmapLists){
                homeWorkBitmapLists.clear();
                homeWorkBitmapLists = null;
            }
            if (null != homeWorkVoiceBeanList){
                homeWorkVoiceBeanList.clear();
                homeWorkVoiceBeanList = null;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Text and media come from the constructor's bean, not from data; data only has to be
     * non-null. Any exception, such as the context not being a BLAssignmentDetailsActivity, is
     * printed and ends the bind early.
     */
    @Override
    public void onBindViewHolder(Context ctx, Item1VH viewHolder, BLAssignmentDetailsBean data) {

        try {

            // Every bind rebuilds both child adapters and refills the media lists after clearing
            // them.
            if (null != data && null != bean && null != mCtx && null != bean.getData() && null != bean.getData().getAnswer()){

                // The EditText is turned into a read-only label: no cursor, disabled, no
                // background or padding.
                viewHolder.etContent.setCursorVisible(false);//设置输入框中的光标不可见
                viewHolder.etContent.setEnabled(false);
                viewHolder.etContent.setBackground(null);
                viewHolder.etContent.setPadding(0,0,0,0);

                layoutParams.leftMargin = dp_14;
                layoutParams.rightMargin = dp_14;
                viewHolder.etContent.setLayoutParams(layoutParams);
                viewHolder.etContent.setText(this.bean.getData().getAnswer().getContent() == null ? "" : this.bean.getData().getAnswer().getContent().getText());//设置初加载显示的数据
                // Hidden when the content is null or its text is empty, since the text set just
                // above is then the empty string.
                viewHolder.etContent.setVisibility(StringUtils2.isEmpty(viewHolder.etContent.getText().toString()) ? View.GONE : View.VISIBLE);


                //作答时间
                long lastCommitTime = null == bean || null == bean.getData() || null == bean.getData().getAnswer() ? 0 : bean.getData().getAnswer().getAnswered_at();
                // The time row is shown only for a positive answered_at; 0 or a missing answer
                // hides it.
                if (lastCommitTime > 0){
                    viewHolder.tvShowTime.setText(ForegroundNotifier.formatTime(String.valueOf(bean.getData().getAnswer().getAnswered_at()),"yyyy年MM月dd日  HH:mm"));
                    viewHolder.tvShowTime.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvShowTime.setVisibility(View.GONE);
                }

                if (null != viewHolder.cltSelect){
                    viewHolder.cltSelect.setVisibility(View.GONE);
                }
                viewHolder.tvMyAnswer.getPaint().setFakeBoldText(true);

                // A new grid adapter is made on every bind; the cast throws if the context is some
                // other activity, and the outer catch absorbs it.
                mPicVideoAdapter = new HomeWorkGridAdapter((BLAssignmentDetailsActivity) mCtx);
                // Four columns, with vertical scrolling turned off so the grid does not scroll
                // inside its parent.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                viewHolder.rcvPicVideo.setLayoutManager(gridLayoutManager);
                viewHolder.rcvPicVideo.setAdapter(mPicVideoAdapter);


                // The previous audio adapter is kept so it can be taken out of the activity's
                // shared audioItems list before the new one goes in.
                HomeWorkVoiceAdapter oldAudioAdapter = mAudioAdapter;
                mAudioAdapter = new HomeWorkVoiceAdapter((Activity) mCtx,1,true);
                Activity top = AppNavigator.getInstance() == null ? null : AppNavigator.getInstance().findActivity(BLAssignmentDetailsActivity.class);
                if (null != top && top instanceof BLAssignmentDetailsActivity) {
                    if (null != ((BLAssignmentDetailsActivity) top).audioItems) ((BLAssignmentDetailsActivity) top).audioItems.remove(oldAudioAdapter);
                    // The new adapter is inserted at index 1 only when the list is non-empty. With
                    // one existing entry, index 1 is the end, so it is appended.
                    if (null != mAudioAdapter && null != ((BLAssignmentDetailsActivity) top).audioItems && ((BLAssignmentDetailsActivity) top).audioItems.size() > 0) {
                        ((BLAssignmentDetailsActivity) top).audioItems.add(1,mAudioAdapter);
                    }

                }


                if (null != mAudioAdapter) {

                    mAudioAdapter.setItemClickListener(new ClickedListener() {
                        @Override
                        public void onClicked(Object... args) {

                            //点击播放的项 将其它项 都置为默认
                            if (null != args && args[0] instanceof Integer){
                                // args[0] is read as an index into audioItems, and the entry at
                                // that index gets resetAllItems. Non-Integer arguments and
                                // out-of-range indexes are ignored.
                                int clickItemPosition = (Integer) args[0];
                                // top is captured from the bind that created this listener, so it
                                // refers to the activity found at that time.
                                if (null != top && top instanceof BLAssignmentDetailsActivity) {
                                    if (null != ((BLAssignmentDetailsActivity) top).audioItems && ((BLAssignmentDetailsActivity) top).audioItems.size() > clickItemPosition && clickItemPosition >= 0){
                                        ((BLAssignmentDetailsActivity) top).audioItems.get(clickItemPosition).resetAllItems();
                                    }
                                }
                            }

                        }
                    });

                }
                // A vertical list with scrolling turned off, matching the grid above.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mCtx){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                viewHolder.rcvAudio.setLayoutManager(linearLayoutManager);
                viewHolder.rcvAudio.setAdapter(mAudioAdapter);


                if (null != bean && null != bean.getData() && null != bean.getData().getAnswer()){
                    BLAssignmentDetailsBean.DataBean.AnswerBean answerBean = bean.getData().getAnswer();
                    //底部分割线的 显示
                    if (null != answerBean.getDiscusses() && answerBean.getDiscusses().size() > 0){
                        viewHolder.viewBottom.setVisibility(View.GONE);
                    }else {
                        viewHolder.viewBottom.setVisibility(View.VISIBLE);
                    }

                    BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean answerBeanContent = answerBean.getContent();
                    if (null != answerBeanContent && null != mCtx){


                        //文字部分
                        viewHolder.etContent.setText(answerBeanContent.getText());
                        // Text is set again from the same content and the selection is moved to
                        // its end; null text puts the selection at 0.
                        viewHolder.etContent.setSelection(answerBeanContent.getText() == null ? 0 : answerBeanContent.getText().length());

                        // Read before clearing: it is true when an earlier bind already filled the
                        // media list, and then URLs are not appended to selectedImages again.
                        // Example: a first bind with two images adds both; a second bind sees
                        // mediaAdded as true and adds none.
                        boolean mediaAdded = null != homeWorkBitmapLists && homeWorkBitmapLists.size() > 0;
                        if (null != homeWorkBitmapLists) homeWorkBitmapLists.clear();
                        if (null != homeWorkVoiceBeanList) homeWorkVoiceBeanList.clear();

                        //图片部分
                        List<BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.ImagesBean> imagesBeans = answerBeanContent.getImages();
                        // Every image item is added, even one with a null or empty URL, which
                        // becomes an entry with the empty string.
                        if (null != homeWorkBitmapLists && null != imagesBeans && imagesBeans.size() > 0){

                            for (BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.ImagesBean imagesBean : imagesBeans){
                                String url = "";
                                if (null != imagesBean && !StringUtils2.isEmpty(imagesBean.getUrl())){
                                    // URLs starting with http are kept as they are; others get the
                                    // fixed base prefix, so a relative path p becomes the base
                                    // followed by p.
                                    url = imagesBean.getUrl().startsWith("http")?imagesBean.getUrl():"https://cdn.example/" + imagesBean.getUrl();
                                }
                                // A first argument of 0 marks image entries here; video entries
                                // below use 1.
                                homeWorkBitmapLists.add(new BLUploadPicVideoBean(0,url,url,null,null,null));

                                //显示添加
                                if (mCtx instanceof BLAssignmentDetailsActivity) {
                                    if(!mediaAdded && null != ((BLAssignmentDetailsActivity) mCtx).selectedImages){
                                        ((BLAssignmentDetailsActivity) mCtx).selectedImages.add(url);
                                    }
                                }

                            }
                        }

                        //视频部分
                        List<BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.VideoBean> videoBeans = answerBeanContent.getVideo();
                        if (null != homeWorkBitmapLists && null != videoBeans && videoBeans.size() > 0){

                            for (BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.VideoBean videoBean : videoBeans){
                                String url = "";
                                String thumb = "";
                                if (null != videoBean && !StringUtils2.isEmpty(videoBean.getUrl())){
                                    url = videoBean.getUrl().startsWith("http")?videoBean.getUrl():"https://cdn.example/" + videoBean.getUrl();
                                }
                                // The thumbnail stays empty when the video has no image; otherwise
                                // it is normalised the same way as the URL.
                                if (null != videoBean && !StringUtils2.isEmpty(videoBean.getImage())){
                                    thumb = videoBean.getImage() == null ? url + "?vframe/jpg/offset/0/w/300/h/480" : videoBean.getImage().startsWith("http")?videoBean.getImage():"https://cdn.example/" + videoBean.getImage();
                                }
                                // Video entries carry the thumbnail in both picture slots, the
                                // video URL in the fifth slot and the duration as a Long.
                                homeWorkBitmapLists.add(new BLUploadPicVideoBean(1,thumb,thumb,null,url,Long.valueOf(videoBean.getTime())));
                                //显示添加
                                if (mCtx instanceof BLAssignmentDetailsActivity) {
                                    // For videos, the thumbnail rather than the video URL goes
                                    // into selectedImages.
                                    if(!mediaAdded && null != ((BLAssignmentDetailsActivity) mCtx).selectedImages){
                                        ((BLAssignmentDetailsActivity) mCtx).selectedImages.add(thumb);
                                    }
                                }

                            }
                        }

                        List<BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.AudioBean> audioBeans = answerBeanContent.getAudio();
                        if (null != homeWorkVoiceBeanList && null != audioBeans && audioBeans.size() > 0){

                            for (BLAssignmentDetailsBean.DataBean.AnswerBean.ContentBean.AudioBean audioBean : audioBeans){
                                String audioUrl = "";
                                if (null != audioBean && !StringUtils2.isEmpty(audioBean.getUrl())){
                                    audioUrl = audioBean.getUrl().startsWith("http")?audioBean.getUrl():"https://cdn.example/" + audioBean.getUrl();
                                }
                                // As with images, an audio item with a missing URL still produces
                                // an entry with an empty URL.
                                homeWorkVoiceBeanList.add(new HomeWorkVoiceBean(audioUrl,audioUrl,audioBean.getTime(),false));
                            }
                        }

                    }
                }

                // The divider under the text is shown only when the text is non-empty and at least
                // one image or video entry exists.
                if (StringUtils2.isEmpty(viewHolder.etContent.getText().toString())){
                    viewHolder.viewBottomEt.setVisibility(View.GONE);
                }else {
                    viewHolder.viewBottomEt.setVisibility(View.VISIBLE);
                    if (null == homeWorkBitmapLists || homeWorkBitmapLists.size() <= 0){
                        viewHolder.viewBottomEt.setVisibility(View.GONE);
                    }
                }
                // Grid visibility depends only on whether any image or video entry was built, not
                // on the text.
                if (null != homeWorkBitmapLists && homeWorkBitmapLists.size() > 0){
                    viewHolder.rcvPicVideo.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.rcvPicVideo.setVisibility(View.GONE);
                }
                if (null != mPicVideoAdapter) {
                    mPicVideoAdapter.setData(homeWorkBitmapLists);
                }

                if (null != homeWorkVoiceBeanList && homeWorkVoiceBeanList.size() > 0){
                    viewHolder.rcvAudio.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.rcvAudio.setVisibility(View.GONE);
                }
                if (null != mAudioAdapter) {
                    mAudioAdapter.setDeleteVisible(false);
                    mAudioAdapter.setData(homeWorkVoiceBeanList);
                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public Item1VH onCreateViewHolder(Context ctx, ViewGroup parent) {
        // Keeps the new holder in item1VH as well as returning it.
        return item1VH = new Item1VH(LayoutInflater.from(ctx).inflate(R.layout.bl_item_homework_answer_view, parent, false));
    }


    /**
     * Row holder; its fields are filled from the layout by the ButterKnife.bind call in its
     * constructor.
     */
    public class Item1VH extends RecyclerView.ViewHolder {
        /**
         * etContent, rcvPicVideo and rcvAudio are public, and the rest are package-private; the
         * binder class in this package assigns all of them.
         */
        @Bind(R.id.tv_my_answer)
        TextView tvMyAnswer;
        @Bind(R.id.et_publish_homework_content)
        public EditText etContent;
        @Bind(R.id.rcv_assign_homework_pic_video)
        public RecyclerView rcvPicVideo;
        @Bind(R.id.rcv_assign_homework_audio)
        public RecyclerView rcvAudio;
        @Bind(R.id.view_bottom)
        View viewBottom;
        @Bind(R.id.view_bottom_et)
        View viewBottomEt;
        @Bind(R.id.clt_select)
        ConstraintLayout cltSelect;
        @Bind(R.id.tv_show_time)
        TextView tvShowTime;


        public Item1VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
