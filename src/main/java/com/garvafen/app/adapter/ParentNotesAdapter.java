/*
 * Renders each parent-letter entry as a bold title row and a sent-time row, both in the shared
 * typeface. The title joins the class name, 班, the item title and 的家长信.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.ClassParentNotesBean;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

import java.util.Date;

public class ParentNotesAdapter extends BaseRecyclerAdapter<ClassParentNotesBean> {
    public ParentNotesAdapter(Context context) {
        super(context, R.layout.message_parent_notes_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ClassParentNotesBean item) {
        int[] tvArr = new int[]{R.id.name_tv, R.id.time_tv};
        for (int i = 0; i < tvArr.length; i++) {
            TextView tv = (TextView) holder.findView(tvArr[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);
        }
        LogUtils.logMessage("testparentnotes"+item.getClass_name() + "班 " +item.getTitle() + "的家长信");
        holder.setText(R.id.name_tv, item.getClass_name() + "班 " +item.getTitle() + "的家长信");
        ((TextView)holder.findView(R.id.name_tv)).getPaint().setFakeBoldText(true);
        // getWeekly_sent_at is passed to Date(long), which reads it as milliseconds since the
        // epoch; DateUtil formats it with its true flag.
        holder.setText(R.id.time_tv, DateUtil.formatDate(new Date(item.getWeekly_sent_at()), true));
    }
}
