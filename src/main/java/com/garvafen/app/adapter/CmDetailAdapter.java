/*
 * Binds one gold-coin record per bean. Each row gets the shared typeface, the intro and a
 * formatted timestamp, and a signed, colored gold amount. The two dashed dividers are then sized
 * from the measured content height. The row's position decides whether the top spacer and the
 * trailing dividers show, so only the first row has the spacer and the last row has no trailing
 * dividers.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GarvafenCMDetailBean;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.DashView;

import java.util.Date;

public class CmDetailAdapter extends BaseRecyclerAdapter<GarvafenCMDetailBean> {

    public CmDetailAdapter(Context context) {
        super(context, R.layout.garvafen_cm_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, GarvafenCMDetailBean cmDetailBean) {
        // All three ids are cast to TextView without a check, so each must be a TextView in the
        // item layout.
        int[] textViews = new int[]{R.id.intro_tv, R.id.create_time_tv, R.id.gold_tv};
        for (int i = 0; i < textViews.length; i++) {
            TextView textView = (TextView)holder.findView(textViews[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(textView);
        }

        holder.setText(R.id.intro_tv, cmDetailBean.getIntro());
        // getCreated_at is treated as seconds. Multiplying by 1000L widens to long before scaling,
        // so 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
        holder.setText(R.id.create_time_tv, DateUtil.formatDate(new Date(cmDetailBean.getCreated_at()*1000L), true));
        // Only the exact type "get" counts as a gain. Any other non-empty type is shown as a spend
        // with a minus sign, and an empty type falls back to the gain style.
        if (!StringUtils2.isEmpty(cmDetailBean.getType())) {
            if (cmDetailBean.getType().equals("get")) {
                holder.setTextColor2(R.id.gold_tv, Color.parseColor("#EF1F20"));
                holder.setText(R.id.gold_tv, "+" + cmDetailBean.getGold());
            } else {
                holder.setTextColor2(R.id.gold_tv, Color.parseColor("#333333"));
                holder.setText(R.id.gold_tv, "-" + cmDetailBean.getGold());
            }
        } else {
            holder.setTextColor2(R.id.gold_tv, Color.parseColor("#EF1F20"));
            holder.setText(R.id.gold_tv, "+" + cmDetailBean.getGold());
        }
        //调整 view divider 的高度：内容高度的一半减去 4dp
        RelativeLayout relativeLayout = (RelativeLayout)holder.findView(R.id.content_layout);
        DashView dashView2 = (DashView)holder.findView(R.id.view_divider_2);
        DashView dashView3 = (DashView)holder.findView(R.id.view_divider_3);
        RelativeLayout.LayoutParams linearLayoutParam2 = (RelativeLayout.LayoutParams) dashView2.getLayoutParams();
        RelativeLayout.LayoutParams linearLayoutParam3 = (RelativeLayout.LayoutParams) dashView3.getLayoutParams();
        // measure(0,0) passes UNSPECIFIED for both axes, so the measured height is the content's
        // natural height, whatever the parent's size.
        relativeLayout.measure(0,0);
        // Half the content height minus half of 8dp. For example, a 200px content height at 3x
        // density (8dp = 24px) gives 100 - 12 = 88px for each divider.
        linearLayoutParam2.height = (relativeLayout.getMeasuredHeight()>>1)-(StringUtils2.dpToPx(mContext, 8)>>1);
        linearLayoutParam3.height = (relativeLayout.getMeasuredHeight()>>1)-(StringUtils2.dpToPx(mContext, 8)>>1);

        //只有第1个seatviewTop 可见
        if (position == 0) {
            holder.setVisible(R.id.seat_view_top, true);
        }else {
            holder.setVisible(R.id.seat_view_top, false);
        }
        //只有不是最后一个时候才显示分割线
        if (position >= (mData.size() - 1)) {
            holder.setVisible(R.id.view_divider_3, false);
            holder.setVisible(R.id.view_divider_4, false);
        }else {
            holder.setVisible(R.id.view_divider_3, true);
            holder.setVisible(R.id.view_divider_4, true);
        }
    }
}
