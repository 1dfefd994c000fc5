package com.garvafen.app.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.garvafen.app.bean.ClassWeeklyListBean;
import com.garvafen.app.view.adapter.BaseQuickAdapter;

/**
 * A tapped week of ClassWeekListActivity opens its notes in ParentNotesActivity, with the same
 * "data" bundle keys ParentNotesWeekListActivity sends.
 */
class ItemClickListener implements BaseQuickAdapter.onItemClickListener {
    final ClassWeekListActivity activity;

    ItemClickListener(ClassWeekListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Positions past the end can come from a list cleared by a refresh.
        if (activity.adapter.getData() == null || position >= activity.adapter.getData().size()) {
            return;
        }
        ClassWeeklyListBean.DataBean item = activity.adapter.getData().get(position);
        Bundle b = new Bundle();
        b.putString("weekly_title", item.getWeekly_title());
        b.putInt("weekly_send_id", item.getWeekly_send_id());
        b.putString("weekly_id", item.getWeekly_id() + "");
        b.putString("class_id", activity.getIntent().getStringExtra("classId"));
        b.putString("weekly_url", item.getWeekly_url());
        Intent it = new Intent(activity, ParentNotesActivity.class);
        it.putExtra("data", b);
        activity.startActivity(it);
    }
}
