/*
 * Lists fee and payment lines as name/value rows, styled gray by default, with total-style lines
 * emphasised and the divider hidden under the last row.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;

import com.garvafen.app.R;
import com.garvafen.app.bean.OfflineOrderDetailBean;

public class FeePayAdapter extends BaseRecyclerAdapter<OfflineOrderDetailBean.DataBean.FeePayBean> {

    public FeePayAdapter(Context context) {
        super(context, R.layout.base_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, OfflineOrderDetailBean.DataBean.FeePayBean entity) {

        holder.setText(R.id.left_tv,entity.getName())
                .setText(R.id.right_tv,entity.getValue())
                .setBackgroundColor2(R.id.line_view,Color.parseColor("#EEEEEE"))
                .setTextColor2(R.id.left_tv,Color.parseColor("#C1C1C1"))
                .setTextColor2(R.id.right_tv,Color.parseColor("#C1C1C1"));
        // Rows whose name contains either total label repaint the label black and the value red;
        // getName must be non-null here or contains throws.
        if (entity.getName().contains("剩余应付金额") || entity.getName().contains("共计支付")){
            holder.setText(R.id.left_tv,entity.getName())
                    .setText(R.id.right_tv,entity.getValue())
                    .setBackgroundColor2(R.id.line_view,Color.parseColor("#EEEEEE"))
                    .setTextColor2(R.id.left_tv,Color.parseColor("#000000"))
                    .setTextColor2(R.id.right_tv,Color.parseColor("#EA0909"));
        }

        // With four rows, only position 3 gives 3 + 1 == 4 and loses its divider; the else branch
        // restores the divider on reused holders.
        if (position + 1 == getData().size()) {
            holder.setVisible(R.id.line_view,false);
        }else {
            holder.setVisible(R.id.line_view,true);
        }
    }
}
