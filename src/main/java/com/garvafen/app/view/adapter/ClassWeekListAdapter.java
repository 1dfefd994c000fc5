/*
 * Binds weekly-report rows. Each row shows the item's title and one of three status labels, chosen
 * by sign state first and unread count second, with the "new" badge and the red dot toggled to
 * match.
 */
package com.garvafen.app.view.adapter;

import android.content.Context;

import com.garvafen.app.R;
import com.garvafen.app.bean.ClassWeeklyListBean;

public class ClassWeekListAdapter extends BaseQuickAdapter<ClassWeeklyListBean.DataBean> {
	
	public ClassWeekListAdapter(Context context) {
		super(context, R.layout.classweek_list_item);
		
	}
	
	@Override
	protected void convert(BaseViewHolder helper, int position, ClassWeeklyListBean.DataBean item) {
		helper.setText(R.id.week_num_tv, item.getWeekly_title());
		// Sign state 0 wins over any unread count, so only signed items reach the unread check.
		if (item.getWeekly_issign() == 0){
			helper.setText(R.id.statu_tv, "待签收")
				.setVisible(R.id.new_tv, true)
				.setVisible(R.id.red_circle, false);
		}else{
			if (item.getWeekly_unread() > 0){
				helper.setText(R.id.statu_tv, "待回复")
					.setVisible(R.id.new_tv, false)
					.setVisible(R.id.red_circle, true);
			}else{
				helper.setText(R.id.statu_tv, "已签收")
					.setVisible(R.id.new_tv, false)
					.setVisible(R.id.red_circle, false);			
			}
		}
	}
}
