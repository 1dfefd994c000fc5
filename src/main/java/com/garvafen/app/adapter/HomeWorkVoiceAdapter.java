/*
 * Shows recorded voice clips as list rows and plays them through the shared AudioPlayer singleton.
 * convert fills each row with its duration label, seek bar, elapsed time, and play and delete
 * buttons. It stores those row views in the bean and mirrors the bean into voiceList by position;
 * the player callbacks later use voiceList to update the matching row. A play tap goes to
 * VoiceItemClickListener, which chooses stop, restart or resume and records the active card and
 * item in static fields of the host activity and in AudioPlayer.selectedId. UI resets are posted
 * to handler after short delays, and release detaches the player listener and drops the handler,
 * context and list.
 */
package com.garvafen.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.HomeWorkVoiceBean;
import com.garvafen.app.callback.ClickedListener;
import com.garvafen.app.download.FileDownloader;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.view.activity.BLAssignmentCorrectActivity;
import com.garvafen.app.view.activity.BLAssignmentDetailsActivity;
import com.garvafen.app.view.activity.BLDynamicActivity;
import com.garvafen.app.widget.BLCustomSeekBar;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.shuyu.gsyvideoplayer.utils.TimeStrings;

import app.tracking.FileUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 作业语音的数据绑定与播放
 */
@SuppressWarnings("ALL")
public class HomeWorkVoiceAdapter extends BaseRecyclerAdapter<HomeWorkVoiceBean> implements com.garvafen.basemoudle.interfacer.MediaPlayerListener, BLCustomSeekBar.OnBanSeekBarChangeListener {
    /**
     * Index into voiceList of the item last started or reported by the player; handler message 0
     * and restartPlayback act on it.
     */
    int currentItem;
    Context context;
    ClickedListener itemClickListener;
    private ClickedListener deleteListener;
    /**
     * Last elapsed position shown, in milliseconds, snapped to the full clip length near the end.
     */
    private int currentPositionMs;
    /**
     * Read on every bind to show or hide the delete icon; it defaults to visible.
     */
    private boolean deleteVisible = true;

    /**
     * Cache directory used both as the download target for remote clips and as the place to look
     * for a local copy before playing.
     */
    final String mediaBaseUrl = AppContext.getInstance().cacheDir;

    /**
     * Per-position mirror of the bound beans together with their row views; convert fills it, and
     * release clears it and sets it to null, which is why callers check it for null.
     */
    List<HomeWorkVoiceBean> voiceList = new ArrayList<>();
    /**
     * Identifies which card this adapter belongs to, compared with the host activity's static
     * active index; the default is -1.
     */
    int currentViewPosition = -1;

    /**
     * currentViewPosition must be unique per card in the same activity, or clicks on two cards are
     * treated as the same card.
     */
    public HomeWorkVoiceAdapter(Context context, int currentViewPosition, boolean isDeleteFlag) {
        super(context, R.layout.bl_item_homework_voice);
        this.context = context;
        this.currentViewPosition = currentViewPosition;
    }


    @Override
    public void onCompletion() {
        try {
            // The index is captured before the delay, so the row that gets reset is the one that
            // finished even if selectedId changes meanwhile.
            final int index = AudioPlayer.getInstance().selectedId;
            if (context != null && voiceList != null && index >= 0 && voiceList.size() > index) {
                if (AudioPlayer.getInstance().playing) {
                    AudioPlayer.getInstance().pause();
                }
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (handler != null) {
                                    Message obtain = handler.obtainMessage();
                                    obtain.what = 2;
                                    obtain.obj = index;
                                    handler.sendMessage(obtain);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 50);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPlayProgress(int progressMs) {
        try {
            if (AudioPlayer.getInstance().playing && progressMs >= 0) {
                int iCurrentItem = AudioPlayer.getInstance().selectedId;
                // The runnable below reads this field when it runs, not the local value captured
                // here.
                currentItem = iCurrentItem;
                if (context != null && voiceList != null && iCurrentItem >= 0 && voiceList.size() > iCurrentItem) {
                    voiceList.get(iCurrentItem).setIsPlaying(true);
                    voiceList.get(iCurrentItem).setProgressPosition(progressMs);

                    ((Activity) context).runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                SeekBar seekBar = voiceList.get(currentItem).getSeekBar();
                                // Total length comes from the seconds stored by convert, which are
                                // at least 1, so audioLength is at least 1000 ms.
                                int audioLength = voiceList.get(currentItem).getiTotalSeconds() * 1000;
                                if (audioLength > 0) {
                                    // The pause icon is set only outside the last 100 ms, so it is
                                    // not set again right before completion switches the row to
                                    // the play icon.
                                    if (progressMs <= audioLength - 100) {
                                        voiceList.get(currentItem).getIvAudioStatus().setImageResource(R.mipmap.icon_audio_status_pause);
                                    }

                                    // Within the last 100 ms the position snaps to the full length
                                    // so the bar and timer reach the end, e.g. length 5000 and
                                    // progress 4950 give 5000.
                                    if (progressMs >= audioLength - 100) {
                                        currentPositionMs = audioLength;
                                    } else {
                                        currentPositionMs = progressMs;
                                    }

                                    String progressStr = TimeStrings.millisToString(currentPositionMs);
                                    // Empty or "00:00" strings leave the previous text in place
                                    // instead of blanking the timer.
                                    if (!StringUtils2.isEmpty(progressStr) && !progressStr.equals("00:00")) {
                                        voiceList.get(currentItem).getTvCurrentTime().setText(progressStr);
                                        voiceList.get(currentItem).setProgressStr(progressStr);
                                    }

                                    if (audioLength > 0) {
                                        // Scales milliseconds to the bar range, multiplying before
                                        // dividing, e.g. max 100, position 2500 and length 5000
                                        // give 50.
                                        seekBar.setProgress(seekBar.getMax() * currentPositionMs / audioLength);
                                    }
                                    LogUtils.info("onPlayProgress " + currentPositionMs + "  iCurrentItem " + currentItem + "  progressStr " + progressStr + " audioLength " + audioLength);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Playback is paused while the user drags the bar.
        if (AudioPlayer.getInstance().playing) {
            AudioPlayer.getInstance().pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Resumes playback first, then seeks only when the dragged bar's tag (its row position
        // from convert) is the item that is playing.
        try {
            if (!AudioPlayer.getInstance().playing) {
                AudioPlayer.getInstance().resume();
            }
            int iAssignPosition = (Integer) seekBar.getTag();
            int iCurrentItem = AudioPlayer.getInstance().selectedId;

            if (AudioPlayer.getInstance().playing && iCurrentItem != -1 && iCurrentItem == iAssignPosition) {
                if (context != null && iCurrentItem >= 0 && voiceList.size() > iCurrentItem) {
                    int progress = seekBar.getProgress();
                    int audioLength = voiceList.get(iCurrentItem).getVoiceTime();
                    // Treats progress as a percentage of the clip length in seconds, truncated to
                    // whole seconds, e.g. 50 of a 9 s clip gives 4 s, so the seek goes to 4000 ms.
                    int newPo = (progress * audioLength / 100);
                    voiceList.get(iCurrentItem).setProgressPosition(newPo * 1000);
                    AudioPlayer.getInstance().seekTo(newPo * 1000);
                    String progressStr = TimeStrings.millisToString(newPo * 1000);
                    voiceList.get(iCurrentItem).getTvCurrentTime().setText(progressStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pauses the clip at its current position, disables dragging, marks the item as not playing,
     * and after 50 ms posts message 1 to show the play icon.
     */
    final void stopItem(final int position) {
        try {
            if (voiceList != null && voiceList.size() > position) {
                AudioPlayer.getInstance().pause();
                voiceList.get(position).getSeekBar().banDrag(true);

                if (voiceList != null && position >= 0 && voiceList.size() > position) {
                    voiceList.get(position).setIsPlaying(false);
                }

                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (handler != null) {
                                Message obtain = handler.obtainMessage();
                                obtain.what = 1;
                                obtain.obj = position;
                                handler.sendMessage(obtain);
                            }
                        }
                    }, 50);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops any playback and rewinds every item to zero with dragging disabled; the full rebind
     * then shows "00:00", because convert writes that for a zero position.
     */
    public void resetAllItems() {
        try {
            if (AudioPlayer.getInstance().playing) {
                AudioPlayer.getInstance().pause();
                AudioPlayer.getInstance().stop();
            }
            if (voiceList != null && voiceList.size() > 0) {
                for (int i = 0; i < voiceList.size(); i++) {
                    voiceList.get(i).setIsPlaying(false);
                    voiceList.get(i).setProgressPosition(0);
                    voiceList.get(i).getSeekBar().banDrag(true);
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a runnable that queues message 0 to be handled about 800 ms later, which pauses
     * currentItem and rebinds its row.
     */
    public void stopCurrentPlayback() {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        Message obtain = handler.obtainMessage();
                        obtain.what = 0;
                        handler.sendMessageAtTime(obtain, SystemClock.uptimeMillis() + 800);
                    }

                }
            });
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that builds
     * the adapter. Message 0 pauses the current item, 1 shows the play icon for the index in obj,
     * and 2 resets the finished item in obj; release sets it to null.
     */
    Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 0:
                        if (voiceList != null && currentItem >= 0 && voiceList.size() > currentItem) {
                            AudioPlayer.getInstance().pause();
                            voiceList.get(currentItem).setIsPlaying(false);
                            notifyItemChanged(currentItem);
                        }
                        break;
                    case 1:
                        // obj must be an Integer index inside voiceList; anything else is ignored.
                        if (msg.obj != null && msg.obj instanceof Integer && voiceList != null && voiceList.size() > ((Integer) msg.obj)) {
                            int iCurrentPosition = (Integer) msg.obj;
                            voiceList.get(iCurrentPosition).getIvAudioStatus().setImageResource(R.mipmap.icon_audio_status_play);
                        }

                        break;
                    case 2:
                        if (msg.obj != null && msg.obj instanceof Integer && voiceList != null && voiceList.size() > ((Integer) msg.obj)) {
                            final int index = (Integer) msg.obj;
                            voiceList.get(index).getSeekBar().setProgress(0);
                            voiceList.get(index).getIvAudioStatus().setImageResource(R.mipmap.icon_audio_status_play);
                            voiceList.get(index).getTvCurrentTime().setText("00:00");
                            voiceList.get(index).setProgressStr("00:00");
                            voiceList.get(index).setProgressPosition(0);
                            voiceList.get(index).setIsPlaying(false);
                            //先释放之前的播放状态
                            if (!AudioPlayer.getInstance().playing) {
                                AudioPlayer.getInstance().stop();
                            }
                            voiceList.get(index).getSeekBar().banDrag(true);
                            AudioPlayer.getInstance().playing = false;
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * This listener receives the other card's active index when this card is tapped while another
     * card is active.
     */
    public void setItemClickListener(ClickedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called with the bind-time position after the item has been removed from the data.
     */
    public void setDeleteListener(ClickedListener l) {
        deleteListener = l;
    }

    /**
     * Takes effect at the next bind of each row; rows already shown do not change.
     */
    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }


    @Override
    protected void convert(BaseViewHolder holder, int position, final HomeWorkVoiceBean bean) {
        try {
            if (context == null || bean == null) return;
            bean.setItemPosition(position);
            int[] all_otf_ids = {
                    R.id.voice_whenlong_tv,
            };
            for (int otf_id : all_otf_ids) {
                TextView tvView = (TextView) holder.findView(otf_id);
                TypefaceManager.getInstance(mContext).applyTypeface(tvView);
            }

            String lengthStr = "";
            int audioLength = 0;
            // Clips shorter than one second are treated as one second, e.g. 0 is shown as "00:01";
            // the stored total keeps later progress maths from dividing by zero.
            if (bean.getVoiceTime() < 1) {
                audioLength = 1;
            } else {
                audioLength = bean.getVoiceTime();
            }
            bean.setiTotalSeconds(audioLength);
            // Builds mm:ss with zero padding, e.g. 75 s gives "01:15" and 605 s gives "10:05"; 100
            // minutes or more print all their digits.
            int minute = audioLength / 60; //以60秒为一分钟
            int second = audioLength % 60;  //以60秒为一分钟
            if (minute < 10) {
                if (second >= 10) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("0");
                    sb.append(minute);
                    sb.append(":");
                    sb.append(second);
                    lengthStr = sb.toString();
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("0");
                    sb.append(minute);
                    sb.append(":");
                    sb.append("0");
                    sb.append(second);
                    lengthStr = sb.toString();
                }
            } else {
                if (second >= 10) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(minute);
                    sb.append(":");
                    sb.append(second);
                    lengthStr = sb.toString();
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(minute);
                    sb.append(":");
                    sb.append("0");
                    sb.append(second);
                    lengthStr = sb.toString();
                }
            }


            holder.setText(R.id.voice_whenlong_tv, lengthStr);

            AppCompatImageView imageView = (AppCompatImageView) holder.findView(R.id.delete_img);
            // The tag holds the bind-time position of the row.
            imageView.setTag(position);
            imageView.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
            bean.setIvDelete(imageView);

            //点击删除
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (mData != null) {
                            mData.remove(bean);
                            setData(mData);
                        }
                        AudioPlayer.getInstance().stop();
                        if (deleteListener != null) {
                            deleteListener.onClicked(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The tag lets onStopTrackingTouch match the bar to the playing item; dragging stays
            // banned until startPlayback enables it for the row that plays.
            BLCustomSeekBar seekBar = (BLCustomSeekBar) holder.findView(R.id.progress);
            seekBar.setTag(position);
            seekBar.banDrag(true);

            int progressPosition = bean.getProgressPosition();

            LogUtils.info("onPlayProgress-" + progressPosition + "-audioLength-" + progressPosition);

            // Scales by the duration of whichever clip the player holds; a zero duration puts the
            // bar at 0 instead of dividing by zero.
            if (AudioPlayer.getInstance().getDuration() == 0) {
                seekBar.setProgress(0);
            } else {
                seekBar.setProgress(seekBar.getMax() * progressPosition / AudioPlayer.getInstance().getDuration());
            }

            seekBar.setOnBanSeekBarChangeListener(this);

            bean.setSeekBar(seekBar);

            AppCompatTextView tvCurrentTime = (AppCompatTextView) holder.findView(R.id.current_time_tv);
            // A zero position shows "00:00"; otherwise the last time string saved by
            // onPlayProgress is shown again.
            if (progressPosition == 0) {
                bean.setProgressStr("00:00");
            }
            tvCurrentTime.setText(bean.getProgressStr());

            bean.setTvCurrentTime(tvCurrentTime);

            bean.setIvAudioStatus((AppCompatImageView) holder.findView(R.id.iv_audio_status));


            String AudioPath = bean.getVoicePath();
            // Keeps voiceList aligned with adapter positions: it replaces an existing slot and
            // appends when the list is shorter than the position.
            if (context != null && voiceList != null && voiceList.size() > position) {
                voiceList.set(position, bean);
            } else if (context != null && voiceList != null && voiceList.size() <= position) {
                voiceList.add(bean);
            }

            if (voiceList != null && voiceList.size() > position) {
                boolean isPlaying = voiceList.get(position).getIsPlaying();

                // The icon follows the bean's playing flag, so a recycled row shows the right
                // state after a rebind.
                if (isPlaying) {
                    voiceList.get(position).getIvAudioStatus().setImageResource(R.mipmap.icon_audio_status_pause);
                } else {
                    voiceList.get(position).getIvAudioStatus().setImageResource(R.mipmap.icon_audio_status_play);
                }
                voiceList.get(position).getIvAudioStatus().setOnClickListener(new VoiceItemClickListener(this, AudioPath, position, bean));
            }
            // Remote http(s) clips are downloaded into the cache directory, so startPlayback can
            // later find a local copy.
            if (!StringUtils2.isEmpty(AudioPath) && AudioPath.startsWith("http")) {
                FileDownloader.getInstance().downloadFile(AudioPath, mediaBaseUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call when the host goes away: a null context turns play taps into no-ops, and a null handler
     * stops every delayed post.
     */
    public void release() {
        try {
            AudioPlayer.getInstance().clearListener();
            context = null;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            deleteListener = null;
            itemClickListener = null;

            if (voiceList != null) {
                voiceList.clear();
                voiceList = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the player if it is not flagged as playing, resets and rebinds the previously current
     * row, then after 100 ms starts the new item from zero.
     */
    final void restartPlayback(final int position, final String audioVoiceUrl, final HomeWorkVoiceBean bean) {
        try {
            if (!AudioPlayer.getInstance().playing) {
                AudioPlayer.getInstance().stop();
            }

            if (voiceList != null && currentItem >= 0 && voiceList.size() > currentItem) {
                voiceList.get(currentItem).setIsPlaying(false);
                voiceList.get(currentItem).setProgressPosition(0);
                voiceList.get(currentItem).getSeekBar().banDrag(true);
                notifyItemChanged(currentItem);
            }

            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    public void run() {
                        startPlayback(0, position, audioVoiceUrl, bean);
                    }
                }, 100);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases other players, enables dragging and shows the loading icon for the row. It then
     * either resumes or loads the file, and registers this adapter for progress and completion
     * callbacks.
     */
    final void startPlayback(int progressPosition, final int position, String audioVoiceUrl, final HomeWorkVoiceBean bean) {
        try {
            AudioPlayerManager.releaseAll();
            if (voiceList != null && voiceList.size() > position) {
                voiceList.get(position).getSeekBar().banDrag(false);
                voiceList.get(position).getIvAudioStatus().setImageResource(R.mipmap.icon_audio_status_loading);

                // Resume is used only when a saved position exists and the player still holds this
                // same item; otherwise the file is loaded anew.
                if (progressPosition > 0 && AudioPlayer.getInstance().selectedId == position) {
                    AudioPlayer.getInstance().resume();
                } else {
                    String filePlayPath = audioVoiceUrl;
                    String playPath = FileUtils2.getFileUrlIfExists(this.mediaBaseUrl, audioVoiceUrl);
                    String fPath = playPath.replace("file:///", "");
                    if (!StringUtils2.isEmpty(playPath) && FileUtils2.isExistingFile(fPath)) {
                        filePlayPath = playPath;
                    }
                    LogUtils.debug("playPath", " ================= " + filePlayPath);
                    // When the player's enabled flag is set, it is cleared and playFile is delayed
                    // by 800 ms; otherwise the file plays at once.
                    if (AudioPlayer.getInstance().enabled) {
                        AudioPlayer.getInstance().enabled = false;
                        if (this.handler != null) {
                            final String _playPath = filePlayPath;
                            this.handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    AudioPlayer.getInstance().playFile(_playPath);
                                }
                            }, 800);
                        }
                    } else {
                        AudioPlayer.getInstance().playFile(filePlayPath);
                    }
                }
                AudioPlayer.getInstance().setListener(this);
                // The playing flags are set right away, even though a delayed playFile may not
                // have started yet.
                AudioPlayer.getInstance().playing = true;
                bean.setIsPlaying(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音条目播放按钮的点击处理
     */
    static class VoiceItemClickListener implements android.view.View.OnClickListener {
        final HomeWorkVoiceAdapter adapter;
        final String audioPath;
        final int position;
        final HomeWorkVoiceBean bean;

        VoiceItemClickListener(HomeWorkVoiceAdapter adapter, String audioPath, int position, HomeWorkVoiceBean bean) {
            this.adapter = adapter;
            this.audioPath = audioPath;
            this.position = position;
            this.bean = bean;
        }

        @Override
        public void onClick(android.view.View v) {
            // Taps on the same view id within 1000 ms are ignored.
            if (ClickUtils.isFastClick(v.getId(), 1000L)) {
                return;
            }
            if (adapter.context != null) {
                try {
                    // An empty path or a position outside voiceList shows a toast and returns
                    // without changing any playing state.
                    if (StringUtils2.isEmpty(audioPath) || adapter.voiceList == null || (adapter.voiceList != null && adapter.voiceList.size() <= position)) {
                        CommonBaseApplication.showToast("\u65e0\u6548\u7684\u5f55\u97f3,\u518d\u6b21\u5f55\u5236\u540e\u91cd\u65b0\u4e0a\u4f20!");
                        return;
                    }
                    // True when the host activity has no active card (-1) or this adapter's card
                    // is the active one; hosts other than these three activities always give
                    // false.
                    boolean isTopive = ((adapter.context instanceof BLAssignmentDetailsActivity) && BLAssignmentDetailsActivity.currentIndex == -1)
                            || ((adapter.context instanceof BLAssignmentDetailsActivity) && BLAssignmentDetailsActivity.currentIndex == adapter.currentViewPosition)
                            || ((adapter.context instanceof BLAssignmentCorrectActivity) && BLAssignmentCorrectActivity.currentIndex == -1)
                            || ((adapter.context instanceof BLAssignmentCorrectActivity) && BLAssignmentCorrectActivity.currentIndex == adapter.currentViewPosition)
                            || ((adapter.context instanceof BLDynamicActivity) && BLDynamicActivity.playingPosition == -1)
                            || ((adapter.context instanceof BLDynamicActivity) && BLDynamicActivity.playingPosition == adapter.currentViewPosition);
                    if (isTopive) {
                        LogUtils.info("BLHomeWorkVoiceAdapter==========111  " + BLAssignmentCorrectActivity.currentIndex + "  mCurrentViewPos  mCurrentViewPositon  " + adapter.currentViewPosition);

                        int progressPosition = adapter.voiceList.get(position).getProgressPosition();

                        LogUtils.info("BLHomeWorkVoiceAdapter==========222  " + AudioPlayer.getInstance().selectedId + "  assignPosition   position  " + position);
                        LogUtils.info("BLHomeWorkVoiceAdapter==========333  " + AudioPlayer.getInstance().playing + "  isPlaying  progressPosition  " + progressPosition);

                        //当前可以点击为 播放恢复状态
                        if (AudioPlayer.getInstance().selectedId == position && AudioPlayer.getInstance().playing) {
                            adapter.stopItem(position);
                        } else if (AudioPlayer.getInstance().playing) {
                            if (progressPosition == 0) {
                                AudioPlayer.getInstance().pause();
                                adapter.restartPlayback(position, audioPath, bean);
                            } else {
                                AudioPlayer.getInstance().pause();
                                adapter.restartPlayback(position, audioPath, bean);
                            }
                        } else {
                            if (progressPosition == 0) {
                                adapter.restartPlayback(position, audioPath, bean);
                            } else {
                                adapter.startPlayback(progressPosition, position, audioPath, bean);
                            }
                        }
                    } else {
                        //当前不可以点击 为播放状态 先   播放卡 暂停卡
                        LogUtils.info("BLHomeWorkVoiceAdapter==========444  " + BLAssignmentDetailsActivity.currentIndex + "  mCurrentViewPos  else  " + position);
                        // Another card is active: its index is reported to itemClickListener, then
                        // after 300 ms this item starts from the beginning.
                        if (adapter.itemClickListener != null) {
                            if (adapter.context instanceof BLAssignmentDetailsActivity) {
                                adapter.itemClickListener.onClicked(BLAssignmentDetailsActivity.currentIndex);
                            } else if (adapter.context instanceof BLAssignmentCorrectActivity) {
                                adapter.itemClickListener.onClicked(BLAssignmentCorrectActivity.currentIndex);
                            } else if (adapter.context instanceof BLDynamicActivity) {
                                adapter.itemClickListener.onClicked(BLDynamicActivity.playingPosition);
                            }
                        }
                        if (adapter.handler != null) {
                            adapter.handler.postDelayed(new PlayRunnable(this), 300);
                        }
                    }

                    // Marks this adapter's card as the active one in the host activity's static
                    // field, which the next tap checks.
                    if (adapter.context instanceof BLAssignmentDetailsActivity) {
                        BLAssignmentDetailsActivity.currentIndex = adapter.currentViewPosition;
                    } else if (adapter.context instanceof BLAssignmentCorrectActivity) {
                        BLAssignmentCorrectActivity.currentIndex = adapter.currentViewPosition;
                    } else if (adapter.context instanceof BLDynamicActivity) {
                        BLDynamicActivity.playingPosition = adapter.currentViewPosition;
                    }
                    // Set after the branches above, so a direct startPlayback call for a resume
                    // still sees the previous selectedId, while the delayed restarts see this one.
                    AudioPlayer.getInstance().selectedId = position;
                    adapter.currentItem = position;

                    // currentUrl is written only when empty, using the local file URL for the path
                    // if one exists.
                    if (StringUtils2.isEmpty(AudioPlayer.getInstance().currentUrl)) {
                        AudioPlayer.getInstance().currentUrl = FileUtils2.getFileUrlIfExists(adapter.mediaBaseUrl, audioPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 延迟后从头开始播放当前条目
         */
        static class PlayRunnable implements Runnable {
            /**
             * Holds the listener so that the delayed start uses that tap's adapter, position, path
             * and bean.
             */
            final VoiceItemClickListener listener;

            PlayRunnable(VoiceItemClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                listener.adapter.startPlayback(0, listener.position, listener.audioPath, listener.bean);
            }
        }
    }

}
