/*
 * Sends a medal-share report to the server and, when the reply signals success, asks LearnApi to
 * fetch the index message again. It also turns the stored medal list into queued popup jobs.
 * reportMedalShare works through a callback, and submitMedals copies each entry into the
 * achievement bean that MedalPopup shows before handing the job to TaskQueue.
 */
package com.garvafen.app.util;

import android.app.Activity;
import android.view.View;

import com.garvafen.app.api.LearnApi;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.MyAchievementDataBean;
import com.garvafen.app.bean.NewMedalListBean;
import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.task2.IndexedJob;
import com.garvafen.app.task2.TaskQueue;
import com.garvafen.basemoudle.utils.LogUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MedalHelper {
    private static MedalHelper instance;

    private List<NewMedalListBean.DataBean.ListBean> medalList = new ArrayList<>();

    public static MedalHelper getInstance() {
        if (instance == null) {
            instance = new MedalHelper();
        }

        return instance;
    }

    public void reportMedalShare(Activity activity,  String medalId, View view) {
        ServerApi.setStudyMedal(activity,  medalId, new ResponseCallback2 () {

            @Override
            public void onResponse(String text) {
                LogUtils.log("share_medal111===" + text);

                try {
                    JSONObject jsonObject = new JSONObject(text);
                    // optInt and optBoolean fall back to 0 and false, so a reply without code but
                    // with data true still counts as success, while a reply without data never
                    // does.
                    int code = jsonObject.optInt("code");
                    boolean isSucess = jsonObject.optBoolean("data");
                    if (code == 0 && isSucess) {
                        LearnApi.getInstance().fetchIndexMessage();
                    }
                } catch (JSONException e) {

                    // Unparseable replies are only printed, and onError does nothing, so failures
                    // leave the index message as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    private void submitMedals(Activity activity, View _view) {
        for (int i = 0; i < medalList.size(); i ++) {
            // A new bean per iteration matters: each anonymous job captures its own listBean, so
            // every queued popup shows its own medal.
            MyAchievementDataBean.DataBean.ListBean listBean = new MyAchievementDataBean.DataBean.ListBean();

            listBean.setCondition_doc(medalList.get(i).getCondition_doc());
            listBean.setCongratu_word(medalList.get(i).getCongratu_word());
            listBean.setImage_after(medalList.get(i).getImage_after());
            listBean.setImage_before(medalList.get(i).getImage_before());
            listBean.setMedal_id(medalList.get(i).getMedal_id());
            listBean.setMedal_moudle(medalList.get(i).getMedal_moudle());
            listBean.setMedal_name(medalList.get(i).getMedal_name());
            listBean.setMedal_type(medalList.get(i).getMedal_type());
            listBean.setShare_copy(medalList.get(i).getShare_copy());
            listBean.setUser_get_num(medalList.get(i).getUser_get_num());

            IndexedJob indexedJob = new IndexedJob() {
                @Override
                public void perform() {
                    new MedalPopup().show(activity, _view, listBean);
                }
            };

            // Jobs are enqueued in list order, one per medal; when each runs is up to TaskQueue.
            TaskQueue.getInstance().enqueue(indexedJob);
        }

    }
}
