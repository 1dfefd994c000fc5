// Stand-in for GSYVideoPlayer's ListGSYVideoPlayer (com.shuyu.gsyvideoplayer, the app's customized copy;
// not served): plays a list of GSYVideoModel items in turn, tells its host through AudioPlayCallback and
// AudioProgresstInterface; an audio host also gets the play mode and play list controls, which call its
// StandardVideoAllCallBack. Only the members the app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.interfacer.AudioPlayCallback;
import com.shuyu.gsyvideoplayer.interfacer.AudioProgresstInterface;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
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

    /** The play list control beside the play mode one, both shown to an audio host only. */
    public ImageView audioListImg;

    public ListGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioListImg = new ImageView(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.rgb(0x21, 0x96, 0xF3));
        audioListImg.setImageDrawable(shape);
        mBottomContainer.addView(audioListImg, mBottomContainer.indexOfChild(audioPlayModeImg) + 1,
                new LinearLayout.LayoutParams(dp(40), dp(40)));
        // an audio host says no video plays before it lays the player out; video hosts say one does
        audioPlayModeImg.setVisibility(isVideoPlay ? GONE : VISIBLE);
        audioListImg.setVisibility(isVideoPlay ? GONE : VISIBLE);
        audioPlayModeImg.setOnClickListener(v -> {
            if (mVideoAllCallBack instanceof StandardVideoAllCallBack) {
                ((StandardVideoAllCallBack) mVideoAllCallBack).onAudioPlayMode(0);
            }
        });
        audioListImg.setOnClickListener(v -> {
            if (mVideoAllCallBack instanceof StandardVideoAllCallBack) {
                ((StandardVideoAllCallBack) mVideoAllCallBack).onAudioCollection(audioListImg);
            }
        });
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
