/*
 * Binds each session row of a boutique class detail list. Each row gets a title built from the
 * session number, a start-to-end time range, and a status button whose look and click behavior
 * depend on the bean's status code. Status 1 leaves the button inert with a fixed color. Any other
 * status makes the button log an analytics event, open the session's H5 page in WebViewActivity,
 * and record an upload-token entry. The button's original text colors are cached in a view tag so
 * recycled rows can restore them.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.MyBoutiqueClassDetailBean;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.basemoudle.utils.DateUtil;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.umeng.analytics.MobclickAgent;

public class ClassDetailAdapter extends BaseRecyclerAdapter<MyBoutiqueClassDetailBean> {
    private Context context;

    public ClassDetailAdapter(Context context) {
        super(context, R.layout.my_boutique_class_detail_item);
        this.context = context;


    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final MyBoutiqueClassDetailBean bean) {
        int[] textLabels = new int[]{
                R.id.oc_item_title, R.id.oc_item_date, R.id.oc_item_btn,
        };

        for (int i = 0; i < 3; i++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(textLabels[i]));
        }
        TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.oc_item_btn));

        holder.setText(R.id.oc_item_title, "第" + bean.getCourseUum() + "课次");

        // Course times are in seconds and are scaled to milliseconds with a long multiplier. For
        // example, 1,700,000,000 s becomes 1,700,000,000,000 ms, which would overflow an int. The
        // end time keeps only hours and minutes.
        String openTime = DateUtil.format(bean.getCourseStart() * 1000L, "yyyy-MM-dd HH:mm");
        String closeTime = DateUtil.format(bean.getCourseEnd() * 1000L, "HH:mm");

        TextView btn_tv = (TextView) holder.findView((R.id.oc_item_btn));

        // Status 3 appends an ended suffix and uses the lighter color. Every other status sets the
        // darker color explicitly, because recycled holders may still carry the lighter one.
        if (bean.getStatus() == 3) {
            holder.setText(R.id.oc_item_date, openTime + "-" + closeTime + "  已结束");
            holder.setTextColor2(R.id.oc_item_date, Color.parseColor("#c0c0c0"));
        } else {
            holder.setText(R.id.oc_item_date, openTime + "-" + closeTime);
            holder.setTextColor2(R.id.oc_item_date, Color.parseColor("#666666"));
        }

        btn_tv.setText(bean.getStatusName());
        // Caches the button's layout-defined colors once per view, before any status-1 bind
        // overrides them, so later binds of other statuses can restore them from the tag.
        if (btn_tv.getTag(R.id.oc_item_btn) == null) {
            btn_tv.setTag(R.id.oc_item_btn, btn_tv.getTextColors());
        }

        if (bean.getStatus() != 1) {
            btn_tv.setBackgroundResource(R.drawable.shape_boutique_detail_bg);
            btn_tv.setTextColor((ColorStateList) btn_tv.getTag(R.id.oc_item_btn));
            btn_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    String beaconName;
                    // Status 2 logs one event name; every other clickable status, including 3,
                    // logs the other.
                    if (bean.getStatus() == 2) {
                        beaconName = "bl_Openclass_Inclass_number";
                    } else {
                        beaconName = "bl_Openclass_Video_number";
                    }

                    MobclickAgent.onEvent(mContext, beaconName);


                    Intent intent = new Intent();
                    intent.putExtra("url", bean.getH5_url());
                    intent.setClass(mContext, WebViewActivity.class);
                    mContext.startActivity(intent);

                    // Records the tap with the button label and session number; for example, label
                    // X on session 4 gives "X(第4课次)".
                    ServerApi.saveUploadTokens("0", "0",
                            btn_tv.getText().toString() + "(第" + bean.getCourseUum() + "课次)");

                }
            });
        } else {
            btn_tv.setBackgroundResource(R.drawable.shape_boutique_detail_unbg);
            // Status 1 removes the listener so a recycled view cannot keep a previous row's click
            // handler.
            btn_tv.setOnClickListener(null);
            btn_tv.setTextColor(Color.parseColor("#F19E38"));
        }


    }






}
