/*
 * Binds each action entry to a recycled row. The title gets the shared typeface, the cover image
 * is loaded by Glide with a center crop and rounded corners, and the expired flag sets the title
 * colour and whether the finished badge shows. BaseRecyclerAdapter supplies the holder and calls
 * convert for each bound position.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.ActionListBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ActionListAdapter extends BaseRecyclerAdapter<ActionListBean.DataBean.ListBean> {

    private ActionListBean.DataBean.ListBean currentItem;

    private Context context;

    public ActionListAdapter(Context context) {
        super(context, R.layout.action_item_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ActionListBean.DataBean.ListBean bean) {
        // Overwritten on every bind, so it holds the last row bound, which need not be the row on
        // screen or the one tapped.
        this.currentItem = bean;
        TextView timeText = (TextView) holder.findView(R.id.item_title_tv);
        int[] viewIds = {R.id.item_title_tv};
        // Applies the shared typeface to every id in the array; the array currently holds only the
        // title view.
        for (int textViewId : viewIds) {
            TextView textViewer = (TextView) holder.findView(textViewId);
            TypefaceManager.getInstance(this.mContext).applyTypeface(textViewer);
        }
        ImageView imageView = (ImageView) holder.findView(R.id.action_item_img);
        // Placeholder and error use the same drawable, so a missing or failed image looks like one
        // still loading; DiskCacheStrategy.ALL keeps both the source and the transformed bitmap on
        // disk.
        Glide.with(this.context)
                .load(bean.getImage())
                .asBitmap()
                .error(R.drawable.action_bg_icon)
                .placeholder(R.drawable.action_bg_icon)
                .transform(new CenterCrop(this.context), new RoundedCornerTransformation(this.context, 8, 0.5f, this.context.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
        timeText.setText(bean.getTitle());

        // Both branches set the badge and the colour because rows are recycled. Only the value 1
        // counts as expired; any other value shows the row as active in black.
        if (bean.getExpired() == 1) {
            holder.setVisible(R.id.finish_show_img, true);
            timeText.setTextColor(Color.parseColor("#9A9A9A"));
        } else {
            holder.setVisible(R.id.finish_show_img, false);
            timeText.setTextColor(Color.parseColor("#000000"));
        }
    }
}
