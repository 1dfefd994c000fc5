/*
 * Binds city rows, highlighting the one city whose name and list position both match the selection
 * saved in preferences.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CityBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class CitySelectAdapter2 extends BaseRecyclerAdapter<CityBean.CityListBean> {

    public CitySelectAdapter2(Context context) {
        super(context, R.layout.select_city_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, CityBean.CityListBean item) {
        // Only these two views get the shared typeface, and it is applied again on every bind.
        int [] ints = new int[]{R.id.time_tv, R.id.time_quantum_tv};
        for (int i : ints) {
            TextView textView = holder.findView(i);
            TypefaceManager.getInstance(mContext).applyTypeface(textView);
        }
        // Both checks must pass, so a row with the saved name but a different position stays grey;
        // with nothing saved, the -1 default matches no row.
        if (AppContext.getInstance().getPreferenceString("selectCity2", "").equals(item.getName())
                && AppContext.getInstance().getPreferenceInt("selectCityPosition2", -1) == position) {
            holder.setTextColor2(R.id.city_name_tv, Color.parseColor("#ee873a"));
        } else {
            holder.setTextColor2(R.id.city_name_tv, Color.parseColor("#333333"));
        }

        holder.setText(R.id.city_name_tv, item.getName());
    }
}
