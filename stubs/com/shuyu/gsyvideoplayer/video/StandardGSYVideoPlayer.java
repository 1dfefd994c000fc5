// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, the app's customized
// copy; not served): the base player plus the app's callbacks and view switches. Only called members.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    protected VideoAllCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    /**
     * Only stored here, with nothing shown reading them; in GSYVideoPlayer these flags steer auto
     * rotation, landscape lock, the lock button, the full-screen animation and touch gestures.
     */
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mNeedLockFull;
    protected boolean mShowFullAnimation = true;
    protected boolean mIsTouchWiget = true;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Marks the player full screen in place (no separate window here) and returns it. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // GSYVideoPlayer instead adds a new player over the activity's content and returns that
        // one.
        setIfCurrentIsFullscreen(true);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl);
        }
        return this;
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl);
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl);
        }
    }

    @Override
    protected void onProgressTick() {
        super.onProgressTick();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onProgressCallBack(getCurrentPositionWhenPlaying());
        }
    }
}
