/*
 * Binds word-list week entries into rows: the week name is shown upper-cased in the app typeface,
 * and the row icon depends on whether the name contains "Week" in one of three casings.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.ClassWordListBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class WeekNameAdapter extends BaseRecyclerAdapter<ClassWordListBean.DataBean.ListsBean> {
    public WeekNameAdapter(Context context) {
        super(context, R.layout.mywordtape_item);
    }

    /**
     * 封装item中的控件赋值
     */
    @Override
    protected void convert(BaseViewHolder holder, final int position, final ClassWordListBean.DataBean.ListsBean item) {
        // The typeface is applied to each view id in this array; it holds only the week name view.
        int[] ids = new int[]{R.id.week_name_tv};
        for (int id : ids) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(id));
        }
        //周名称
        String weekName = item.getWeek_name();
        // Only the exact spellings "Week", "week" and "WEEK" match, so a name like "wEEK 2" gets
        // the lesson icon; a null week name throws here.
        if (weekName.contains("Week") || weekName.contains("week") || weekName.contains("WEEK")) {
            holder.setImageRes(R.id.imv_photo, R.drawable.parent_notes_icon);
        } else {
            holder.setImageRes(R.id.imv_photo, R.drawable.lesson_item_icon);
        }
        // The name is shown upper-cased, so "Week 3" appears as "WEEK 3".
        holder.setText(R.id.week_name_tv, weekName.toUpperCase());
    }
}
