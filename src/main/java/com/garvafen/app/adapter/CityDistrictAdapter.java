/*
 * Binds each district bean to a row of the city list layout, applying the shared typeface to the
 * name label and setting its text. Spacer and divider views depend on position: row 0 shows a
 * leading empty view and a top divider, and the last row swaps the inner divider for a closing
 * one.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.CityBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class CityDistrictAdapter extends BaseRecyclerAdapter<CityBean.CityListBean.DistrictsBean> {
    public CityDistrictAdapter(Context context) {
        super(context, R.layout.city_list_item);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, final CityBean.CityListBean.DistrictsBean data) {
        int[] comId_arr = {R.id.name_tv};
        for (int i = 0; i < comId_arr.length; i++) {
            int comId = comId_arr[i];
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(comId));
        }
        if (position == 0) {
            holder.setVisible(R.id.empty_view0, true);
            holder.setVisible(R.id.divide_view0, true);

        } else {
            holder.setVisible(R.id.empty_view0, false);
            holder.setVisible(R.id.divide_view0, false);
        }

        // A single-item list is both first and last, so its one row shows the leading views and
        // the closing divider together.
        if (position == getItemCount() - 1) {
            holder.setVisible(R.id.divide_view1, false);
            holder.setVisible(R.id.divide_view2, true);
        } else {
            holder.setVisible(R.id.divide_view1, true);
            holder.setVisible(R.id.divide_view2, false);
        }
        holder.setText(R.id.name_tv, data.getName());
    }
}
