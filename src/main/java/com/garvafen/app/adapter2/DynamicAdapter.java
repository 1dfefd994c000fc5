/*
 * Binds news items into a one-column list. On each bind it sets the typeface, title and formatted
 * creation time, loads the item image with Glide into a fixed 99×78 dp frame with rounded corners,
 * and gives the first row a larger top margin than the rest.
 */
package com.garvafen.app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.BLDynamicBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * @title：动态
 */
public class DynamicAdapter extends BaseRecyclerAdapter<BLDynamicBean.DataBean.ListBean> {

    /**
     * Kept for Glide and the dp conversions; the base class's mContext is used for the typeface
     * and the margins.
     */
    private Context context;

    public DynamicAdapter(Context context) {
        super(context, R.layout.bl_item_dynamic_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, BLDynamicBean.DataBean.ListBean item) {
        int[] ids = {R.id.dynamic_title_tv, R.id.dynamic_time_tv};
        for (int id : ids) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(id));
        }
        holder.setText(R.id.dynamic_title_tv, item.getNews_title());
        // created_at is a string of seconds, multiplied by 1000 to get milliseconds, so "1500"
        // becomes 1500000 ms; an empty value becomes 0, and non-numeric text makes Long.parseLong
        // throw NumberFormatException.
        holder.setText(R.id.dynamic_time_tv, StringUtils2.formatDate((StringUtils2.isEmpty(item.getCreated_at()) ? 0 : Long.parseLong(item.getCreated_at())) * 1000, "yyyy年MM月dd日 HH:mm"));
        ImageView iv = (ImageView) holder.findView(R.id.dynamic_image);
        RelativeLayout.LayoutParams frameLp = (RelativeLayout.LayoutParams) holder.findView(R.id.news_image_frame).getLayoutParams();
        // The frame and the Glide override use the same two sizes, so the decoded bitmap matches
        // the frame it sits in.
        int width = StringUtils2.dp2px(context, 99);
        int height = StringUtils2.dp2px(context, 78);
        frameLp.width = width;
        frameLp.height = height;
        // The same drawable is used as placeholder and error image; CenterCrop fills the size
        // first, then the corners are rounded with radius 10 and no border.
        Glide.with(context)
                .load(item.getImage())
                .asBitmap()
                .override(width, height)
                .error(R.drawable.bl_rectangle_seat_icon)
                .placeholder(R.drawable.bl_rectangle_seat_icon)
                .transform(new CenterCrop(context), new RoundedCornerTransformation(context, 10, 0f, Color.parseColor("#F6F6F6")))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);



        RelativeLayout rl = (RelativeLayout) holder.findView(R.id.dynamic_layout);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl.getLayoutParams();
        int top_offset = StringUtils2.dp2px(mContext, 20);
        int other_top_offset = StringUtils2.dp2px(mContext, 16);
        // Both branches set the margin, because the layout params belong to a view that may be
        // reused for a different position.
        if (position == 0) {
            lp.topMargin = top_offset;
        } else {
            lp.topMargin = other_top_offset;
        }


    }
}
