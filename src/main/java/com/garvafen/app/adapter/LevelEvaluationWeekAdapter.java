/*
 * Binds weekly evaluation items: a name in the app typeface, and a 72dp rounded, center-cropped
 * cover loaded with Glide. The lock icon is always hidden, and a leading spacer appears only on
 * the first row.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.LevelEvaluationWeekBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.OvalImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 测评
 */

public class LevelEvaluationWeekAdapter extends BaseRecyclerAdapter<LevelEvaluationWeekBean> {

    /**
     * Computed once from the application context at construction, so the size follows the density
     * at that moment.
     */
    private int itemImageSize = StringUtils2.dip2px(BaseApplication.appContext, 72f);

    public LevelEvaluationWeekAdapter(Context context) {
        super(context, R.layout.list_wordlev_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, LevelEvaluationWeekBean data) {
        TextView textView = (TextView) holder.findView(R.id.class_name_tv);
        TypefaceManager.getInstance(mContext).applyTypeface(textView);
        textView.setText(data.getName());

        OvalImageView imageView = (OvalImageView) holder.findView(R.id.imv_photo);
        // Loads the cover as a bitmap sized 72dp square, center-cropped, then rounded by 10f with
        // a white color argument. All cache variants are kept on disk, and the rounded square
        // drawable is used while loading and on error.
        Glide.with(BaseApplication.appContext)
                .load(data.getImage())
                .asBitmap()
                .override(itemImageSize, itemImageSize)
                .error(R.drawable.bl_round_corner_square)
                .placeholder(R.drawable.bl_round_corner_square)
                .transform(new CenterCrop(BaseApplication.appContext),
                        new RoundedCornerTransformation(BaseApplication.appContext, 10f, 0, BaseApplication.appContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        // The lock icon is hidden for every item.
        holder.setVisible(R.id.practice_lock_img,false);

        // Only the first row shows seat_view0, the spacer at the start of the list.
        if (position == 0){
            holder.setVisible(R.id.seat_view0,true);
        }else {
            holder.setVisible(R.id.seat_view0,false);
        }
    }
}
