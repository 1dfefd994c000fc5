/*
 * Holds the views of one audio comment row. It inflates the audio body layout into the given stub
 * and keeps the background, animation and duration views. Taps on the background are passed to the
 * listener with the position last stored by setPostion, and a change of that position stops the
 * shared playing-icon animation.
 */
package com.garvafen.app.weeklycomment.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.basemoudle.utils.PlayingIconAnimator;

public class AudioViewHolder extends CircleViewHolder {

    public ImageView 		audioBackgroundImg;
    public ImageView 		audioAnimImg;
    public TextView 		audioWhenlongTv;

    /**
     * Starts at -1, so a tap before any setPostion call reports -1.
     */
    private int            	postion = -1;
    private String              audioUrl;
    private OnPlayClickListener onPlayClickListener;

    public interface OnPlayClickListener {
        void onPlayClick(int position);
    }
    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayClickListener = onPlayClickListener;
    }

    public AudioViewHolder(View itemView) {
        // The 2 passed up equals WeeklyCommentBean.TYPE_AUDIO.
        super(itemView, 2);
    }

    @Override
    public void initSubView(int viewType, ViewStub stub) {
        if (stub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // The layout must be set before inflate, and a ViewStub can be inflated only once, so a
        // second call on the same stub fails.
        stub.setLayoutResource(R.layout.viewstub_audiobody);
        View inflatedView = stub.inflate();

        ImageView audioBackgroundImg = (ImageView) inflatedView.findViewById(R.id.audio_background_img);
        ImageView audioAnimImg = (ImageView)inflatedView.findViewById(R.id.audio_anim_img);
        audioWhenlongTv = (TextView)inflatedView.findViewById(R.id.audio_whenlong_tv);
        audioAnimImg.setImageResource(R.drawable.audio_playing);
        if (audioBackgroundImg != null) {
            this.audioBackgroundImg = audioBackgroundImg;
            audioBackgroundImg.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // postion is read when the tap happens, so the listener gets the latest
                    // position and not the one at inflation.
                    if (onPlayClickListener != null)
                        onPlayClickListener.onPlayClick(postion);
                }
            });
        }
        if (audioAnimImg != null) {
            this.audioAnimImg = audioAnimImg;
        }
    }

    /**
     * Moving to another position clears the shared animator's playing flag and stops playImg,
     * while rebinding the same position leaves it running. For example, going from 3 to 7 stops
     * the animation, but going from 3 to 3 does not.
     */
    public void setPostion(int postion,ImageView playImg){
        if (postion != this.postion) {
            PlayingIconAnimator.getInstance().playing = false;
            PlayingIconAnimator.getInstance().stopAnimation(playImg);
        }
        this.postion = postion;
    }
    public void setAudioUrl(String audioUrl){
        this.audioUrl = audioUrl;
    }
}
