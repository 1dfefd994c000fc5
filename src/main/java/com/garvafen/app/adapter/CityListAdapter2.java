/*
 * Binds each city entry to a row of city_list_item: it applies the shared typeface to the name,
 * shows the name, and picks which spacer and divider views are visible from the row's place in the
 * list.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.CityBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * 城市列表
 */
public class CityListAdapter2 extends BaseRecyclerAdapter<CityBean.CityListBean> {

    public CityListAdapter2(Context context) {
        super(context, R.layout.city_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, CityBean.CityListBean entity) {
        int[] resArr = {R.id.name_tv};
        for (int index = 0; index < resArr.length; index++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(resArr[index]));
        }

        // Both branches set every flag because a holder may be rebound at another position; with a
        // single item, position 0 is also the last, so that row gets the top views and
        // divide_view2.
        if (position == 0) {
            holder.setVisible(R.id.empty_view0, true);
            holder.setVisible(R.id.divide_view0, true);
        } else {
            holder.setVisible(R.id.empty_view0, false);
            holder.setVisible(R.id.divide_view0, false);
        }
        if (position == getItemCount() - 1) {
            holder.setVisible(R.id.divide_view1, false);
            holder.setVisible(R.id.divide_view2, true);
        } else {
            holder.setVisible(R.id.divide_view1, true);
            holder.setVisible(R.id.divide_view2, false);
        }
        holder.setText(R.id.name_tv, entity.getName());

    }

}
