/*
 * Shows bedtime-story recommendations as a vertical list. Each bind sets the typeface and title,
 * gives only the first row a top margin, colors the title by whether the item is chosen, and loads
 * a 99×77 dp center-cropped image with rounded corners.
 */
package com.garvafen.app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLBedtimeStoryBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class RecommendVerticalAdapter extends BaseRecyclerAdapter<BLBedtimeStoryBean.DataBean.ListBean> {

    public RecommendVerticalAdapter(Context context) {
        super(context, R.layout.bl_item_recommend_vertical_bar);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BLBedtimeStoryBean.DataBean.ListBean item) {

        // The typeface is applied again on every bind.
        int[] ids = {R.id.recommend_vertical_tv};
        for (int id : ids) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(id));
        }
        RelativeLayout rl = (RelativeLayout) holder.findView(R.id.recommend_vertical_layout);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rl.getLayoutParams();
        holder.setText(R.id.recommend_vertical_tv, item.getMaterial_name());
        ImageView iv = (ImageView) holder.findView(R.id.recommend_vertical_image);
        // The margin is set to 0 explicitly, so a reused first-row view does not keep its 20 dp.
        if (position == 0) {
            lp.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 20);
        }else {
            lp.topMargin = 0;
        }

        // Chosen items get a blue title and all others dark grey, and both cases are set because
        // rows are reused.
        if (item.isChoose()){
            holder.setTextColor2(R.id.recommend_vertical_tv, Color.parseColor("#00A5FF"));
        }else {
            holder.setTextColor2(R.id.recommend_vertical_tv, Color.parseColor("#333333"));
        }

        // The same dp sizes are passed to Glide's override, so the bitmap is decoded at the size
        // it is shown.
        int width = StringUtils2.dp2px(BaseApplication.appContext, 99);
        int height = StringUtils2.dp2px(BaseApplication.appContext, 77);
        // CenterCrop fills the size first, then the corners are rounded with radius 10 and a thin
        // white border.
        Glide.with(BaseApplication.appContext)
                .load(item.getImage())
                .asBitmap()
                .override(width, height)
                .error(R.drawable.bl_round_corner_rectangle)
                .placeholder(R.drawable.bl_round_corner_rectangle)
                .transform(new CenterCrop(BaseApplication.appContext), new RoundedCornerTransformation(BaseApplication.appContext, 10, 0.1f, BaseApplication.appContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }
}
