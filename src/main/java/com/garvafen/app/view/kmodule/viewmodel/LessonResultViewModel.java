/*
 * Fetches the result of a finished lesson category and feeds it to a LessonCallback: stars, which
 * of four parts are complete, the next lesson, and a sound. loadEndInfo reports status 2 straight
 * away, so setListener must be called first. The reply then reports 4 after filling the views, or
 * 1 on a network error, a non-zero code or missing data. onCleared drops the listener, and replies
 * arriving after that are discarded before parsing.
 */
package com.garvafen.app.view.kmodule.viewmodel;

import androidx.lifecycle.ViewModel;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.view.kmodule.callback.LessonCallback;
import com.garvafen.basemoudle.utils.LogUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LessonResultViewModel extends ViewModel {


    private LessonCallback listener;


    private void requestEndInfo(int lessonId, int unitId, int categoryId){
        // Sent before the request, so the screen shows loading until the reply sets 4 or 1.
        listener.showLessonState(2);
        // 获取关卡结果信息

        ServerApi.grammarCategoryInfo(lessonId + "", unitId + "", categoryId + "", "", new ResponseCallback2() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtils.log("获取关卡结果信息接口 onError", " ******************** " + e.toString());
                if (listener == null) {
                    return;
                }
                listener.showLessonState(1);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.log("获取关卡结果信息接口 response", " ******************** " + response);
                if (listener == null) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    if (code == 0) { // 0:代表成功。其他的都是错误。
                        // Data present with code 0 is the only path that fills the views.
                        if (json.optJSONObject("data") != null) {
                            // optInt gives 0 for any absent field, so stars, the next lesson id
                            // and the next-part value fall back to 0.
                            int next_part_is_do = json.optJSONObject("data").optInt("next_part_is_do");
                            int stars = json.optJSONObject("data").optInt("stars");
                            int next_lesson_id = json.optJSONObject("data").optInt("next_lesson_id");
                            // part_list is read for keys 1 to 4 and is passed whole to
                            // showPartList along with the flag.
                            JSONObject part_list = json.optJSONObject("data").optJSONObject("part_list");

                            // Unlike the fields above, getInt throws if a part key is missing or
                            // not a number; that JSONException is only logged below.
                            int part1 = part_list.getInt("1");
                            int part2 = part_list.getInt("2");
                            int part3 = part_list.getInt("3");
                            int part4 = part_list.getInt("4");
                            // 判断是否所有部分都已充满
                            boolean unFillPart = false;
                            // allDone is true only when all four parts are 1: parts 1, 1, 0, 1
                            // give false.
                            if (part1 == 1 && part2 == 1 && part3 == 1 && part4 == 1) {
                                unFillPart = true;
                            }

                            LogUtils.log("testnextdone", "123" + next_part_is_do);

                            // The completion sound plays before filling the views, and 4 is
                            // reported only after all of them are set.
                            listener.playAudio();
                            // 星数赋值
                            listener.showStars(stars);

                            // 处理部分充满情况
                            listener.showPartList(part_list, unFillPart);
                            // 下一关
                            listener.showNextLesson(next_lesson_id, next_part_is_do);
                            // 加载成功
                            listener.showLessonState(4);
                        } else {
                            listener.showLessonState(1);
                        }
                    }else{//失败
                        listener.showLessonState(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.log("testendresponse", e.toString());
                }

            }
        });
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        listener = null;
    }

    public void setListener(LessonCallback listener) {
        this.listener = listener;
    }

    public void loadEndInfo(int lessonId, int unitId, int categoryId){
        LogUtils.log("testendinfo", lessonId + "__" + unitId+"__"+categoryId);
        requestEndInfo(lessonId, unitId, categoryId);
    }
}
