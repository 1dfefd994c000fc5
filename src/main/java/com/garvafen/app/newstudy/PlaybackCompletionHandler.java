/*
 * Resets the playback animation when audio finishes, and makes the top layout clickable again for
 * window types 1, 2 and 4. Buffering and progress callbacks do nothing.
 */
package com.garvafen.app.newstudy;

import android.media.MediaPlayer;

import com.garvafen.app.picturebook.pageview.PlaybackListener;

/**
 * 音频播放完成回调：处理音频播放完成后的按钮状态。
 * 主要负责在不同类型的题型中恢复UI状态
 */
class PlaybackCompletionHandler implements PlaybackListener {

    // ToefSubjectPopup：主控制器引用
    final ToefSubjectPopup presenter;

    PlaybackCompletionHandler(ToefSubjectPopup popup) {
        this.presenter = popup;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion() {
        /** 播放完成后，重置进度条，停止动画，设置按钮为可点击状态*/
        presenter.subjectBinding.lottieView.setProgress(0);
        presenter.subjectBinding.lottieView.cancelAnimation();
        // Type 1 also disposes the presenter's disposable and clears compositeDisposable; any type
        // other than 1, 2 or 4 leaves the top layout's clickable state as it was.
        if (presenter.windowBean.getWindowType() == 1) {
            presenter.disposable.dispose();
            presenter.compositeDisposable.clear();
            presenter.subjectBinding.topLayout.setClickable(true);
        }
        if (presenter.windowBean.getWindowType() == 2) {
            presenter.subjectBinding.topLayout.setClickable(true);
        }
        if (presenter.windowBean.getWindowType() == 4) {
            presenter.subjectBinding.topLayout.setClickable(true);
        }
    }

    @Override
    public void onPlayProgress(int progress) {

    }


}
