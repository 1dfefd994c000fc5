/*
 * Binds each grammar speaking question to a card with an optional title, a non-scrolling list of
 * stem lines, a record button, a replay button for the learner's own recording and a next/finish
 * button. Tapping record stops any playback, checks audio/storage permission and the network, then
 * either stops a running recording and hands it to the scoring engine, or starts a new one and
 * registers a ChivoxScoreCallback as the engine listener. All cards share this adapter's fields:
 * the active RecordView, the play animation and icon, and lastScore, scores and answerText, which
 * the next button reads when it reports through PracticeCallback.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.GrammerChivoxNewBean;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.util.AudioPlayerManager;
import com.garvafen.app.videorecord.ui.activity.AudioNameUtils;
import com.garvafen.app.view.kmodule.callback.PracticeCallback;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.utils.AudioPlayer;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.config.SizeConfig;
import app.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GrammerChivoxAdapter2 extends BaseRecyclerAdapter<GrammerChivoxNewBean.DataBean.ListBean> {

    public GrammerChivoxAdapter2(Context context, PracticeCallback callback) {
        super(context, R.layout.item_grammer_chivox_layout);
        this.callback = callback;
    }

    /**
     * Play animation and icon that stopPlayingAnimation and the click handlers reset;
     * setVoiceViews stores them.
     */
    AnimationDrawable voiceAnimation;
    private GifImageView playVoiceImage;
    /**
     * RecordView of the card whose recording was last started; isRecording checks this view, not
     * the card currently bound.
     */
    private RecordView recordingView;
    /**
     * Compared against 5 in the next handler; because the field is shared, binding any card sets
     * it back to 0.
     */
    int clickCount = 0;
    /**
     * Earlier scores that the next handler scans to pick lowScore; cleared after each reported
     * answer.
     */
    List<Integer> scores = new ArrayList<>();
    PracticeCallback callback;
    int lastScore;
    String answerText;

    /**
     * True only when a recording was started from some card, the engine is running and that card's
     * view is recording. mContext is cast to Activity, so the adapter must be built with an
     * Activity context.
     */
    public boolean isRecording() {
        return recordingView != null && ChivoxInstance.getInstance((Activity) mContext).isEngineRunning() && recordingView.isRecording();
    }


    /**
     * Stops the shared animation and puts the idle play icon back; either step is skipped while
     * its field is still null.
     */
    public void stopPlayingAnimation() {
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
        }

        if (playVoiceImage != null) {
            playVoiceImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_play_word_nor));
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, int position, GrammerChivoxNewBean.DataBean.ListBean item) {

        // Cards are recycled, so the code below resets every view to the unrecorded, unscored
        // state before wiring listeners.
        clickCount = 0;
        RecordView recordView = (RecordView) holder.findView(R.id.record_view);
        TextView recordRemindTv = (TextView) holder.findView(R.id.record_remind_tv);
        TextView nextTv = (TextView) holder.findView(R.id.next_tv);
        ThreeStarView mGrammerThreeStar = (ThreeStarView) holder.findView(R.id.grammer_threestar);
        GifImageView playMineVoiceImg = (GifImageView) holder.findView(R.id.play_mine_voice_imv);
        RelativeLayout mineVoiceLayout = (RelativeLayout) holder.findView(R.id.mine_voice_layout);
        RelativeLayout attentionLayout = (RelativeLayout) holder.findView(R.id.attention_layout);
        TextView attentionAnswerTv = (TextView) holder.findView(R.id.attention_answer_tv);
        View bottomLineView = holder.findView(R.id.bottom_line);
        RecyclerView contentRc = (RecyclerView) holder.findView(R.id.content_rc);

        TextView topTitleTv = (TextView) holder.findView(com.record.R.id.top_title_tv);
        View titleDivideLine = holder.findView(R.id.title_divide_line);

        // Vertical scrolling is turned off so the inner stem list lays out all its rows inside the
        // card and the outer list does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // An empty title hides both the title and its divider line.
        if (StringUtils2.isEmpty(item.getQuestion_title())) {
            topTitleTv.setVisibility(View.GONE);
            titleDivideLine.setVisibility(View.GONE);
        } else {
            topTitleTv.setVisibility(View.VISIBLE);
            titleDivideLine.setVisibility(View.VISIBLE);
            topTitleTv.setText(item.getQuestion_title());
        }

        contentRc.setLayoutManager(layoutManager);
        contentRc.setHasFixedSize(true);
        contentRc.setNestedScrollingEnabled(false);

        // A fresh GrammarContentAdapter is built on each bind and gets this adapter as its third
        // argument.
        contentRc.setAdapter(new GrammarContentAdapter(mContext, item.getQuestion_stem(), this));

        mGrammerThreeStar.setViewVisible(View.GONE);
        attentionLayout.setVisibility(View.GONE);
        mineVoiceLayout.setBackgroundResource(R.drawable.button_corner_unlight);
        // The prompt reads "tap to start recording" until a recording begins.
        recordRemindTv.setText("点击开始录音");
        // The first right answer is the reference text for the engine, and its md5 names the
        // files, so the same answer always maps to the same file path; the list needs at least one
        // entry.
        String key = item.getRight_answer().get(0);
        LogUtils.log("testreftest", "key" + key);
        String recordFilename = AudioNameUtils.md5(key);
        // Local wav path that the replay handler compares against the player's currentUrl to
        // decide whether a tap means stop.
        String originFile = AppContext.getInstance().tempDir + "Records/" + recordFilename + ".wav";

        //下一个，完成，
        nextTv.setOnClickListener(v -> {
            if (ClickUtils.isFastClick(v.getId())) return;
            // Releasing the player and calling onPageEnd happen before the threshold check, so
            // every tap ends the page even when no answer is shown.
            AudioPlayer.getInstance().release();
            try {
                callback.onPageEnd();
                int lowScore=0;
                // The answer is shown only once the last score passes the configured threshold or
                // the counter reaches 5; otherwise the tap only ends the page and releases the
                // player.
                if (lastScore > SizeConfig.getInstance().thirdSizeStep3 ||clickCount>=5) {
                    // lowScore starts at lastScore. With a threshold of 60, scores [40, 70, 55]
                    // and lastScore 80, the loop leaves 55; with scores [70, 90] it stays 80.
                    lowScore = lastScore;

                    // keeps the last score that does not exceed the threshold
                    for (Integer earlierScore : scores) {
                        if (earlierScore <= SizeConfig.getInstance().thirdSizeStep3){
                            lowScore=earlierScore;
                        }
                    }

                    // The label chosen at bind time sets the mode: 1 for "next question", 2 for
                    // "finish". The total item count and the 1-based position go with it.
                    if (nextTv.getText().equals("下一题")) {
                        callback.showAnswer(1, getData().size(), position + 1, answerText, lastScore,lowScore);
                    } else {
                        callback.showAnswer(2, getData().size(), position + 1, answerText.toString(), lastScore,lowScore);
                    }
                    // Cleared after each reported answer so scores from this page do not feed the
                    // next page's count.
                    scores.clear();
                    ServerApi.saveUploadTokens("0", "0", nextTv.getText().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Every branch sets the same gray background; only the label differs, "finish" on the last
        // item and "next question" otherwise.
        nextTv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
        if (position + 1 == getData().size()) {
            nextTv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
            nextTv.setText("完成");
        } else {
            nextTv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
            nextTv.setText("下一题");
        }
        nextTv.setClickable(false);
        // When the player is busy, a tap first stops it. If it was playing nothing identifiable or
        // this card's file, the tap only stops and resets the icon; otherwise it goes on to play
        // this card's file.
        mineVoiceLayout.setOnClickListener(v -> {
            if (ClickUtils.isFastClick(v.getId())) return;
            ServerApi.saveUploadTokens("0", "0", "我的录音");
            boolean needPlay = true;

            MediaPlayer mediaPlayer = AudioPlayer.getInstance().getMediaPlayer();
            if (mediaPlayer != null && AudioPlayer.getInstance().playing) {
                String currenturl = AudioPlayer.getInstance().currentUrl;
                AudioPlayer.getInstance().stop();
                AudioPlayerManager.releaseAll();

                if (StringUtils2.isEmpty(currenturl) || currenturl.equals(originFile)) {
                    needPlay = false;
                    if (voiceAnimation != null && voiceAnimation.isRunning()) {
                        voiceAnimation.stop();
                    }
                    playMineVoiceImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_play_word_nor));
                }
            }
            if (needPlay) {
                // Playback is posted to the main looper 300 ms later through AudioPlayRunnable
                // instead of starting inside the click.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(new AudioPlayRunnable(this, playMineVoiceImg, originFile), 300);
            }
        });
        mineVoiceLayout.setClickable(false);
        // Every view and derived value of this card is passed along, since the shared fields hold
        // no per-card state.
        recordView.setOnClickListener(v -> onRecordClicked(playMineVoiceImg, nextTv, recordRemindTv, recordView, mineVoiceLayout, position, item, recordFilename, key, attentionLayout, bottomLineView, originFile, attentionAnswerTv, mGrammerThreeStar, v));
    }

    /**
     * Toggles recording for one card: a tap while this view records stops it and starts scoring;
     * any other tap starts a new recording after resetting the replay and next buttons.
     */
    public void onRecordClicked(GifImageView playMineVoiceImg, TextView nextTv, TextView recordRemindTv, RecordView recordView, RelativeLayout mineVoiceLayout, int position, GrammerChivoxNewBean.DataBean.ListBean item, String recordFilename, String key, RelativeLayout attentionLayout, View bottomLineView, String originFile, TextView attentionAnswerTv, ThreeStarView mGrammerThreeStar, View view) {
        if (ClickUtils.isFastClick(view.getId())) return;
        // Any playback is torn down before the permission and network checks, so recording never
        // overlaps replay.
        if (AudioPlayer.getInstance().getMediaPlayer() != null) {
            AudioPlayer.getInstance().getMediaPlayer().stop();
            AudioPlayer.getInstance().release();
            AudioPlayerManager.releaseAll();
            if (voiceAnimation != null && voiceAnimation.isRunning()) {
                voiceAnimation.stop();
            }
            playMineVoiceImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_play_word_nor));
        }
        nextTv.setClickable(false);
        ServerApi.saveUploadTokens("0", "0", recordRemindTv.getText().toString());
        // Without permission the tap only triggers a request and returns; the user must tap again
        // once access is granted.
        if (!PermissionManager.getInstance((Activity) mContext).checkPermissions(PermissionManager.audioStoragePermissionsReversed)) {
            PermissionManager.getInstance((Activity) mContext).requestSpecific(PermissionManager.audioStoragePermissionsReversed);
            return;
        }
        // With no network the tap shows a "check your network" toast and returns before any
        // recording starts.
        if (!NetworkUtils.isNetworkAvailable()) {
            CommonBaseApplication.showShortBottomToast("请检查网络");
            return;
        }
        // Stop path: stopRecord comes first, then setChivoxing(true) marks scoring in progress,
        // then the view leaves recording mode and shows its scoring state.
        if (ChivoxInstance.getInstance((Activity) mContext).isEngineRunning() && recordView.isRecording()) {
            ChivoxInstance.getInstance((Activity) mContext).stopRecord();
            ChivoxInstance.getInstance((Activity) mContext).setChivoxing(true);
            recordView.stopRecord(true);
            recordView.startChivoxing();
        } else {
            // Start path: this view becomes recordingView and the replay and next buttons are
            // dimmed and disabled until a new result arrives.
            recordingView = recordView;
            mineVoiceLayout.setClickable(false);
            mineVoiceLayout.setBackgroundResource(R.drawable.button_corner_unlight);
            if (position + 1 == getData().size()) {
                nextTv.setText("完成");
                nextTv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
            } else {
                nextTv.setText("下一题");
                nextTv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
            }
            nextTv.setClickable(false);

            // The prompt switches to "tap to stop recording".
            recordRemindTv.setText("点击停止录音");
            int duration = item.getDuration();
            // When the countdown ends, the same stop path runs unless scoring already started, so
            // a manual stop and the timeout never both stop the engine.
            recordView.setCountDownListener(() -> {
                if (ClickUtils.isFastClick(view.getId())) return;
                boolean isChiVoxing = ChivoxInstance.getInstance((Activity) mContext).isChivoxing();
                if (!isChiVoxing) {
                    ChivoxInstance.getInstance((Activity) mContext).stopRecord();
                    ChivoxInstance.getInstance((Activity) mContext).setChivoxing(true);
                    recordView.stopRecord(true);
                    recordView.startChivoxing();
                }
            });
            recordView.startRecord(duration, true);
            // Remote path is webchivox/<student_id>/<md5 of the answer>.
            String studentAudioFilePath = "webchivox/" + AppContext.getInstance().getLoginUser().getStudent_id() + "/" + recordFilename;
            // The core type is set from the item's eval type before startRecord; the score
            // listener is attached right after it.
            ChivoxInstance.getInstance((Activity) mContext).setCoreType(item.getEval_type() + "", SizeConfig.getInstance().thirdSizeStep2);
            ChivoxInstance.getInstance((Activity) mContext).startRecord(key, studentAudioFilePath);
            ChivoxInstance.getInstance((Activity) mContext).setListener(new ChivoxScoreCallback(this, item, position, nextTv, attentionLayout, bottomLineView, originFile, mineVoiceLayout, attentionAnswerTv, recordView, recordRemindTv, mGrammerThreeStar));
        }
    }

    /**
     * Stores the play animation and icon so later taps and stopPlayingAnimation can stop them.
     */
    public void setVoiceViews(AnimationDrawable voiceAnimation, GifImageView playMineVoiceImg) {
        this.voiceAnimation = voiceAnimation;
        this.playVoiceImage = playMineVoiceImg;
    }
}
