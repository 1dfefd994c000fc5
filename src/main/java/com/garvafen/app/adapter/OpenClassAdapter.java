/*
 * Lists classes, each row showing the class name, its total and remaining lesson counts, a rounded
 * cover image and a status label, with the whole row tappable. The adapter itself is the click
 * listener for every row. convert stores the bound bean as the row layout's tag, and onClick reads
 * it back. onClick then logs an analytics event, opens BoutiqueDetailsActivity with the class id
 * and name, and finally calls ServerApi.saveUploadTokens with a label built from the class name.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.api.ServerApi;
import com.garvafen.app.bean.MyBoutiqueClassListBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.activity.BoutiqueDetailsActivity;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.umeng.analytics.MobclickAgent;

public class OpenClassAdapter extends BaseRecyclerAdapter<MyBoutiqueClassListBean> implements View.OnClickListener {

    private Context context;

    public OpenClassAdapter(Context context) {
        super(context, R.layout.my_open_class_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, int position, MyBoutiqueClassListBean myBoutiqueClassListBean) {

        int[] ids = {
                R.id.oc_item_title
                , R.id.oc_item_date
                , R.id.oc_item_btn
        };
        for (int i = 0; i < ids.length; i++) {
            TextView textView = (TextView) viewHolder.findView(ids[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(textView);
        }

        TypefaceManager.getInstance(mContext).applyTypeface((TextView) viewHolder.findView(R.id.oc_item_btn));

        // The tag is set on every bind, so the shared onClick reads the bean shown in this row
        // now, not one from an earlier bind.
        viewHolder.setViewTag(R.id.oc_item_layout, myBoutiqueClassListBean);
        viewHolder.setText(R.id.oc_item_title, myBoutiqueClassListBean.getClassName());
        // With getCourseUum 20 and getSurplusCourseNum 5, the text is "共计20课时,剩余5课时" (20 lessons
        // in total, 5 left). With 0 or fewer remaining, it ends in "已完成" (completed).
        viewHolder.setText(R.id.oc_item_date, "共计" + myBoutiqueClassListBean.getCourseUum() + "课时,"+(myBoutiqueClassListBean.getSurplusCourseNum()>0?("剩余" + myBoutiqueClassListBean.getSurplusCourseNum() + "课时"):"已完成"));

        ImageView img = (ImageView) viewHolder.findView(R.id.oc_item_img);
        Glide.with(context).load(myBoutiqueClassListBean.getImage()).error(R.drawable.action_bg_icon)
                .transform(new CenterCrop(context), new RoundedCornerTransformation(context, 14, 0.1f, context.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(img);

        TextView btn = (TextView) viewHolder.findView(R.id.oc_item_btn);

        btn.setText(myBoutiqueClassListBean.getStatusName());


        // Status 3 gets grey text and the second button background; every other status gets orange
        // text and the first background. Both branches set both, so a recycled row never keeps the
        // other style.
        if (myBoutiqueClassListBean.getStatus() != 3) {
            viewHolder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#ff9900"));
            btn.setBackgroundResource(R.drawable.shape_classlevel_btn);
        } else {
            btn.setBackgroundResource(R.drawable.shape_classlevel_btntwo);
            viewHolder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#999999"));
        }
        viewHolder.setOnClickListener2(R.id.oc_item_layout, this);


        RelativeLayout layout = (RelativeLayout) viewHolder.findView(R.id.layout);
        // The cast holds only when R.id.layout is the row's root view, whose params RecyclerView
        // supplies; otherwise it throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();

        // Every row has 14dp on the left and right. The first row gets a 7dp top margin and the
        // others 16dp. The -6dp bottom margin pulls the following row up by 6dp.
        if (position == 0) {
            layoutParams.setMargins(NetworkUtils.dp2px(mContext, 14), NetworkUtils.dp2px(mContext, 7), NetworkUtils.dp2px(mContext, 14), NetworkUtils.dp2px(mContext, -6));
        } else {
            layoutParams.setMargins(NetworkUtils.dp2px(mContext, 14), NetworkUtils.dp2px(mContext, 16), NetworkUtils.dp2px(mContext, 14), NetworkUtils.dp2px(mContext, -6));
        }

        layout.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only oc_item_layout clicks are handled, and that view's tag is always the bean stored in
        // convert.
        switch (v.getId()) {
            case R.id.oc_item_layout:
                MobclickAgent.onEvent(mContext, "bl_MyBestclass_number");
                MyBoutiqueClassListBean resData = (MyBoutiqueClassListBean) v.getTag();
                intent.setClass(mContext, BoutiqueDetailsActivity.class);
                intent.putExtra("classId", resData.getClassId());
                intent.putExtra("title", resData.getClassName());
                mContext.startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "精品课(" + resData.getClassName() + ")");
                break;
        }
    }

}
