/*
 * Handles taps on one page's record button, switching between starting and stopping a recording
 * that the speech evaluation engine scores. The page's mutable state lives in one-element arrays
 * created in instantiateItem and shared with the page's play listeners, ChivoxResultListener,
 * ChivoxTypeRunnable and RecordCountdownRunnable, so any of them sees the others' changes. A start
 * sets stage 3 and posts the click-state and countdown runnables. A stop, from a second tap or the
 * countdown, sets stage and click state back to 1 and asks the engine to finish, and its result
 * then arrives in ChivoxResultListener.
 */
package com.garvafen.app.newstudy.adapter;

import android.os.Message;
import android.view.Gravity;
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

/***
 * 开启和停止录音
 */
class RecordClickListener implements View.OnClickListener {
    /**
     * The text to read. An empty value means the page takes no dubbing.
     */
    final String content;
    /**
     * False while recording is in progress. Both play buttons refuse to start while it is false.
     */
    final boolean[] recordAllowed;
    /**
     * 1 means the next tap starts recording and 2 means it stops. ChivoxTypeRunnable moves it to 2
     * after 200 ms.
     */
    final int[] clickState;
    final RelativeLayout playLeftLayout;
    final RelativeLayout playRightLayout;
    final RecordView recordView;
    /**
     * 1 when idle, 2 while original audio plays, 3 while recording.
     */
    final int[] stage;
    final GifImageView playPicbookBtn;
    final GifImageView playTapeBtn;
    final int position;
    final String fileKey;
    final String[] recordedUrl;
    final DteTextView enNameTv;
    final ThreeStarView starView;
    final PictureBookPagerAdapter adpt;
    /**
     * recordIdle is false while original audio plays, and originalIdle is false while the saved
     * dubbing plays. A tap needs both to be true.
     */
    final boolean[] recordIdle;
    final boolean[]originalIdle;

    RecordClickListener(PictureBookPagerAdapter adpt, String content, boolean[] recordAllowed, boolean[] recordIdle, boolean[] originalIdle, int[] clickState, RelativeLayout playLeftLayout, RelativeLayout playRightLayout, RecordView recordView, int[] stage, GifImageView playPicbookBtn, GifImageView playTapeBtn, int position, String fileKey, String[] recordedUrl, DteTextView enNameTv, ThreeStarView starView) {
        this.adpt = adpt;
        this.content = content;
        this.recordAllowed = recordAllowed;
        this.recordIdle=recordIdle;
        this.originalIdle=originalIdle;
        this.clickState = clickState;
        this.playLeftLayout = playLeftLayout;
        this.playRightLayout = playRightLayout;
        this.recordView = recordView;
        this.stage = stage;
        this.playPicbookBtn = playPicbookBtn;
        this.playTapeBtn = playTapeBtn;
        this.position = position;
        this.fileKey = fileKey;
        this.recordedUrl = recordedUrl;
        this.enNameTv = enNameTv;
        this.starView = starView;
    }

    /**
     * Configures the engine for this page's content_attr and starts it on the page text with
     * fileKey. A new ChivoxResultListener is attached for each start, so results reach this page's
     * state.
     */
    private void startChivoxRecording(){
        if (!NetworkUtils.isNetworkConnected()) {
            CommonBaseApplication.showShortBottomToast("请检查网络");
            recordAllowed[0] = true;
        } else {
            Message message = Message.obtain(adpt.parentHandler, 0);
            message.sendToTarget();

            ChivoxInstance.getInstance(adpt.activity).setCoreType(adpt.pictureBooks.get(position).getContent_attr() + "", SizeConfig.getInstance().altSizeStep2);
            ChivoxInstance.getInstance(adpt.activity).startRecord(adpt.pictureBooks.get(position).getContent(), fileKey);


            ChivoxInstance.getInstance(adpt.activity).setListener(new ChivoxResultListener(this));

            // If the recorder reports it cannot record, the flags are restored, the recorder is
            // cancelled, and message 1 with obj 3 is sent as on other failure paths.
            if (!adpt.audioRecorder.isAvailable()) {
                CommonBaseApplication.showShortBottomToast("录音权限可能被禁止了，请到设置中开启！");
                recordAllowed[0] = true;
                recordIdle[0] = true;
                adpt.audioRecorder.cancelRecord();

                Message message1 = Message.obtain(adpt.parentHandler,  1);
                message1.obj = 3;
                message1.sendToTarget();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps on the same view id are ignored.
        if (ClickUtils.isFastClick(v.getId())) return;
        if (!NetworkUtils.isNetworkConnected()) {
            CommonBaseApplication.showShortBottomToast("网络异常，请检查网络");
        } else {
            if (StringUtils2.isEmpty(content)) {
                CommonBaseApplication.showToast("该页无需配音", 0, 0, Gravity.CENTER);
                return;
            }
            // Without the audio and storage permissions the tap only requests them, so the user
            // must tap again after granting.
            if (!PermissionManager.getInstance(adpt.activity).checkPermissions(PermissionManager.audioStoragePermissionsReversed)){
                PermissionManager.getInstance(adpt.activity).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
                return;
            }
            LogUtils.log("testcomplete", recordAllowed[0] + "++" + recordIdle[0]);

            // Taps do nothing while the original audio or the saved dubbing is playing.
            if (recordIdle[0] && originalIdle[0]) {
                String logDesc = "开始录音";

                // Starting needs click state 1 and the adapter-wide canRecord flag. canRecord
                // stays false until a result, failure or the 10-second fallback sets it, so no
                // page can start another recording meanwhile.
                if (clickState[0]==1&&adpt.canRecord){
                    OkHttpManager.getInstance().cancelByTag(null);
                    Message message = Message.obtain(adpt.parentHandler, 0);
                    message.sendToTarget();
                    adpt.canRecord = false;
                    adpt.cancelUpload = false;

                    playLeftLayout.setAlpha(0.5f);
                    playRightLayout.setAlpha(0.5f);
                    // The record view receives recordDuration, which is 38 or 90 depending on the
                    // page's content_attr.
                    recordView.startRecord(adpt.recordDuration,true);
                    recordAllowed[0] = false;
                    stage[0] = 3;
                    LogUtils.log("CHIVOXTYPE","a");
                    startChivoxRecording();
                    LogUtils.log("CHIVOXTYPE","A");
                    // For 200 ms the click state stays 1 while canRecord is false, so a tap in
                    // that window matches neither branch and is only logged.
                    adpt.starHandler.postDelayed(new ChivoxTypeRunnable(this),200);

                    // The counter is reset before the first tick, which RecordCountdownRunnable
                    // runs one second later.
                    adpt.countdownSeconds=0;
                    adpt.starHandler.postDelayed(new RecordCountdownRunnable(this),1000);

                } else if (clickState[0]==2){
                    logDesc = "停止录音";
                    // Pushing the counter to recordDuration + 3 makes the next countdown tick
                    // match neither of its branches, which ends the countdown.
                    adpt.countdownSeconds=adpt.recordDuration+3;

                    playLeftLayout.setAlpha(1.0f);
                    adpt.setPlayingAnimation(playPicbookBtn, false);

                    playRightLayout.setAlpha(1.0f);
                    adpt.setPlayingAnimation(playTapeBtn, false);

                    recordView.stopRecord(true);
                    recordAllowed[0] = true;
                    stage[0] = 1;
                    clickState[0] = 1;

                    // The evaluating state and the 10-second fallback on recordHandler are armed
                    // only while the engine is running. The fallback re-enables recording if no
                    // result arrives.
                    if (ChivoxInstance.getInstance(adpt.activity).isEngineRunning()) {
                        recordView.startChivoxing();
                        adpt.recordHandler.sendEmptyMessageDelayed(0, 10 * 1000);       //如果10秒后还没有结果，则停止学测

                    }
                    ChivoxInstance.getInstance(adpt.activity).stopRecord();
                }

                // Every start or stop tap is logged to the server with the page's content id and
                // text.
                ServerApi.saveUploadTokens("59", "2", logDesc + "(" + adpt.pictureBooks.get(position).getContent_id() + "-" + adpt.pictureBooks.get(position).getContent() + ")");
            }

        }
    }
}
