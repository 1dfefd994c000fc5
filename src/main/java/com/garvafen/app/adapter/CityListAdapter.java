/*
 * Shows one city name per row and sets the dividers from the row's position. Only the first row
 * shows the top divider. The last row shows divide_view2 in place of divide_view1. For three rows,
 * row 0 shows divide_view0 and divide_view1, row 1 shows divide_view1, and row 2 shows
 * divide_view2.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.CityBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class CityListAdapter extends BaseRecyclerAdapter<CityBean> {

    public CityListAdapter(Context context) {
        super(context, R.layout.city_list_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, int position, CityBean cityBean) {
        int[] ids = {
                R.id.name_tv
        };
        for (int i = 0; i < ids.length; i++) {
            TextView textView = (TextView) viewHolder.findView(ids[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(textView);
        }

        // Both checks set each divider explicitly on every bind, because a recycled row can move
        // between first, middle and last positions.
        if (position == 0) {
            viewHolder.setVisible(R.id.divide_view0, true);
        } else {
            viewHolder.setVisible(R.id.divide_view0, false);
        }
        if (position == getItemCount() - 1) {
            viewHolder.setVisible(R.id.divide_view1, false);
            viewHolder.setVisible(R.id.divide_view2, true);
        } else {
            viewHolder.setVisible(R.id.divide_view1, true);
            viewHolder.setVisible(R.id.divide_view2, false);
        }

        viewHolder.setText(R.id.name_tv, cityBean.getName());
    }

}
