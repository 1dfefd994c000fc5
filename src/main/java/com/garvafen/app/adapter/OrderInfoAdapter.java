/*
 * Shows each order detail as a name/value row in grey text with a light divider, hiding the
 * divider under the last row.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garvafen.app.R;
import com.garvafen.app.bean.OfflineOrderDetailBean;

public class OrderInfoAdapter extends BaseRecyclerAdapter<OfflineOrderDetailBean.DataBean.OrderInfoBean> {

    public OrderInfoAdapter (Context activity) {
        super(activity, R.layout.base_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, OfflineOrderDetailBean.DataBean.OrderInfoBean orderInfoBean) {

        holder.setText(R.id.left_tv,orderInfoBean.getName())
              .setText(R.id.right_tv,orderInfoBean.getValue())
              .setBackgroundColor2(R.id.line_view, Color.parseColor("#EEEEEE"))
              .setTextColor2(R.id.left_tv, Color.parseColor("#888888"))
              .setTextColor2(R.id.right_tv, Color.parseColor("#888888"));

        // position is zero-based, so with 4 entries position 3 is the last row and loses its
        // divider; the else branch shows the divider again on reused rows.
        if (position + 1 == getData().size()) {
            //隐藏分隔线
            holder.setVisible(R.id.line_view,false);
        }else{
            //显示分隔线
            holder.setVisible(R.id.line_view,true);
        }
    }


}
