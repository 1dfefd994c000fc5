// Stand-in for GSYVideoPlayer's StandardVideoAllCallBack (com.shuyu.gsyvideoplayer, the app's customized
// copy; not served): VideoAllCallBack plus the standard player's extra buttons.
package com.shuyu.gsyvideoplayer.listener;

import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public interface StandardVideoAllCallBack extends VideoAllCallBack {
    void onAudioPlayMode(int playMode);

    void onAudioCollection(ImageView collectImg);

    void onClickStartThumb(String url, Object... objects);

    void onClickBlank(String url, Object... objects);

    void onClickBlankFullscreen(String url, Object... objects);

    void onShareIconShow(ImageView share, ImageView next, ImageView collect, ImageView online);

    void onInitBottomPlayList(XRecyclerView playList);
}
