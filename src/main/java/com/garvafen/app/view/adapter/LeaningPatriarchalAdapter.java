/*
 * Binds class weekly rows. The title reads "第N周" built from the teaching week. The status label
 * and its colour depend on the unread count first, then on the sign state.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.ClassWeeklyListBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * 所在班级适配器
 */
public class LeaningPatriarchalAdapter extends BaseQuickAdapter<ClassWeeklyListBean.DataBean> {
	
	public LeaningPatriarchalAdapter(Context context) {
		super(context, R.layout.list_class_item);
		
	}

	
	@Override
	protected void convert(BaseViewHolder helper, int position, ClassWeeklyListBean.DataBean item) {
		final int[] TVIDS =  {R.id.week_name_tv, R.id.state_tv,R.id.red_circle};
		for (int i = 0; i < TVIDS.length; i++) {
			TypefaceManager.getInstance(context).applyFont((TextView)helper.getView(TVIDS[i]));
		}
	
		helper.setText(R.id.week_name_tv, "第"+item.getWeekly_teach_week() +"周");
		// Any unread count takes precedence and is shown inside the red circle; the sign state is
		// checked only when nothing is unread.
		if (item.getWeekly_unread()>0){
			helper.setVisible(R.id.red_circle, true)
				.setText(R.id.red_circle, ""+item.getWeekly_unread())
				.setText(R.id.state_tv, "待回复")
				.setTextColorRes(R.id.state_tv, R.color.color_01a3ed);
		}else{
			helper.setVisible(R.id.red_circle, false);
			// A sign state other than 0 or 1 leaves the status text and colour as the recycled
			// view last had them.
			if (item.getWeekly_issign() == 1){
				helper.setText(R.id.state_tv, "已签收")
					.setTextColorRes(R.id.state_tv, R.color.color_22c936);
			}else if (item.getWeekly_issign() == 0){
				helper.setText(R.id.state_tv, "待签收")
					.setTextColorRes(R.id.state_tv, R.color.color_e34b22);
			}
		}
		
	}
}
