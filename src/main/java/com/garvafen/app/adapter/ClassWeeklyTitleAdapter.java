/*
 * Binds each weekly report into a list row with a fixed notes icon, the title in the shared
 * typeface, and a spacer on the first row only.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.ClassWeeklyListBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class ClassWeeklyTitleAdapter extends BaseRecyclerAdapter<ClassWeeklyListBean.DataBean> {

    public ClassWeeklyTitleAdapter(Context context) {
        super(context, R.layout.list_class_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ClassWeeklyListBean.DataBean dataBean) {
        int[] viewIds = new int[]{R.id.name_tv, R.id.state_tv, R.id.red_circle};
        for (int textViewId : viewIds) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(textViewId));
        }
        holder.setImageRes(R.id.imv_photo, R.drawable.parent_notes_icon);
        holder.setText(R.id.name_tv,dataBean.getWeekly_title());
        // Both branches set seat_view0, so a reused view that was once row 0 hides the spacer
        // again.
        if (position == 0) {
            holder.setVisible(R.id.seat_view0, true);
        } else {
            holder.setVisible(R.id.seat_view0, false);
        }
    }
}
