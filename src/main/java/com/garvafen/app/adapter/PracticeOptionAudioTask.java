/*
 * Runnable that plays one practice option's audio when run. It animates the holder's
 * audio_anim_imv icon and passes the option's list position to AudioPlayer along with the URL.
 */
package com.garvafen.app.adapter;

import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.bean.PracticeContentBean;
import com.garvafen.basemoudle.utils.AudioPlayer;

class PracticeOptionAudioTask implements Runnable {
    final ChoiceOptionAdapter2 owner;
    final PracticeContentBean.DataBean.QuestionSelectBean.OptionsBean option;
    final BaseViewHolder holder;
    final int position;

    PracticeOptionAudioTask(ChoiceOptionAdapter2 owner, PracticeContentBean.DataBean.QuestionSelectBean.OptionsBean option, BaseViewHolder holder, int position) {
        this.owner = owner;
        this.option = option;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        // The option's content string doubles as the audio URL.
        String audioUrl = option.getContent();

        AudioPlayer.getInstance().playUrlWithIconAndId(audioUrl, (ImageView)holder.findView(R.id.audio_anim_imv), 0, position);
    }
}
