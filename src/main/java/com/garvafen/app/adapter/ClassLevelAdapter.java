/*
 * Binds one class level row in a list: it applies the shared typeface to the level, price,
 * lesson-count and time text views, fills them from the item with 课时 appended to the duration, and
 * switches the row background and check image by the item's select flag. Selection is only read
 * here, never changed.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.QualityClassAttributeBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class ClassLevelAdapter extends BaseRecyclerAdapter<QualityClassAttributeBean.DataBean.LevelBean> {


    public ClassLevelAdapter(Context context) {
        super(context, R.layout.classlev_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final QualityClassAttributeBean.DataBean.LevelBean item) {
        int [] ids = {R.id.level_tv,R.id.price_tv,R.id.all_class_tv,R.id.class_time_tv};
        for (int i = 0; i < 4; i++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(ids[i]));
        }
        ViewGroup content_layout = (ConstraintLayout) holder.findView(R.id.content_layout);
        holder.setText(R.id.level_tv,item.getLevel_name())
                .setText(R.id.price_tv,item.getDiscount_price())
                .setText(R.id.all_class_tv,item.getDuration()+"课时")
                .setText(R.id.class_time_tv,item.getTime_register());

        // Both branches set the background and the check image, so a reused row never keeps the
        // previous item's selection look.
        if(item.isSelect()){
            content_layout.setBackgroundResource(R.drawable.goods_class_item_shape);
            holder.setVisible(R.id.select_img,true);
        }else {
            content_layout.setBackgroundResource(R.drawable.good_class_item_un_shape);
            holder.setVisible(R.id.select_img,false);
        }

    }

}
