/*
 * Binds word-level catalogue rows: the catalogue name in the shared typeface, a fixed folder icon,
 * a hidden lock image, and a spacer shown only on the first row.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.WordExamBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class WordLevelAdapter extends BaseRecyclerAdapter<WordExamBean> {
    public WordLevelAdapter(Context context){
        super(context,R.layout.list_wordlev_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final WordExamBean item) {
        // Both branches set visibility so that a recycled first-row holder does not keep its
        // spacer at another position.
        if(position==0){
            holder.setVisible(R.id.seat_view0,true);
        }else{
            holder.setVisible(R.id.seat_view0,false);
        }
        TextView  name_tv = holder.findView(R.id.class_name_tv);
        TypefaceManager.getInstance(mContext).applyTypeface(name_tv);
        name_tv.setText(item.getCatalog_name());
        holder.setImageRes(R.id.imv_photo,R.drawable.dir_icon);
        holder.setVisible(R.id.practice_lock_img,false);
    }
}
