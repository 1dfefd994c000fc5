/*
 * Plays one local video through MediaPlayer onto this TextureView and reports play state to a
 * listener. setVideoPath discards any old player and prepares a new one asynchronously. Until
 * onPrepared sets prepared, start and seekTo do nothing, and position and duration return
 * defaults. The texture callbacks create and free the Surface and hand it to whichever player
 * exists, so the path may be set before or after the view is shown. A segment end from playSegment
 * is checked only inside getCurrentPosition, so playback stops there only while a caller polls it.
 */
package com.garvafen.app.videorecord.ui.activity.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * 导入视频时的预览播放器：用 MediaPlayer 把视频画到 TextureView 上，可以只播放选中的片段。
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /** 播放状态变化回调 */
    public interface OnPlayStateListener {
        void onPlayStateChanged(boolean isPlaying);

        /** 播放到结尾后回到开头 */
        void onPlayReset();
    }

    protected MediaPlayer mediaPlayer;
    private Surface surface;
    private String videoPath;
    /**
     * True between the current player's onPrepared and the next release.
     */
    private boolean prepared;
    /**
     * Segment end in ms. A value of 0 or less means no limit, and pause resets it to -1.
     */
    private int segmentEnd = -1;

    /**
     * The prepared and video-size listeners are called through wrappers built in openVideo, so
     * setting them later still works. The info, error and seek listeners are given to the player
     * directly, so their setters also update a live player.
     */
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnInfoListener onInfoListener;
    private MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    private MediaPlayer.OnErrorListener onErrorListener;
    private MediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    private OnPlayStateListener onPlayStateListener;

    public TextureVideoView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        openVideo();
    }

    private void openVideo() {
        if (videoPath == null) {
            return;
        }
        // Frees any previous player and clears prepared before building a new one.
        release();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Set before forwarding so the outer listener can call start or seekTo at
                    // once.
                    prepared = true;
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared(mp);
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Reports stopped, then onPlayReset; the view itself does not seek back.
                    dispatchPlayState(false);
                    if (onPlayStateListener != null) {
                        onPlayStateListener.onPlayReset();
                    }
                }
            });
            mediaPlayer.setOnInfoListener(onInfoListener);
            mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    // The subclass hook runs before the outer listener is told.
                    onVideoSizeKnown(width, height);
                    if (onVideoSizeChangedListener != null) {
                        onVideoSizeChangedListener.onVideoSizeChanged(mp, width, height);
                    }
                }
            });
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
            mediaPlayer.setDataSource(videoPath);
            // Without a texture yet, the surface is attached later in onSurfaceTextureAvailable.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Setup failures, such as an unreadable path, reach the error listener as
            // MEDIA_ERROR_UNKNOWN, and the player is left unprepared.
            if (onErrorListener != null) {
                onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /** 视频尺寸确定后由子类调整显示 */
    protected void onVideoSizeKnown(int width, int height) {
    }

    public void release() {
        // Repeated calls find a null player and only clear the flag.
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void dispatchPlayState(boolean isPlaying) {
        if (onPlayStateListener != null) {
            onPlayStateListener.onPlayStateChanged(isPlaying);
        }
    }

    public void start() {
        // A start before onPrepared is dropped, not queued, and no state is reported.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            dispatchPlayState(true);
        }
    }

    public void pause() {
        // Any pause ends segment mode, so a later start plays past the old end.
        segmentEnd = -1;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            dispatchPlayState(false);
        }
    }

    public void seekTo(int msec) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    /** 从 start 播放到 end（毫秒） */
    public void playSegment(int start, int end) {
        // If the player is unprepared, seek and start are skipped but the segment end is still
        // stored.
        seekTo(start);
        start();
        segmentEnd = end;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public boolean isPrepared() {
        return prepared;
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null && prepared) {
            int position = mediaPlayer.getCurrentPosition();
            // For example, after playSegment(2000, 5000) a poll reading 5030 returns it and
            // pauses, which also clears the limit.
            if (segmentEnd > 0 && position >= segmentEnd) {
                pause();
            }
            return position;
        }
        return 0;
    }

    public int getDuration() {
        // -1 means the duration is not known yet.
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : -1;
    }

    public int getVideoWidth() {
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        onInfoListener = l;
        if (mediaPlayer != null) {
            mediaPlayer.setOnInfoListener(l);
        }
    }

    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onErrorListener = l;
        if (mediaPlayer != null) {
            mediaPlayer.setOnErrorListener(l);
        }
    }

    public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
        if (mediaPlayer != null) {
            mediaPlayer.setOnSeekCompleteListener(l);
        }
    }

    public void setOnPlayStateListener(OnPlayStateListener l) {
        onPlayStateListener = l;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // Each new texture gets a fresh Surface, which is given to the current player if there is
        // one.
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is detached before the surface is released so it stops drawing into it.
        // Returning true lets the view release the SurfaceTexture.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, only a new setVideoPath opens a player again.
        release();
    }
}
