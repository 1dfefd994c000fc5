/*
 * Shows one card per class, with the class name, a "more" link with a right arrow, and four lesson
 * tiles. The "more" link opens BLClassDataOfNewActivity for the class. Each tile goes through
 * openLessonList to BLClassLessonListOfNewActivity with a fixed title, a module type from "1" to
 * "4", and the bound item's class and week ids. Every handler first calls ClickUtils.isFastClick
 * with the view's id and does nothing when it returns true.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.StudyTodayTaskBean;
import com.garvafen.app.view.blactivity.BLClassDataOfNewActivity;
import com.garvafen.app.view.blactivity.BLClassLessonListOfNewActivity;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.youth.banner.util.BannerUtils;

public class StudyClassAdapter extends BaseRecyclerAdapter<StudyTodayTaskBean.DataBean.ClassWeekListBean> {

    private Activity activity;

    public StudyClassAdapter(Activity activity) {
        super(activity, R.layout.item_study_class_layout);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final int position, final StudyTodayTaskBean.DataBean.ClassWeekListBean item) {
        TextView class_name_tv = (TextView) viewHolder.findView(R.id.class_name_tv);
        TextView class_more_tv = (TextView) viewHolder.findView(R.id.class_more_tv);
        RelativeLayout lesson_one = (RelativeLayout) viewHolder.findView(R.id.lesson_one);
        RelativeLayout lesson_two = (RelativeLayout) viewHolder.findView(R.id.lesson_two);
        RelativeLayout lesson_three = (RelativeLayout) viewHolder.findView(R.id.lesson_three);
        RelativeLayout lesson_four = (RelativeLayout) viewHolder.findView(R.id.lesson_four);

        class_name_tv.setText(item.getClass_name());

        Drawable drawable = activity.getResources().getDrawable(R.drawable.all_class_right_icon);
        // Bounds must be set before setCompoundDrawables, which draws at the drawable's own
        // bounds. Left 0, top 1dp, right 6dp and bottom 10dp make the arrow 6dp wide and 9dp tall,
        // shifted 1dp down.
        drawable.setBounds(0, (int) BannerUtils.dp2px(1), (int) BannerUtils.dp2px(6), (int) BannerUtils.dp2px(10));
        class_more_tv.setCompoundDrawables(null, null, drawable, null);


        class_more_tv.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick(v.getId())) {
                Intent intent = new Intent();
                intent.putExtra("showDefaultId", item.getClass_id());
                intent.setClass(activity, BLClassDataOfNewActivity.class);
                activity.startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "新版资料--更多");
            }
        });

        // The tiles carry these titles: 课前预习 (pre-class preview), 课中学习 (in-class learning), 课后练习
        // (after-class practice) and 拓展资料 (extension material). Each listener reads getWeek_info
        // when it is tapped, not when the row is bound.
        lesson_one.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick( v.getId())) {
                openLessonList("课前预习",item.getWeek_info().getWeek_id(),String.valueOf(item.getClass_id()),"1");
            }
        });
        lesson_two.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick(v.getId())) {
                openLessonList("课中学习",item.getWeek_info().getWeek_id(),String.valueOf(item.getClass_id()),"2");
            }
        });
        lesson_three.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick(v.getId())) {
                openLessonList("课后练习",item.getWeek_info().getWeek_id(),String.valueOf(item.getClass_id()),"3");
            }
        });
        lesson_four.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick(v.getId())) {
                openLessonList("拓展资料",item.getWeek_info().getWeek_id(),String.valueOf(item.getClass_id()),"4");
            }
        });
    }

    /**
     * Every extra is a String: the class id is converted by the caller and the week id here with
     * String.valueOf, so the receiving activity has to read both as strings.
     */
    private void openLessonList(String title,int week_id, String class_id, String moudleType){
        Intent intent = new Intent();
        intent.putExtra("title",title);
        intent.putExtra("moudleType",moudleType);
        intent.putExtra("classId",class_id);
        intent.putExtra("weekId",String.valueOf(week_id));
        intent.setClass(activity, BLClassLessonListOfNewActivity.class);
        activity.startActivity(intent);
    }
}
