/*
 * Shows each error-book entry as one text row: the label gets the shared typeface, and its text
 * comes only from the row position, never from the item's fields.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.ErrorBookH5Bean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class ErrorBookItemAdapter extends BaseRecyclerAdapter<ErrorBookH5Bean.DataBean.ListBean> {
    private Context context;

    public ErrorBookItemAdapter(Context context) {
        super(context, R.layout.list_single_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ErrorBookH5Bean.DataBean.ListBean item) {
        int[] tvArr = new int[] {R.id.name_tv};
        for (int i = 0; i < tvArr.length; i++) {
            TextView tv = (TextView) holder.findView(tvArr[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);
        }
        // position is 0-based, so the first row reads 第1题 and the tenth reads 第10题.
        holder.setText(R.id.name_tv,"第"+(position+1)+"题");
    }
}
