/*
 * Carries one answer's details through the upload-token request and the voice upload. An error
 * response queues the answer in the activity's pendingAnswers. On code 0 the token from the data
 * object starts ServerApi.uploadFile, and UploadCallback then sends the answer or queues it
 * depending on the upload's outcome. Other codes go to ServerApi.handleErrorCode while the
 * activity is alive.
 */
package com.garvafen.app.view.activity;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.QuestionAnswerErrorBean;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONObject;

class QiniuTokenCallback extends ResponseCallback2 {

    /**
     * The answer's details are kept here so that any failure can rebuild the answer as a queued
     * one and a successful upload can send it with the uploaded voice.
     */
    final CourseVideoActivity activity;
    final String voicePath;
    final int questionId;
    final String userAnswer;
    final int score;

    QiniuTokenCallback(CourseVideoActivity activity, String userAnswerVoice, int questionId, String userAnswer, int score) {
        this.activity = activity;
        this.voicePath = userAnswerVoice;
        this.questionId = questionId;
        this.userAnswer = userAnswer;
        this.score = score;
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.log("7牛token response====", e.toString());
        queueAnswer();
    }

    /**
     * Without a token or an uploaded voice the answer cannot be sent now, so it is queued as an
     * offline one is and goes with the batch at the end of the video.
     */
    void queueAnswer() {
        QuestionAnswerErrorBean bean = new QuestionAnswerErrorBean();
        bean.setVideo_course_question_id(questionId);
        bean.setUser_answer(userAnswer);
        bean.setScore(score + "");
        bean.setUser_answer_voice(voicePath);
        if (activity.pendingAnswers != null)
            activity.pendingAnswers.add(bean);
    }

    @Override
    public void onResponse(String result) {
        LogUtils.log("7牛token response====", "length " + (result == null ? 0 : result.length()));

        Result myResutl = null;
        Gson gson = new Gson();
        try {
            myResutl = gson.fromJson(result, Result.class);
            if (myResutl != null && myResutl.getCode() == 0) {
                LogUtils.log("7牛token获取成功 -- ", "7牛token获取成功");
                JSONObject testData = new JSONObject(result);
                JSONObject data = testData.getJSONObject("data");
                if (data != null && !data.toString().equals("{}")) {
                    String upQiNiuToken = data.optString("upToken");
                    // Only *** is logged for a non-empty token, so the token itself does not reach
                    // the log; the response above is likewise logged only by its length.
                    LogUtils.log("upQiNiuToken", " ==== " + (upQiNiuToken.isEmpty() ? "" : "***"));
                    LogUtils.log("userAnswerVoice", " ==== " + voicePath);
                    ServerApi.uploadFile(upQiNiuToken, voicePath, new UploadCallback(this));
                }
            } else if (myResutl == null || CourseVideoActivity.activeInstance == null
                    || !ServerApi.handleErrorCode(CourseVideoActivity.activeInstance, myResutl.getCode(), myResutl.getMessage(), result)) {
                LogUtils.log("7牛token获取失败 -- ", myResutl.getMessage());
            }
        } catch (Exception e) {
            LogUtils.log("7牛token获取失败 -- ", e.getMessage() + "");
            LogUtils.log("JsonSyntaxException====", e.getMessage());
        }
    }
}
