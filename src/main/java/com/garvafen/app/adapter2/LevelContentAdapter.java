/*
 * Shows level images as a two-column grid of squares. The constructor derives the square's side
 * from the screen width minus three spacings. Each bind sizes the image, loads it at that size,
 * pins it to the left or right edge by column, and sets a top margin that depends on the row.
 */
package com.garvafen.app.adapter2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLLevelContentBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LevelContentAdapter extends BaseRecyclerAdapter<BLLevelContentBean.DataBean> {

    /**
     * 15 dp in pixels, used both as the outer margin and as the gap between the two columns.
     */
    int spacing;
    int itemSize;

    public LevelContentAdapter(Context context) {
        super(context, R.layout.bl_item_level_content_grid_bar);
        spacing = StringUtils2.dp2px(context, 15);
        // At 1080 px with 45 px spacing: (1080 − 135) / 2 = 472 px per square.
        itemSize = (CommonBaseApplication.screenWidth - spacing * 3) / 2;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BLLevelContentBean.DataBean item) {
        ImageView iv = (ImageView) holder.findView(R.id.image);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        lp.width = lp.height = itemSize;
        // Using the application context ties the request to the application's lifecycle rather
        // than to a screen's.
        Glide.with(BaseApplication.appContext)
                .load(item.getImage())
                .asBitmap()
                .override(itemSize, itemSize)
                .error(R.drawable.bl_round_corner_square)
                .placeholder(R.drawable.bl_round_corner_square)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);

        // The opposite align rule is cleared; the margins are reset on both
        // sides so recycled params don't keep a stale margin.
        if (position % 2 == 0) {
            // Even positions (0, 2, 4…) are the left column and odd positions the right one.
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.leftMargin = spacing;
            lp.rightMargin = 0;
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.leftMargin = 0;
            lp.rightMargin = spacing;
        }


        // Positions 0 and 1 form the first row and get 20 dp; every later row gets 17 dp.
        if (position < 2) {
            lp.topMargin = StringUtils2.dp2px(mContext, 20);
        } else {
            lp.topMargin = StringUtils2.dp2px(mContext, 17);
        }

    }
}
