/*
 * Fills open-class cards with a title, a time range, a rounded cover image, a price and a status
 * button, and opens the class page in WebViewActivity when a card is tapped. The adapter itself is
 * the click listener for the cards. convert stores the bound item as the card layout's tag, and
 * onClick reads that tag back to get the page URL and the title. After starting the page, onClick
 * may log an analytics event, gated by courseType, and then calls ServerApi.saveUploadTokens with
 * the class title.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.OpenClassBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class OpenClassAdapter2 extends BaseRecyclerAdapter<OpenClassBean.DataBean.ListBean> implements View.OnClickListener {
    private Context context;
    /**
     * A value of 1 selects the grammar-class event names in onClick, and any other positive value
     * selects the picture-book ones; zero or below logs no event.
     */
    private int courseType;

    public OpenClassAdapter2(Context context) {
        super(context, R.layout.open_class_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, int position, final OpenClassBean.DataBean.ListBean item) {
        viewHolder.setIsRecyclable(false);

        int[] ids = {R.id.oc_item_title, R.id.oc_item_date, R.id.oc_item_btn, R.id.oc_item_title, R.id.oc_item_price};

        for (int id : ids) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) viewHolder.findView(id));
        }

        TypefaceManager.getInstance(mContext).applyTypeface((TextView) viewHolder.findView(R.id.oc_item_btn));

        //课程名称
        viewHolder.setText(R.id.oc_item_title, item.getTitle());


        // The timestamps are multiplied by 1000L, so the product is a long in milliseconds. The
        // start is shown as the full date and time, written with slashes.
        String formatstr2 = StringUtils2.formatTimestamp(item.getActivity_start() * 1000L, "yyyy/MM/dd HH:mm");
        String startime = formatstr2;

        // The end is formatted as yyyy-MM-dd HH:mm and cut from index 11, where the hour begins in
        // that 16-character pattern. Only HH:mm remains, so the label reads the start date-time, a
        // dash, then the end time.
        String endString = StringUtils2.formatTimestamp(item.getActivity_end() * 1000L, "yyyy-MM-dd HH:mm");
        String endtime = StringUtils2.substring(11, endString.length(), endString);

        viewHolder.setText(R.id.oc_item_date, "上课时间：" + startime + "-" + endtime);

        // The card layout gets the adapter as its listener, and the tag set next is the only link
        // from a clicked view back to its item.
        View layout = viewHolder.findView(R.id.oc_item_layout);
        layout.setOnClickListener(this);
        viewHolder.setViewTag(R.id.oc_item_layout, item);

        ImageView iv = viewHolder.findView(R.id.oc_item_img);

        Glide.with(this.context)
                .load(item.getImage())
                .error(R.drawable.action_bg_icon)
                .transform(new CenterCrop(this.context), new RoundedCornerTransformation(this.context, 14f, 0.1f, this.context.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(iv);


        // The price is compared as the exact string "0". That case shows the free label and hides
        // oc_item_elide and oc_item_price_show, while a value such as "0.00" takes the paid
        // branch.
        if (item.getDiscount_price().equals("0")) {
            viewHolder.setVisible(R.id.oc_item_elide, false);
            viewHolder.setText(R.id.oc_item_price, "免费");
            viewHolder.setVisible(R.id.oc_item_price_show, false);
        } else {
            // The span covers the whole price string and draws it at 1.2 times the view's text
            // size.
            SpannableString spannableString = new SpannableString(item.getDiscount_price());
            spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, item.getDiscount_price().length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            viewHolder.setVisible(R.id.oc_item_price_show, true);
            //价格
            viewHolder.setSpannedText(R.id.oc_item_price, spannableString);
            // The original price is shown, with a ¥ prefix, only when it is not the string "0".
            if (item.getOriginal_price().equals("0")) {
                viewHolder.setVisible(R.id.oc_item_elide, false);
            } else {
                viewHolder.setText(R.id.oc_item_elide,"¥" + item.getOriginal_price()).setVisible(R.id.oc_item_elide,true);
            }
        }

        if (item.getStatus() == 1) {//1:报名未开始 2:已报 3:已满员 4：报名中 5：报名已结束 6：上课中 7：课程已结束
            viewHolder.setText(R.id.oc_item_btn, "报名未开始");
            viewHolder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#ff9900")).setBackgroundRes(R.id.oc_item_btn, R.drawable.shape_classlevel_btn);   //报名未开始样式
        } else if (item.getStatus() == 2) {
            viewHolder.setText(R.id.oc_item_btn, "已报名");
            viewHolder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#ff9900")).setBackgroundRes(R.id.oc_item_btn, R.drawable.shape_classlevel_btn);   //已报名样式
        } else if (item.getStatus() == 3) {
            viewHolder.setText(R.id.oc_item_btn, "已满员");
            viewHolder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#ff9900")).setBackgroundRes(R.id.oc_item_btn, R.drawable.shape_classlevel_btn);   //已满员样式
        } else if (item.getStatus() == 4) {
            viewHolder.setText(R.id.oc_item_btn, "报名中");
            viewHolder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#ff9900")).setBackgroundRes(R.id.oc_item_btn, R.drawable.shape_classlevel_btn);   //报名中样式
        } else if (item.getStatus() == 5) {
            viewHolder.setText(R.id.oc_item_btn, "报名已结束");
            viewHolder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#ff9900")).setBackgroundRes(R.id.oc_item_btn, R.drawable.shape_classlevel_btn);   //报名已结束样式
        } else if (item.getStatus() == 6) {
            viewHolder.setText(R.id.oc_item_btn, "上课中");
            viewHolder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#ff9900")).setBackgroundRes(R.id.oc_item_btn, R.drawable.shape_classlevel_btn);   //上课中样式
        } else if (item.getStatus() == 7) {
            viewHolder.setText(R.id.oc_item_btn, "课程已结束");
            // Only status 7 uses grey text and the unlit background. A status outside 0 to 7
            // matches no branch and leaves the button as the layout or an earlier binding set it.
            viewHolder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#999999")).setBackgroundRes(R.id.oc_item_btn, R.drawable.shape_classlevel_unlight_btn);  //课程已结束样式
        } else if (item.getStatus() == 0) {
            viewHolder.setText(R.id.oc_item_btn, "状态异常");
            viewHolder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#ff9900")).setBackgroundRes(R.id.oc_item_btn, R.drawable.shape_classlevel_btn);   //状态异常样式
        }

    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.oc_item_layout) {
            // The tag is the item stored in convert; the cast holds because only the card layout
            // is given this adapter as its listener.
            OpenClassBean.DataBean.ListBean item = (OpenClassBean.DataBean.ListBean) view.getTag();
            intent.setClass(mContext, WebViewActivity.class);
            intent.putExtra("url", item.getH5_url());
            mContext.startActivity(intent);
            if (courseType > 0) {
                Map<String, Object> params = new HashMap<>();
                params.put("openClassName", item.getTitle());
                MobclickAgent.onEvent(mContext, (courseType == 1?"bl_YF_Registration_page":"bl_HB_Registration_page"),(courseType == 1?"语法课报名页展示量":"绘本课报名页展示量"));
            }



            // This call runs on every card tap, whether or not an analytics event was sent.
            ServerApi.saveUploadTokens("0", "0", "绘本名称(" + item.getTitle() + ")");
        }
    }
}
