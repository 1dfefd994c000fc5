/*
 * Binds coin-mall goods into a two-column grid of cards. Each card is sized from the screen width,
 * and the status widgets change with isExchange and mode. convert lays out the cover and loads it
 * with Glide, fills in the name and price, then shows a take code, a corner label or a use button.
 * That choice depends on the two flags and on the bean's take_status, is_use and is_buy. The
 * adapter is also the use button's click listener: onClick reads the bean from the view tag,
 * passes it to the ActionCallback set through setUseListener, and records a tracking event.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.adapter.listener.ActionCallback;
import com.garvafen.app.bean.GarvafenCMListBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.basemoudle.utils.ClickUtils;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.commonlib.base.CommonBaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.tracking.BuryingPointManager;

public class CoinMallAdapter extends BaseRecyclerAdapter<GarvafenCMListBean> implements View.OnClickListener {
    private Context context;
    /**
     * Optional callback for the use button; onClick skips it when null but still records the
     * tracking event.
     */
    private ActionCallback listener;
    /**
     * Cover width in px, fixed once in the constructor and shared by every bind.
     */
    private int itemWidth;
    /**
     * With isExchange true, mode 0 selects the take-code layout and any other mode selects the
     * use-button layout; with isExchange false, only mode 1 can show the purchased label.
     */
    private boolean isExchange;
    private int mode;

    public void setUseListener(ActionCallback listener) {
        this.listener = listener;
    }

    public CoinMallAdapter(Context context, boolean isExchange, int mode) {
        super(context, R.layout.beilecm_list_item);
        this.context = context;
        this.isExchange = isExchange;
        this.mode = mode;
        int screenW = CommonBaseApplication.realScreenWidth;
        // Screen width less 15 dp on each side and a 15 dp gap, halved: at 1080 px and density 3,
        // (1080 - 45*2 - 45)/2 = 472 px, with integer division dropping the odd pixel.
        itemWidth = (screenW - StringUtils2.dp2px(context, 15.0f) * 2 - StringUtils2.dp2px(context, 15.0f)) / 2;

    }

    @Override
    protected void convert(BaseViewHolder helper, int position, GarvafenCMListBean garvafenRangeBean) {
        // The RecyclerView will not return this holder to its recycle pool, so each row keeps its
        // own views.
        helper.setIsRecyclable(false);
        RelativeLayout cover_layout = (RelativeLayout) helper.findView(R.id.cover_layout);

        RelativeLayout.LayoutParams laparams = (RelativeLayout.LayoutParams) cover_layout.getLayoutParams();
        ImageView cover_img = (ImageView) helper.findView(R.id.cover_img);

        RelativeLayout item_layout = (RelativeLayout) helper.findView(R.id.item_layout);
        ViewGroup.LayoutParams recy_params = item_layout.getLayoutParams();
        // The card is the cover width plus half the gap: 472 + 45/2 = 494 px in the example above.
        recy_params.width = itemWidth + StringUtils2.dp2px(context, 15.0f) / 2;
        //设置图片宽高
        RelativeLayout.LayoutParams pParams = (RelativeLayout.LayoutParams) cover_img.getLayoutParams();
        pParams.width = itemWidth;
        pParams.height = itemWidth;
        laparams.width = itemWidth;
        // Positions 0 and 1 form the top row of the grid and get 20 dp above; later rows get 14
        // dp.
        if (position < 2) {
            laparams.topMargin = StringUtils2.dp2px(context, 20.0f);
        } else {
            laparams.topMargin = StringUtils2.dp2px(context, 14.0f);
        }
        // Odd positions push the cover right by card width minus cover width (494 - 472 = 22 px),
        // so in the right column the half-gap lies on the card's left.
        if (position % 2 == 0) {
            laparams.leftMargin = 0;
        } else {
            laparams.leftMargin = recy_params.width - pParams.width;
        }
        cover_layout.setLayoutParams(laparams);
        cover_img.setLayoutParams(pParams);
        // The same drawable serves as placeholder and error image; the bitmap is center-cropped
        // before RoundedCornerTransformation runs, and DiskCacheStrategy.ALL caches it on disk.
        Glide.with(context).load(garvafenRangeBean.getCover_image()).asBitmap().placeholder(R.drawable.square_seat_icon).error(R.drawable.square_seat_icon).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new CenterCrop(context), new RoundedCornerTransformation(context, 10, 0.5f, Color.parseColor("#EEEEEE"))).into(cover_img);
        helper.setText(R.id.name_tv, garvafenRangeBean.getGoods_name());
        helper.setText(R.id.gold_num_tv, garvafenRangeBean.getSell_gold() + "");
        helper.setText(R.id.gold_constant_tv, "贝乐币");

        // The blue price colour is set on every bind before the branches, so only rows with
        // take_status 3 end up grey.
        helper.setTextColor2(R.id.gold_num_tv, Color.parseColor("#00A5FF"));
        TextView corner_mark_status_tv = (TextView) helper.findView(R.id.corner_mark_status_tv);
        // In exchange view the corner label starts visible; mode 0 shows the take code, and other
        // modes show either an in-use label or the use button.
        if (isExchange) {
            helper.setVisible(R.id.corner_mark_status_tv, true);
            if (mode == 0) {
                helper.setVisible(R.id.take_code_tv, true);
                helper.setVisible(R.id.use_button_tv, false);
                helper.setText(R.id.take_code_tv, "兑换码  " + garvafenRangeBean.getTake_code());
                // take_status 3 greys the price and uses the unuse background; every other status
                // gets the use background.
                if (garvafenRangeBean.getTake_status() == 3) {
                    helper.setTextColor2(R.id.gold_num_tv, Color.parseColor("#999999"));
                    helper.setText(R.id.corner_mark_status_tv, "已领取");
                    corner_mark_status_tv.setBackgroundResource(R.drawable.bl_coin_mall_mark_status_unuse_bg);
                } else {
                    helper.setText(R.id.corner_mark_status_tv, "未领取");
                    corner_mark_status_tv.setBackgroundResource(R.drawable.bl_coin_mall_mark_status_use_bg);
                }

            } else {
                helper.setVisible(R.id.take_code_tv, false);
                helper.setVisible(R.id.use_button_tv, false);
                // Only items whose is_use is not 1 get a use button; its listener is set with this
                // bean so onClick can read the bean back from the tag.
                if (garvafenRangeBean.getIs_use() == 1) {
                    helper.setVisible(R.id.use_button_tv, false);
                    helper.setVisible(R.id.corner_mark_status_tv, true);
                    helper.setText(R.id.corner_mark_status_tv, "使用中");
                    corner_mark_status_tv.setBackgroundResource(R.drawable.bl_coin_mall_mark_status_use_bg);
                } else {
                    helper.setVisible(R.id.use_button_tv, true);
                    helper.setTaggedClickListener(R.id.use_button_tv, garvafenRangeBean, this);
                    helper.setVisible(R.id.corner_mark_status_tv, false);
                }
            }
        } else {
            helper.setVisible(R.id.corner_mark_status_tv, false);
            helper.setVisible(R.id.take_code_tv, false);
            helper.setVisible(R.id.use_button_tv, false);
            // Outside exchange view, all three widgets are hidden and the label comes back only in
            // mode 1 for items with is_buy == 1.
            if (mode == 1 && garvafenRangeBean.getIs_buy() == 1) {
                helper.setVisible(R.id.corner_mark_status_tv, true);
                helper.setText(R.id.corner_mark_status_tv, "已兑换");
                corner_mark_status_tv.setBackgroundResource(R.drawable.bl_coin_mall_mark_status_use_bg);
            }
        }

        // All six text views get the shared typeface first, then the name and price get bold on
        // top of it.
        int textViews[] = new int[]{R.id.name_tv, R.id.gold_num_tv, R.id.gold_constant_tv, R.id.take_code_tv, R.id.use_button_tv, R.id.corner_mark_status_tv};
        for (int i = 0; i < textViews.length; i++) {
            TypefaceManager.getInstance(context).applyTypeface((TextView) helper.findView(textViews[i]));
        }
        TypefaceManager.getInstance(context).applyBold((TextView) helper.findView(R.id.name_tv));
        TypefaceManager.getInstance(context).applyBold((TextView) helper.findView(R.id.gold_num_tv));
    }

    @Override
    public void onClick(View v) {
        // Taps for which ClickUtils.isFastClick reports true for this view id are dropped before
        // anything runs.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        int id = v.getId();
        if (id == R.id.use_button_tv) {
            // The tag is expected to be the bean attached in convert; a null tag makes the tap do
            // nothing.
            GarvafenCMListBean bean = (GarvafenCMListBean) v.getTag();
            if (bean != null) {
                if (listener != null) {
                    listener.onAction(bean);
                }
                // The tracking array from createAttributeArray gets slots 0, 3, 6 and 9 filled,
                // with slot 6 holding the price plus a fixed suffix, before event E10294 is
                // recorded.
                String buryingPointArray[] = BuryingPointManager.Companion.getInstance().createAttributeArray();
                buryingPointArray[0] = "使用";
                buryingPointArray[3] = "个性头像";
                buryingPointArray[6] = bean.getSell_gold() + "贝乐币";
                buryingPointArray[9] = bean.getGoods_name();
                BuryingPointManager.Companion.getInstance().recordBuryingData("0", "0", "E10294", buryingPointArray, 0, 0);
            }
        }
    }

}
