/*
 * Shows each weekly report's title and a status taken from two fields. An unsigned report shows
 * 待签收 with the new_tv badge. A signed report with unread items shows 待回复 with the red dot. Any
 * other report shows 已签收 with neither marker.
 */
package com.garvafen.app.adapter;

import android.content.Context;

import com.garvafen.app.R;
import com.garvafen.app.bean.ClassWeeklyListBean;

public class ClassWeeklyStatusAdapter extends BaseRecyclerAdapter<ClassWeeklyListBean.DataBean> {

    public ClassWeeklyStatusAdapter(Context context) {
        super(context, R.layout.classweek_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ClassWeeklyListBean.DataBean dataBean) {


        holder.setText(R.id.week_num_tv, dataBean.getWeekly_title());
        //显示状态：
        if (dataBean.getWeekly_issign() == 0) {
            // Every branch sets both markers, so a reused row never keeps the previous row's badge
            // or dot. Signing is checked first: an unsigned report shows 待签收 even when
            // weekly_unread is above 0.
            holder.setText(R.id.statu_tv,"待签收")
                    .setVisible(R.id.new_tv,true)
                    .setVisible(R.id.red_circle,false); //未签收
        } else {
            if (dataBean.getWeekly_unread() > 0) {
                holder.setText(R.id.statu_tv,"待回复")
                        .setVisible(R.id.new_tv,false)
                        .setVisible(R.id.red_circle,true);//待回复
            } else {
                holder.setText(R.id.statu_tv,"已签收")
                        .setVisible(R.id.new_tv,false)
                        .setVisible(R.id.red_circle,false);
            }

        }

    }
}
