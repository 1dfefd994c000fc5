/*
 * Plays audio tracks on a ListGSYVideoPlayer, using the playlist, current index and play mode held
 * in an AudioPlayingViewModel. bindViewModel copies the view model's list, index and mode into
 * fields through LiveData observers. setVideoPlayer registers this object as the player's
 * AudioPlayCallback, so player events arrive in OnAudioBackResult. The previous, next and resume
 * paths move playingIndex with wrap-around, write it back to the view model, then call
 * playCurrent, which loads the chosen track into the player. bindViewModel must run before any
 * playback call, because those calls use viewModel without a null check.
 */
package com.garvafen.app.util;

import android.content.Context;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.AudioPlayingBean;
import com.garvafen.app.playback.viewmodel.AudioPlayingViewModel;
import com.garvafen.app.player.view.AudioPlayerActivity;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.shuyu.gsyvideoplayer.GSYPreViewManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.interfacer.AudioPlayCallback;
import com.shuyu.gsyvideoplayer.model.GSYVideoModel;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.tracking.BuryingPointManager;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayerManager implements AudioPlayCallback {
    /**
     * Stays null until setVideoPlayer runs; while it is null, isPlaying returns false and
     * playCurrent only updates the view model and calls the upload.
     */
    public  ListGSYVideoPlayer videoPlayer;
    /**
     * Built lazily by getInstance and set back to null by releaseAll, so the next getInstance call
     * creates a new manager with empty fields.
     */
    private static AudioPlayerManager instance;

    /**
     * Copied from the view model's play mode; value 1 makes playAudio(false) replay the current
     * track, and the value is also passed into each GSYVideoModel.
     */
    private  int playMode;
    /**
     * Static, so it outlives the instance; releaseAll can reset the view model after the manager
     * is dropped, and a new instance reuses it until bindViewModel replaces it.
     */
    private static AudioPlayingViewModel viewModel;
    /**
     * -1 means no track is selected; observer updates and the previous and next steps keep it in
     * step with the view model's play index.
     */
    private  int playingIndex=-1;
    /**
     * Replaced by whatever the list observer delivers, which can be null; each play method reloads
     * it and the index from the view model when it is null or empty.
     */
    private  List<AudioPlayingBean> audioList = new ArrayList<>();
    public View view ;

    /**
     * The context is not stored; the manager gets its state later through setVideoPlayer and
     * bindViewModel.
     */
    private AudioPlayerManager(Context context) {

    }


    /**
     * Maps player event codes to actions: 1 plays the previous track, 2 runs playAudio(true),
     * which always advances and records a tracking event, 3 and 4 refresh the loading flag and
     * forward the code to the open player screen, and 0 only logs. For codes 1 and 2, a missing
     * network shows a toast and returns before the index changes.
     */
    @Override
    public  void OnAudioBackResult(int audiobackResult) {
        LogUtils.log("testaudiobackresult",audiobackResult+"--");
        switch (audiobackResult) {
            case 0:
                LogUtils.log("tetcompleted", "123"+playMode);
                break;
            case 1:
                if (!NetworkUtils.isNetworkConnected()) {
                    CommonBaseApplication.showToast("网络异常，请检查网络！");
                    return;
                }
                playPrevious();
                break;
            case 2:
                if (!NetworkUtils.isNetworkConnected()) {
                    CommonBaseApplication.showToast("网络异常，请检查网络！");
                    return;
                }
                // 播放
                playAudio(true);
                break;
            case 3:
                if (viewModel!=null){
                    // The loading flag becomes true only when the player's current state is 2, the
                    // value isPlaying treats as playing.
                    viewModel.getLoading().setValue(isPlaying());
                }
                // Like playCurrent, this line checks AudioPlayerActivity.instance for null.
                if (AudioPlayerActivity.instance!=null){
                    AudioPlayerActivity.instance.centerView.getAudioCenterCallBack().playState(3);
                }
                break;


            default:
                // The default branch acts only on code 4; any other unknown code is ignored.
                if (audiobackResult==4){
                    if (viewModel!=null){
                        viewModel.getLoading().setValue(isPlaying());
                    }
                    if (AudioPlayerActivity.instance!=null){
                        AudioPlayerActivity.instance.centerView.getAudioCenterCallBack().playState(4);
                    }
                }

                break;
        }
    }
    public int repeatNone=0;
    public int repeatAll=1;
    public int selectedIndex=-1;
    public int previousIndex=-1;


    /**
     * Continues playback by the current mode: with mode 1 the same track starts again, otherwise
     * the next track in the list plays.
     */
    public void resume(){

        playAudio(false);
    }

    /**
     * Requires playingIndex to be a valid position in audioList. It writes the track's two
     * material ids into the view model's buffered and seek position LiveData and passes type, id
     * and name to ServerApi.saveUploadTokens. It then loads the player with a one-item list, so
     * the player never steps to another track by itself; all track changes go through this class.
     */
    public void playCurrent() {
        if (audioList == null||audioList.size()==0){
            audioList = viewModel.getAudioList().getValue();
            playingIndex=viewModel.getPlayIndex().getValue();
        }


        viewModel.getBufferedPosition().setValue(audioList.get(playingIndex).getMaterialId());
        viewModel.getSeekPosition().setValue(audioList.get(playingIndex).getNewMaterialId());
        ServerApi.saveUploadTokens(String.valueOf(audioList.get(playingIndex).getMaterialType()),
                String.valueOf(audioList.get(playingIndex).getMaterialId()),
                String.valueOf(audioList.get(playingIndex).getAudioName())
        );

        if (videoPlayer != null) {
            // 以当前音频作为播放列表
            List<GSYVideoModel> playList = new ArrayList<>();

            playList.add(new GSYVideoModel(audioList.get(playingIndex).getAudioUrl(), audioList.get(playingIndex).getAudioName(),0,playMode));


            videoPlayer.setUp(playList, true,  0,"");

            videoPlayer.mCurrentState = 0;
            if (0 != 2) {
                videoPlayer.startPlayLogic();
            }

            // An empty lyric URL is sent to the centre view as the literal text "null", not as a
            // null reference.
            String lrc_url = StringUtils2.isEmpty(audioList.get(playingIndex).getLrc_url())
                    ? "null" : audioList.get(playingIndex).getLrc_url();
            if (AudioPlayerActivity.instance!=null){
                AudioPlayerActivity.instance.centerView.setAdapterData(lrc_url,audioList.get(playingIndex).getImage());
            }
        }
    }
    /**
     * Steps back one track with wrap-around: with 5 tracks, index 3 becomes 2 and index 0 becomes
     * 4. It publishes the new index, plays it through playCurrent, updates the collection icon on
     * the open player screen, and records a tracking event named after the track.
     */
    public void playPrevious() {
        if (audioList == null||audioList.size()==0){
            audioList = viewModel.getAudioList().getValue();
            playingIndex=viewModel.getPlayIndex().getValue();
        }
        if (audioList != null && audioList.size() > 0) {
            if (playingIndex > 0) {
                playingIndex--;
            } else {
                playingIndex = audioList.size() - 1;
            }
            viewModel.getPlayIndex().setValue(playingIndex);

            AudioPlayingBean bean = audioList.get(playingIndex);
            if (bean != null) {
                if ((playingIndex + 1) < audioList.size()) {
                    audioList.get(playingIndex + 1).getMaterialId();
                    audioList.get(playingIndex + 1).getAudioName();
                } else {
                    audioList.get(0).getMaterialId();
                    audioList.get(0).getAudioName();
                }
                playCurrent();
                if (AudioPlayerActivity.instance!=null){
                    // A collection id of zero or below counts as not collected and shows the empty
                    // icon; any positive id shows the filled one.
                    if (bean.getAudioCollectionId()<=0){
                        AudioPlayerActivity.instance.collectionImg.setImageResource(R.drawable.audio_uncollect);
                    }else {
                        AudioPlayerActivity.instance.collectionImg.setImageResource(R.drawable.red_audio_collect);
                    }
                }
                // Fills fixed slots of the tracking attribute array: slot 0 holds the action
                // label, slot 7 the screen label and slot 9 the track name, so the array from
                // createAttributeArray needs at least 10 entries.
                String attrs[]= BuryingPointManager.Companion.getInstance().createAttributeArray();
                attrs[0]= "上一首";
                attrs[7]= "音频播放器";
                attrs[9]= bean.getAudioName();
                BuryingPointManager.Companion.getInstance().recordBuryingData("0","0","0",attrs,0l,0l);
            }
        }

    }


    /**
     * Not synchronized, so it should be called from one thread (the main thread here). The context
     * argument is only passed to the constructor, which ignores it.
     */
    public static AudioPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayerManager(context);
        }
        return instance;
    }

    public  boolean isPlaying() {
        if (videoPlayer == null) {
            return false;
        }

        // Only player state 2 counts as playing; paused, buffering or idle states all return
        // false.
        return videoPlayer.getCurrentState()==2;
    }

    /**
     * Registers this manager as the player's callback, which is how OnAudioBackResult receives
     * events; a null player throws at addCallback.
     */
    public void setVideoPlayer(ListGSYVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;

        videoPlayer.addCallback(this);
    }



    /**
     * The observers are tied to the lifecycle owner, so they stop when it is destroyed. LiveData
     * hands each observer the current value once the owner is active, which brings the fields up
     * to date. Play index and mode are unboxed into int fields, so neither LiveData may hold null
     * while observed.
     */
    public void bindViewModel(AudioPlayingViewModel viewModel, LifecycleOwner activity) {

        this.viewModel = viewModel;
        if (viewModel != null) {
            viewModel.getPlayIndex().observe(activity, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer position) {
                    playingIndex = position;
                }
            });
            viewModel.getAudioList().observe(activity, new Observer<List<AudioPlayingBean>>() {
                @Override
                public void onChanged(@Nullable List<AudioPlayingBean> audioPlayingBeans) {
                    LogUtils.print("audioPlayingBeans==="+(audioPlayingBeans == null));

                    if (audioPlayingBeans != null) {
                        LogUtils.print("audioPlayingBeans==="+audioPlayingBeans.size());
                    }



                    audioList = audioPlayingBeans;
                }
            });

            viewModel.getPlayMode().observe(activity, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer mode) {
                    playMode = mode;
                }
            });
        }

    }

    /**
     * With isAutoPlay true, the list always advances. With false, mode 1 replays the current track
     * and any other mode advances; a null entry at the index dismisses the floating view.
     */
    public void playAudio(boolean isAutoPlay) {
        if (audioList == null||audioList.size()==0){
            audioList = viewModel.getAudioList().getValue();
            playingIndex=viewModel.getPlayIndex().getValue();
        }

        if (isAutoPlay) {
            playNextTrack(isAutoPlay);
        } else {
            if (playMode == 1) {
                // 播放模式为1时重播当前
                LogUtils.log("nextaudioplay", "22" );
                if (audioList != null && audioList.size() > 0) {
                    AudioPlayingBean bean = audioList.get(playingIndex);
                    if (bean != null) {
                        playCurrent();
                    } else {
                        FloatViewManager.dismissIfNotConnected();
                    }
                }

            } else {
                // 否则是播放下一条
                playNextTrack(isAutoPlay);
            }

        }

    }


    /**
     * Advances with wrap-around: with 3 tracks, index 0 becomes 1 and index 2 becomes 0. The new
     * index is published to the view model before the track is played. A tracking event is
     * recorded only for automatic advances, and a null entry dismisses the floating view instead
     * of playing.
     */
    private void playNextTrack(boolean isAutoPlay) {
        LogUtils.log("playingIndex", " --------------------- "+playingIndex);
        if (audioList != null && audioList.size() > 0) {
            if (playingIndex < audioList.size()-1) {
                playingIndex++;
            } else {
                playingIndex = 0;
            }
            viewModel.getPlayIndex().setValue(playingIndex);
            AudioPlayingBean bean = audioList.get(playingIndex);

            if ((playingIndex - 1) >= 0) {
                audioList.get(playingIndex - 1).getMaterialId();
                audioList.get(playingIndex - 1).getAudioName();
            } else {
                audioList.get(audioList.size() - 1).getMaterialId();
                audioList.get(audioList.size() - 1).getAudioName();
            }

            if (isAutoPlay) {
                String[] attrs = BuryingPointManager.Companion.getInstance().createAttributeArray();
                attrs[0] = "下一首";
                attrs[7] = "音频播放器";
                attrs[9] = audioList.get(playingIndex).getAudioName();
                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "0", attrs, 0l, 0l);
            }

            if (bean != null) {
                playCurrent();
            } else {
                FloatViewManager.dismissIfNotConnected();
            }
        }
    }

    /**
     * Required by AudioPlayCallback; long presses on the player do nothing here.
     */
    @Override
    public void onLongClickScreen() {
    }
    /**
     * Stops every GSY player and the preview player, removes the floating view, and returns the
     * view model to idle (not loading or buffering, no list, index -1) before dropping the
     * singleton. LiveData.setValue must run on the main thread, so this call has to as well.
     */
    public static void releaseAll(){
        GSYVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        FloatViewManager.dismissIfNotConnected();
        FloatViewManager.removeFloatView(AppContext.getInstance().getApplicationContext());
        if (viewModel!=null){
            viewModel.getLoading().setValue(false);
            viewModel.getBuffering().setValue(false);
            viewModel.getAudioList().setValue(null);
            viewModel.getPlayIndex().setValue(-1);
        }
        instance=null;


    }
}
