/*
 * Lists districts for city selection and highlights a row in orange only when both its name and
 * its position match the values stored under "selectCity3" and "selectCityPosition3" in
 * AppContext.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.application.AppContext;
import com.garvafen.app.bean.CityBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * 选择城市
 */
public class CityAdapter extends BaseRecyclerAdapter<CityBean.CityListBean.DistrictsBean> {

    public CityAdapter(Context context) {
        super(context, R.layout.select_city_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, CityBean.CityListBean.DistrictsBean bean) {
        // The typeface is applied to two text views in the row layout; the city name view is only
        // coloured and filled in.
        TextView[] tvs={(TextView)holder.findView(R.id.time_tv),(TextView)holder.findView(R.id.time_quantum_tv)};
        for (int i = 0; i < tvs.length; i++) TypefaceManager.getInstance(mContext).applyTypeface(tvs[i]);
        // The stored position defaults to -1, which never equals a row position, so no row is
        // highlighted until a selection has been saved.
        if (AppContext.getInstance().getStringByKey("selectCity3", "").equals(bean.getName()) && AppContext.getInstance().getInt("selectCityPosition3",-1)==position) {
            holder.setTextColor2(R.id.city_name_tv, Color.parseColor("#ee873a"));
        } else {
            holder.setTextColor2(R.id.city_name_tv, Color.parseColor("#333333"));
        }
        holder.setText(R.id.city_name_tv, bean.getName());
    }
}
