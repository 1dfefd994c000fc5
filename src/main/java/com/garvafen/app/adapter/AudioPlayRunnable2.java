/*
 * Runnable that, when run, has the shared AudioPlayer play the question stem's content as a URL,
 * passing the holder's audio_anim_imv view and the row position with it. The holder and position
 * are fixed at construction, so they are whatever was current when the runnable was made.
 */
package com.garvafen.app.adapter;

import com.garvafen.app.R;
import com.garvafen.app.bean.PracticeAnalysisBean;
import com.garvafen.basemoudle.utils.AudioPlayer;

class AudioPlayRunnable2 implements Runnable {
    final BaseViewHolder holder;
    final int position;
    final PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean stem;
    final QuestionStemAdapter5 adapter;

    AudioPlayRunnable2(QuestionStemAdapter5 adapter, PracticeAnalysisBean.DataBean.QuestionListBean.QuestionStemBean stem, BaseViewHolder holder, int position) {
        this.adapter = adapter;
        this.stem = stem;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void run() {
        AudioPlayer.getInstance().playUrlWithIconAndId(stem.getContent(),
                holder.findView(R.id.audio_anim_imv),
                0, position);
    }
}
