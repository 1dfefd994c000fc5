/*
 * Singleton that plays a single audio URL through a bound playback service. playingAudio stops
 * current playback, then either stops for good when the same parent/child pair is requested again
 * or replaces mediaList with the new URL; loading happens at once if a service is held, or in
 * onConnected once the helper binds. updateProgress treats event type 265 as the end, disconnects,
 * empties the list and resets the shared AudioPlayer. The instance, helper and context are static,
 * so onDestroy and destroyInstance are what release them.
 */
package org.videolan.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.widget.SeekBar;

import com.garvafen.app.application.AppContext;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.model.MediaWrapper;

public class AudioPlayerController implements PlaybackService.Callback, PlaybackService.Client.Callback {
    protected static final String TAG = AudioPlayerController.class.getSimpleName();
    private static AudioPlayerController instance;
    private static PlaybackServiceActivity.PlaybackClientHelper mHelper;
    private static Activity mContext;
    PlaybackService mService;
    private PlaybackService.Callback callback;
    /**
     * Holds at most one item, the current URL; onDestroy sets it to null, and playingAudio creates
     * a new list in that case.
     */
    private List<MediaWrapper> mediaList = new ArrayList<>();
    private boolean isPlaying = false;

    private int qiniu_id = 0;
    private String name = "";
    private String audioUrl = "";
    /**
     * Identify the item last started; -1 means none, and a stored childId of -1 matches any child
     * of the same parent.
     */
    private int parentId = -1;
    private int childId = -1;

    /**
     * Set by the end event so the next play tap calls load instead of play.
     */
    private boolean isPlayComplete = false;

    private AudioPlayerController(Activity context) {
        mContext = context;
    }

    /**
     * The first caller's activity is kept as the context; later calls ignore their argument until
     * destroyInstance clears it.
     */
    public static AudioPlayerController getInstance(Activity context) {
        if (instance == null) {
            instance = new AudioPlayerController(context);
        }
        return instance;
    }

    public void init() {
        init(mContext);
    }

    public static void destroyInstance() {
        instance = null;
        mContext = null;
    }

    /**
     * The helper is created once with this controller as its callback, so repeated init calls keep
     * the first helper.
     */
    protected void init(Activity context) {
        if (mHelper == null) {
            mHelper = new PlaybackServiceActivity.PlaybackClientHelper(context, this, true);
        }
    }

    public void playingAudio(Activity activity, String audioUrl, int parentId, int childId) {
        if (mService != null) {
            mService.stop();
        }
        // A repeat request for the current item acts as a stop toggle: e.g. with parent 3 and
        // child 5 playing, a second call with 3 and 5 (or any child when the stored child is -1)
        // clears everything and returns.
        if (mediaList != null && mediaList.size() > 0) {
            if (this.parentId == parentId && (this.childId == -1 || this.childId == childId)) {
                this.parentId = -1;
                this.childId = -1;
                this.audioUrl = null;
                mediaList.clear();
                return;
            }
            mediaList.clear();
        } else {
            mediaList = new ArrayList<>();
        }
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.parentId = parentId;
        this.childId = childId;
        this.audioUrl = audioUrl;
        this.name = "";
        // The display name is always empty here, since name was just reset.
        MediaWrapper mediaWrapper = new MediaWrapper(Uri.parse(audioUrl), name, 0L);
        mediaList.add(mediaWrapper);
        // without a service yet, onConnected loads the list
        if (mService != null) {
            mService.load(mediaList, 0);
        }
    }

    /**
     * Disconnects, detaches the callback and releases the list and helper; the static instance and
     * context remain until destroyInstance.
     */
    public void onDestroy() {
        onStop();
        if (mService != null) {
            mService.removeCallback(callback);
            mService = null;
            callback = null;
        }
        if (mediaList != null) {
            mediaList.clear();
            mediaList = null;
        }

        if (mHelper != null) {
            mHelper.disconnect();
            mHelper = null;
        }
    }

    /**
     * 绑定播放服务
     **/
    public void onStart() {
        // Connect to the PlaybackSerive to control playback.
        mHelper.connect();
    }

    /**
     * 断开播放和UI之间的连接
     **/
    public void onStop() {
        if (mHelper != null) {
            mHelper.disconnect();
        }
    }

    /**
     * Acts only on the first connection: otherwise it adopts the bound service, publishes it to
     * AppContext and loads mediaList from index 0, which picks up a URL queued by playingAudio
     * before binding. Later connections keep the existing mService.
     */
    @Override
    public void onConnected(PlaybackService service) {
        LogUtils.log("onConnected", " ----- " + mService);
        if (mService == null) {
            if (isPlaying) {

                mService = AppContext.getInstance().playbackService;
                mService.play();
            } else {
                mService = service;
                AppContext.getInstance().playbackService = mService;
                mService.load(mediaList, 0);
            }

            callback = this;
            mService.addCallback(this);
        }
    }

    @Override
    public void onDisconnected() {
        LogUtils.log("onDisconnected", " ----- " + mService);
    }

    public PlaybackServiceActivity.PlaybackClientHelper getHelper() {
        return mHelper;
    }

    /**
     * Ignored until a service is held; resuming after the end event reloads the list rather than
     * calling play.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onPlayPauseClick() {
        if (mService == null) {
            return;
        }

        if (mService.isPlaying()) {
            mService.pause();

        } else {
            if (isPlayComplete) {
                isPlayComplete = false;
                mService.load(mediaList, 0);
            } else {
                mService.play();
            }

        }

    }

    /**
     * 停掉播放，不能重新开始
     **/
    public void onStopClick() {
        if (mService != null) {
            mService.stop();
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.DONUT)
    public void update() {
        if (mService == null) {
            return;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void updateProgress(int type) {
        if (mService == null) {
            return;
        }

        int time = (int) mService.getTime();
        int length = (int) mService.getLength();

        // 265: playback reached the end
        if (type == 265) {
            isPlayComplete = true;
            // Disconnecting and emptying the list means a later playingAudio with the same ids
            // starts fresh instead of matching the repeat check.
            onStop();
            if (mediaList != null && mediaList.size() > 0) {
                mediaList.clear();
            }

            AudioPlayer.getInstance().playing = false;
            AudioPlayer.getInstance().resetState();

        }

    }

    @Override
    public void onMediaEvent(Media.Event event) {

    }

    @Override
    public void onMediaPlayerEvent(MediaPlayer.Event event) {

    }


    SeekBar.OnSeekBarChangeListener mTimelineListner = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Only user drags seek; progress below 0 is clamped before being passed to setTime as
            // milliseconds.
            if (fromUser && mService != null) {
                if (progress <= 0) {
                    progress = 0;
                }
                mService.setTime((long) progress);
            }
        }
    };
}
