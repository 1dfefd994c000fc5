// Stand-in for GSYVideoPlayer's AudioProgresstInterface (com.shuyu.gsyvideoplayer, the app's customized
// copy; not served): progress ticks of the playing item.
package com.shuyu.gsyvideoplayer.interfacer;

public interface AudioProgresstInterface {
    void progress(int progress, int secProgress, int currentPosition, int duration);
}
