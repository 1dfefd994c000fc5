/*
 * Binds level rows with the level name and a background that cycles through three drawables by
 * position.
 */
package com.garvafen.app.view.adapter;

import android.app.Activity;

import com.garvafen.app.R;
import com.garvafen.app.bean.HomeListBean;

public class HomeListAdapter extends BaseQuickAdapter<HomeListBean> {

    private Activity activity;

    public HomeListAdapter(Activity context) {
        super(context, R.layout.list_home_item);
        activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, HomeListBean item) {
        helper.setText(R.id.name_tv, item.getLevelName());
        // Positions 0, 3 and 6 get study_bg_0, positions 1, 4 and 7 get study_bg_1, and positions
        // 2, 5 and 8 get study_bg_2, so the pattern repeats every three rows.
        if (position % 3 == 0) {
            helper.setBackgroundRes(R.id.background_img, R.drawable.study_bg_0);
        } else if (position % 3 == 1) {
            helper.setBackgroundRes(R.id.background_img, R.drawable.study_bg_1);
        } else if (position % 3 == 2) {
            helper.setBackgroundRes(R.id.background_img, R.drawable.study_bg_2);
        } else {
            helper.setBackgroundRes(R.id.background_img, R.drawable.study_bg_0);
        }

    }

}
