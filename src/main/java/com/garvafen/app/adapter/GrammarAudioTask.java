/*
 * Runnable that plays a grammar question stem's audio, using the stem's content string as the URL.
 * The holder's audio_anim_imv view is passed to AudioPlayer as the playback icon; that view is
 * looked up only when run executes.
 */
package com.garvafen.app.adapter;

import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammarErrorDetailsBean;
import com.garvafen.basemoudle.utils.AudioPlayer;

class GrammarAudioTask implements Runnable {

    final GrammarDetailAdapter owner;
    final GrammarErrorDetailsBean.DataBean.ListBean.QuestionStemBean stemBean;
    final BaseViewHolder holder;

    GrammarAudioTask(GrammarDetailAdapter owner, GrammarErrorDetailsBean.DataBean.ListBean.QuestionStemBean stemBean, BaseViewHolder holder) {
        this.owner = owner;
        this.stemBean = stemBean;
        this.holder = holder;
    }

    @Override
    public void run() {
        String audioUrl = stemBean.getContent();

        AudioPlayer.getInstance().playUrlWithIcon(audioUrl, (ImageView)holder.findView(R.id.audio_anim_imv), 0);

    }
}
