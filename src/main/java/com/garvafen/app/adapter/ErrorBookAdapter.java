/*
 * Binds each wrong-question category to a row showing its name, its count followed by "道错题", and a
 * cover image; only the first row shows the top spacer.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.CommonBean;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 功能描述：我的错题（所有的）
 */

public class ErrorBookAdapter extends BaseRecyclerAdapter<CommonBean> {
    /**
     * Used as the Glide load context for the row images.
     */
    private Activity activity;

    public ErrorBookAdapter(Activity activity) {
        super(activity, R.layout.list_my_errorbook_item);
        this.activity = activity;
    }

    /**
     * @param positionT 下标
     */
    @Override
    protected void convert(BaseViewHolder holder, int positionT, CommonBean item) {
        TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.name_tv));
        TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.num_tv));
        holder.setText(R.id.name_tv, item.getName());
        holder.setText(R.id.num_tv, item.getCount() + "道错题");
        // The spacer is set both ways because recycled rows can still carry the first row's
        // visibility.
        if (positionT==0){
            holder.setVisible(R.id.top_seat_view,true);
        }else{
            holder.setVisible(R.id.top_seat_view,false);
        }
        ImageView imageView = (ImageView) holder.findView(R.id.imv_photo);
        // The image loads as a bitmap, with the rounded-square drawable shown both while loading
        // and when loading fails.
        Glide.with(activity).
                load(item.getImg_url()).
                asBitmap().
                error(R.drawable.bl_round_corner_square).
                placeholder(R.drawable.bl_round_corner_square).//默认显示的图片
                diskCacheStrategy(DiskCacheStrategy.ALL)//表示缓存所有版本的图片
                .into(imageView);
    }

}
