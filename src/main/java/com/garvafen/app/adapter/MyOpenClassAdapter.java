/*
 * Binds each open-class entry to a card showing its title, lesson count, a rounded cover image and
 * a status label, and opens the entry's H5 page in WebViewActivity on tap. convert stores the bean
 * as the card's tag and registers the adapter itself as the click listener, so onClick reads the
 * bean back from the tapped view instead of using a position.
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
import com.garvafen.app.bean.MyOpenClassListBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.activity.WebViewActivity;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.umeng.analytics.MobclickAgent;

/**
 * 我的公开课课程 adapter
 */
public class MyOpenClassAdapter extends BaseRecyclerAdapter<MyOpenClassListBean> implements View.OnClickListener {
    private Context context;


    public MyOpenClassAdapter(Context context)  {
        super(context, R.layout.my_open_class_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, MyOpenClassListBean data) {

        // The same typeface goes on the title, the date and the status button.
        int [] textViewIds={R.id.oc_item_title,R.id.oc_item_date,R.id.oc_item_btn};

        for (int i=0;i<textViewIds.length;i++) {
            TypefaceManager.getInstance(mContext).applyTypeface( (TextView) holder.findView(textViewIds[i]));
        }

        TypefaceManager.getInstance(mContext).applyTypeface( (TextView) holder.findView(R.id.oc_item_btn));

        // The bean is kept as the layout's tag; onClick casts it back, so the tag must stay a
        // MyOpenClassListBean.
        holder.setViewTag(R.id.oc_item_layout, data);
        holder.setText(R.id.oc_item_title, data.getClassName());
        // Shows "<count> lessons in total" from getCourseUum.
        holder.setText(R.id.oc_item_date, "共计" + data.getCourseUum() + "课时");
        //课程图片
        ImageView img = (ImageView)holder.findView(R.id.oc_item_img);
        // The cover is center-cropped, then rounded with a white border; a failed load shows
        // action_bg_icon, and DiskCacheStrategy.ALL caches both the source and the transformed
        // image.
        Glide.with(context).load(data.getImage())
                .error(R.drawable.action_bg_icon)
                .transform(new CenterCrop(context), new RoundedCornerTransformation(context, 14.0f, 0.10f, context.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(img);
        //状态名
        TextView tv = (TextView) holder.findView(R.id.oc_item_btn);

        tv.setText(data.getStatusName());

        // Status 3 gets gray text and the second button shape; every other status uses orange text
        // and the first shape.
        if (data.getStatus() != 3) {
            holder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#ff9900"));
            tv.setBackgroundResource(R.drawable.shape_classlevel_btn);
        } else {
            tv.setBackgroundResource(R.drawable.shape_classlevel_btntwo);
            holder.setTextColor2(R.id.oc_item_btn, Color.parseColor("#999999"));
        }
        holder.setOnClickListener2(R.id.oc_item_layout, this);

        RelativeLayout layout = (RelativeLayout)  holder.findView(R.id.layout);
        RecyclerView.LayoutParams params=(RecyclerView.LayoutParams) layout.getLayoutParams();

        // Side margins are 14dp on every card; the first card gets a 7dp top margin and the rest
        // 16dp; the -6dp bottom margin pulls the next card up by 6dp.
        if(position==0){
            params.setMargins(NetworkUtils.dip2px(mContext, 14.0f),NetworkUtils.dip2px(mContext, 7.0f),NetworkUtils.dip2px(mContext, 14.0f),NetworkUtils.dip2px(mContext, -6.0f));
        }else{
            params.setMargins(NetworkUtils.dip2px(mContext, 14.0f),NetworkUtils.dip2px(mContext, 16.0f),NetworkUtils.dip2px(mContext, 14.0f),NetworkUtils.dip2px(mContext, -6.0f));
        }

        layout.setLayoutParams(params);
    }

    /**
     * Only the item layout id is handled: it sends an analytics event, opens the entry's H5 url
     * under the "url" extra, and records "open class(<name>)" through ServerApi.saveUploadTokens.
     */
    @Override
    public void onClick(View v) {

        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.oc_item_layout:
                MobclickAgent.onEvent(mContext, "bl_MyOpenclass_number");
                MyOpenClassListBean data = (MyOpenClassListBean) v.getTag();

                intent.setClass(mContext, WebViewActivity.class);
                intent.putExtra("url", data.getH5_url());
                mContext.startActivity(intent);
                ServerApi.saveUploadTokens("0", "0", "公开课(" + data.getClassName() + ")");
                break;
        }
    }
}
