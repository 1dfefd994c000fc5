/*
 * Binds one lesson-schedule row per item in a recycler list, filling it according to the item's
 * type string: "regular", "public" or "excellent". The base adapter inflates the row layout given
 * to the constructor and calls convert for each position with a holder and the item. convert sets
 * the fonts and shows or hides the status label, then casts the item's data to the bean class for
 * its type and fills the name, time range, intro line and cover image. The layout params are read
 * before the type branches and set back onto the views afterwards.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.LessonScheduleBean;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * Every position uses the one row layout passed to super, so the three lesson types share the same
 * views and differ only in what convert writes into them.
 */
public class LessonScheduleAdapter extends BaseRecyclerAdapter<LessonScheduleBean.DataBeanX> implements View.OnClickListener {
    public LessonScheduleAdapter(Activity context) {
        super(context, R.layout.lesson_schdule_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, int position, final LessonScheduleBean.DataBeanX item) {
        //课程名称
        TextView contentText = (TextView)helper.findView(R.id.lesson_name_tv);
        //说明
        TextView introText = (TextView) helper.findView(R.id.class_school_tv);
        TextView lessonStatus = (TextView) helper.findView(R.id.lesson_type_btn);

        TypefaceManager.getInstance(mContext).applyTypeface(contentText);
        TypefaceManager.getInstance(mContext).applyTypeface(introText);
        TypefaceManager.getInstance(mContext).applyTypeface(lessonStatus);



        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentText.getLayoutParams();
        RelativeLayout.LayoutParams introParams = (RelativeLayout.LayoutParams) introText.getLayoutParams();
        RelativeLayout.LayoutParams typeParams = (RelativeLayout.LayoutParams) lessonStatus.getLayoutParams();
        // getType() must not be null, because equals is called on it. Regular lessons hide the
        // label with INVISIBLE rather than GONE, so it keeps its space and the views placed around
        // it in the RelativeLayout do not move.
        if (item.getType().equals("regular")) {
            lessonStatus.setVisibility(View.INVISIBLE);
        } else {
            // For non-regular rows the label is restyled as plain text with zero padding on a
            // white background, replacing whatever styling the layout gave it.
            lessonStatus.setVisibility(View.VISIBLE);
            lessonStatus.setPadding(0,0,0,0);
            lessonStatus.setTextColor(Color.parseColor("#999999"));
            lessonStatus.setText("前往www.classroom.example上课");
            lessonStatus.setBackgroundColor(Color.parseColor("#ffffffff"));
        }
        if (item.getType().equals("regular")) {
            // The cast relies on getData() returning the bean class that matches the type string;
            // any mismatch throws ClassCastException.
            LessonScheduleBean.RegularDataBean data = (LessonScheduleBean.RegularDataBean)item.getData();
            // The class-time part is wrapped in small-font HTML tags, which take effect only
            // because the string is passed through Html.fromHtml; the public branch sets its name
            // as plain text.
            String name = data.getErp_course_name() +"  "
                    + "<font><small>(第" + data.getErp_class_time() + "课时)</small></font>";
            contentText.setText(Html.fromHtml(name));
            // Start and end are multiplied by 1000 before formatting. The end pattern begins with
            // "- ", so joining the two gives a range of the form "yyyy-MM-dd HH:mm- HH:mm".
            String startDate = StringUtils2.formatDate(data.getCourse_start() * 1000, "yyyy-MM-dd HH:mm");
            String endDate = StringUtils2.formatDate(data.getCourse_end() * 1000, "- HH:mm");
            helper.setText(R.id.lesson_time_tv, startDate + endDate);
            introText.setText(data.getErp_class_name()+"班" + "   |  " + data.getErp_school_name());
            // The intro color is set in every branch, with different values per type, so a
            // recycled row never keeps another type's color.
            introText.setTextColor(Color.parseColor("#999999"));

            helper.loadImageSimple(R.id.cover_img, data.getImage(), 0, 0);

        } else if (item.getType().equals("public")) {
            LessonScheduleBean.PublicDataBean data = (LessonScheduleBean.PublicDataBean)item.getData();
            String startDate = StringUtils2.formatDate(data.getCourse_start() * 1000, "yyyy-MM-dd HH:mm");
            String endDate = StringUtils2.formatDate(data.getCourse_end() * 1000, "- HH:mm");
            String  text1 = startDate + endDate;
            // Status code 3 appends the status name carried in the data; the excellent branch
            // appends a fixed label for the same code instead.
            if (item.getData().getStatus().getStatus() == 3){
               text1 = text1 + "  " +item.getData().getStatus().getStatus_name();
            }
            contentText.setText(data.getCourse_name());
            helper.setText(R.id.lesson_time_tv, text1);
            introText.setText("本次课程" + data.getCourse_num() + "课时");
            introText.setTextColor(Color.parseColor("#666666"));

            helper.loadImageSimple(R.id.cover_img, data.getImage(), 0, 0);
        } else if (item.getType().equals("excellent")) {
            LessonScheduleBean.ExcellentDataBean data =
                    (LessonScheduleBean.ExcellentDataBean)item.getData();
            String startDate = StringUtils2.formatDate(data.getCourse_start() * 1000, "yyyy-MM-dd HH:mm");
            String endDate = StringUtils2.formatDate(data.getCourse_end() * 1000, "- HH:mm");
            String  text1 = data.getZx_class_name()+"  "
                    + "<font><small>(第" + data.getZx_class_time() + "课次)</small></font>";
            String  text2 = startDate + endDate;
            if (item.getData().getStatus().getStatus()  == 3){
                text2 = text2 +  "  " +"已结束";
            }
            contentText.setText(Html.fromHtml(text1));
            introText.setText("本次课程" + data.getZx_class_hour() + "课时");
            introText.setTextColor(Color.parseColor("#666666"));
            helper.setText(R.id.lesson_time_tv, text2);
            helper.loadImageSimple(R.id.cover_img, data.getImage(), 0, 0);
        }
        // These are the same params objects read before the branches; setting them again asks each
        // view to lay itself out once more.
        contentText.setLayoutParams(contentParams);
        introText.setLayoutParams(introParams);
        lessonStatus.setLayoutParams(typeParams);

        LogUtils.info(contentText.getHeight()+"aaa"+contentText.getText().length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
