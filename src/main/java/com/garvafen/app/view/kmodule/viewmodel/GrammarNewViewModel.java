/*
 * Loads a grammar question list for a lesson and unit, finds the page to resume on, and submits
 * each answer, reporting to a PracticeCallback listener. loadLesson builds resultLiveData as a
 * switchMap over network state. GrammarNewResponseCallback posts the list into it and calls
 * updateProgress, which asks the server for the saved question and maps it to a page. setListener
 * must come before the LiveData is observed, since the mapping calls the listener directly.
 * onCleared drops the listener so late replies stop reaching it.
 */
package com.garvafen.app.view.kmodule.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.GrammerChivoxNewBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.kmodule.callback.PracticeCallback;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

import lib.core.base.util.ThreadPool;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GrammarNewViewModel extends ViewModel {

    /**
     * Null until loadLesson runs; each call replaces it, so an observer must fetch it again
     * through getResultLiveData after loading.
     */
    private MutableLiveData<GrammerChivoxNewBean> resultLiveData;
    PracticeCallback listener;

    private void requestLesson(int lessonId, int unitId) {
        LogUtils.log("testlessonid", lessonId + "__" + unitId);
        // switchMap runs only while the result is observed; each connectivity change drops the
        // previous LiveData as the source and starts a fresh one with a new request.
        resultLiveData = (MutableLiveData<GrammerChivoxNewBean>) Transformations.switchMap(NetworkUtils.getNetworkState(), new Function<Boolean, LiveData<GrammerChivoxNewBean>>() {
            @Override
            public LiveData<GrammerChivoxNewBean> apply(Boolean isConnected) {

                final MutableLiveData<GrammerChivoxNewBean> resultData = new MutableLiveData<>();
                // Offline sends status 1 and returns a LiveData that gets no value; online sends
                // 2, posts an empty bean first, then requests on the thread pool.
                if (isConnected) {
                    listener.showStatus(2);
                    resultData.postValue(new GrammerChivoxNewBean());
                    ThreadPool.executor.execute(() -> {
                        ServerApi.studyGrammarQuestionLists(lessonId + "", unitId + "", "", new GrammarNewResponseCallback(GrammarNewViewModel.this, resultData, lessonId, unitId));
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
     * Called by the response callback after the list is posted; resultData is that list, used to
     * map the server's saved question id to a page.
     */
    final void updateProgress(String lesson_id, String lesson_unit_id, GrammerChivoxNewBean resultData) {
        LogUtils.print("22333456789");
        // 获取滚动屏的的进度，主要是获取当前的页数，已经保存了答案的页数，这个页数要和之前请求的页数对上
        ServerApi.grammarQuestionPosition(lesson_id, lesson_unit_id, "", new ResponseCallback2() {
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
                        int question = data == null ? 0 : data.optInt("question");

                        // 根据返回的题目id，获取列表中的position
                        int position = 0;
                        for (int i=0; i<resultData.getData().getList().size(); i++) {
                            if (resultData.getData().getList().get(i).getQuestion_id() == question) {
                                position = i;
                            }
                        }

                        if (listener != null) {
                            // first 代表要滚动到的Index，second 代表结束的数值
                            LogUtils.log("testscrowindex", position + "__");
                            // The index is 1-based, so no match still opens page 1.
                            listener.showProgress(position + 1, resultData.getData().getList().size());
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
     * position is the 1-based page just answered and resultSize the page count. Arguments go on in
     * lesson, unit order, the reverse of these parameters.
     */
    public void submitAnswer(String lesson_unit_id, String lesson_id, String question_id, int exam_score, int errorScore, int resultSize, int position) {
        LogUtils.log("testsendanser", lesson_unit_id + "__" + lesson_id + question_id + "___" + exam_score + "__errorscore" + errorScore);
        ServerApi.studyGrammarAnswer(lesson_id, lesson_unit_id, question_id, exam_score + "", errorScore + "", "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                // A network error only shows a toast; the listener is not told and the page does
                // not move.
                CommonBaseApplication.showShortBottomToast("提交失败,请重试");

            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("testsubmitanswer", response + "__");
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    // Non-zero codes and a cleared listener are ignored silently.
                    if (code == 0 && listener != null) {
                        // With 5 pages, answering page 5 calls onAllDone; answering page 3 calls
                        // showProgress(4, 5).
                        if (resultSize == position) {
                            // 提交完成之后，不用滚动
                            listener.onAllDone();
                        } else {
                            // 滚动到下一页
                            listener.showProgress(position + 1, resultSize);
                        }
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

    /**
     * Returns null before loadLesson; observing it starts the network-state mapping.
     */
    public MutableLiveData<GrammerChivoxNewBean> getResultLiveData() {
        return resultLiveData;
    }
}
