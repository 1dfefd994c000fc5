/*
 * Shows fee name and value pairs as two-column rows with fixed grey text and divider colours, and
 * hides the divider under the last row.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garvafen.app.R;
import com.garvafen.app.bean.OfflineOrderDetailBean;

public class FeeInfoAdapter extends BaseRecyclerAdapter<OfflineOrderDetailBean.DataBean.FeeInfoBean> {


    public FeeInfoAdapter(Context ctx) {
        super(ctx,R.layout.base_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, OfflineOrderDetailBean.DataBean.FeeInfoBean bean) {
        holder.setText(R.id.left_tv, bean.getName())
                .setText(R.id.right_tv, bean.getValue())
                .setBackgroundColor2(R.id.line_view, Color.parseColor("#EEEEEE"))
                .setTextColor2(R.id.left_tv, Color.parseColor("#888888"))
                .setTextColor2(R.id.right_tv, Color.parseColor("#333333"));

        // position + 1 == size marks the last row. The else branch shows the divider again because
        // a recycled view may have it hidden.
        if(position+1==getData().size()) {
            holder.setVisible(R.id.line_view,false);
        } else {
            holder.setVisible(R.id.line_view,true);
        }
    }
}
