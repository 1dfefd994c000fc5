/*
 * Receives the speech-evaluation result for one question on a GrammarPagerAdapter page and updates
 * that page's views. On an error, it re-enables the three buttons and resets the recorder on the
 * UI thread. On success, it shows the scored text, picks one to three stars and a matching sound
 * from the SizeConfig thresholds, and enables playback if the recording file exists. Scores above
 * the first threshold are submitted: controller.submitting is set, a popup appears after 3 s and
 * the upload starts after 4 s. When the server answers with code 0, the question is removed from
 * controller.errorDetails and message 3 carrying the position goes to controller.handler.
 */
package com.garvafen.app.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.chivox.callback.ChivoxCallback;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.PracticeErrorPopup;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.SoundPlayer;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.commonlib.base.CommonBaseApplication;

import app.config.SizeConfig;
import app.tracking.FileUtils2;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ChivoxResultHandler2 implements ChivoxCallback {

    /**
     * The views belong to the page being evaluated and are captured at creation. position indexes
     * controller.errorDetails.getData().getList() and stays fixed for the life of this handler.
     */
    final GrammarPagerAdapter controller;
    final int position;
    final RelativeLayout contentLayout;
    final View contentView;
    final TextView resultText;
    final RecordView recordView;
    final TextView hintText;
    final ThreeStarView starView;
    /**
     * Path of the recorded audio; playback is enabled only if a file exists there.
     */
    final String audioPath;
    final RelativeLayout playLayout;
    final TextView firstButton;
    final TextView secondButton;
    final TextView thirdButton;

    ChivoxResultHandler2(GrammarPagerAdapter controller, int position,
                         RelativeLayout contentLayout, View contentView, TextView resultText,
                         RecordView recordView, TextView hintText, ThreeStarView starView,
                         String audioPath, RelativeLayout playLayout,
                         TextView firstButton, TextView secondButton, TextView thirdButton) {
        this.controller = controller;
        this.position = position;
        this.contentLayout = contentLayout;
        this.contentView = contentView;
        this.resultText = resultText;
        this.recordView = recordView;
        this.hintText = hintText;
        this.starView = starView;
        this.audioPath = audioPath;
        this.playLayout = playLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public void ChivoxErrorCode(int errorCode, String errorMessage, String audioName) {
        LogUtils.log("testchivoxlog", errorMessage + "__" + errorCode);
        // Error callbacks are moved onto the UI thread before any view is touched.
        controller.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The buttons are re-enabled on both outcomes so the user can try again.
                ChivoxResultHandler2.this.firstButton.setClickable(true);
                ChivoxResultHandler2.this.secondButton.setClickable(true);
                ChivoxResultHandler2.this.thirdButton.setClickable(true);
                ChivoxResultHandler2.this.recordView.stopChivoxing();
                ChivoxResultHandler2.this.hintText.setText("点击开始录音");

                CommonBaseApplication.showShortBottomToast("测评失败请重试");
            }
        });
    }

    @Override
    public void ChivoxSuccess(int score, SpannableStringBuilder results, String audioName,
                              String resultJson) {
        LogUtils.log("testchivoxlog", score + "__" + resultJson);
        // Builds the upload payload as {question_id: [resultArray]}, with the parsed result array
        // nested inside another array. For example, question id 12 and result [{...}] give
        // {"12":[[{...}]]}. If resultJson does not parse as an array, the exception is printed and
        // object remains {}.
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            JSONArray jsonChivoxData = new JSONArray(resultJson);
            array.put(jsonChivoxData);
            object.put((controller.errorDetails.getData().getList().get(position)).getQuestion_id() + "", array);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.log("response====1", object.toString());
        contentLayout.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        resultText.setText(results);
        recordView.stopChivoxing();
        hintText.setText("点击开始录音");

        starView.setStarSize(22, 14);
        // Scores at or below thirdSizeStep3 give one star, scores up to thirdSizeStep4 give two,
        // and higher scores give three. Two stars are reachable only when thirdSizeStep4 is above
        // thirdSizeStep3.
        if (score <= SizeConfig.getInstance().thirdSizeStep3) {//一颗星
            starView.showStars(1, 550L);
            SoundPlayer.getInstance().playSound(controller.activity, "bl_audio_star1.mp3");

        } else if (score <= SizeConfig.getInstance().thirdSizeStep4) {
            starView.showStars(2, 550L);
            SoundPlayer.getInstance().playSound(controller.activity, "bl_audio_star2.mp3");

        } else {
            starView.showStars(3, 550L);
            SoundPlayer.getInstance().playSound(controller.activity, "bl_audio_star3.mp3");

        }
        // The play button is made clickable and restyled only when the recording file exists.
        if (FileUtils2.isExistingFile(audioPath)) {
            playLayout.setClickable(true);
            playLayout.setBackgroundResource(R.drawable.bl_record_play_button_corners_bg);
        }

        firstButton.setClickable(true);
        secondButton.setClickable(true);
        thirdButton.setClickable(true);
        // Only scores above the one-star threshold are submitted; one-star results leave the
        // question in place for another try. submitting stays true until one of the callbacks
        // below clears it.
        if (score > SizeConfig.getInstance().thirdSizeStep3) {
            controller.submitting = true;
            // The popup is shown 3000 ms after the result, one second before the request starts at
            // 4000 ms, so it is already visible while the upload runs.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    PracticeErrorPopup.getInstance().showErrorPopup(controller.activity, playLayout);
                }
            }, 3000L);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Sends source, user_answer_record_id, the payload built above and the score,
                    // all as strings, reading the list item by position again at send time.
                    ServerApi.repairVideoError(controller.activity, String.valueOf(controller.errorDetails.getData().getList().get(position).getSource()),
                            String.valueOf(controller.errorDetails.getData().getList().get(position).getUser_answer_record_id()),
                            object.toString(), String.valueOf(score), new ResponseCallback2() {

                                @Override
                                public void onError(Call call, Exception e) {
                                    LogUtils.log("response====2", e.toString());
                                    // On a network failure the popup is dismissed and submitting
                                    // is cleared; the question stays in the list.
                                    PracticeErrorPopup.getInstance().dismissPopup();
                                    controller.submitting = false;

                                }

                                @Override
                                public void onResponse(String response) {
                                    LogUtils.log("response====3", response);
                                    try {
                                        // This local object shadows the outer payload and holds
                                        // the server reply; code 0 means the answer was accepted.
                                        JSONObject object = new JSONObject(response);
                                        if (object.optInt("code") == 0) {
                                            // Removes the answered question from the shared list,
                                            // then notifies controller.handler with what 3 and
                                            // arg1 set to position. The popup is not dismissed on
                                            // this path.
                                            controller.errorDetails.getData().getList().remove(position);

                                            Message message = Message.obtain(controller.handler, 3);
                                            message.arg1 = position;
                                            message.sendToTarget();
                                            controller.submitting = false;
                                        } else {
                                            // Any other code dismisses the popup and shows the
                                            // server's message.
                                            PracticeErrorPopup.getInstance().dismissPopup();
                                            controller.submitting = false;
                                            CommonBaseApplication.showShortBottomToast(object.optString("message"));
                                        }
                                    } catch (JSONException e) {
                                        // An unparsable reply is handled like a failed request.
                                        PracticeErrorPopup.getInstance().dismissPopup();
                                        controller.submitting = false;
                                        e.printStackTrace();
                                    }


                                }
                            });
                }
            }, 4000L);

        }

    }

}
