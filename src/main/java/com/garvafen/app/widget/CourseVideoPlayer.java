package com.garvafen.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The course-video player (CourseVideoActivity, NewCourseVideoActivity): one video url with a top
 * bar (back_layout and title, shown and hidden by the screens) and the bottom bar of the base player.
 * The screens set where the next start begins (setSeekOnStart) and hold playback while a question is
 * shown (setPausePlaying).
 */
public class CourseVideoPlayer extends StandardGSYVideoPlayer {

    public ViewGroup mTopContainer;
    private long mSeekOnStart;
    private boolean mPausePlaying;

    public CourseVideoPlayer(Context context) {
        this(context, null);
    }

    public CourseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base bar (back button, title) moves into a top container with the ids the screens look up.
        ViewGroup baseTop = (ViewGroup) mBackButton.getParent();
        baseTop.removeAllViews();
        removeView(baseTop);
        RelativeLayout top = new RelativeLayout(context);
        RelativeLayout backLayout = new RelativeLayout(context);
        backLayout.setId(R.id.back_layout);
        backLayout.addView(mBackButton, new RelativeLayout.LayoutParams(dp(40), dp(40)));
        top.addView(backLayout, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleTextView.setId(R.id.title);
        mTitleTextView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.RIGHT_OF, R.id.back_layout);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        top.addView(mTitleTextView, titleParams);
        mTopContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** The video to play and its title; playback starts with startPlayLogic(). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCurrentState = CURRENT_STATE_NORMAL;
        mTitleTextView.setText(title);
        return true;
    }

    /** Position (ms) the next startPlayLogic() begins at. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    /** True while the screen holds the video (a question is shown): it pauses and does not resume. */
    public void setPausePlaying(boolean pausePlaying) {
        mPausePlaying = pausePlaying;
        if (pausePlaying) {
            onVideoPause();
        }
    }

    @Override
    public void onVideoResume() {
        if (!mPausePlaying) {
            super.onVideoResume();
        }
    }

    @Override
    public void onPrepared() {
        MediaPlayer player = GSYVideoManager.instance().getMediaPlayer();
        if (player != null && mSeekOnStart > 0) {
            player.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        super.onPrepared();
        if (mPausePlaying) {
            onVideoPause();
        }
    }
}
