/*
 * Ends a TOEF answer round once the popup's feedback voice has finished. It unlocks the
 * ToefChooseAdapter so answers are accepted again. If the subject popup is open, it stops and
 * covers the popup video and restores tapping on the top layout. It closes the popup when the
 * answer was right or the second attempt is used up. It then detaches itself from the shared
 * SoundPlayer, clears the selection and rebinds the list. The video view is hidden half a second
 * later.
 */
package com.garvafen.app.newstudy.adapter;

import android.os.Handler;
import android.view.View;

import com.garvafen.app.bean.ToefChooseItemBean;
import com.garvafen.app.newstudy.ToefSubjectPopup;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;

import app.player.CompletionListener;

class SoundCompletionListener implements CompletionListener {
    final ToefChooseAdapter owner;
    final ToefChooseItemBean bean;
    SoundCompletionListener(ToefChooseAdapter adapter,final ToefChooseItemBean data) {
        owner = adapter;
        bean = data;
    }

    @Override
    public void onCompletion() {
        LogUtils.debug("testselct", "333");
        // Cleared even when the popup is gone, so the adapter never stays locked.
        owner.answerLocked = false;
        if (ToefSubjectPopup.getInstance().popupWindow != null) {
            ToefSubjectPopup.getInstance().subjectBinding.videoShowView.stopPlayBack();
            ToefSubjectPopup.getInstance().subjectBinding.videoShowView.getCoverView().setVisibility(View.VISIBLE);
            ToefSubjectPopup.getInstance().subjectBinding.topLayout.setClickable(true);
            // A wrong first answer keeps the popup open for a second try; owner.answerCount tops
            // out at 2.
            if (bean.isRight || owner.answerCount >= 2) {
                ToefSubjectPopup.getInstance().popupWindow.dismiss();
            }
            // Detaches the shared player's listener before stopping it, so no later playback calls
            // back into this adapter.
            SoundPlayer.getInstance().setCompletionListener(null);
            SoundPlayer.getInstance().stop();
            owner.selectedPosition = -1;
            owner.notifyDataSetChanged();
            // The Handler binds to the calling thread's looper, so this must run on a thread that
            // has one.
            new Handler().postDelayed(() -> ToefSubjectPopup.getInstance().subjectBinding.videoShowView.setVisibility(View.GONE), 500);
        }
    }
}
