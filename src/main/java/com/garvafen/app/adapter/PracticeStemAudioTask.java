/*
 * Runs a question stem's audio later: the task keeps the stem and its holder, and run passes the
 * stem's content URL and the holder's audio_anim_imv to the AudioPlayer singleton.
 */
package com.garvafen.app.adapter;

import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.bean.PracticeContentBean;
import com.garvafen.basemoudle.utils.AudioPlayer;

/**
 * 播放任务
 */
class PracticeStemAudioTask implements Runnable {
    final QuestionStemAdapter4 adapter;
    final PracticeContentBean.DataBean.QuestionStemBean stem;
    final BaseViewHolder holder;

    PracticeStemAudioTask(QuestionStemAdapter4 adapter, PracticeContentBean.DataBean.QuestionStemBean stem, BaseViewHolder holder) {
        this.adapter = adapter;
        this.stem = stem;
        this.holder = holder;
    }

    @Override
    public void run() {
        int playingId = AudioPlayer.getInstance().playingId;
        String playUrl = stem.getContent();
        // Unlike the option task, no position is passed, only the fixed 0.
        AudioPlayer.getInstance().playUrlWithIcon(playUrl, (ImageView) holder.findView(R.id.audio_anim_imv), 0);
    }
}
