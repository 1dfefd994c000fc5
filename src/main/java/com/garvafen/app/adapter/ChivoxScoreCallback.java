/*
 * Receives the outcome of one speech-scoring attempt for a question item in GrammerChivoxAdapter2
 * and updates that item's views. On failure it resets the recorder and shows a retry toast on the
 * UI thread. On success it stores the score and attempt count on the adapter, saves the raw result
 * as the adapter's answer JSON and decides whether the next or finish button is enabled. It then
 * shows one to three stars with a matching sound and turns recording back on when that sound
 * finishes. Both paths end by clearing the scoring flag on ChivoxInstance.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxNewBean;
import com.garvafen.app.chivox.ChivoxInstance;
import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.config.SizeConfig;
import app.tracking.FileUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChivoxScoreCallback implements ChivoxCallback {

    /**
     * The adapter supplies the shared attempt state (lastScore, clickCount, scores, answerText,
     * callback) and the Activity context; the views belong to the item at position and are only
     * written here, never read.
     */
    final GrammerChivoxAdapter2 adapter;
    final GrammerChivoxNewBean.DataBean.ListBean bean;
    final View hintView;
    final int position;
    final TextView nextTv;
    final RelativeLayout recordContentLayout;
    final TextView recordTipTv;
    final RecordView recordView;
    final RelativeLayout mineVoiceLayout;
    final ThreeStarView starView;
    final TextView statusTv;
    final String voicePath;

    ChivoxScoreCallback(GrammerChivoxAdapter2 adapter, GrammerChivoxNewBean.DataBean.ListBean bean, int position, TextView nextTv, RelativeLayout recordContentLayout, View hintView, String voicePath, RelativeLayout mineVoiceLayout, TextView statusTv, RecordView recordView, TextView recordTipTv, ThreeStarView starView) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.nextTv = nextTv;
        this.recordContentLayout = recordContentLayout;
        this.hintView = hintView;
        this.voicePath = voicePath;
        this.mineVoiceLayout = mineVoiceLayout;
        this.statusTv = statusTv;
        this.recordView = recordView;
        this.recordTipTv = recordTipTv;
        this.starView = starView;
    }

    /**
     * Logs the error, then on the UI thread clears the scoring flag, calls stopRecord(true) and
     * stopChivoxing, and puts back the start-recording prompt; the adapter's counters and scores
     * are left as they were.
     */
    @Override
    public void ChivoxErrorCode(int errorCode, String errorMessage, String audioName) {
        LogUtils.debug("testchivoxlog", errorMessage + "__" + errorCode);
        ((Activity) this.adapter.mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChivoxInstance.getInstance((Activity) ChivoxScoreCallback.this.adapter.mContext).setChivoxing(false);
                ChivoxScoreCallback.this.recordView.stopRecord(true);
                ChivoxScoreCallback.this.recordView.stopChivoxing();
                ChivoxScoreCallback.this.recordTipTv.setText("点击开始录音");
                CommonBaseApplication.showToast("测评失败请重试");
            }
        });
    }

    @Override
    public void ChivoxSuccess(int totalScore, SpannableStringBuilder results, String audioName, String resultJson) {
        LogUtils.debug("testchivoxlog", totalScore + "__" + resultJson);
        // lastScore holds the score of the latest attempt.
        this.adapter.lastScore = totalScore;
        // clickCount counts consecutive attempts scoring at or below thirdSizeStep3; a higher
        // score resets it to 0, so only a run of low scores reaches the hint and five-attempt
        // limits below.
        this.adapter.clickCount++;
        this.adapter.scores.add(Integer.valueOf(totalScore));
        if (totalScore > SizeConfig.getInstance().thirdSizeStep3) {
            this.adapter.clickCount = 0;
        }
        JSONArray jSONArray = new JSONArray();
        JSONObject jSONObject = new JSONObject();
        try {
            // The result is nested as an array inside an array under the question id, e.g.
            // question id 7 with resultJson "[a]" gives {"7":[[a]]}; if resultJson is not JSON
            // array text the exception is printed and answerText keeps its previous value.
            jSONArray.put(new JSONArray(resultJson));
            jSONObject.put("" + this.bean.getQuestion_id(), jSONArray);
            this.adapter.answerText = jSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With a low score before five attempts, the third attempt reveals the hint views and
        // other attempts grey out the last item's finish button. Once the score passes or the
        // fifth low attempt arrives, the button is enabled as finish on the last item (only when
        // the adapter has a callback) or as next otherwise. Example: four low scores give counts 1
        // to 4 and keep it disabled; a fifth gives 5 and enables it.
        if (this.adapter.clickCount < 5 && totalScore <= SizeConfig.getInstance().thirdSizeStep3) {
            if (this.adapter.clickCount == 3) {
                this.recordContentLayout.setVisibility(View.VISIBLE);
                this.hintView.setVisibility(View.VISIBLE);
            } else if ((this.adapter.clickCount < 5 || totalScore <= SizeConfig.getInstance().thirdSizeStep3) && this.position + 1 == this.adapter.getData().size()) {
                this.nextTv.setText("完成");
                this.nextTv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
                this.nextTv.setClickable(false);
            }
        } else if (this.position + 1 == this.adapter.getData().size()) {
            if (this.adapter.callback != null) {
                this.nextTv.setText("完成");
                this.nextTv.setVisibility(View.VISIBLE);
                this.nextTv.setAlpha(1.0f);
                this.nextTv.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
                this.nextTv.setClickable(true);
            }
        } else {
            this.nextTv.setText("下一题");
            this.nextTv.setVisibility(View.VISIBLE);
            this.nextTv.setAlpha(1.0f);
            this.nextTv.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
            this.nextTv.setClickable(true);
        }
        if (FileUtils2.fileExists(this.voicePath)) {
            this.mineVoiceLayout.setClickable(true);
            this.mineVoiceLayout.setBackgroundResource(R.drawable.bl_record_play_button_corners_bg);
        }
        // Re-applies the disabled next state for a non-last item after a low attempt, which also
        // covers the third attempt where the block above only showed the hint.
        if (this.adapter.clickCount < 5 && totalScore <= SizeConfig.getInstance().thirdSizeStep3 && this.position + 1 != this.adapter.getData().size()) {
            this.nextTv.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
            this.nextTv.setText("下一题");
            this.nextTv.setClickable(false);
        }
        this.statusTv.setText(results);
        this.recordView.stopChivoxing();
        // The record view stays unclickable until the star sound's completion listener below
        // enables it again.
        this.recordView.setClickable(false);
        this.recordTipTv.setText("点击开始录音");
        this.starView.setStarSize(22, 14);
        // Scores up to thirdSizeStep3 give 1 star, up to thirdSizeStep4 give 2, and anything
        // higher gives 3.
        if (totalScore <= SizeConfig.getInstance().thirdSizeStep3) {
            this.starView.showStars(1, 550L);
            SoundPlayer.getInstance().playAsset((Activity) this.adapter.mContext, "bl_audio_star1.mp3");
        } else if (totalScore <= SizeConfig.getInstance().thirdSizeStep4) {
            this.starView.showStars(2, 550L);
            SoundPlayer.getInstance().playAsset((Activity) this.adapter.mContext, "bl_audio_star2.mp3");
        } else {
            this.starView.showStars(3, 550L);
            SoundPlayer.getInstance().playAsset((Activity) this.adapter.mContext, "bl_audio_star3.mp3");
        }
        // The listener is set on the shared SoundPlayer after the star sound has started and only
        // re-enables this item's record view.
        SoundPlayer.getInstance().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ChivoxScoreCallback.this.recordView.setClickable(true);
            }
        });
        // A zero score also stops the recorder itself, as the error path does.
        if (totalScore == 0) {
            this.recordView.stopRecord(true);
            this.recordView.stopChivoxing();
        }
        // Cleared last, after every view has been updated.
        ChivoxInstance.getInstance((Activity) this.adapter.mContext).setChivoxing(false);
    }
}
