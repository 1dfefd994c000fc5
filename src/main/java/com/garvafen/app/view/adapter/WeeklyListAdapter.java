package com.garvafen.app.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.garvafen.app.R;
import com.garvafen.app.bean.WeeklyGenListBean;
import com.garvafen.app.view.activity.MainActivity;

/**
 * 周报
 */
public class WeeklyListAdapter extends BaseQuickAdapter<WeeklyGenListBean.DataBean> implements View.OnClickListener {

    /**
     * Counts the rows with unread reports in one bind pass; it is reset at position 0 and sent at
     * the last position.
     */
    private int unreadCount=0;

    public WeeklyListAdapter(Context mContext) {
        super(mContext, R.layout.list_weekly_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, WeeklyGenListBean.DataBean item) {
        GradientDrawable drawable = (GradientDrawable) helper.getView(R.id.garden_layout).getBackground();
        // Throws if bgColor is not a colour string that Color.parseColor accepts.
        drawable.setColor(Color.parseColor(item.getBgColor()));

        Drawable difDrawable = context.getResources().getDrawable(item.getBgDrew());

        helper.setImageDrawable(R.id.imv_photo,difDrawable).setText(R.id.class_name_tv,item.getLevel_name());
        if(position == 0){
            unreadCount = 0;
        }
        if (item.getWeekly_unread() == 0) {
            helper.setVisible(R.id.red_circle, false);
        } else {
            GradientDrawable strokeDrawable = (GradientDrawable) helper.getView(R.id.red_circle).getBackground();
            strokeDrawable.setColor(Color.parseColor("#f85458"));
            helper.setVisible(R.id.red_circle, true).setText(R.id.red_circle, "" + item.getWeekly_unread());
            unreadCount++;
        }
        // The count is right only if the rows bind in order from 0 to the last; partial rebinds
        // can send a partial count.
        if(position == data.size()-1 && MainActivity.instance!=null){
            MainActivity.instance.updateWeeklyUnreadLabel(unreadCount);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
