/*
 * Holds an audio post row: during base construction it inflates the audio body into the row's
 * stub, keeps the icon, duration and text views, and passes taps on the background area to a
 * listener set later.
 */
package com.garvafen.app.homework.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.ExpandTextView;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;

public class AudioViewHolder extends BaseViewHolder {
    public ImageView    animImg;
    public TextView     durationTv;
    public ExpandTextView inforTv;
    /**
     * Read at tap time, so it may be set after construction; taps before that, or while it is
     * null, do nothing.
     */
    private OnAudioClickListener listener;
    public RelativeLayout backgroundLayout;// 点击播放的背景布局

    /**
     * The base constructor calls initSubView, so the view fields here are set before this
     * constructor body runs; adding initializers to them would wipe those values.
     */
    public AudioViewHolder(View view) {
        super(view, BaseViewHolder.TYPE_AUDIO);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        if (viewStub == null) {
            throw (new IllegalArgumentException("viewStub is null..."));
        }
        viewStub.setLayoutResource(R.layout.homework_viewstub_audiobody);
        View binding = viewStub.inflate();
        backgroundLayout = binding.findViewById(R.id.audio_background_layout);
        ImageView audioAnimImg = binding.findViewById(R.id.audio_anim_img);
        TextView audioDuration = binding.findViewById(R.id.audio_whenlong_tv);
        audioAnimImg.setImageResource(R.drawable.voice_anim_icon2);
        ExpandTextView audioContent = binding.findViewById(R.id.infor_tv);
        LinearLayout contentLayout =  binding.findViewById(R.id.content_layout);
        // The cast requires the content layout's parent to be a RelativeLayout; its top margin is
        // then set from a 0dp conversion.
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.topMargin = StringUtils2.dip2px(BaseApplication.appContext,0);
        animImg = audioAnimImg;
        inforTv = audioContent;
        durationTv = audioDuration;
        if (backgroundLayout != null) {
            backgroundLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAudioClick();
                    }
                }
            });
        }
    }

    public interface OnAudioClickListener {
        void onAudioClick();
    }

    public void setOnAudioClickListener(OnAudioClickListener listener) {
        this.listener = listener;
    }
}
