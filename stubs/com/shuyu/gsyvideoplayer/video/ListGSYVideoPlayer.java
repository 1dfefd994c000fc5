// Stand-in for GSYVideoPlayer's ListGSYVideoPlayer (com.shuyu.gsyvideoplayer, the app's customized copy;
// not served): plays a list of GSYVideoModel items in turn, tells its host through AudioPlayCallback and
// AudioProgresstInterface. Only the members the app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.interfacer.AudioPlayCallback;
import com.shuyu.gsyvideoplayer.interfacer.AudioProgresstInterface;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;

import java.util.ArrayList;
import java.util.List;

public class ListGSYVideoPlayer extends StandardGSYVideoPlayer {

    /** Whether the next button is offered; the host sets it per screen. */
    public boolean isShowNextButton = true;
    protected List<GSYVideoModel> mUriList = new ArrayList<>();
    protected int mPlayPosition;
    private AudioPlayCallback audioPlayCallback;
    private AudioProgresstInterface progressInterface;

    public ListGSYVideoPlayer(Context context) {
        super(context);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the list and the item to play; the title shows the given text. */
    public boolean setUp(List<GSYVideoModel> url, boolean cacheWithPlay, int position, String title) {
        mUriList = url;
        mPlayPosition = position;
        mCurrentState = CURRENT_STATE_NORMAL;
        if (position >= 0 && position < url.size()) {
            mUrl = url.get(position).getUrl();
        }
        mTitleTextView.setText(title);
        return true;
    }

    public void addCallback(AudioPlayCallback callback) {
        audioPlayCallback = callback;
    }

    public void setProgressInterface(AudioProgresstInterface progressInterface) {
        this.progressInterface = progressInterface;
    }

    public boolean isVideoPlay() {
        return mCurrentState == CURRENT_STATE_PLAYING;
    }

    public void videoResume() {
        onVideoResume();
    }

    public void audioOnPause() {
        onVideoPause();
    }

    public void audioOnResume() {
        onVideoResume();
    }

    public void audioOnDestroy() {
        releaseAllVideos();
        mCurrentState = CURRENT_STATE_NORMAL;
        audioPlayCallback = null;
    }

    /** Shows the play or pause picture for the current state. */
    public void setAudioImage() {
        updateStartImage();
    }

    @Override
    protected void onProgressTick() {
        super.onProgressTick();
        android.media.MediaPlayer player = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getMediaPlayer();
        if (progressInterface != null && player != null && mCurrentState >= CURRENT_STATE_PLAYING) {
            int duration = player.getDuration();
            int position = player.getCurrentPosition();
            progressInterface.progress(duration > 0 ? position * 100 / duration : 0, 0, position, duration);
        }
    }

    /** At the end of an item the next one plays; the host hears the new index. */
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mPlayPosition + 1 < mUriList.size()) {
            mPlayPosition++;
            mUrl = mUriList.get(mPlayPosition).getUrl();
            mTitleTextView.setText(mUriList.get(mPlayPosition).getTitle());
            startPlayLogic();
        }
        if (audioPlayCallback != null) {
            audioPlayCallback.OnAudioBackResult(mPlayPosition);
        }
    }
}
