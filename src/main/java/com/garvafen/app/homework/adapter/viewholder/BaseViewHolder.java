/*
 * Shared holder for feed rows of different media types. The constructor records the type, lets the
 * subclass inflate its body into the row's ViewStub through initSubView, and only then looks up
 * the common header, text, action and comment views and creates a SnsPopupWindow for the row. The
 * video playback callbacks are no-ops here and getVideoView returns null, so rows that do not
 * override them report no video view.
 */
package com.garvafen.app.homework.adapter.viewholder;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.SnsPopupWindow;
import com.garvafen.app.homework.widgets.CommentListView;
import com.garvafen.app.homework.widgets.ExpandTextView;
import com.garvafen.app.homework.widgets.videolist.callback.VideoPlayable;
import com.garvafen.app.homework.widgets.videolist.widget.TextureVideoView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements VideoPlayable {

    /**
     * 未知类型
     */
    public static final int TYPE_UNKNOWN = -1;

    /**
     * 视频类型
     */
    public static final int TYPE_VIDEO = 1;

    /**
     * 音频类型
     */
    public static final int TYPE_AUDIO = 2;

    /**
     * 图片类型
     */
    public static final int TYPE_IMAGE = 4;

    /**
     * 文本类型
     */
    public static final int TYPE_TEXT = 9;
    /**
     * Set from the subclass constructor's TYPE_ constant; UrlViewHolder passes TYPE_UNKNOWN.
     */
    public  int viewType;
    public    LinearLayout mainLayout;//整个动态Item
    public LinearLayout userHeadLayout;//用户头像，姓名父布局
    public ImageView    headImg;
    public TextView     nameTv;// 姓名
    public View digView;// 文字点赞的头像列表
    public ExpandTextView contentTv;// 文字动态需要的动态文本内容
    public TextView     timeTv;// 发布时间
    public TextView     fromSourceTv;
    public TextView     deleteBtn;// 删除按钮
    public ImageView    snsBtn;// 删除，点赞图片按钮
    public TextView     videoCancelTv;// 视频无法播放状态显示
    public LinearLayout operationLayout;//控制评论view的显示和隐藏，点赞，评论时的布局
    public View         commentLine;// 评论分割线，一个细长条
    public LinearLayout digCommentBody;//评论点赞root
    public CommentListView commentList;//显示评论
    public View         bottomDivideView;
    public View         bottomDivideView1;
    public SnsPopupWindow commentAdapter;// 评论列表适配器

    public BaseViewHolder(View v, int viewType) {
        super(v);
        this.viewType = viewType;
        // May be null when the row layout has no view with this id; each subclass here throws in
        // that case.
        ViewStub viewStub = v.findViewById(R.id.viewStub);
        // Runs before the subclass constructor body and field initializers, so overrides must rely
        // only on their arguments and must not read subclass state.
        initSubView(viewType, viewStub);
        mainLayout = v.findViewById(R.id.main_layout);//整个动态ITEM
        userHeadLayout = v.findViewById(R.id.user_head_layout);//用户头像父布局
        headImg = v.findViewById(R.id.head_img);
        nameTv = v.findViewById(R.id.name_tv);
        digView = v.findViewById(R.id.lin_dig);
        contentTv = v.findViewById(R.id.contentTv);
        timeTv = v.findViewById(R.id.timeTv);
        fromSourceTv = v.findViewById(R.id.from_source_tv);
        deleteBtn = v.findViewById(R.id.deleteBtn);
        snsBtn = v.findViewById(R.id.snsBtn);
        videoCancelTv = v.findViewById(R.id.video_cancel_tv);
        operationLayout = v.findViewById(R.id.operation_layout);
        commentLine = v.findViewById(R.id.comment_line);
        digCommentBody = v.findViewById(R.id.digCommentBody);//评论点赞root
        commentList = v.findViewById(R.id.commentList);//显示评论
        bottomDivideView = v.findViewById(R.id.bottom_divide_view);
        bottomDivideView1 = v.findViewById(R.id.bottom_divide_view1);
        // Each holder builds its own instance from the row's context.
        commentAdapter = new SnsPopupWindow(v.getContext());
    }

    /**
     * Called once from the constructor with the row's type and its stub, which may be null.
     */
    public abstract void initSubView(int viewType, ViewStub viewStub);


    @Override
    public void videoStopped() {
    }

    @Override
    public void videoBeginning() {

    }

    @Override
    public void videoPrepared(MediaPlayer mp) {

    }

    @Override
    public void videoResourceReady(String proxyUrl) {

    }

    /**
     * Callers get null unless a subclass overrides this.
     */
    @Override
    public TextureVideoView getVideoView() {
        return null;
    }


}
