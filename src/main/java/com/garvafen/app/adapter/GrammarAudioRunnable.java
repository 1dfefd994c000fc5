package com.garvafen.app.adapter;

import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.basemoudle.utils.AudioPlayer;

/**
 * Plays the question stem's content URL, animating the holder's audio_anim_imv icon during
 * playback.
 */
class GrammarAudioRunnable implements Runnable {

    final QuestionStemAdapter3 adapter;

    final GrammerChivoxBean.DataBean.QuestionStemBean bean;

    final BaseViewHolder holder;

    GrammarAudioRunnable(
            QuestionStemAdapter3 questionStemAdapter3,
            GrammerChivoxBean.DataBean.QuestionStemBean questionStemBean,
            BaseViewHolder baseViewHolder) {
        this.adapter = questionStemAdapter3;
        this.bean = questionStemBean;
        this.holder = baseViewHolder;
    }

    @Override
    public void run() {
        String url = bean.getContent();
        // The view found by audio_anim_imv must be an ImageView, or the cast throws.
        AudioPlayer.getInstance().playUrlWithIcon(url , (ImageView) holder.findView(R.id.audio_anim_imv), 0);
    }
}
