/*
 * Drives a grammar practice page: it loads the question list for a lesson and unit, finds where
 * the learner left off, and submits answers, reporting each step to a PracticeCallback. loadLesson
 * creates resultLiveData as a switchMap over network state that fires the request through
 * GrammarResponseCallback. That callback posts the list and calls updateProgress, whose reply sets
 * the starting page and status 4. submitAnswer then moves page by page until the last page
 * triggers onAllDone. The listener must be set before the LiveData is observed, and onCleared
 * clears it.
 */
package com.garvafen.app.view.kmodule.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.GrammerChivoxBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.kmodule.callback.PracticeCallback;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import lib.core.base.util.ThreadPool;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GrammarViewModel extends ViewModel {

    /**
     * Stays null until loadLesson; every call replaces it with a new mapping, so observers must
     * fetch it again afterwards.
     */
    private MutableLiveData<GrammerChivoxBean> resultLiveData;
    PracticeCallback listener;

    private void requestLesson(int lessonId, int unitId) {
        LogUtils.log("testlessonid", lessonId + "__" + unitId);
        // The mapping runs only while observed; each network-state change drops the previous
        // request's LiveData and starts a new one.
        resultLiveData = (MutableLiveData<GrammerChivoxBean>) Transformations.switchMap(NetworkUtils.getNetworkState(), new Function<Boolean, LiveData<GrammerChivoxBean>>() {
            @Override
            public LiveData<GrammerChivoxBean> apply(Boolean isConnected) {

                final MutableLiveData<GrammerChivoxBean> resultData = new MutableLiveData<>();
                // Online: status 2, an empty bean is posted at once, and the request runs on the
                // thread pool. Offline: status 1 and a LiveData that never gets a value.
                if (isConnected) {
                    listener.showStatus(2);
                    resultData.postValue(new GrammerChivoxBean());
                    ThreadPool.executor.execute(() -> {
                        ServerApi.grammarQuestionLists(lessonId + "", unitId + "", "", new GrammarResponseCallback(GrammarViewModel.this, resultData, lessonId, unitId));
                    });

                } else {
                    listener.showStatus(1);
                }
                return resultData;
            }
        });
    }

    @Override
    public void onCleared() {
        super.onCleared();
        listener = null;
    }

    public void loadLesson(int lessonId, int unitId) {
        requestLesson(lessonId, unitId);
    }

    /**
     * Runs after the list is posted; the saved question id from the server is looked up in
     * resultData to pick the start page.
     */
    final void updateProgress(String lesson_id, String lesson_unit_id, GrammerChivoxBean resultData) {
        LogUtils.print("22333456789");
        // 获取滚动屏的的进度，主要是获取当前的页数，已经保存了答案的页数，这个页数要和之前请求的页数对上
        ServerApi.grammarQuestionPositionByLesson(lesson_id, lesson_unit_id, "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.print(e.toString() + "456789");
                if (listener != null) {
                    listener.showStatus(1);
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.print(response + "456789");
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    if (code == 0) { // 0:代表成功。其他的都是错误。
                        JSONObject data = json.optJSONObject("data");
                        // Data may be absent; optJSONObject then gives null and question stays 0.
                        int question = data == null ? 0 : data.optInt("question");

                        // 根据返回的题目id，获取列表中的position
                        int position = 0;
                        for (int i=0; i<resultData.getData().size(); i++) {
                            if (resultData.getData().get(i).getQuestion_id() == question) {
                                position = i;
                            }
                        }

                        if (listener != null) {
                            // first 代表要滚动到的Index，second 代表结束的数值
                            LogUtils.log("testscrowindex", position + "__");
                            // Sent as a 1-based page, then status 4 marks loading done; an empty
                            // list gives (1, 0).
                            listener.showProgress(position + 1, resultData.getData().size());
                            listener.showStatus(4);
                        }
                    } else {
                        if (listener != null) {
                            listener.showStatus(1);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.showStatus(1);
                    }
                }
            }
        });
    }

    /**
     * Parameters come unit first, but the request takes lesson first. position is the 1-based page
     * just answered, resultSize the total.
     */
    public void submitAnswer(String lesson_unit_id, String lesson_id, String question_id, int exam_score, int errorScore, int resultSize, int position) {
        LogUtils.log("testsendanser", lesson_unit_id + "__" + lesson_id + question_id + "___" + exam_score + "__errorscore" + errorScore);
        ServerApi.grammarAnswer(lesson_id, lesson_unit_id, question_id, exam_score + "", errorScore + "", "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                // A network failure only shows a toast; the page stays where it is.
                CommonBaseApplication.showShortBottomToast("提交失败,请重试");

            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("testsubmitanswer", response + "__");
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    // Shown as a toast when the code is non-zero.
                    String message = json.optString("message");
                    if (code == 0) {
                        if (listener == null) {
                            return;
                        }
                        // Answering the last page ends the set: with 4 pages, position 4 calls
                        // onAllDone and position 2 calls showProgress(3, 4).
                        if (resultSize == position) {

                            // 提交完成之后，不用滚动
                            listener.onAllDone();
                        } else {
                            // 滚动到下一页
                            listener.showProgress(position + 1, resultSize);
                        }
                    } else {
                        CommonBaseApplication.showShortBottomToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setListener(PracticeCallback listener) {
        this.listener = listener;
    }

    public MutableLiveData<GrammerChivoxBean> getResultLiveData() {
        return resultLiveData;
    }
}
