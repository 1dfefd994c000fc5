/*
 * Fills one schedule row per entry and picks the shown text by the entry's type string. Entries of
 * type "regular" and "excellent" cast their data to different bean types, then show a course name,
 * a lesson number label, a time range and a place. Any other type shows placeholders in all four
 * fields.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.LessonCalendarBean;
import com.garvafen.app.bean.LessonScheduleBean;
import com.garvafen.basemoudle.utils.StringUtils2;

public class LessonCalendarAdapter extends BaseRecyclerAdapter<LessonCalendarBean.DataBeanX.ListBean>{

	public LessonCalendarAdapter(Activity activity) {
		super(activity, R.layout.lesson_schdule_item_layout);
	}

	
	@Override
	protected void convert(BaseViewHolder holder, int position, LessonCalendarBean.DataBeanX.ListBean item) {
		String lessonTimeStr="";
		TextView classNameTV=holder.findView(R.id.lesson_name_tv);
		TextView classSchoolTV=holder.findView(R.id.class_school_tv);
		TextView typeBtn=holder.findView(R.id.lesson_type_btn);

		String status=item.getType();
		// The data cast below has to match the type string, or it throws a ClassCastException.
		if (status.equals("regular")){
			LessonScheduleBean.RegularDataBean dataB=(LessonScheduleBean.RegularDataBean) item.getData();
			classNameTV.setText(dataB.getErp_course_name()+" 常规课");
			typeBtn.setText("第"+dataB.getErp_class_time()+"课次");
			// Start and end are each multiplied by 1000 before formatting, and the second pattern
			// carries its own dash, so the two pieces join as, for example, 09:00- 10:30.
			lessonTimeStr=StringUtils2.formatTime(dataB.getCourse_start()*1000,"HH:mm")+StringUtils2.formatTime(dataB.getCourse_end()*1000,"- HH:mm");
			classSchoolTV.setText(dataB.getErp_school_name());
			holder.setText(R.id.lesson_time_tv,lessonTimeStr);
		}else if (status.equals("excellent")){
			LessonScheduleBean.ExcellentDataBean dataB=(LessonScheduleBean.ExcellentDataBean) item.getData();
			lessonTimeStr=StringUtils2.formatTime(dataB.getCourse_start()*1000,"HH:mm")+StringUtils2.formatTime(dataB.getCourse_end()*1000,"- HH:mm");
			classNameTV.setText(dataB.getZx_class_name());
			typeBtn.setText("第"+dataB.getZx_class_time()+"课次");
			classSchoolTV.setText("Class In 网络教室");
			holder.setText(R.id.lesson_time_tv,lessonTimeStr);
		}else{
			classNameTV.setText("---");
			typeBtn.setText("---");
			classSchoolTV.setText("---");
			holder.setText(R.id.lesson_time_tv,"---");

		}




	}

	
	
}
