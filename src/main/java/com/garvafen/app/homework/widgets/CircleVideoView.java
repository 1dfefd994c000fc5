/*
 * A FrameLayout built in code that stacks a black, centre-cropped cover image, a centred play
 * icon, a centred 40 dp progress circle and a bottom status label. setProgressTv switches between
 * the uploading state, where the label and circle show and the play icon hides, and the ready
 * state. A tap reports the stored position to the listener only in the ready state. Callers set
 * the circle's progress through getCircleProgress.
 */
package com.garvafen.app.homework.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.CircleProgressView;

/**
 * 动态/作业里的视频卡片：显示视频封面和播放按钮，点击回调 OnPlayClickListener（由调用方打开播放页）。
 * 视频还在上传时用 setProgressTv 显示上传状态文字，上传进度画在 CircleProgressView 上。
 */
public class CircleVideoView extends FrameLayout {

    private final ImageView coverImage;
    private final ImageView playImage;
    private final TextView progressTv;
    private final CircleProgressView circleProgress;

    private String videoUrl;
    private String videoImgUrl;
    private int position;
    private OnPlayClickListener onPlayClickListener;

    public CircleVideoView(Context context) {
        this(context, null);
    }

    public CircleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Children are added back to front, so the cover sits at the bottom and the label on top.
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setBackgroundColor(Color.BLACK);
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        playImage = new ImageView(context);
        playImage.setImageResource(R.drawable.video_play_new);
        addView(playImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // 40 dp in pixels for this screen; it also sets the label's bottom margin.
        int progressSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        circleProgress = new CircleProgressView(context);
        circleProgress.setVisibility(GONE);
        addView(circleProgress, new LayoutParams(progressSize, progressSize, Gravity.CENTER));

        progressTv = new TextView(context);
        progressTv.setTextColor(Color.WHITE);
        progressTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        progressTv.setVisibility(GONE);
        LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // A quarter of the circle size: 110 px at density 2.75 gives a 27 px margin.
        tvParams.bottomMargin = progressSize / 4;
        addView(progressTv, tvParams);

        // The whole card is the click target; the play icon has no listener of its own.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 上传中的视频还不能播放
                if (progressTv.getVisibility() == VISIBLE) {
                    return;
                }
                // position is whatever setPostion last set, 0 by default.
                if (onPlayClickListener != null) {
                    onPlayClickListener.onPlayClick(position);
                }
            }
        });
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * 封面图地址（七牛视频可用 “视频地址?vframe/png/offset/1” 取帧）。
     */
    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
        // Each call starts a new Glide load into the cover image.
        Glide.with(getContext()).load(videoImgUrl).centerCrop().into(coverImage);
    }

    public void setPostion(int position) {
        this.position = position;
    }

    /**
     * 上传状态文字；null 表示已上传完成，隐藏状态文字和进度圈，显示播放按钮。
     */
    public void setProgressTv(String text) {
        // The label's visibility doubles as the uploading flag read by the click handler.
        if (text == null) {
            progressTv.setVisibility(GONE);
            circleProgress.setVisibility(GONE);
            playImage.setVisibility(VISIBLE);
        } else {
            progressTv.setText(text);
            progressTv.setVisibility(VISIBLE);
            circleProgress.setVisibility(VISIBLE);
            playImage.setVisibility(GONE);
        }
    }

    /**
     * Changing the label's visibility through this getter also changes whether taps are passed on.
     */
    public TextView getProgressTv() {
        return progressTv;
    }

    public CircleProgressView getCircleProgress() {
        return circleProgress;
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public interface OnPlayClickListener {
        void onPlayClick(int position);
    }
}
