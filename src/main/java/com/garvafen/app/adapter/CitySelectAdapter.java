/*
 * Binds each row of a city picker list: two time labels get the shared typeface, and the city name
 * is drawn orange when the row matches the saved selection and dark grey otherwise.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CityBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class CitySelectAdapter extends BaseRecyclerAdapter<CityBean>{
    public CitySelectAdapter(Context context){
        super(context, R.layout.select_city_list_item);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final int position, final CityBean bean) {
        int tv[] = {R.id.time_tv,R.id.time_quantum_tv};
        for (int value:tv) {
            TextView tvi = (TextView) holder.findView(value);
            TypefaceManager.getInstance(mContext).applyTypeface(tvi);
        }
        // The row is highlighted only when both the saved name and the saved position match, so a
        // city with the same name at another position stays grey; the default of -1 matches no
        // row.
        if (AppContext.getInstance().getStringByKey("selectCity1","").equals(bean.getName())&&AppContext.getInstance().getInt("selectCityPosition1",-1) == position){
            holder.setTextColor2(R.id.city_name_tv, Color.parseColor("#ee873a"));
        }else {
            holder.setTextColor2(R.id.city_name_tv, Color.parseColor("#333333"));
        }
        holder.setText(R.id.city_name_tv,bean.getName());
    }

}
