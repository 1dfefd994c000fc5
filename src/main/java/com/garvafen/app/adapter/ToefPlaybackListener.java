/*
 * Resets a ToefChooseAdapter2 and the shared ToefSubjectWindow popup once answer playback
 * completes.
 */
package com.garvafen.app.adapter;

import android.os.Handler;
import android.view.View;

import com.garvafen.app.bean.ToefChooseItemBean;
import com.garvafen.app.widget.ToefSubjectWindow;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;

import app.player.CompletionListener;

 class ToefPlaybackListener implements CompletionListener {
    final ToefChooseAdapter2 holder ;
    final ToefChooseItemBean item;

    ToefPlaybackListener(ToefChooseAdapter2 holder, ToefChooseItemBean item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onCompletion() {
        LogUtils.debug("testselct", "333");
        // Answer input is unlocked first, even when the popup window no longer exists.
        holder.answerLocked = false;
        // The rest runs only while the window exists: the video stops, its cover shows again and
        // the top layout becomes clickable.
        if (ToefSubjectWindow.getPopInstance().window != null) {
            ToefSubjectWindow.getPopInstance().dataBinding.videoShowView.stopPlayBack();
            ToefSubjectWindow.getPopInstance().dataBinding.videoShowView.getCoverView().setVisibility(View.VISIBLE);

            ToefSubjectWindow.getPopInstance().dataBinding.topLayout.setClickable(true);

            // The window closes after a correct item, or once answerCount has reached 2.
            if (item.isRight || holder.answerCount >= 2) {
                ToefSubjectWindow.getPopInstance().window.dismiss();
            }
            // The listener is cleared before the player stops; then the selection resets to -1 and
            // the list redraws.
            SoundPlayer.getInstance().setListener(null);
            SoundPlayer.getInstance().stop();
            holder.selectedIndex = -1;
            holder.notifyDataSetChanged();
            // Handler() binds to the calling thread's Looper; the video view is hidden 500 ms
            // later.
            new Handler().postDelayed(() ->
                            ToefSubjectWindow.getPopInstance().dataBinding.videoShowView.setVisibility(View.GONE),
                    500);
        }
    }
}
