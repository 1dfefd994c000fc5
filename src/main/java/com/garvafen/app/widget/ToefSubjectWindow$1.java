/*
 * Playback listener for a ToefSubjectWindow that resets the window when playback finishes.
 * Progress and buffering events are ignored.
 */
package com.garvafen.app.widget;

import android.media.MediaPlayer;

import com.garvafen.app.picturebook.pageview.PlaybackListener;

class ToefSubjectWindow$1 implements PlaybackListener {
    final ToefSubjectWindow toefSubjectWindow;

    ToefSubjectWindow$1(ToefSubjectWindow toefSubjectWindow) {
        this.toefSubjectWindow = toefSubjectWindow;
    }

    @Override
    public void onCompletion() {
        // On completion the progress view always goes back to zero and stops, whatever the window
        // type.
        this.toefSubjectWindow.dataBinding.progressView.setProgress(0.0f);
        this.toefSubjectWindow.dataBinding.progressView.stop();
        // Type 1 also disposes the countdown and calls mDisposable.a() before re-enabling the
        // action button. Types 2 and 4 only re-enable it, and any other type leaves its clickable
        // state unchanged.
        if (this.toefSubjectWindow.dataBean.getWindowType() == 1) {
            this.toefSubjectWindow.countDiposable.dispose();
            this.toefSubjectWindow.mDisposable.a();
            this.toefSubjectWindow.dataBinding.actionButton.setClickable(true);
        }
        if (this.toefSubjectWindow.dataBean.getWindowType() == 2 || this.toefSubjectWindow.dataBean.getWindowType() == 4) {
            this.toefSubjectWindow.dataBinding.actionButton.setClickable(true);
        }
    }

    @Override
    public void onPlayProgress(int progress) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }
}
