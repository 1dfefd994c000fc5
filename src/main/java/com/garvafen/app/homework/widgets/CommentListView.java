/*
 * Builds the child comments of one homework reply as rows in a vertical LinearLayout. setData
 * stores the homework, its comment list, the hosting Activity, the homework id and a reply
 * callback, then calls renderItems. renderItems clears every child and adds one inflated row per
 * comment. createItemView picks the row builder from the comment's content_type: photos, video,
 * audio or text. Each builder fills the avatar, sender name, time and a fixed reply label, and
 * wires the row click to OnItemClickListener with the row index. Audio rows share playback state
 * through the AudioPlayer singleton, keyed by homework id and row index.
 */
package com.garvafen.app.homework.widgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.homework.comment.CircleCommentInfo;
import com.garvafen.app.homework.comment.HomeworkReply;
import com.garvafen.app.homework.listener.reply.ReplyCallback;
import com.garvafen.app.homework.span.ClickableNameSpan;
import com.garvafen.app.homework.span.ItemStyle;
import com.garvafen.app.homework.utils.ContentSpanParser;
import com.garvafen.app.service.UploadHomeWorkService;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.util.MultiImageView;
import com.garvafen.app.view.activity.SchoolAssignmentActivity;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.view.blactivity.ESVideoPlayerActivity;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.tracking.DialogUtils;
import app.tracking.FileUtils2;
import app.tracking.ImageLoader;
import app.tracking.ImageSaver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.ImageActivity;
import net.moyokoo.diooto.config.DiootoConfig;
import net.moyokoo.diooto.config.ImageMessageModel;

/**
 *  介绍: 评论列表
 */
public class CommentListView extends LinearLayout {

    /**
     * Called by every row builder with the row's index in datas. While it is null, taps on rows
     * and on comment text do nothing.
     */
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Both colors come from the PraiseListView styleable attributes in readStyleAttributes. The
     * one-argument constructor never reads attributes, so in that case both stay 0.
     * defaultItemColor colors the clickable name spans; selectedItemColor only feeds the ItemStyle
     * built for text rows.
     */
    private int defaultItemColor, selectedItemColor;

    private LayoutInflater inflater;
    /**
     * Set only by setData, which turns a null list into an empty one. Row builders index into it
     * and compare their position with its size to decide whether the row is last.
     */
    private List<HomeworkReply.ChildComment> datas;
    /**
     * The row builders use it for resources, dp-to-pixel conversion, image loading and starting
     * activities. setData must run before any row is built with it; renderItems returns early
     * while datas is still null, so that holds on the normal path.
     */
    private Activity activity;
    /**
     * Passed into CircleCommentInfo.circlePosition for replies. In audio rows it is matched
     * against AudioPlayer.selectedId to find out which homework's recording is playing.
     */
    private int homeworkId;
    /**
     * Its getHandle() is read for every row whose user_type is not 2, so it must be non-null
     * whenever such a comment is rendered.
     */
    private HomeworkReply homework;
    /**
     * Invoked by the clickable name spans from makeUserNameSpan. It must be non-null when such a
     * span is tapped, unless the tap hits the logged-in user's own name.
     */
    private ReplyCallback replyCallback;
    /**
     * Each constructor creates a fresh one. The full-screen image viewer receives it when an image
     * is long-pressed, to save that image.
     */
    private ImageSaver imageSaveListener;


    /**
     * Returns the same list object stored by setData, not a copy, so changes to it show up on the
     * next renderItems.
     */
    public List<HomeworkReply.ChildComment> getDatas() {
        return datas;
    }

    public OnItemClickListener getOnItemClickListener() {
        return this.itemClickListener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return this.itemLongClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * position is the index of the tapped comment in datas, matching the child index used by
     * renderItems.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

    }

    /**
     * commentPosition is meant to be a comment index like OnItemClickListener's position. The row
     * builders shown here only register plain click handlers.
     */
    public interface OnItemLongClickListener {

        void onItemLongClick(int commentPosition);
    }
    /**
     * Skips readStyleAttributes, so defaultItemColor and selectedItemColor remain 0 for views
     * built from code with this constructor.
     */
    public CommentListView (Context context) {
        super(context);
        imageSaveListener = new ImageSaver();
    }

    public CommentListView (Context context, AttributeSet attrs) {
        super(context, attrs);

        /* Load within the attributes to find colors */
        this.readStyleAttributes(attrs);
        imageSaveListener = new ImageSaver();
    }

    public CommentListView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        /* Load within the attributes to find colors */
        this.readStyleAttributes(attrs);
        imageSaveListener = new ImageSaver();
    }

    /**
     * Each color falls back to its color resource when the attribute is absent. The finally block
     * recycles the TypedArray even if reading a color throws.
     */
    protected void readStyleAttributes(AttributeSet attrs) {

        TypedArray a = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);

        try {
            //Default color
            this.defaultItemColor = a.getColor(R.styleable.PraiseListView_praise_item_color,
                    getResources().getColor(R.color.praise_item_default));
            this.selectedItemColor = a.getColor(R.styleable.PraiseListView_praise_item_selector_color,
                    getResources().getColor(R.color.praise_item_selector_default));
        } finally {
            a.recycle();
        }
    }

    /**
     * Rebuilds the whole list on every call. Removing all views first keeps repeated calls from
     * stacking duplicate rows. A null or empty datas leaves the layout empty.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void renderItems() {
        this.removeAllViews();
        if (datas == null || datas.size() == 0) {
            return;
        }
        // One LayoutParams object is shared by every row. setMargins writes the same 10 px
        // vertical margins on each pass, so sharing it gives every row identical spacing; these
        // are raw pixels, not dp.
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LogUtils.debug("评论的条数*******", " == "+datas.size());
        for (int i = 0; i < datas.size(); i++) {
            View v = this.createItemView(i);
            // createItemView returns null for any content_type other than 4, 1, 2 or 9. One such
            // comment aborts the render with this exception, leaving only the rows added before
            // it.
            if (v == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            params.setMargins(0,10,0,10);
            // The explicit index i keeps child order equal to the datas order, which the
            // position-based click callbacks rely on.
            this.addView(v, i, params);
        }
    }

    /**
     * Maps content_type to a builder: 4 builds a photo row, 1 a video row, 2 an audio row, 9 a
     * text row. The inflater is created lazily, and the same guard is repeated in every builder.
     */
    private View createItemView(int i) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.getContext());
        }

        final HomeworkReply.ChildComment bean = datas.get(i);

        View view = null;
        LogUtils.debug("评论的类型", " == "+bean.getContent_type());
        if (4 == bean.getContent_type()) {
            view = createImageBodyView(i, bean);
        } else if (1 == bean.getContent_type()) {
            view = createVideoBodyView(i, bean);
        } else if (2 == bean.getContent_type()) {
            view = createAudioBodyView(i, bean);
        } else if (9 == bean.getContent_type()) {
            view = createTextCommentView(i, bean);
        }
        return view;
    }

    /**
     * Builds a row with an image grid. It lays out the header, hides the divider on the last row
     * and shows the comment text when present. It resolves relative photo URLs, sizes the grid by
     * photo count and opens a full-screen viewer on image tap.
     */
    private View createImageBodyView(final int position, final HomeworkReply.ChildComment bean) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }

        // Inflating with a null parent drops the root layout params from the XML; renderItems
        // supplies the row's params when it adds the view.
        View view = inflater.inflate(R.layout.homework_viewstub_imgbody, null, false);
        view.setBackgroundColor(Color.parseColor("#00000000"));

        View seat_view = (View)view.findViewById(R.id.seat_view);
        final MultiImageView multiImagView = (MultiImageView)view.findViewById(R.id.multiImagView);

        ExpandTextView replay_tv = (ExpandTextView)view.findViewById(R.id.replay_tv);
        ExpandTextView infor_tv = (ExpandTextView)view.findViewById(R.id.infor_tv);
        // Both expandable text views get the same 14px dimension resource so reply label and
        // comment text match.
        replay_tv.setContentTextSize(activity.getResources().getDimension(R.dimen.text_size_14_px));
        infor_tv.setContentTextSize(activity.getResources().getDimension(R.dimen.text_size_14_px));

        ImageView replay_head_img = (ImageView)view.findViewById(R.id.replay_head_img);
        TextView replay_name_tv = (TextView)view.findViewById(R.id.replay_name_tv);
        final TextView replay_name_type_tv = (TextView)view.findViewById(R.id.replay_name_type_tv);
        TextView replay_timeTv = (TextView)view.findViewById(R.id.replay_timeTv);

        View replay_line_view0 = (View)view.findViewById(R.id.replay_line_view0);

        LinearLayout content_layout = (LinearLayout)view.findViewById(R.id.content_layout);
        replay_head_img.setVisibility(View.VISIBLE);
        replay_name_tv.setVisibility(View.VISIBLE);
        replay_timeTv.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams replay_head_img_params = (RelativeLayout.LayoutParams)replay_head_img.getLayoutParams();
        RelativeLayout.LayoutParams replay_name_tv_params = (RelativeLayout.LayoutParams)replay_name_tv.getLayoutParams();
        RelativeLayout.LayoutParams replay_time_tv_params = (RelativeLayout.LayoutParams)replay_timeTv.getLayoutParams();
        RelativeLayout.LayoutParams content_layout_params = (RelativeLayout.LayoutParams)content_layout.getLayoutParams();

        LinearLayout.LayoutParams replay_tv_params = (LinearLayout.LayoutParams)replay_tv.getLayoutParams();
        LinearLayout.LayoutParams infor_tv_params = (LinearLayout.LayoutParams)infor_tv.getLayoutParams();

        LinearLayout.LayoutParams multi_imag_view_params = (LinearLayout.LayoutParams)multiImagView.getLayoutParams();

        RelativeLayout.LayoutParams replay_line_view0_params = (RelativeLayout.LayoutParams)replay_line_view0.getLayoutParams();

        // dp values are converted once to pixels for the current display density and reused for
        // the margins below.
        int dp_10 = StringUtils2.dip2px(activity,10f);
        int dp_13 = StringUtils2.dip2px(activity,13f);
        int dp_21 = StringUtils2.dip2px(activity,21f);

        // These params objects are the ones the views already hold, so mutating them in place
        // takes effect when the row is attached and laid out by renderItems.
        replay_head_img_params.topMargin = dp_10;
        replay_name_tv_params.topMargin = dp_10;
        replay_time_tv_params.topMargin = dp_10;
        content_layout_params.topMargin = dp_13 ;

        content_layout_params.leftMargin = StringUtils2.dip2px(activity,4f) ;
        replay_tv_params.topMargin = 0;
        infor_tv_params.topMargin = StringUtils2.dip2px(activity,10f);
        replay_line_view0_params.topMargin = dp_21;
        multi_imag_view_params.topMargin = dp_13;
        multi_imag_view_params.leftMargin = StringUtils2.dip2px(activity,1f);
        infor_tv_params.bottomMargin = 0;
        replay_tv_params.bottomMargin = 0;

        //最后一条不显示分割线
        if(position < datas.size()-1){
            replay_line_view0.setVisibility(VISIBLE);
        }else{
            replay_line_view0.setVisibility(GONE);
        }
        //布置界面
        int defaultHeadId = bean.getSex() == 2 ? R.drawable.s_girl_head_icon : R.drawable.s_boy_head_icon;
        ImageLoader.loadStyled(activity,bean.getAvatar(),defaultHeadId,defaultHeadId,replay_head_img,0);
        // user_type 2 shows the sender name unchanged. Any other value appends a teacher suffix
        // and reads homework.getHandle(). The type tag is hidden in both branches, but its
        // background is still recolored, which needs that background to be a GradientDrawable or
        // the cast throws.
        if(bean.getUser_type() == 2){
            replay_name_tv.setText(bean.getSender());
            replay_name_tv.setTextColor(Color.parseColor("#353434"));
            replay_name_type_tv.setVisibility(View.GONE);
        }else{
            replay_name_tv.setText(bean.getSender()+"老师");

            //判断老师是否已处理作业
            if(homework.getHandle() == 1){
                replay_name_tv.setTextColor(Color.parseColor("#353434"));
            }else{
                replay_name_tv.setTextColor(Color.parseColor("#353434"));
            }

            replay_name_type_tv.setVisibility(View.GONE);
            GradientDrawable drawable=(GradientDrawable)replay_name_type_tv.getBackground();
            drawable.setColor(Color.parseColor("#f0a662"));
        }
        // add_time is fed to the Date(long) constructor, so it is treated as milliseconds since
        // the epoch.
        replay_timeTv.setText(DateUtil.formatTime(new Date(bean.getAdd_time()), true));

        replay_tv.setVisibility(View.VISIBLE);
        // An empty text hides the info line. seat_view is hidden either way, so it never shows in
        // photo rows.
        if(StringUtils2.isEmpty(bean.getText())){
            infor_tv.setVisibility(View.GONE);
            seat_view.setVisibility(View.GONE);
        }else{
            infor_tv.setVisibility(View.VISIBLE);
            infor_tv.setText(bean.getText());

            seat_view.setVisibility(View.GONE);
        }

        //回复
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString span = new SpannableString("回复: ");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#353434")), 0,span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);
        replay_tv.setText(builder);

//        布置图片数据
        if(null != multiImagView){
            // photos may be null; the branch below treats null the same as an empty list and hides
            // the grid.
            java.util.List<HomeworkReply.CommentPhoto> photos = bean.getComment_photo();
            // A comment with no photo list is logged with a size of 0.
            LogUtils.debug("photos.size()", " === "+ (photos == null ? 0 : photos.size()));

            // 30 dp and 24 dp are subtracted from the screen width to bound
            // MultiImageView.MAX_WIDTH.
            int pxWith = StringUtils2.dip2px(activity,30f);
            int pxMoreWandH = StringUtils2.dip2px(activity,24f);
            // The maximum image width is the value held in realScreenWidth, treated here as a pixel
            // width, minus 30 dp and 24 dp of horizontal chrome. This is a static field, so it
            // affects every MultiImageView instance.
            MultiImageView.MAX_WIDTH = CommonBaseApplication.realScreenWidth - pxWith - pxMoreWandH;
            //photo
            if (photos!=null && photos.size() > 0) {
                multiImagView.setVisibility(View.VISIBLE);
                // Starts with the raw URLs. Each index is later overwritten by the resolution
                // loop, so it stays aligned one-to-one with photos.
                final List<String > imageUrls = new ArrayList<>();
                for(int i = 0; i < photos.size(); i++){
                    imageUrls.add(photos.get(i).getUrl());
                }

                // The grid is filled once with raw URLs, then again at the later setImages call
                // with the resolved list, which replaces this first set.
                multiImagView.setImages(imageUrls, true);

                ViewGroup.LayoutParams params = multiImagView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // 按图片数量计算行数
                int howMuchView = 0;
                if (imageUrls.size() == 2 || imageUrls.size() == 3) {
                    howMuchView = 1;
                } else if (imageUrls.size() >= 4  && imageUrls.size() <=6 ) {
                    howMuchView = 2;
                } else if (imageUrls.size() >= 7) {
                    howMuchView = 3;
                }

                LogUtils.debug("params.width", " =================== "+ params.width);
                LogUtils.debug("multiImageView.pxMoreWandH", " =================== "+ multiImagView.imageSize);
                // Only multi-photo grids get an explicit height, and only if imageSize is already
                // positive. With exactly 2 photos the divider margin drops from 21 dp to 15 dp. A
                // single photo instead adds 13 dp under the last visible text line: the info text
                // if shown, else the reply label.
                if (imageUrls.size() > 1) {
                    if (multiImagView.imageSize > 0) {
                        params.height = (multiImagView.imageSize+multiImagView.pxMargin)*howMuchView;
                    }
                    if(imageUrls.size() == 2){
                        replay_line_view0_params.topMargin = StringUtils2.dip2px(activity,15f) ;
                    }
                } else if (infor_tv.getVisibility() == View.VISIBLE) {
                    infor_tv_params.bottomMargin = StringUtils2.dip2px(activity,13f);
                } else {
                    replay_tv_params.bottomMargin = StringUtils2.dip2px(activity,13f);
                }

                final List<String> photoUrl = new ArrayList<>();
                // Holds the host prefix found in the first URL that contains "Upload/Homework" but
                // does not start with it. For example "X/Upload/Homework/a.jpg" sets linkPath to
                // "X/", and a later "Upload/Homework/b.jpg" becomes "X/Upload/Homework/b.jpg".
                String linkPath = "";
                try{
                    for(int i = 0; i <photos.size(); i++){
                        //用于拼接相对路径
                        if(StringUtils2.isEmpty(linkPath)){
                            if(!(photos.get(i).getUrl().startsWith("Upload/Homework"))){
                                int headIndex = photos.get(i).getUrl().indexOf("Upload/Homework");
                                if(headIndex > -1){
                                    linkPath = photos.get(i).getUrl().substring(0,headIndex);
                                }
                            }
                        }else{
                            if(photos.get(i).getUrl().startsWith("Upload/Homework")){
                                // This rewrites the URL inside the bean itself, so the resolved
                                // URL persists across re-renders. imageUrls is updated with the
                                // resolved URL for the thumbnails and the viewer.
                                photos.get(i).setUrl(linkPath + photos.get(i).getUrl());
                            }
                        }

                        photoUrl.add(photos.get(i).getUrl());
                        imageUrls.set(i, photos.get(i).getUrl());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                multiImagView.setImages(imageUrls, true);
                // The position passed to onItemClick is the tapped image's index inside the grid,
                // which shadows the row position of the enclosing method.
                multiImagView.setOnItemClickListener(new MultiImageView.OnImageClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //调用Dioto加载大图模块
                        List<ImageMessageModel> modelList = new ArrayList<>();
                        for(int i = 0; i < imageUrls.size();i++){
                            ImageMessageModel model = new ImageMessageModel();
                            model.setUrl(imageUrls.get(i));
                            model.setIndex(i);
                            modelList.add(model);
                        }
                        // The grid's item views are copied into an array for the viewer. If
                        // itemViews is null, the viewer receives null views.
                        View[] view1 = null;
                        List<View> dataViewsList = multiImagView.itemViews;
                        if(null != dataViewsList){
                            int len = dataViewsList.size();
                            view1 = new View[len];
                            for(int i=0; i<len; i++){
                                view1[i] = multiImagView.itemViews.get(i);
                            }
                        }

                        LogUtils.info("position ------------------- "+position);
                        new net.moyokoo.diooto.Diooto(activity)
                                .indicatorVisibility(View.VISIBLE)
                                //设置ImageModel
                                .images(modelList)
                                .type(DiootoConfig.BIG_IMAGE)
                                .previewMode(true)
                                .position(position,0)
                                .views(view1)
                                .loadPhotoBeforeShowBigImage(new net.moyokoo.diooto.Diooto.OnLoadPhotoListener() {
                                    @Override
                                    public void loadView(SketchImageView sketchImageView, int position, String model) {
                                        LogUtils.info("loadView position 00 ------------------- "+position);
                                        sketchImageView.displayImage(model);
                                        sketchImageView.setOnLongClickListener(new OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View view) {
                                                // The save dialog is anchored on the viewer activity
                                                // held by ImageActivity.activityRef. Returning false
                                                // leaves the long-press unconsumed.
                                                DialogUtils.saveImageWithPermission(ImageActivity.activityRef.get(),model, imageSaveListener);
                                                return false;
                                            }
                                        });
                                    }
                                })
                                //开启
                                .start();
                    }
                });
            }else{
                multiImagView.setVisibility(View.GONE);
            }
        }
        //item点击事件
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // The custom typeface is applied only to the header text views; the expandable text views
        // keep their own.
        TextView[] tv = { replay_timeTv, replay_name_type_tv, replay_name_tv };
        for (TextView aTv : tv) {
            TypefaceManager.getInstance(activity).applyTypeface(aTv);
        }
        return view;
    }

    /**
     * @描述 生成块引用样式 -> ^^name 回复 name2^^: xxxxxxxxxx
     * @参数 position item的位置，便于回调设置
     * @返回值 返回的可点击的span
     */
    private SpannableStringBuilder buildReplyHeader(int position, final HomeworkReply.ChildComment bean) {

        String name = bean.getUsername();
        String name_uid = bean.getUid()+ "";
        String name2 =  bean.getToUserName();
        String name2_uid = bean.getToUserId()+ "";

        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString spanOne = makeUserNameSpan(position, name, name_uid);
        builder.append(spanOne);

        //2.回复n
        if (!TextUtils.isEmpty(name2)) {
            SpannableString spanMid = new SpannableString(" 回复 ");
            spanMid.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, spanMid.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spanMid);

            SpannableString spanTwo = makeUserNameSpan(position, name2, name2_uid);
            builder.append(spanTwo);
        }
        builder.append(": ");
        return builder;
    }

    /**
     * Builds a text-only row. The comment content is parsed into spans, colored as a whole and
     * shown after the fixed reply label. Taps on the row, on the text view and on its expandable
     * text all report the same row index.
     */
    private View createTextCommentView(final int position,  final HomeworkReply.ChildComment bean) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }

        View view = inflater.inflate(R.layout.homework_item_comment, null, false);
        ExpandTextView content = (ExpandTextView) view.findViewById(R.id.commentTv);
        content.setContentTextSize(activity.getResources().getDimension(R.dimen.text_size_14_px));
        ItemStyle style = new ItemStyle(selectedItemColor, selectedItemColor);
        ImageView replay_head_img = (ImageView) view.findViewById(R.id.replay_head_img);
        TextView replay_name_tv = (TextView) view.findViewById(R.id.replay_name_tv);
        TextView replay_name_type_tv = (TextView) view.findViewById(R.id.replay_name_type_tv);
        TextView replay_timeTv = (TextView) view.findViewById(R.id.replay_timeTv);

        View replay_line_view0 = (View) view.findViewById(R.id.replay_line_view0);

        LinearLayout content_layout = (LinearLayout) view.findViewById(R.id.content_layout);
        replay_head_img.setVisibility(View.VISIBLE);
        replay_name_tv.setVisibility(View.VISIBLE);
        replay_timeTv.setVisibility(View.VISIBLE);
        //最后一条不显示分割线
        if (position < datas.size() - 1) {
            replay_line_view0.setVisibility(VISIBLE);
        } else {
            replay_line_view0.setVisibility(GONE);
        }

        //修改参数
        RelativeLayout.LayoutParams replay_head_img_params = (RelativeLayout.LayoutParams) replay_head_img.getLayoutParams();
        RelativeLayout.LayoutParams replay_name_tv_params = (RelativeLayout.LayoutParams) replay_name_tv.getLayoutParams();
        RelativeLayout.LayoutParams replay_time_tv_params = (RelativeLayout.LayoutParams) replay_timeTv.getLayoutParams();
        RelativeLayout.LayoutParams content_layout_params = (RelativeLayout.LayoutParams) content_layout.getLayoutParams();

        LinearLayout.LayoutParams commentTv_params = (LinearLayout.LayoutParams) content.getLayoutParams();
        RelativeLayout.LayoutParams replay_line_view0_params = (RelativeLayout.LayoutParams) replay_line_view0.getLayoutParams();

        // Text rows use 12 dp header and 10 dp divider spacing, tighter than the 10/13/21 dp used
        // by the media rows.
        int dp_12 = StringUtils2.dip2px(activity,12f);
        int dp_10 = StringUtils2.dip2px(activity,10f);
        replay_head_img_params.topMargin = dp_12;
        replay_name_tv_params.topMargin = dp_12;
        replay_time_tv_params.topMargin = dp_12;
        content_layout_params.topMargin = dp_10;

        content_layout_params.leftMargin = StringUtils2.dip2px(activity,4f) ;

        replay_line_view0_params.topMargin = dp_10;

        //布置界面
        int defaultHeadId = bean.getSex() == 2 ? R.drawable.s_girl_head_icon : R.drawable.s_boy_head_icon;
        ImageLoader.loadStyled(activity,bean.getAvatar(),defaultHeadId,defaultHeadId,replay_head_img,0);
        if(bean.getUser_type() == 2){
            replay_name_tv.setText(bean.getSender());
            replay_name_tv.setTextColor(Color.parseColor("#353434"));
            replay_name_type_tv.setVisibility(View.GONE);
        }else{
            replay_name_tv.setText(bean.getSender()+"老师");

            //判断老师是否已处理作业
            if(homework.getHandle() == 1){
                replay_name_tv.setTextColor(Color.parseColor("#353434"));
            }else{
                replay_name_tv.setTextColor(Color.parseColor("#353434"));
            }

            replay_name_type_tv.setVisibility(View.GONE);
            GradientDrawable drawable=(GradientDrawable)replay_name_type_tv.getBackground();
            drawable.setColor(Color.parseColor("#f0a662"));
        }
        replay_timeTv.setText(DateUtil.formatTime(new Date(bean.getAdd_time()), true));

        String temp = bean.getContent();
        // Whatever spans the parser adds, the foreground color set here covers the full length of
        // the parsed text.
        Spannable spanText = ContentSpanParser.parse(activity, temp);
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#353434")), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(spanText);
        //回复
        SpannableStringBuilder builder0 = new SpannableStringBuilder();
        SpannableString span = new SpannableString("回复: ");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#353434")), 0,span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder0.append(span);
        // append returns builder0 itself, so result is the label followed by the parsed content.
        CharSequence result = builder0.append(builder);


        content.setText(result);
        // The text view consumes its own taps, so it is given the row callback both through its
        // text listener and its view click listener, or tapping the text would not reach
        // itemClickListener.
        content.setOnItemClickListener(new ExpandTextView.OnTextClickListener() {
            @Override
            public void onTextClick() {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        //item点击事件
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        TextView[] tv = {replay_timeTv, replay_name_type_tv, replay_name_tv};
        for (TextView aTv : tv) {
            TypefaceManager.getInstance(activity).applyTypeface(aTv);
        }
        return view;
    }

    /**
     * Builds a row with a square video tile. It shows a cancel control and upload progress for
     * comments whose upload_state is not 0, and starts the video player activity when play is
     * tapped.
     */
    private View createVideoBodyView(final int position, final HomeworkReply.ChildComment bean) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }

        View view = inflater.inflate(R.layout.homework_viewstub_videobody, null, false);
        view.setBackgroundColor(Color.parseColor("#00000000"));

        final ExpandTextView replay_tv = (ExpandTextView)view.findViewById(R.id.replay_tv);
        final ExpandTextView infor_tv = (ExpandTextView)view.findViewById(R.id.infor_tv);
        replay_tv.setContentTextSize(activity.getResources().getDimension(R.dimen.text_size_14_px));
        infor_tv.setContentTextSize(activity.getResources().getDimension(R.dimen.text_size_14_px));
        View seat_view = (View)view.findViewById(R.id.seat_view);
        CircleVideoView cv_video_imag = (CircleVideoView)view.findViewById(R.id.videoView);

        ImageView replay_head_img = (ImageView)view.findViewById(R.id.replay_head_img);
        TextView replay_name_tv = (TextView)view.findViewById(R.id.replay_name_tv);
        TextView replay_timeTv = (TextView)view.findViewById(R.id.replay_timeTv);
        final TextView cancel_tv = (TextView)view.findViewById(R.id.cancel_tv);
        TextView replay_name_type_tv = (TextView)view.findViewById(R.id.replay_name_type_tv);
        View replay_line_view0 = (View)view.findViewById(R.id.replay_line_view0);
        LinearLayout content_layout = (LinearLayout)view.findViewById(R.id.content_layout);
        replay_head_img.setVisibility(View.VISIBLE);
        replay_name_tv.setVisibility(View.VISIBLE);
        replay_timeTv.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams video_params = (LinearLayout.LayoutParams)cv_video_imag.getLayoutParams();
        // The video tile is a square two thirds of (realScreenWidth minus 25 dp). Integer division
        // happens before the multiplication, so, for example, 1055 px becomes 1055/3*2 = 351*2 =
        // 702 px.
        int width = (CommonBaseApplication.realScreenWidth-StringUtils2.dip2px(BaseApplication.appContext,25))/3*2;
        // Width and height both get the computed value, keeping the tile square.
        video_params.height = width;
        video_params.width = width;
        seat_view.setVisibility(View.GONE);

        RelativeLayout.LayoutParams replay_head_img_params = (RelativeLayout.LayoutParams)replay_head_img.getLayoutParams();
        RelativeLayout.LayoutParams replay_name_tv_params = (RelativeLayout.LayoutParams)replay_name_tv.getLayoutParams();
        RelativeLayout.LayoutParams replay_time_tv_params = (RelativeLayout.LayoutParams)replay_timeTv.getLayoutParams();
        RelativeLayout.LayoutParams content_layout_params = (RelativeLayout.LayoutParams)content_layout.getLayoutParams();

        LinearLayout.LayoutParams replay_tv_params =(LinearLayout.LayoutParams)replay_tv.getLayoutParams();
        LinearLayout.LayoutParams infor_tv_params = (LinearLayout.LayoutParams)infor_tv.getLayoutParams();
        RelativeLayout.LayoutParams replay_line_view0_params = (RelativeLayout.LayoutParams)replay_line_view0.getLayoutParams();

        int dp_10 = StringUtils2.dip2px(activity,10f);
        int dp_13 = StringUtils2.dip2px(activity,13f);
        int dp_21 = StringUtils2.dip2px(activity,21f);

        replay_head_img_params.topMargin = dp_10;
        replay_name_tv_params.topMargin = dp_10;
        replay_time_tv_params.topMargin = dp_10;
        content_layout_params.topMargin = dp_13 ;

        content_layout_params.leftMargin = StringUtils2.dip2px(activity,4f) ;
        replay_tv_params.topMargin = 0;
        infor_tv_params.topMargin = dp_13;
        video_params.topMargin = dp_13;
        replay_line_view0_params.topMargin = dp_21;
        video_params.leftMargin = StringUtils2.dip2px(activity,2f);


        // upload_state 0 hides the cancel control. Any other value shows it, and its tap casts
        // activity to SchoolAssignmentActivity, so a row shown in any other Activity throws
        // ClassCastException when cancel is tapped.
        if(bean.getUpload_state() == 0){
            cancel_tv.setVisibility(View.GONE);
        }else{
            cancel_tv.setVisibility(View.VISIBLE);
            cancel_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        ((SchoolAssignmentActivity)activity).showCancelDialog(bean.getContent(), bean.getPosition(),
                                bean.getDiscuss_id(), bean.getAnswer_type());
                    }
                }
            });
        }

        //最后一条不显示分割线
        if(position < datas.size()-1){
            replay_line_view0.setVisibility(VISIBLE);
        }else{
            replay_line_view0.setVisibility(GONE);
        }

        //布置界面
        int defaultHeadId = bean.getSex() == 2 ? R.drawable.s_girl_head_icon : R.drawable.s_boy_head_icon;
        ImageLoader.loadStyled(activity,bean.getAvatar(),defaultHeadId,defaultHeadId,replay_head_img,0);
        if(bean.getUser_type() == 2){
            replay_name_tv.setText(bean.getSender());
            replay_name_tv.setTextColor(Color.parseColor("#353434"));
            replay_name_type_tv.setVisibility(View.GONE);
        }else{
            replay_name_tv.setText(bean.getSender()+"老师");
            //判断老师是否已处理作业
            if(homework.getHandle() == 1){
                replay_name_tv.setTextColor(Color.parseColor("#353434"));
            }else{
                replay_name_tv.setTextColor(Color.parseColor("#353434"));
            }

            replay_name_type_tv.setVisibility(View.GONE);
            GradientDrawable drawable=(GradientDrawable)replay_name_type_tv.getBackground();
            drawable.setColor(Color.parseColor("#f0a662"));
        }
        replay_timeTv.setText(DateUtil.formatTime(new Date(bean.getAdd_time()), true));

        // The content field is used as the video URL, and is also what the player and the upload
        // service receive.
        cv_video_imag.setVideoUrl(bean.getContent());
        String videoImgUrl = bean.getVideocover_url();
        //无封面时取视频帧作封面
        if(StringUtils2.isEmpty(videoImgUrl))
            videoImgUrl = bean.getContent()+"?vframe/png/offset/1";
        cv_video_imag.setVideoImgUrl(videoImgUrl);


        cv_video_imag.setPostion(position);
        cv_video_imag.setOnPlayClickListener(new CircleVideoView.OnPlayClickListener() {

            @Override
            public void onPlayClick(int position) {
                AudioPlayerManager.releaseAll();

                if (!NetworkUtils.isNetworkConnected()) {
                    CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                    return;
                }
                LogUtils.debug("url"," *********** "+bean.getContent());
                String path = "";
                String fileName = bean.getContent();
                path = fileName;

                Intent intent = new Intent();
                intent.setClass(activity, ESVideoPlayerActivity.class);
                intent.putExtra("localpath", path);
                intent.putExtra("title", "视频");
                intent.putExtra("iswebclass", true);
                intent.putExtra("issave", true);
                activity.startActivity(intent);
            }
        });
        replay_tv.setVisibility(View.VISIBLE);
        if(StringUtils2.isEmpty(bean.getText())){
            infor_tv.setVisibility(View.GONE);
        }else{
            infor_tv.setVisibility(View.VISIBLE);
            infor_tv.setText(bean.getText());
        }

        //回复
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString span = new SpannableString("回复: ");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#353434")), 0,span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);
        replay_tv.setText(builder);

        // The reply label is disabled so it does not react to taps in video rows.
        replay_tv.setEnabled(false);
        CircleVideoView cv_view = (CircleVideoView)view.findViewById(R.id.videoView);
        cv_view.setVideoUrl(bean.getContent());

        videoImgUrl = bean.getVideocover_url();
        if(StringUtils2.isEmpty(videoImgUrl))
            videoImgUrl = bean.getContent()+"?vframe/png/offset/1";
        cv_view.setVideoImgUrl(videoImgUrl);

        //item点击事件
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        LogUtils.debug("bean.getUpload_state()", " ooooooooooooooooo "+bean.getUpload_state());
        CircleVideoView circle_video_view = cv_video_imag;
        // upload_state 0 clears the progress text. Otherwise it shows a waiting label, and if the
        // upload service instance exists it hands over this tile's progress views, keyed by the
        // content URL. Without a running service the waiting label stays as is.
        if(bean.getUpload_state() == 0){
            circle_video_view.setProgressTv(null);
        } else{
            circle_video_view.setProgressTv("等待上传");
            //监听Service上传进度触发回调
            UploadHomeWorkService homeWorkService = UploadHomeWorkService.instance;
            if(null != homeWorkService){
                homeWorkService.setUploadProgress(circle_video_view.getProgressTv(),circle_video_view.getCircleProgress(),bean.getContent());
            }

        }

        TextView[] tv = { replay_timeTv, replay_name_type_tv, replay_name_tv, cancel_tv };
        for (TextView aTv : tv) {
            TypefaceManager.getInstance(activity).applyTypeface(aTv);
        }
        return view;
    }
    /**
     * A null list is swapped for an empty one, so datas is never null after this call. All fields
     * are assigned before renderItems, because the row builders read activity, homework and
     * homeworkId while building. Every call rebuilds all rows.
     */
    public void setData(HomeworkReply homework,
                        java.util.List<HomeworkReply.ChildComment> datas,
                        Activity activity, int homeworkId,
                        ReplyCallback replyCallback) {
        List<HomeworkReply.ChildComment> buildDatas = datas;

        if (null==datas) {
            buildDatas = new ArrayList<>();
        }

        this.replyCallback = replyCallback;
        this.activity = activity;
        this.homeworkId = homeworkId;

        this.homework = homework;
        this.datas = buildDatas;
        this.renderItems();
    }

    /**
     * @描述 根据名称生成可点击的span
     * @参数 position item位置，便于回调
     * @参数 name 用户名
     * @参数 userId 用户id
     * @返回值 可点击的SpannableString
     */
    private SpannableString makeUserNameSpan(final int position, final String name, final String userId) {
        // The whole name carries one clickable span colored with defaultItemColor.
        SpannableString spanOne = new SpannableString(name);
        ClickableNameSpan span = new ClickableNameSpan(defaultItemColor) {

            @Override
            public void onClick(View widget) {
                //为自己，不操作
                if (userId.trim().equals(""+ AppContext.getInstance().getLoginUser().getStudent_id()) ||
                        name.trim().equals(AppContext.getInstance().getLoginUser().getStudent_id().trim())) {
                    CommonBaseApplication.showShortBottomToast("哎呦，不能回复自己哦~");
                    return;
                }
                // Other taps send a REPLY request with the homework id, this row's position and
                // the target user to replyCallback.
                CircleCommentInfo circleCommentInfo = new CircleCommentInfo();
                circleCommentInfo.circlePosition = homeworkId;
                circleCommentInfo.commentPosition = position;
                circleCommentInfo.replyUserId = userId;
                circleCommentInfo.replyUserName = name;
                circleCommentInfo.commentType = CircleCommentInfo.CommentType.REPLY;
                replyCallback.onReply(circleCommentInfo);
            }

        };
        spanOne.setSpan(span, 0, spanOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanOne;
    }

    /**
     * Builds a row with a voice bar whose width grows with the duration. It shows the duration
     * label, resumes the play animation if this row is the one playing, and toggles AudioPlayer
     * playback on tap.
     */
    private View createAudioBodyView(final int position, final HomeworkReply.ChildComment bean) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }

        View view = inflater.inflate(R.layout.homework_viewstub_audiobody, null, false);
        view.setBackgroundColor(Color.parseColor("#00000000"));

        RelativeLayout audio_background_layout = (RelativeLayout)view.findViewById(R.id.audio_background_layout);

        final ExpandTextView replay_tv = (ExpandTextView)view.findViewById(R.id.replay_tv);
        ExpandTextView infor_tv = (ExpandTextView)view.findViewById(R.id.infor_tv);
        final TextView audio_whenlong_tv = (TextView)view.findViewById(R.id.audio_whenlong_tv);


        replay_tv.setContentTextSize(activity.getResources().getDimension(R.dimen.text_size_14_px));
        infor_tv.setContentTextSize(activity.getResources().getDimension(R.dimen.text_size_14_px));

        ImageView replay_head_img = (ImageView)view.findViewById(R.id.replay_head_img);
        TextView replay_name_tv = (TextView)view.findViewById(R.id.replay_name_tv);
        TextView replay_name_type_tv = (TextView)view.findViewById(R.id.replay_name_type_tv);
        TextView replay_timeTv = (TextView)view.findViewById(R.id.replay_timeTv);

        RelativeLayout audio_background = (RelativeLayout)view.findViewById(R.id.audio_background_layout);

        View replay_line_view0 = (View)view.findViewById(R.id.replay_line_view0);

        LinearLayout content_layout = (LinearLayout)view.findViewById(R.id.content_layout);

        RelativeLayout audio_layout = (RelativeLayout)view.findViewById(R.id.audio_layout);

        replay_head_img.setVisibility(View.VISIBLE);
        replay_name_tv.setVisibility(View.VISIBLE);
        replay_timeTv.setVisibility(View.VISIBLE);
        //最后一条不显示分割线
        if(position < datas.size()-1){
            replay_line_view0.setVisibility(VISIBLE);
        }else{
            replay_line_view0.setVisibility(GONE);
        }

        RelativeLayout.LayoutParams replay_head_img_params = (RelativeLayout.LayoutParams)replay_head_img.getLayoutParams();
        RelativeLayout.LayoutParams replay_name_tv_params = (RelativeLayout.LayoutParams)replay_name_tv.getLayoutParams();
        RelativeLayout.LayoutParams replay_time_tv_params = (RelativeLayout.LayoutParams)replay_timeTv.getLayoutParams();
        RelativeLayout.LayoutParams content_layout_params = (RelativeLayout.LayoutParams)content_layout.getLayoutParams();

        LinearLayout.LayoutParams replay_tv_params = (LinearLayout.LayoutParams) replay_tv.getLayoutParams();
        LinearLayout.LayoutParams infro_tv_params = (LinearLayout.LayoutParams)infor_tv.getLayoutParams();

        LinearLayout.LayoutParams audio_params = (LinearLayout.LayoutParams)audio_layout.getLayoutParams();
        RelativeLayout.LayoutParams replay_line_view0_params = (RelativeLayout.LayoutParams)replay_line_view0.getLayoutParams();
        int dp_10 = StringUtils2.dip2px(activity,10f);
        int dp_13 = StringUtils2.dip2px(activity,13f);
        int dp_21 = StringUtils2.dip2px(activity,21f);
        replay_head_img_params.topMargin = dp_10;
        replay_name_tv_params.topMargin = dp_10;
        replay_time_tv_params.topMargin = dp_10;
        content_layout_params.topMargin = dp_13 ;
        content_layout_params.leftMargin = StringUtils2.dip2px(activity,4f) ;
        replay_tv_params.topMargin = 0;
        infro_tv_params.topMargin = dp_13;
        audio_params.topMargin = StringUtils2.dip2px(activity,10f);
        replay_line_view0_params.topMargin = dp_21;
        //布置界面
        int defaultHeadId = bean.getSex() == 2 ? R.drawable.s_girl_head_icon : R.drawable.s_boy_head_icon;
        ImageLoader.loadStyled(activity,bean.getAvatar(),defaultHeadId,defaultHeadId,replay_head_img,0);
        if(bean.getUser_type() == 2){
            replay_name_tv.setText(bean.getSender());
            replay_name_tv.setTextColor(Color.parseColor("#353434"));
            replay_name_type_tv.setVisibility(View.GONE);
        }else{
            replay_name_tv.setText(bean.getSender()+"老师");

            //判断老师是否已处理作业
            if(homework.getHandle() == 1){
                replay_name_tv.setTextColor(Color.parseColor("#353434"));
            }else{
                replay_name_tv.setTextColor(Color.parseColor("#353434"));
            }
            replay_name_type_tv.setVisibility(View.GONE);
            GradientDrawable drawable=(GradientDrawable)replay_name_type_tv.getBackground();
            drawable.setColor(Color.parseColor("#f0a662"));
        }
        replay_timeTv.setText(DateUtil.formatTime(new Date(bean.getAdd_time()), true));

        // The duration is clamped to 1–600 seconds for sizing only; values of 0 or below become 1.
        int maxLong = 600;
        long second = bean.getTime();
        if(second<=0)
            second = 1;//设为最短时间
        else if(second>=maxLong)
            second = maxLong;//设为最长时间

        int maxWith = (StringUtils2.dip2px(activity,250)-StringUtils2.dip2px(activity,5)*2)/3;
        //按时长计算语音条宽度
        int width = StringUtils2.dip2px(activity, second*100/300+70);

        int pxDefaultWith = StringUtils2.dip2px(BaseApplication.getAppContext(),38);
        // New params replace the XML ones: the computed width, a fixed 38 dp height, no margins,
        // and placement below the reply label.
        RelativeLayout.LayoutParams audio_params2 = new RelativeLayout.LayoutParams(width,pxDefaultWith);
        audio_params2.setMargins(0, 0, 0, 0);
        audio_params2.addRule(RelativeLayout.BELOW, R.id.replay_tv);
        audio_background.setLayoutParams(audio_params2);
        replay_tv.setVisibility(View.VISIBLE);
        if(StringUtils2.isEmpty(bean.getText())){
            infor_tv.setVisibility(View.GONE);
        }else{
            infor_tv.setVisibility(View.VISIBLE);
            infor_tv.setText(bean.getText());
        }
        //回复
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString span = new SpannableString("回复: ");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#353434")), 0,span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(span);
        replay_tv.setText(builder);


        // Unlike the local clamp, this writes 1 back into the bean for non-positive times, so the
        // label and later renders show at least 1.
        if(bean.getTime()<=0)
            bean.setTime(1);
        audio_whenlong_tv.setText(bean.getTime()+"''");

        ImageView audio_anim_img = (ImageView)view.findViewById(R.id.audio_anim_img);
        //若当前录音正在播放中
        if(AudioPlayer.getInstance().playing){
            //是同一条作业
            if(AudioPlayer.getInstance().selectedId == homeworkId){
                //是同一条评论
                if(AudioPlayer.getInstance().activeId == position){
                    AudioPlayer.getInstance().setAnimationView(audio_anim_img,0);
                }
            }
        }

        if(null != audio_background_layout){
            audio_background_layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All audio players are released first, then network is checked; without a
                    // connection only a toast is shown.
                    AudioPlayerManager.releaseAll();

                    if (!NetworkUtils.isNetworkConnected()) {
                        CommonBaseApplication.showShortBottomToast("网络异常，请检查网络！");
                        return;
                    }
                    LogUtils.debug("url"," *********** "+bean.getContent());
                    String path = "";
                    String fileName = bean.getContent();
                    path = fileName;

                    // Tapping the row that is already playing resets selectedId and activeId to -1
                    // and stops. Any other tap stops current playback, records this homework and
                    // row as active, and starts this recording.
                    if(AudioPlayer.getInstance().selectedId == homeworkId &&
                            AudioPlayer.getInstance().activeId == position &&
                            AudioPlayer.getInstance().playing){
                        //播放的同一个记录
                        if(AudioPlayer.getInstance().selectedId == homeworkId &&
                                AudioPlayer.getInstance().activeId == position) {
                            //重置播放效果
                            AudioPlayer.getInstance().activeId = -1;
                            //重置播放效果
                            AudioPlayer.getInstance().selectedId = -1;
                        }

                        if(AudioPlayer.getInstance().playing){
                            //停止播放
                            AudioPlayer.getInstance().stop();
                        }
                    }else{
                        if(AudioPlayer.getInstance().playing){
                            //停止播放
                            AudioPlayer.getInstance().stop();
                        }

                        AudioPlayer.getInstance().selectedId = homeworkId;
                        AudioPlayer.getInstance().activeId = position;

                        String cacheDir = FileUtils2.getFileUrlIfExists(AppContext.getInstance().cacheDir, path);
                        String cachePath = cacheDir.replace("file:///","");
                        if (!StringUtils2.isEmpty(cacheDir) && FileUtils2.isExistingFile(cachePath)) {
                            path = cacheDir;
                        }

                        // The animation icon passed here is the one the playing-state check above
                        // matches on later renders.
                        AudioPlayer.getInstance().playUrlWithIcon(path,audio_anim_img,0);
                    }
                }
            });
        }

        // The row click reports this row's index, separate from the voice bar's own playback
        // click.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // The duration label gets the custom typeface along with the header text views.
        TextView[] tv = { replay_timeTv, replay_name_type_tv, replay_name_tv, audio_whenlong_tv };
        for (TextView aTv : tv) {
            TypefaceManager.getInstance(activity).applyTypeface(aTv);
        }

        return view;
    }
}
