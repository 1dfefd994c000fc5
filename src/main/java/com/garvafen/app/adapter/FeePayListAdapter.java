/*
 * Binds the fee and payment rows of an order detail as name/value pairs in base_item_layout. It
 * colours the part of each name from the full-width parenthesis onward and gives the two total
 * rows stronger colours.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.OfflineOrderDetailBean;
import com.garvafen.basemoudle.utils.LogUtils;

public class FeePayListAdapter extends BaseRecyclerAdapter<OfflineOrderDetailBean.DataBean.FeePayBean> {
    public FeePayListAdapter(Context context) {
        super(context, R.layout.base_item_layout);

    }
    @Override
    protected void convert(BaseViewHolder holder, int position, OfflineOrderDetailBean.DataBean.FeePayBean bean) {
        // Default colours are applied on every bind because recycled holders may still carry the
        // total-row colours.
        holder.setText(R.id.left_tv,bean.getName())
                .setText(R.id.right_tv,bean.getValue())
                .setBackgroundColor2(R.id.line_view, Color.parseColor("#EEEEEE"))
                .setTextColor2(R.id.left_tv, Color.parseColor("#888888"))
                .setTextColor2(R.id.right_tv,Color.parseColor("#333333"));
        TextView textViewName = ((TextView) holder.findView(R.id.left_tv));
        LogUtils.log("testcontains",bean.getName().contains("（") + "__" + bean.getName().indexOf("（"));
        if (bean.getName().contains("（")) {
            SpannableStringBuilder style = new SpannableStringBuilder(bean.getName());
            // The span runs from the first full-width '（' (not ASCII '(') to the end of the name.
            // For 'Fee（A）', of length 6, it covers index 3 to 6, the text '（A）'.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#00A5FF")), bean.getName().indexOf("（"), bean.getName().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            textViewName.setText(style);
        }
        // The divider under the last row is hidden.
        if ((position + 1) == getData().size()) {
            holder.setVisible(R.id.line_view, false);
        } else {
            holder.setVisible(R.id.line_view, true);
        }
        // Rows whose name contains either totals label get a black name and a red value. The name
        // is set again as plain text here, so these rows show no blue span.
        if (bean.getName().contains("剩余应付金额")||bean.getName().contains("共计支付")) {
            holder.setText(R.id.left_tv,bean.getName())
                    .setText(R.id.right_tv,bean.getValue())
                    .setBackgroundColor2(R.id.line_view, Color.parseColor("#EEEEEE"))
                    .setTextColor2(R.id.left_tv, Color.parseColor("#000000"))
                    .setTextColor2(R.id.right_tv, Color.parseColor("#EA0909"));
        }
    }
}
