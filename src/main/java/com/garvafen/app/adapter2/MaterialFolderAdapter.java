/*
 * Shows material folders as a three-column grid, each a square rounded image with its name
 * centered underneath. The constructor derives the square size and the left margins of the columns
 * from the screen width. Each bind sizes the frame, image and title, loads the image, and picks
 * the left margin by column and the top margin by row.
 */
package com.garvafen.app.adapter2;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLMaterialFloderBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class MaterialFolderAdapter extends BaseRecyclerAdapter<BLMaterialFloderBean.DataBean.ListBean> {

    int spacing;
    int itemSize;
    int gap;
    int middleMargin;
    int endMargin;

    public MaterialFolderAdapter(Context context) {
        super(context, R.layout.bl_item_recommend_grid_bar);
        spacing = StringUtils2.dp2px(context, 15);
        // Four spacings (two outer, two gutters) are taken off and the rest is split three ways:
        // (1080 − 180) / 3 = 300 px at 45 px spacing.
        itemSize = (CommonBaseApplication.screenWidth - spacing * 4) / 3;
        // The width each third of the screen has beyond its square: 1080 / 3 − 300 = 60 px.
        gap = CommonBaseApplication.screenWidth / 3 - itemSize;
        int offset = StringUtils2.dp2px(context, 0.5f);
        // left margins of the middle and right columns in the three-column grid
        middleMargin = spacing - (gap - spacing) + offset;
        // With 45 px spacing and 60 px gap, middleMargin is 30 + offset and endMargin is 15 + 2 ×
        // offset. If each cell is a third of the screen wide, the squares start at 45, 390 and 735
        // px, leaving 45 px between columns and at the right edge, plus the small offset.
        endMargin = spacing - (gap - middleMargin) + offset;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BLMaterialFloderBean.DataBean.ListBean item) {
        int[] ids = {R.id.title_tv};
        for (int id : ids) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(id));
        }
        RelativeLayout rl = (RelativeLayout) holder.findView(R.id.content_layout);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        TextView tv = (TextView) holder.findView(R.id.title_tv);
        holder.setText(R.id.title_tv, item.getDir_name());
        ImageView iv = (ImageView) holder.findView(R.id.image);
        RelativeLayout.LayoutParams tv_lp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        RelativeLayout.LayoutParams iv_lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        RelativeLayout.LayoutParams frame_lp = (RelativeLayout.LayoutParams) holder.findView(R.id.image_frame).getLayoutParams();
        // The title is given the square's width, so centered text lines up under the image.
        frame_lp.width = frame_lp.height = iv_lp.width = iv_lp.height = tv_lp.width = itemSize;
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Glide.with(BaseApplication.appContext)
                .load(item.getImage())
                .asBitmap()
                .override(itemSize, itemSize)
                .error(R.drawable.bl_round_corner_square)
                .placeholder(R.drawable.bl_round_corner_square)
                .transform(new CenterCrop(BaseApplication.appContext), new RoundedCornerTransformation(BaseApplication.appContext, 10, 0, BaseApplication.appContext.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
        // Column is position % 3, so positions 0, 3, 6… use the outer spacing, and the others use
        // the precomputed margins.
        if (position % 3 == 0) {
            lp.leftMargin = spacing;
        } else if (position % 3 == 1) {
            lp.leftMargin = middleMargin;
        } else {
            lp.leftMargin = endMargin;
        }

        // The first three positions form the first row and get 20 dp; later rows get 30 dp.
        if (position < 3) {
            lp.topMargin = StringUtils2.dp2px(mContext, 20);
        } else {
            lp.topMargin = StringUtils2.dp2px(mContext, 30);
        }

    }
}
