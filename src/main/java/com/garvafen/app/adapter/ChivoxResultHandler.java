/*
 * Turns the result of one speech-evaluation attempt into UI state on a single row of
 * GrammerChivoxAdapter. The adapter supplies the bean, position and views at construction, and the
 * handler writes the score history, attempt counter and answer JSON back into the parent's fields.
 * A failure resets the recorder and prompt on the UI thread. A success decides whether the next or
 * finish button is enabled, shows a one-to-three-star rating with a sound, and keeps recordView
 * unclickable until that sound completes. Both paths clear the chivoxing flag on ChivoxInstance.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GrammerChivoxBean;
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

/**
 * One instance is tied to one row: both callbacks update only the bean, position and views
 * captured here.
 */
class ChivoxResultHandler implements ChivoxCallback {
    final GrammerChivoxAdapter parent;
    final GrammerChivoxBean.DataBean bean;
    final int position;
    final TextView nextButton;
    final RelativeLayout resultLayout;
    final View hintView;
    final String recordPath;
    final RelativeLayout playLayout;
    final TextView scoreText;
    final RecordView recordView;
    final TextView statusText;
    final ThreeStarView starView;

    ChivoxResultHandler(GrammerChivoxAdapter adapter, GrammerChivoxBean.DataBean bean, int position, TextView nextButton, RelativeLayout resultLayout, View hintView, String recordPath, RelativeLayout playLayout, TextView scoreText, RecordView recordView, TextView statusText, ThreeStarView starView) {
        this.parent = adapter;
        this.bean = bean;
        this.position = position;
        this.nextButton = nextButton;
        this.resultLayout = resultLayout;
        this.hintView = hintView;
        this.recordPath = recordPath;
        this.playLayout = playLayout;
        this.scoreText = scoreText;
        this.recordView = recordView;
        this.statusText = statusText;
        this.starView = starView;
    }

    @Override
    public void ChivoxErrorCode(int code, String message, String audioName) {
        LogUtils.log("testchivoxlog", message+"__"+code);
        ((Activity) parent.mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clears the chivoxing flag, stops the recorder and its evaluating state, and
                // restores the start-recording prompt so the row is ready for another attempt.
                ChivoxInstance.getInstance((Activity) parent.mContext).setChivoxing(false);
                recordView.stopRecord(true);
                recordView.stopChivoxing();
                statusText.setText("点击开始录音");
                CommonBaseApplication.showShortBottomToast("测评失败请重试");
            }
        });


    }

    @Override
    public void ChivoxSuccess(int score, SpannableStringBuilder results, String audioName, String json) {
        LogUtils.log("testchivoxlog", score+"__"+json);
        // clickCount counts consecutive low-scoring attempts: it rises on every result and drops
        // back to 0 when the score beats thirdSizeStep3. So after low, low, high it is 0, and a
        // following low makes it 1.
        parent.lastScore = score;
        parent.clickCount++;
        parent.scores.add(score);

        if (score > SizeConfig.getInstance().thirdSizeStep3) {
            parent.clickCount = 0;
        }

        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();

        try {
            // Stores the raw result as {questionId: [result]}; if parsing fails, the old answerJson
            // is left as it is.
            array.put(new JSONArray(json));
            object.put(bean.getQuestion_id() + "", array);
            parent.answerJson = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Low score with fewer than five consecutive low attempts: the third such attempt reveals
        // resultLayout and hintView, and on the last question any other count shows a disabled
        // finish button.
        if (parent.clickCount < 5 && score <= SizeConfig.getInstance().thirdSizeStep3) {
            if (parent.clickCount == 3) {
                resultLayout.setVisibility(View.VISIBLE);
                hintView.setVisibility(View.VISIBLE);
            } else if ((parent.clickCount < 5 || score > SizeConfig.getInstance().thirdSizeStep3) && position + 1 == parent.getData().size()){
                nextButton.setText("完成");
                nextButton.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
                nextButton.setClickable(false);
            }
        } else if (position + 1 == parent.getData().size()) {
            if (parent.callback != null) {
                nextButton.setText("完成");
                nextButton.setVisibility(View.VISIBLE);
                nextButton.setAlpha(1f);
                nextButton.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
                nextButton.setClickable(true);
            }

        }else {
            nextButton.setText("下一题");
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setAlpha(1f);
            nextButton.setBackgroundResource(R.drawable.bl_ok_button_corners_bg);
            nextButton.setClickable(true);
        }

        // The replay button becomes active only once a file exists at recordPath.
        if (FileUtils2.isExistingFile(recordPath)) {
            playLayout.setClickable(true);
            playLayout.setBackgroundResource(R.drawable.bl_record_play_button_corners_bg);
        }


        // For non-last questions, while the attempt is still low and under five tries, the
        // next-question button is forced grey and unclickable. This includes the third try, where
        // the branch above only showed the hint.
        if((parent.clickCount < 5)&& score <= SizeConfig.getInstance().thirdSizeStep3 && position + 1 != parent.getData().size()){
            nextButton.setBackgroundResource(R.drawable.bl_unclick_button_gray_corners_bg);
            nextButton.setText("下一题");
            nextButton.setClickable(false);
        }

        scoreText.setText(results);
        recordView.stopChivoxing();
        // Recording stays blocked until the star sound finishes, when the completion listener
        // below makes recordView clickable again.
        recordView.setClickable(false);
        statusText.setText("点击开始录音");

        starView.setStarSize(22, 14);

        // Stars follow two thresholds: one star at or below thirdSizeStep3, two above it up to
        // thirdSizeStep4, and three for anything higher, each with its matching sound.
        if (score <= SizeConfig.getInstance().thirdSizeStep3) {
            starView.startStarAnimation(1, 550L);
            SoundPlayer.getInstance().playSound((Activity) parent.mContext, "bl_audio_star1.mp3");
        } else if (score > SizeConfig.getInstance().thirdSizeStep3 && score <= SizeConfig.getInstance().thirdSizeStep4) {
            starView.startStarAnimation(2, 550L);
            SoundPlayer.getInstance().playSound((Activity) parent.mContext, "bl_audio_star2.mp3");
        } else {
            starView.startStarAnimation(3, 550L);
            SoundPlayer.getInstance().playSound((Activity) parent.mContext, "bl_audio_star3.mp3");
        }


        SoundPlayer.getInstance().setOnCompletionListener(mp -> {
            recordView.setClickable(true);
        });

        // A zero score also stops the recorder itself, not just the evaluating state.
        if (score == 0) {
            recordView.stopRecord(true);
            recordView.stopChivoxing();
        }
        // The flag is cleared last, after all UI state for this result has been set.
        ChivoxInstance.getInstance((Activity) parent.mContext).setChivoxing(false);
    }

}
