/*
 * Binds each vocabulary level to a row: the level name in the shared typeface, and the level image
 * center-cropped with rounded corners at a fixed 72 dp size. Only the first row shows seat_view0,
 * and the lock icon is hidden on every row.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.WordLevListBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.CommonUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.OvalImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 词汇等级列表
 */
public class WordLevelAdapter2 extends BaseRecyclerAdapter<WordLevListBean.DataBean> {

    /**
     * Computed in pixels once per adapter from the application context, for example 216 px at
     * density 3; Glide decodes each image to this size in both dimensions.
     */
    private int imageSize = CommonUtils.dpToPx(BaseApplication.appContext, 72);//圆角图片的尺寸

    public WordLevelAdapter2(Context context) {
        super(context, R.layout.list_wordlev_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, WordLevListBean.DataBean bean) {

        TextView class_name_tv = (TextView) holder.findView(R.id.class_name_tv);//课程名称
        TypefaceManager.getInstance(this.mContext).applyTypeface(class_name_tv);

        class_name_tv.setText(bean.getLevel_name());

        holder.setVisible(R.id.practice_lock_img, false);
        // Set both ways because rows are recycled, so only position 0 ever shows this view.
        if (position == 0)
            holder.setVisible(R.id.seat_view0, true);
        else
            holder.setVisible(R.id.seat_view0, false);

        OvalImageView ovalImageView = (OvalImageView) holder.findView(R.id.imv_photo);

        // Loads through the application context, so the request is not tied to an activity
        // lifecycle; placeholder and error share one drawable, so a failed load looks like one
        // still pending.
        Glide.with(BaseApplication.appContext)
                .load(bean.getImage())
                .asBitmap()
                .override(imageSize, imageSize)
                .error(R.drawable.bl_round_corner_square)
                .placeholder(R.drawable.bl_round_corner_square)
                .transform(new CenterCrop(BaseApplication.appContext), new RoundedCornerTransformation(BaseApplication.appContext, 10, 0, BaseApplication.appContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ovalImageView);


    }
}
