/*
 * Handles taps on a page's record button, toggling between starting a scored recording and
 * stopping it. Its arrays are the same one-element arrays the adapter made for the page, so writes
 * here reach the play-button handlers, the timer tasks and ChivoxResultCallback. Starting needs
 * network, page text, audio permission, no playback running, recordState 1 and an idle adapter.
 * Stopping needs recordState 2, which DelayedChivoxTypeReset sets 200 ms after a start.
 */
package com.garvafen.app.adapter;

import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.util.DteTextView;
import com.garvafen.app.util.OkHttpManager;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.config.SizeConfig;
import app.permission.PermissionManager;

import pl.droidsonroids.gif.GifImageView;

class RecordClickListener implements View.OnClickListener {
    final String content;
    final boolean[] recordEnabled;
    final boolean[] playbackIdle;
    final boolean[] playClickable;
    final RelativeLayout leftLayout;
    final RelativeLayout rightLayout;
    final RecordView recordView;
    /**
     * Shared with the left button's playback state (1 idle, 2 playing); 3 marks an active
     * recording.
     */
    final int[] chivoxType;
    final GifImageView picbookPlayIcon;
    final GifImageView tapePlayIcon;
    final int position;
    final String fileKey;
    final String[] resultAudioUrl;
    final DteTextView contentView;
    final ThreeStarView starView;
    final int[] recordState;
    final PictureBookTapeAdapter adapter;

    RecordClickListener(PictureBookTapeAdapter adapter, String content, boolean[] recordEnabled, boolean[] playbackIdle, boolean[] playClickable, int[] recordState, RelativeLayout leftLayout, RelativeLayout rightLayout, RecordView recordView, int[] chivoxType, GifImageView picbookPlayIcon, GifImageView tapePlayIcon, int position, String fileKey, String[] resultAudioUrl, DteTextView contentView, ThreeStarView starView) {
        this.adapter = adapter;
        this.content = content;
        this.recordEnabled = recordEnabled;
        this.playbackIdle = playbackIdle;
        this.playClickable = playClickable;
        this.chivoxType = chivoxType;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recordView = recordView;
        this.recordState = recordState;
        this.picbookPlayIcon = picbookPlayIcon;
        this.tapePlayIcon = tapePlayIcon;
        this.position = position;
        this.fileKey = fileKey;
        this.resultAudioUrl = resultAudioUrl;
        this.contentView = contentView;
        this.starView = starView;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showToast("网络异常，请检查网络");
            return;
        }
        if (StringUtils2.isEmpty(content)) {
            CommonBaseApplication.showToastWithGravity("该页无需配音", 0, 0, 17);
            return;
        }

        boolean havePermissions = PermissionManager.getInstance(adapter.activity).checkPermissions(PermissionManager.audioStoragePermissionsReversed);
        if (!havePermissions) {
            PermissionManager.getInstance(adapter.activity).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
            return;
        }

        LogUtils.debug("testcomplete", recordEnabled[0] + "++" + playbackIdle[0]);

        if (!playbackIdle[0] || !playClickable[0]) {
            return;
        } else {
            String oper = "开始录音";
            if (recordState[0] == 1 && adapter.idle) {
                OkHttpManager.getInstance().cancelByTag(null);
                Message succMessage = Message.obtain(adapter.resultHandler, 0);
                succMessage.sendToTarget();
                // Marking the adapter busy refuses any other start until a result, error, timeout
                // or upload callback sets idle back to true.
                adapter.idle = false;
                adapter.uploadCancelled = false;
                leftLayout.setAlpha(0.5f);
                rightLayout.setAlpha(0.5f);
                // The record view gets maxTicks, the same count ScoreTimerTask uses for its
                // auto-stop.
                recordView.startRecord(adapter.maxTicks, true);
                recordEnabled[0] = false;
                // ChivoxResultCallback drops a result that arrives while this is still 3 and
                // recordEnabled is false.
                chivoxType[0] = 3;
                LogUtils.debug("CHIVOXTYPE", "a");
                startChivoxRecording();
                LogUtils.debug("CHIVOXTYPE", "A");
                // Until this runs, recordState stays 1 while idle is false, so a tap in the first
                // 200 ms matches neither branch.
                adapter.starHandler.postDelayed(new DelayedChivoxTypeReset(this), 200);

                adapter.tickCount = 0;
                // 每秒计时一次，超时后自动停止录音
                adapter.starHandler.postDelayed(new ScoreTimerTask(this), 1000);
            } else if (recordState[0] == 2) {
                // Pushing tickCount past the auto-stop window (maxTicks+1 to maxTicks+2) ends the
                // pending ScoreTimerTask chain without a second stop.
                adapter.tickCount = adapter.maxTicks + 3;
                oper = "停止录音";
                leftLayout.setAlpha(1);
                adapter.setPlayingAnimation(picbookPlayIcon, false);
                rightLayout.setAlpha(1);
                adapter.setPlayingAnimation(tapePlayIcon, false);
                recordView.stopRecord(true);
                recordEnabled[0] = true;
                chivoxType[0] = 1;
                recordState[0] = 1;
                // The spinner and the 10 s timeout are armed only while the engine runs; the
                // engine's callback removes the timeout, otherwise timeoutHandler frees the
                // adapter.
                if (ChivoxInstance.getInstance(adapter.activity).isEngineRunning()) {
                    recordView.startChivoxing();
                    adapter.timeoutHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                }
                ChivoxInstance.getInstance(adapter.activity).stopRecord();
            }
            // Every tap that passes the guards is reported, including one that matched neither
            // branch.
            ServerApi.saveUploadTokens("59", "2", oper + "(" + adapter.pageBeans.get(position).getContent_id() + "-" + adapter.pageBeans.get(position).getContent() + ")");
        }
    }

    /**
     * Starts the engine for this page with the core type from content_attr, the page text and
     * fileKey, and installs a fresh ChivoxResultCallback as listener.
     */
    private void startChivoxRecording() {
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showToast("请检查网络");
            recordEnabled[0] = true;
            return;
        }
        Message s = Message.obtain(adapter.resultHandler, 0);
        s.sendToTarget();
        ChivoxInstance.getInstance(adapter.activity).setCoreType(adapter.pageBeans.get(position).getContent_attr() + "", SizeConfig.getInstance().altSizeStep2);
        ChivoxInstance.getInstance(adapter.activity).startRecord(adapter.pageBeans.get(position).getContent(), fileKey);
        ChivoxInstance.getInstance(adapter.activity).setListener(new ChivoxResultCallback(this));
        // The adapter's AudioRecorder2 is checked separately from the engine. When it reports
        // unavailable, the flags are reset and the what=1/obj=3 message is sent.
        if (!adapter.recorder.isAvailable()) {
            CommonBaseApplication.showToast("录音权限可能被禁止了，请到设置中开启！");
            //播放录音点击重新开启
            recordEnabled[0] = true;
            playbackIdle[0] = true;
            adapter.recorder.cancelRecord();
            Message succ = Message.obtain(adapter.resultHandler, 1);
            succ.obj = 3;
            succ.sendToTarget();
        }
    }
}
