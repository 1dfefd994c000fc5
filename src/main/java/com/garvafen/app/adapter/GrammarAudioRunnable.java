/*
 * Plays a grammar question stem's audio when run: the stem's content string is handed to the
 * shared AudioPlayer as the URL, with the holder's audio_anim_imv view as the playing icon.
 */
package com.garvafen.app.adapter;

import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.basemoudle.utils.AudioPlayer;

class GrammarAudioRunnable implements Runnable {

    final QuestionStemAdapter3 adapter;

    final GrammerChivoxBean.DataBean.QuestionStemBean bean;

    final BaseViewHolder holder;

    GrammarAudioRunnable(
            QuestionStemAdapter3 adapter,
            GrammerChivoxBean.DataBean.QuestionStemBean bean,
            BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void run() {
        String url = bean.getContent();
        AudioPlayer.getInstance().playUrlWithIcon(url , (ImageView) holder.findView(R.id.audio_anim_imv), 0);
    }
}
