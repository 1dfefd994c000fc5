/*
 * Binds each course bean to the course bar layout, showing only the course name in bold and hiding
 * the level, count, tag and sale views.
 */
package com.garvafen.app.adapter.course;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.app.bean.BLAICourseBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * AI 互动课列表：每行一门课，显示课程名；首行上方、除末行外下方各留间隔。
 */
public class CourseAdapter extends BaseRecyclerAdapter<BLAICourseBean.DataBean.ListBean> {

    public CourseAdapter(Context context) {
        super(context, R.layout.bl_item_ai_course_bar);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BLAICourseBean.DataBean.ListBean item) {
        TypefaceManager.getInstance(mContext).applyBold((TextView) holder.findView(R.id.aicourse_name_tv));
        // position is the mData index, so the top spacer shows only on the first course and the
        // bottom spacer on every course but the last. With 3 courses, index 2 hides it.
        holder.setVisible(R.id.top_view, position == 0);
        holder.setVisible(R.id.bottom_view, position != getData().size() - 1);
        holder.setText(R.id.aicourse_name_tv, item.getCourse_name());
        holder.setVisible(R.id.aicourse_level_tv, false);
        holder.setVisible(R.id.aicourse_num_tv, false);
        holder.setVisible(R.id.course_tag_one_tv, false);
        holder.setVisible(R.id.course_tag_two_tv, false);
        holder.setVisible(R.id.sale_tag_one_tv, false);
    }
}
