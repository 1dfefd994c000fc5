/*
 * Captures one choice option, its row holder and its position so playback can run later as a
 * Runnable; run hands the option's content URL to the shared AudioPlayer together with the row's
 * audio_anim_imv.
 */
package com.garvafen.app.adapter;

import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.bean.PracticeErrorDetailsBean;
import com.garvafen.basemoudle.utils.AudioPlayer;

/**
 * 选项音频播放任务
 */
class PracticeOptionAudioTask2 implements Runnable {
    final ChoiceOptionAdapter3 adapter;
    final PracticeErrorDetailsBean.DataBean.QuestionSelectBean.OptionsBean option;
    final BaseViewHolder holder;
    final int position;

    PracticeOptionAudioTask2(ChoiceOptionAdapter3 adapter, PracticeErrorDetailsBean.DataBean.QuestionSelectBean.OptionsBean option, BaseViewHolder holder, int position) {
        this.adapter = adapter;
        this.option = option;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        String playUrl = option.getContent();
        // The option's position goes in as the last argument, after a fixed 0.
        AudioPlayer.getInstance().playUrlWithIconAndId(playUrl, (ImageView) holder.findView(R.id.audio_anim_imv), 0, position);
    }
}
