/*
 * Shows each learning entry's week text in a row; the font id array is empty, and onClick handles
 * no view ids.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.app.bean.GarvafenLeaningBean;

public class ShowWeekAdapter extends BaseQuickAdapter<GarvafenLeaningBean.DataBean> implements View.OnClickListener {

    public ShowWeekAdapter(Context mContext) {
        super(mContext, R.layout.list_showweek_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, int position, GarvafenLeaningBean.DataBean item) {
        int[] resIds = new int[]{
        };

        helper.setText(R.id.show_week_tv,item.getShowWeek());
        helper.applyFont(resIds,"Tv");


    }

    @Override
    public void onClick(View v) {
        // Only a default branch exists, so every click falls through without effect.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
