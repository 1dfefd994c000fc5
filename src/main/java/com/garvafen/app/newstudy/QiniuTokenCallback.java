/*
 * Handles the upload-token response for one recorded answer and carries that answer's data on to
 * the next step. On code 0 with a non-empty data object, it reads upToken and uploads the voice
 * file through ServerApi.uploadFile, handing off to UploadCallback, which submits the answer.
 * Every other outcome, including exceptions while parsing and network errors, clears the
 * activity's uploading flag so its end-of-video polling can go on.
 */
package com.garvafen.app.newstudy;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.Result;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.basemoudle.utils.LogUtils;
import com.google.gson.Gson;

import okhttp3.Call;

import org.json.JSONObject;

class QiniuTokenCallback extends ResponseCallback2 {
    /**
     * The answer fields are kept for UploadCallback, which reads them through its owner reference
     * after the upload.
     */
    final NewCourseVideoActivity activity;
    final String voice;
    final int questionId;
    final String userAnswer;
    final int score;

    QiniuTokenCallback(NewCourseVideoActivity activity, String voice, int questionId, String userAnswer, int score) {
        super();
        this.activity = activity;
        this.voice = voice;
        this.questionId = questionId;
        this.userAnswer = userAnswer;
        this.score = score;
    }

    @Override
    public void onResponse(String response) {
        // The response carries the upload token, so it is not logged
        LogUtils.logDebug("7牛token response====", "received");
        Gson gson = new Gson();
        try {
            Result result = gson.fromJson(response, Result.class);
            // The response is parsed twice: with Gson for the code and with org.json for the
            // token. getJSONObject throws when data is absent, and the catch treats that as a
            // failure.
            if (null != result && result.getCode() == 0) {
                LogUtils.logDebug("7牛token获取成功 -- ", "7牛token获取成功");
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonData = jsonObject.getJSONObject("data");
                // An empty data object means no token, so nothing is uploaded and the answer stays
                // in the activity's errorAnswers for the batch upload.
                if (null != jsonData && !jsonData.toString().equals("{}")) {
                    String upQiNiuToken = jsonData.optString("upToken");
                    LogUtils.logDebug("upQiNiuToken", " ==== ***");
                    LogUtils.logDebug("userAnswerVoice", " ==== " + voice);
                    ServerApi.uploadFile(upQiNiuToken, voice, new UploadCallback(this));
                } else {
                    activity.uploading = false;
                }
            } else {
                if (null != result && ServerApi.handleErrorCode(activity, result.getCode(), result.getMessage(), response)) {
                    activity.uploading = false;
                } else {
                    LogUtils.logDebug("7牛token获取失败 -- ", result.getMessage());
                    activity.uploading = false;
                }
            }
        } catch (Exception e) {
            LogUtils.logDebug("7牛token获取失败 -- ", e.getMessage() + "");
            activity.uploading = false;
        }
    }

    @Override
    public void onError(Call httpCall, Exception e) {
        LogUtils.logDebug("7牛token response====", e.toString());
        activity.uploading = false;

    }

}
