/*
 * Supplies a StandardVideoAllCallBack in which every method does nothing, so it can be passed
 * wherever the player requires a full callback but no events need handling.
 */
package com.garvafen.app.transition;

import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * Subclasses can override only the events they need. The rest stay no-ops, including the
 * image-view and list hooks, which leave the views passed in untouched.
 */
public class EmptyVideoCallback implements StandardVideoAllCallBack {

    @Override
    public void onNextPlaying(String url, ImageView xunbo_img, ImageView collectImg) {

    }

    @Override
    public void onPlayerMode(ImageView mPlayerMode) {

    }

    @Override
    public void onAudioPlayMode(int playMode) {

    }

    @Override
    public void onAudioCollection(ImageView collectImg) {

    }

    @Override
    public void onCollectionChange(ImageView collectImg) {

    }

    /**
     * URL and argument-carrying events ignore both values, and nothing is stored between calls, so
     * one instance can serve several players.
     */
    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onVideoShare(String url, ImageView mShare) {

    }

    @Override
    public void onShareIconShow(ImageView mShare, ImageView mNext, ImageView mCollect, ImageView mOnline) {

    }

    @Override
    public void onInitBottomPlayList(XRecyclerView xrView) {

    }

    /**
     * Completion and progress events are dropped as well unless a subclass overrides these two
     * methods.
     */
    @Override
    public void onAfterCompleteLogic() {
    }

    @Override
    public void onProgressCallBack(int progress) {
    }
}
