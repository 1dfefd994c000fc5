/*
 * Binds a RecyclerView list of weekly-report comments. Each row's layout and view holder come from
 * the item's content type: 4 is images, 1 is video, 2 is audio, 9 is text, and anything else is an
 * empty header row. Binding fills the shared parts (avatar, name, time, optional source title,
 * child comment list), then the type-specific media part, and wires taps to players, an image
 * pager, dialogs and the CirclePresenter. The presenter and the quick-reply flag come from
 * setCirclePresenter, and the flag switches the action button between a quick-reply dialog and a
 * popup menu.
 */
package com.garvafen.app.weeklycomment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.player.view.VideoPlayerActivity;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.weeklycomment.activity.ImagePagerActivity;
import com.garvafen.app.weeklycomment.activity.MainActivity;
import com.garvafen.app.weeklycomment.adapter.viewholder.AudioViewHolder;
import com.garvafen.app.weeklycomment.adapter.viewholder.CircleViewHolder;
import com.garvafen.app.weeklycomment.adapter.viewholder.ImageViewHolder;
import com.garvafen.app.weeklycomment.adapter.viewholder.TextViewHolder;
import com.garvafen.app.weeklycomment.adapter.viewholder.VideoViewHolder;
import com.garvafen.app.weeklycomment.bean.ActionItem;
import com.garvafen.app.weeklycomment.bean.WeeklyCommentBean;
import com.garvafen.app.weeklycomment.mvp.presenter.CirclePresenter;
import com.garvafen.app.weeklycomment.utils.DatasUtil;
import com.garvafen.app.homework.adapter.BaseHomeworkAdapter;
import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.weeklycomment.widgets.CommentListView;
import com.garvafen.app.util.MultiImageView;
import com.garvafen.app.weeklycomment.widgets.SnsPopupWindow;
import com.garvafen.app.weeklycomment.widgets.dialog.CommentDialog;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.PlayingIconAnimator;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.garvafen.commonlib.widget.CommonDialog;

import app.tracking.DialogUtils;
import app.tracking.ImageLoader;

import com.hyphenate.easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The item list datas is inherited from BaseHomeworkAdapter; this class only reads it by position
 * and never adds or removes items.
 */
public class CircleAdapter extends BaseHomeworkAdapter<WeeklyCommentBean, RecyclerView.ViewHolder> {

    /**
     * The hosting activity, used for resources, avatar loading, dialogs and starting the player,
     * pager and reply screens.
     */
    private Activity context;
    /**
     * Null until setCirclePresenter runs; the delete, reply and quick-reply handlers check it
     * before calling it, but CommentDialog is handed whatever value it holds.
     */
    private CirclePresenter presenter;
    private String[] gradientColor = { "#ffa200", "#5b99ee", "#f26d5f", "#35b77f"};
    private  int videoState = STATE_IDLE ;
    /**
     * When true, rows show their report title as a source line and the action button opens the
     * quick-reply dialog instead of the popup. The click handler reads this field at click time,
     * while the source line changes only when a row is rebound.
     */
    public boolean isQuickReplay;

    /**
     * View type for header rows and the fallback for any content type other than 4, 1, 2 or 9.
     * Because it is 0, adding it to a position leaves the position unchanged.
     */
    public static final int TYPE_HEAD = 0;

    public CircleAdapter(Activity context) {
        this.context = context;
    }


    /**
     * Tests for an ASCII letter only: 65–90 is A–Z and 97–122 is a–z. For example, 'Z' (90) gives
     * true and '[' (91) gives false; accented and non-Latin letters give false.
     */
    public static boolean checkIsLetter(char c)
    {
        if((c>=65 && c<=90) || (c>=97 && c<=122))
            return true;
        else
            return false;
    }


    /**
     * Returns the content type itself for the four supported types, so the view type doubles as
     * the content code. For example, content type 2 gives view type 2 and an AudioViewHolder,
     * while content type 7 falls through to TYPE_HEAD and renders as an empty header.
     */
    @Override
    public int getItemViewType(int position) {
        int type=TYPE_HEAD;
        WeeklyCommentBean datasBean = datas.get(position);

        if(4 == datasBean.getComment_content_type()){
            type = 4;
        }else if(1 == datasBean.getComment_content_type()){
            type = 1;
        }else if(2==datasBean.getComment_content_type()){
            type = 2;
        }else if(9 == datasBean.getComment_content_type()){
            type = 9;
        }else{
            type = TYPE_HEAD;
        }


        return type;
    }

    /**
     * Header rows inflate head_circle. Every other view type inflates adapter_circle_item and
     * differs only in which holder class wraps it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType ==TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_circle, parent, false);
            holder = new HeaderViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circle_item, parent, false);
            if(viewType==4){
                holder = new ImageViewHolder(view);
            }else if(viewType==1){
                holder = new VideoViewHolder(view);
            }else if(viewType==2){
                holder = new AudioViewHolder(view);
            }else if(viewType==9){
                holder = new TextViewHolder(view);
            }

        }


        // holder can stay null only for a view type outside 0, 1, 2, 4 and 9, and getItemViewType
        // never returns one.
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        // The type is recomputed from the data rather than read from the holder, so the header
        // check always follows the current item at this position.
        if(getItemViewType(position) ==TYPE_HEAD){//头部不处理


        }else{//正文处理


            // With TYPE_HEAD at 0 this equals position: position 3 reads datas.get(3) and reports
            // row 3 to the presenter.
            int circlePosition = position+TYPE_HEAD;
            // The cast holds because onCreateViewHolder builds a content holder for every
            // non-header view type.
            final CircleViewHolder holder = (CircleViewHolder) viewHolder;
            final WeeklyCommentBean weeklyCommentItem = datas.get(circlePosition);
            /**任何时候拿到的position从0 开始需要根据自己的实际需求考虑是不是需要+1**/
            final int circlePosition1 = circlePosition;


            // String form of the comment id, captured for the delete handler so the click uses the
            // id bound here.
            final String circleId = ""+weeklyCommentItem.getComment_id();



            String comment_user_name = weeklyCommentItem.getComment_user_name();
            int comment_user_sex = weeklyCommentItem.getComment_user_sex();
            int comment_user_type = weeklyCommentItem.getComment_user_type();


            String comment_content = weeklyCommentItem.getComment_content();
            final List<WeeklyCommentBean.ChildBean> commentsDatas = weeklyCommentItem.getChild();
            // Both flags become true only when the item has at least one child comment; they drive
            // the comment area and the divider.
            boolean isHasCommentList = false;
            boolean isDiv = false;

            /**评论列表*/
            if (commentsDatas != null && commentsDatas.size() > 0) {
                isHasCommentList = true;
                isDiv = true;
            }


            /**用户头像*/
            if(comment_user_type==1){//拼儿用默认头像
                // Sex 1 gets the man icon; 2 and any other value share the women icon.
                if(comment_user_sex == 1){
                    holder.headTv.setImageDrawable( context.getResources().getDrawable(R.drawable.man_icon));
                }else if(comment_user_sex == 2){
                    holder.headTv.setImageDrawable( context.getResources().getDrawable(R.drawable.women_icon));
                }else{
                    holder.headTv.setImageDrawable( context.getResources().getDrawable(R.drawable.women_icon));
                }

            }else{//登录用用户根据性别用头像

                // For other user types the logged-in user's avatar is loaded whenever it is
                // non-empty, with ease_default_avatar as placeholder. The commenter's sex picks a
                // fallback icon only when that avatar is empty.
                if(!StringUtils2.isEmpty( AppContext.getInstance().getLoginUser().getAvatar())){
                    ImageLoader.loadStyled(context, AppContext.getInstance().getLoginUser().getAvatar(), 0,  R.drawable.ease_default_avatar, holder.headTv, 0);
                }else{

                    if(comment_user_sex == 1){
                        holder.headTv.setImageDrawable( context.getResources().getDrawable(R.drawable.boy_icon));
                    }else if(comment_user_sex == 2){
                        holder.headTv.setImageDrawable( context.getResources().getDrawable(R.drawable.girl_icon));
                    }else{
                        holder.headTv.setImageDrawable( context.getResources().getDrawable(R.drawable.girl_icon));
                    }


                }

            }

            /***用户昵称**/
            holder.nameTv.setText(comment_user_name);


            /**快速评论来源*/
            if(isQuickReplay){
                holder.fromSourceTv.setVisibility(View.VISIBLE);
                holder.fromSourceTv.setText("来源：" + weeklyCommentItem.getWeekly_title());
            }else{
                holder.fromSourceTv.setVisibility(View.GONE);
            }


            // The raw add time is passed through StringUtils2.formatTime for display.
            holder.timeTv.setText(StringUtils2.formatTime(weeklyCommentItem.getComment_add_time()));

            LogUtils.log("type00", " == " + weeklyCommentItem.getComment_content_type());
            LogUtils.log("holder.viewType" , " == " + holder.viewType);

            if(holder.viewType == 9){//文本一定要展示 就算没有内容也需要展现出来

                LogUtils.log("content" , " == " + comment_content);

                if (!TextUtils.isEmpty(comment_content)) {
                    // Emoticon codes in the text are turned into image spans before display.
                    Spannable span = EaseSmileUtils.getSmiledText(context, comment_content);
                    SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                    spanBuilder.append(span);
                    holder.contentTv.setText(spanBuilder);
                }
                // Empty text hides the view. The old text is not cleared, so a recycled row keeps
                // it but does not show it.
                holder.contentTv.setVisibility(TextUtils.isEmpty(comment_content) ? View.GONE : View.VISIBLE);
            }else{
                // Non-text rows never show the text view; for audio and video rows comment_content
                // holds the media URL.
                holder.contentTv.setVisibility( View.GONE);

            }




            if (DatasUtil.curUser.getId().equals(""+weeklyCommentItem.getComment_id())) {
                holder.deleteBtn.setVisibility(View.GONE);
            } else {
                holder.deleteBtn.setVisibility(View.GONE);
            }

            // Asks the presenter to delete the entry by its comment id, and does nothing while no
            // presenter has been set.
            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != presenter) {
                        presenter.deleteCircle(circleId);
                    }
                }
            });


            // 判断是否显示点赞区域
            if (isHasCommentList) {
                //有评论列表
                if (isHasCommentList) {
                    //有评论
                    holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int commentPosition) {
                            /**
                             * 判断是否是当前登录用户
                             * 等于：显示删除评论对话框
                             * 不等于：跳转到评论界面
                             */
                            WeeklyCommentBean.ChildBean commentItem = commentsDatas.get(commentPosition);

                            // The current user's id is compared with the child's comment id as a
                            // string. On a match, a CommentDialog opens for that child; otherwise
                            // the presenter opens the input box as a reply.
                            if (DatasUtil.curUser.getId().equals(""+commentItem.getComment_id())) {
                                CommentDialog dialog = new CommentDialog(context, presenter, commentItem, circlePosition);
                                dialog.show();
                            } else {
                                /**跳转到评论界面*/
                                if (presenter != null) {
                                    // The reply carries both the row position and the tapped
                                    // child's index, so the presenter can find the exact child to
                                    // answer.
                                    CircleCommentInfo config = new CircleCommentInfo();
                                    config.circlePosition = circlePosition1;
                                    config.commentPosition = commentPosition;
                                    config.replyUserName = commentItem.getComment_user_name();
                                    config.commentType = CircleCommentInfo.CommentType.REPLY;
                                    presenter.showEditTextBody(config);
                                }

                            }
                        }

                    });
                    // A long press opens the CommentDialog for any child, with no ownership check.
                    holder.commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(int commentPosition) {
                            /**长按删除对应的反馈内容*/
                            WeeklyCommentBean.ChildBean commentItem = commentsDatas.get(commentPosition);
                            CommentDialog dialog = new CommentDialog(context, presenter, commentItem, circlePosition);
                            dialog.show();
                        }
                    });

                    LogUtils.log("评论的条数" , " == " + commentsDatas.size());
                    // The list gets the bind position and the presenter so its own actions can
                    // point back at this row.
                    holder.commentList.setDatas(commentsDatas, context,position,presenter);
                    holder.commentList.setVisibility(View.VISIBLE);
                } else {
                    holder.commentList.setVisibility(View.GONE);

                }
                // The comment body is shown only when there are children, which keeps empty rows
                // compact.
                holder.digCommentBody.setVisibility(View.VISIBLE);
            } else {
                holder.digCommentBody.setVisibility(View.GONE);
            }

            //有评论时才显示下横线，否则隐藏掉
            holder.commentLine.setVisibility(isDiv?View.VISIBLE:View.GONE);


            // The holder owns its popup; it is refreshed and its listener replaced on every bind,
            // so a recycled row's popup acts on the item now bound.
            final SnsPopupWindow snsPopupWindow = holder.snsPopupWindow;





            snsPopupWindow.update();
            String tmp = "";
            // The favour id is always passed as an empty string here.
            snsPopupWindow.setmItemClickListener(new PopupItemClickListener(circlePosition, weeklyCommentItem, tmp));
            holder.snsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.log("isQuickReplay" , " $$$$$$$$$$$$$ " + isQuickReplay);
                    // Quick-reply mode opens a two-button dialog built from quick_replay_arrays;
                    // the other mode shows the popup anchored to the button.
                    if(isQuickReplay){
                        // widthMode is a static field of CommonDialog, so this value stays in
                        // effect for CommonDialog instances created later.
                        CommonDialog.widthMode= 1;
                        String[] stringArray = context.getResources().getStringArray(R.array.quick_replay_arrays);
                        final CommonDialog create = DialogUtils.createCommonDialog(context);
                        create.setCanceledOnTouchOutside(true);
                        create.setTitle("");

                        /**是否从周报评论入口过来的*/
                        create.showTwoButtons(stringArray, 1,  new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When offline, only a toast is shown and the dialog stays open.
                                if(!NetworkUtils.isNetworkConnected()){
                                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络!");
                                    return ;
                                }
                                //立即回复
                                if (presenter != null) {
                                    CircleCommentInfo config = null;
                                    // Equal comment id and current comment id mark the user's own
                                    // comment as a public praise. Otherwise the entry is a reply
                                    // to child position 0.
                                    if(weeklyCommentItem.getComment_id()==weeklyCommentItem.getCurrent_comment_id()){
                                        //公开赞扬
                                        config = new CircleCommentInfo();
                                        config.circlePosition = circlePosition1;
                                        config.replyUserId = weeklyCommentItem.getComment_user_id();
                                        config.replyUserName = weeklyCommentItem.getComment_user_name();
                                        config.commentType = CircleCommentInfo.CommentType.PUBLIC;

                                    }else{
                                        //回复
                                        config = new CircleCommentInfo();
                                        config.circlePosition = circlePosition1;
                                        config.commentPosition = 0;
                                        config.replyUserName = weeklyCommentItem.getComment_user_name();
                                        config.commentType = CircleCommentInfo.CommentType.REPLY;

                                    }

                                    LogUtils.log("周报评论发布" , "a");
                                    // Sends a fixed thank-you text as content type 9, the code
                                    // getItemViewType maps to a text row. The text is addressed by
                                    // the weekly send id, the current comment id and the
                                    // commenter's id. The success toast follows the call directly,
                                    // with no check of its result.
                                    presenter.publicCommentData("" +weeklyCommentItem.getWeekly_send_id(), ""+weeklyCommentItem.getCurrent_comment_id(),weeklyCommentItem.getComment_user_id(), 9, "谢谢老师，您的建议非常好！", null);
                                    CommonBaseApplication.showShortBottomToast("发送成功！");
                                }

                                // The dialog closes after sending, and also when no presenter is
                                // set.
                                create.dismiss();
                            }
                        } , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent();
                                // Same rule as the instant reply: for example, comment id 12 with
                                // current comment id 12 gives 0, public praise, and comment id 12
                                // with current comment id 30 gives 1, reply.
                                int commentType1 = weeklyCommentItem.getComment_id() == weeklyCommentItem.getCurrent_comment_id() ?0 :1;//0表示公开赞扬，1表示回复
                                intent.putExtra("commentType",commentType1);
                                intent.putExtra("commentToUserId" , weeklyCommentItem.getComment_user_id());
                                intent.putExtra("commentId" , weeklyCommentItem.getComment_id());
                                intent.putExtra("currentCommentId" , weeklyCommentItem.getCurrent_comment_id());
                                //被评论人名字
                                intent.putExtra("commentTouserName", weeklyCommentItem.getComment_user_name());
                                intent.putExtra("title", weeklyCommentItem.getWeekly_title());
                                intent.putExtra("weekly_send_id" , weeklyCommentItem.getWeekly_send_id());
                                // The intent is started with FLAG_ACTIVITY_NEW_TASK set.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setClass(context, MainActivity.class);
                                context.startActivity(intent);
                                create.dismiss();
                            }
                        });
                        create.show();

                    }else{//不是来源于周报评论处理

                        // Outside quick-reply mode the popup appears anchored to the tapped
                        // button, and PopupItemClickListener handles its items.
                        snsPopupWindow.showPopupWindow(v);
                    }

                }
            });



            /**具体的业务处理*/

            int commect_type = holder.viewType;
            // Each media branch also checks the holder class, so a holder that does not match the
            // view type is skipped instead of failing a cast.
            if(commect_type==2){
                if(holder instanceof AudioViewHolder){


                    // A missing or non-positive duration is written back into the bean as 1, so
                    // the label reads at least 1'' and later binds see the same value.
                    if(weeklyCommentItem.getTime()<=0){
                        weeklyCommentItem.setTime(1);
                    }

                    AudioViewHolder audioViewHolder = (AudioViewHolder) holder;

                    // The duration is shown with a double-apostrophe suffix, for example 15
                    // becomes 15''.
                    audioViewHolder.audioWhenlongTv.setText( weeklyCommentItem.getTime() + "''");

                    audioViewHolder.setAudioUrl( weeklyCommentItem.getComment_content());
                    // The holder keeps the bind position with its animation image, so the play
                    // callback can report which row was tapped.
                    audioViewHolder.setPostion(position,audioViewHolder.audioAnimImg);

                    audioViewHolder.setOnPlayClickListener(new AudioViewHolder.OnPlayClickListener() {
                        @Override
                        public void onPlayClick(int playIndex) {

                            if(!NetworkUtils.isNetworkConnected()){
                                CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                                return ;
                            }

                            // Recorded only after the network check passes, so an offline tap
                            // leaves the previous index in place.
                            curPlayAudioIndex = playIndex;


                            PlayingIconAnimator.getInstance().playing = true;

                            // The playing flag is set before the animation starts on this row's
                            // icon, tied to the bind position; the last argument is -1.
                            PlayingIconAnimator.getInstance().startAnimation( ((AudioViewHolder) holder).audioAnimImg, position, -1);

                            String  url = weeklyCommentItem.getComment_content();
                            LogUtils.log("url" , " *********** " + url);
                            String  comment_content = weeklyCommentItem.getComment_content();

                            // The audio URL is comment_content itself; no separate media field is
                            // used for audio.
                            AudioPlayer.getInstance().playUrlWithIcon(comment_content,null, 0);

                        }
                    });
                }

            }

            else if(commect_type==1){
                if(holder instanceof VideoViewHolder){

                    VideoViewHolder videoViewHolder = (VideoViewHolder)holder;


                    // For video rows comment_content is the video URL.
                    comment_content = weeklyCommentItem.getComment_content();
                    videoViewHolder.videoView.setVideoUrl(comment_content);

                    // 视频截图url地址处理
                    String  preview= weeklyCommentItem.getComment_videocover_url();
                    String  pv = null;

                    // Without a stored cover URL, the preview falls back to the video URL with a
                    // fixed query suffix appended; a stored cover is used unchanged.
                    if(StringUtils2.isEmpty(preview)){
                        pv =  weeklyCommentItem.getComment_content() + "?vframe/png/offset/1";
                    }else{
                        pv =  preview;
                    }

                    videoViewHolder.videoView.setVideoImgUrl(pv);
                    // The bind position travels with the view and comes back as the argument of
                    // onPlayClick.
                    videoViewHolder.videoView.setPostion(position);

                    videoViewHolder.videoView.setOnPlayClickListener(new CircleVideoView.OnPlayClickListener() {
                        @Override
                        public void onPlayClick(int position) {

                            // Set before the network check, so the tapped index is recorded even
                            // when playback is refused offline.
                            curPlayIndex = position;

                            if(!NetworkUtils.isNetworkConnected()){
                                CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                                return  ;
                            }

                            LogUtils.log("url" , " *********** " + weeklyCommentItem.getComment_content());

                            // All audio players are released before the video screen opens, so
                            // audio and video never play at once.
                            AudioPlayerManager.releaseAll();

                            String  url =weeklyCommentItem.getComment_content();

                            // The player opens with the row's video view and URL and a fixed
                            // label; the remaining arguments are fixed constants.
                            VideoPlayerActivity.launch(context,
                                    ((VideoViewHolder) holder).videoView,
                                    url,
                                    "视频", 0, 0, 0, false, false, null , true , 0 , false , 0);


                        }
                    });
                }

            }

            else if(commect_type==4){


                if(holder instanceof ImageViewHolder){

                    List<WeeklyCommentBean.CommentPhotoBean> photos = weeklyCommentItem.getComment_photo();



                    LogUtils.log("photos.size()" , " == " + (photos == null ? 0 : photos.size()));

                    // With no photo list, or an empty one, the image grid is hidden so a recycled
                    // row shows no old pictures.
                    if(photos!=null && photos.size()>0  ){

                        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                        // The width cap is realScreenWidth minus 20dp converted to pixels. It is
                        // reassigned on every image bind, before setList.
                        imageViewHolder.multiImageView.MAX_WIDTH =  CommonBaseApplication.realScreenWidth-  StringUtils2.dip2px(context,20.0F);
                        imageViewHolder.multiImageView.setVisibility(View.VISIBLE);
                        final List<String> imgUrls = new ArrayList<>();

                        // URLs are copied in photo order, so the pager index matches the grid
                        // index.
                        for(int i=0; i<photos.size(); i++){
                            String url = photos.get(i).getUrl();
                            imgUrls.add(url);
                        }

                        // The URL list is the same one the click handler later passes to the
                        // pager.
                        imageViewHolder.multiImageView.setImages(imgUrls,true);
                        LogUtils.log("imgUrls.size()" , " == " + imgUrls.size());

                        imageViewHolder.multiImageView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Here position is the tapped image's index within the grid, not
                                // the row. The pager gets that index and the tapped view's
                                // measured size.
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                ImagePagerActivity.startImagePagerActivity(context, imgUrls, position, imageSize ,"照片", 0 , 0, 0 ,false);

                            }
                        });
                    }else{

                        ((ImageViewHolder) holder).multiImageView.setVisibility(View.GONE);
                    }



                }

            }



            // Fonts are applied last, after all text is set, and only to the name, time and delete
            // views.
            setCustomFonts(holder);
        }


    }

    /**
     * Runs on every content bind; header rows never reach it.
     */
    private void setCustomFonts(CircleViewHolder holder) {
        TextView[] views = {
                holder.nameTv, holder.timeTv, holder.deleteBtn
        };
        for (TextView aView : views) {
            TypefaceManager.getInstance(context).applyTypeface(aView);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every item, including those rendered as header rows, since headers live in the
        // same list.
        return datas.size();
    }

    /**
     * Handles the popup menu for one row. It captures the row position and the item at bind time,
     * and a new listener replaces it on each bind.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        //动态在列表中的位置
        private int mCirclePosition;
        private String mFavorId;
        private long mLasttime = 0;
        private WeeklyCommentBean mCircleItem;

        public PopupItemClickListener(int circlePosition, WeeklyCommentBean circleItem, String
                favorId) {
            mFavorId = favorId;
            mCirclePosition = circlePosition;
            mCircleItem = circleItem;
        }


        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            // Only item 0, reply, is handled; other menu positions do nothing.
            switch (position) {
                case 0:
                    //回复评论，不能回复自己
                    if (presenter != null) {
                        // A reply is refused only when both the trimmed user id and the trimmed
                        // name match the logged-in student; a match on one alone still allows it.
                        if(mCircleItem.getComment_user_id().trim().equals(""+AppContext.getInstance().getLoginUser().getStudent_id())
                            && mCircleItem.getComment_user_name().trim().equals(AppContext.getInstance().getLoginUser().getStudent_name().trim())){
                            CommonBaseApplication.showShortBottomToast("哎呦，不能回复自己哦~");
                            return;
                        }
                        CircleCommentInfo config = new CircleCommentInfo();
                        config.circlePosition =mCirclePosition;
                        config.replyUserId = mCircleItem.getComment_user_id();
                        config.replyUserName = mCircleItem.getComment_user_name();
                        // The reply is marked PUBLIC and aimed at the commenter's id and name,
                        // then the presenter opens the input box.
                        config.commentType = CircleCommentInfo.CommentType.PUBLIC;
                        presenter.showEditTextBody(config);
                    }
                    break;
            }
        }

    }



    /**
     * HeaderViewHolder
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Plain holder with no views of its own; binding skips header rows.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * Call before the list is shown. Presenter actions need a non-null presenter, and rows bound
     * earlier keep the source line of the old flag until they are rebound.
     */
    public void setCirclePresenter(CirclePresenter presenter,boolean isQuickReplay) {
        this.presenter = presenter;
        this.isQuickReplay = isQuickReplay;
    }

    /**
     * Playback state codes; videoState starts at STATE_IDLE.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_ACTIVED = 1;
    private static final int STATE_DEACTIVED = 2;

    /**
     * Both start at -1, meaning nothing has been played. The play listeners overwrite them with
     * the tapped index.
     */
    int curPlayIndex = -1;
    int curPlayAudioIndex = -1;

    /**
     * Fixed at 0, the same value as TYPE_HEAD.
     */
    public static final int HEADVIEW_SIZE = 0;



}
