/*
 * Binds evaluation cards. Each card gets a background image, a title in the app typeface, and
 * fixed margins below a top spacer that appears only on the first row. Locked items also get a
 * translucent overlay whose size is computed from the screen width.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.LevelEvaluationlistBean;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.garvafen.commonlib.base.CommonBaseApplication;

/**
 * 测评
 */

public class LevelEvaluationListAdapter extends BaseRecyclerAdapter<LevelEvaluationlistBean> {

    public LevelEvaluationListAdapter(Activity context) {
        super(context, R.layout.level_eva_list_item);
    }
    @Override
    protected void convert(BaseViewHolder holder, int position, LevelEvaluationlistBean data) {

        // Only the first row shows the spacer above the list.
        if (position == 0){
            holder.setVisible(R.id.top_view,true);
        }else {
            holder.setVisible(R.id.top_view,false);
        }

        holder.loadImageSimple(R.id.background_img,data.getImage(),R.drawable.seat_pic_0_icon,R.drawable.seat_pic_0_icon);

        TextView textView = (TextView) holder.findView(R.id.name_tv);
        textView.setText(data.getTitle());
        TypefaceManager.getInstance(mContext).applyTypeface(textView);

        RelativeLayout itemLayout = (RelativeLayout) holder.findView(R.id.item_layout);

        // Fresh params on each bind give 16dp side margins and an 8dp bottom margin, placed below
        // top_view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = StringUtils2.dip2px(mContext, 16f);
        layoutParams.rightMargin = StringUtils2.dip2px(mContext, 16f);
        layoutParams.bottomMargin = StringUtils2.dip2px(mContext, 8f);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.top_view);
        itemLayout.setLayoutParams(layoutParams);

        // Only an is_lock value of 1 shows the overlay, and any other value hides it.
        if (data.getIs_lock() == 1){
            holder.setVisible(R.id.lock_layout,true);

            RelativeLayout lockLayout = (RelativeLayout) holder.findView(R.id.lock_layout);
            int radis =10;
            int padding =0,width =0,height=0;
            // Large screens get a 20dp corner radius and take an extra 20dp off the width and 10dp
            // off the height.
            if (NetworkUtils.isLargeScreen(mContext)) {
                radis =20;
                width = StringUtils2.dip2px(mContext, 20f);
                height = StringUtils2.dip2px(mContext, 10f);
            }

            GradientDrawable shape1 = (GradientDrawable) lockLayout.getBackground();
            // The overlay background drawable is recolored to translucent black and its corner
            // radius is set on every bind.
            shape1.setColor(Color.parseColor("#66000000"));
            shape1.setCornerRadius(StringUtils2.dip2px(mContext, radis));
            padding = 2*StringUtils2.dip2px(mContext, 5f);
            // At 1080px and 3x density: padding is 30 and 58dp is 174, so width = 1080 - 30 - 174
            // = 876, and height = 876 * 112 / 300 - 30 = 327 - 30 = 297 after integer division.
            width = CommonBaseApplication.realScreenWidth - padding - StringUtils2.dip2px(mContext, 58f) - width;
            height = ((width * 112 / 300) - padding) - height;

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.width = width;
            layoutParams1.height = height;
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.item_layout);
            lockLayout.setLayoutParams(layoutParams1);

        }else {
            holder.setVisible(R.id.lock_layout,false);
        }

    }
}
