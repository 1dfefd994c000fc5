/*
 * Runnable that plays a question stem's audio. On run it takes the stem content as the URL and
 * hands it, with the row's audio animation ImageView, to the shared AudioPlayer. The holder and
 * model are fixed at construction, so it plays what that row held then.
 */
package com.garvafen.app.adapter;

import android.widget.ImageView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxNewBean;
import com.garvafen.basemoudle.utils.AudioPlayer;

class QuestionStemAudioTask implements Runnable {
    final GrammarContentAdapter adapter;
    final GrammerChivoxNewBean.DataBean.ListBean.QuestionStemBean model;
    final BaseViewHolder holder;

    QuestionStemAudioTask(GrammarContentAdapter adapter, GrammerChivoxNewBean.DataBean.ListBean.QuestionStemBean model, BaseViewHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void run() {
        String url = model.getContent();
        ImageView audioAnimImv = (ImageView) holder.findView(R.id.audio_anim_imv);
        AudioPlayer.getInstance().playUrlWithIcon(url, audioAnimImv, 0);
    }
}
