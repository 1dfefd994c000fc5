/*
 * Lays out coin-mall goods as a two-column grid. The constructor works out the cell width once
 * from the screen width. Each bind sizes the square cover, shifts it left or right by column,
 * loads it, fills in the name and price, then picks the button label and status badge from the
 * adapter's status and the item's buy and use flags. Button taps come back to this adapter's
 * onClick, which reads the bound item from the view tag and hands it to the ActionCallback.
 */
package com.garvafen.app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.GarvafenCMListBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.adapter.BaseRecyclerAdapter;
import com.garvafen.app.adapter.BaseViewHolder;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * One listener instance serves every button; the tapped item is found through the view's tag
 * instead of through a per-row listener.
 */
public class ExchangeCoinAdapter extends BaseRecyclerAdapter<GarvafenCMListBean> implements View.OnClickListener {
    private Context context;
    private ActionCallback listener;
    private boolean showStatus;
    /**
     * A status of 1 treats every item as bought; a status of 0 also adds the "已兑换" badge to items
     * that are bought but not in use.
     */
    private int status;
    private int itemSize;

    public ExchangeCoinAdapter(Context context, boolean showStatus, int status) {
        super(context, R.layout.beilecm_list_item);
        this.context = context;
        this.showStatus=showStatus;
        this.status=status;
        // Screen width minus two 15 dp outer margins and one 15 dp gutter, split across two
        // columns: at 1080 px and 45 px per 15 dp this gives (1080 − 90 − 45) / 2 = 472.
        itemSize = (CommonBaseApplication.screenWidth - StringUtils2.dp2px(context, 15) * 2 - StringUtils2.dp2px(context, 15)) / 2;
    }

    /**
     * May stay null; onClick checks for that before forwarding.
     */
    public void setOnUseClickListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A repeat tap on the same view id that comes too soon is dropped before the tag is read.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.use_button_tv) {
            // The tag is set by setTaggedClickListener in convert; a missing tag or listener means
            // the tap does nothing.
            GarvafenCMListBean tag = (GarvafenCMListBean) v.getTag();
            if (tag != null && listener != null) {
                listener.onAction(tag);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, GarvafenCMListBean item) {

        // Each row keeps its own view, but every visibility and margin is still set on each bind.
        holder.setIsRecyclable(false);
        RelativeLayout cover_layout = (RelativeLayout) holder.findView(R.id.cover_layout);
        RelativeLayout.LayoutParams cover_layout_lp = (RelativeLayout.LayoutParams) cover_layout.getLayoutParams();
        ImageView cover_img = (ImageView) holder.findView(R.id.cover_img);
        ViewGroup.LayoutParams item_lp = ((RelativeLayout) holder.findView(R.id.item_layout)).getLayoutParams();
        // The cell is half a gutter wider than the cover: 472 + 45 / 2 = 494 px in the example
        // above.
        item_lp.width = itemSize + StringUtils2.dp2px(context, 15) / 2;
        RelativeLayout.LayoutParams image_layout_lp = (RelativeLayout.LayoutParams) cover_img.getLayoutParams();
        image_layout_lp.height = image_layout_lp.width = cover_layout_lp.width = itemSize;

        // Positions 0 and 1 form the first row and get the larger top margin.
        if (position < 2) {
            cover_layout_lp.topMargin = StringUtils2.dp2px(context, 20);
        } else {
            cover_layout_lp.topMargin = StringUtils2.dp2px(context, 14);
        }

        // Even positions are the left column. Odd positions are pushed right by the cell width
        // minus the cover width, so 494 − 472 = 22 px in the example.
        if (position % 2 == 0) {
            cover_layout_lp.leftMargin = 0;
        } else {
            cover_layout_lp.leftMargin = item_lp.width - image_layout_lp.width;
        }

        // Writes the changed params back so the new sizes and margins take effect.
        cover_layout.setLayoutParams(cover_layout_lp);
        cover_img.setLayoutParams(image_layout_lp);
        Glide.with(context)
                .load(item.getCover_image())
                .asBitmap()
                .placeholder(R.drawable.square_seat_icon)
                .error(R.drawable.square_seat_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context), new RoundedCornerTransformation(context, 10, 0.5f, Color.parseColor("#EEEEEE")))
                .into(cover_img);
        holder.setText(R.id.name_tv, item.getGoods_name());
        holder.setText(R.id.gold_num_tv, item.getSell_gold() + "");
        holder.setText(R.id.gold_constant_tv, "星光币");
        holder.setTextColor2(R.id.gold_num_tv, Color.parseColor("#00A5FF"));
        TextView corner_mark_tv = (TextView) holder.findView(R.id.corner_mark_status_tv);

        // Everything optional is hidden first, so each branch below only has to show what it
        // needs.
        holder.setVisible(R.id.take_code_tv, false);
        holder.setVisible(R.id.use_button_tv, false);
        holder.setVisible(R.id.corner_mark_status_tv, false);

        // An item in use shows only the "使用中" badge. An item that is bought but not in use shows a
        // "使用" button, plus the "已兑换" badge when status is 0. Any other item shows a "兑换" button.
        if (status == 1 || item.getIs_buy() == 1) {
            if (item.getIs_use() == 1) {
                holder.setVisible(R.id.use_button_tv, false);
                holder.setVisible(R.id.corner_mark_status_tv, true);
                holder.setText(R.id.corner_mark_status_tv, "使用中");
                corner_mark_tv.setBackgroundResource(R.drawable.bl_coin_mall_mark_status_use_bg);
            } else {
                holder.setVisible(R.id.use_button_tv, true);
                holder.setText(R.id.use_button_tv, "使用");
                // Tags the button with this item so onClick can pass it to the listener.
                holder.setTaggedClickListener(R.id.use_button_tv, item, this);
                if (status==0){
                    holder.setVisible(R.id.corner_mark_status_tv, true);
                    holder.setText(R.id.corner_mark_status_tv, "已兑换");
                    corner_mark_tv.setBackgroundResource(R.drawable.bl_coin_mall_mark_status_use_bg);
                }
            }
        } else {
            holder.setVisible(R.id.use_button_tv, true);
            holder.setText(R.id.use_button_tv, "兑换");
            holder.setTaggedClickListener(R.id.use_button_tv, item, this);
        }
        // Applied on every bind, to all six text views, including the hidden ones.
        int[] ids = {R.id.name_tv, R.id.gold_num_tv, R.id.gold_constant_tv, R.id.take_code_tv, R.id.use_button_tv, R.id.corner_mark_status_tv};
        for (int id : ids) {
            TypefaceManager.getInstance(context).applyTypeface((TextView) holder.findView(id));
        }
        TypefaceManager.getInstance(context).applyBold((TextView) holder.findView(R.id.name_tv));
    }
}
