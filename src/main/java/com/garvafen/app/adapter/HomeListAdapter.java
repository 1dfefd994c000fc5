/*
 * Binds home-list entries into rows showing the level name, a background that alternates with the
 * row position, a status icon shown only when the status is 1, and two bottom views shown only on
 * the last row.
 */
package com.garvafen.app.adapter;

import android.app.Activity;

import com.garvafen.app.R;
import com.garvafen.app.bean.HomeListBean;

//首页列表Adapter
public class HomeListAdapter extends BaseRecyclerAdapter<HomeListBean> {
    private Activity activity;

    public HomeListAdapter(Activity activity) {
        super(activity, R.layout.list_home_item);
        this.activity = activity;
    }

    /**
     * 封装item中的控件赋值
     */
    @Override
    protected void convert(BaseViewHolder holder, final int position, final HomeListBean item) {
        //设置对应集课程名字
        holder.setText(R.id.name_tv, item.getLevelName());
        //根据位置奇偶切换背景
        int level_id = position;
        // position % 2 is 0 for even rows and 1 for odd rows, so rows 0, 1, 2 get study_bg_0,
        // study_bg_1, study_bg_0; the default case is reached only by a negative position, for
        // which Java's remainder is -1.
        switch (level_id % 2) {
            case 0:
                holder.setImageBitmapRes(R.id.background_img, R.drawable.study_bg_0);
                break;
            case 1:
                holder.setImageBitmapRes(R.id.background_img, R.drawable.study_bg_1);
                break;
            default:
                holder.setImageBitmapRes(R.id.background_img, R.drawable.study_bg_0);
                break;
        }
        //根据状态判断是否显示状态图标
        if (item.getStatus() == 1) {
            holder.setVisible(R.id.status_img, true);
        } else {
            holder.setVisible(R.id.status_img, false);
        }
        //根据是否是最后一集显示不同的内容
        if (position >= (mData.size() - 1)) {
            holder.setVisible(R.id.bottom_view1, true);
            holder.setVisible(R.id.bottom_view2, true);
        } else {
            holder.setVisible(R.id.bottom_view1, false);
            holder.setVisible(R.id.bottom_view2, false);
        }
    }
}
