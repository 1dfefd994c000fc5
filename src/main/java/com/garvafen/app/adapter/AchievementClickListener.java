/*
 * On a medal tap, records the medal through ServerApi.saveUploadTokens and then queues an
 * AchievementActionCallback, which reads this listener's adapter, view and bean to show the popup.
 */
package com.garvafen.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.MyAchievementDataBean;
import com.garvafen.app.task2.TaskQueue;

class AchievementClickListener implements View.OnClickListener {

    final AchievementAdapter adapter;

    final MyAchievementDataBean.DataBean.ListBean bean;

    final ImageView view;

    AchievementClickListener(
            AchievementAdapter achievementAdapter,
            MyAchievementDataBean.DataBean.ListBean listBean,
            ImageView imageView) {
        this.adapter = achievementAdapter;
        this.bean = listBean;
        this.view = imageView;
    }

    @Override
    public void onClick(View v) {
        // Type 6 logs the name with the adapter's subTitle in parentheses, e.g. Star and Reading
        // give "Star(Reading)"; a null subTitle is written as "null".
        if (adapter.type == 6){
            ServerApi.saveUploadTokens("78", bean.getMedal_id() + "", bean.getMedal_name() + "(" + adapter.subTitle + ")");
        } else{
            ServerApi.saveUploadTokens("78", bean.getMedal_id() + "", bean.getMedal_name());
        }

        AchievementActionCallback callback = new AchievementActionCallback(this);
        TaskQueue.getInstance().enqueue(callback);
    }
}
