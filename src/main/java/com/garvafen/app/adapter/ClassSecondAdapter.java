/*
 * Binds each class entry into a fixed-size card. Each bind sizes and spaces the card by device
 * type, prints the start date as month and day, and loads the cover image through Glide with
 * cropping and rounded corners. Width and margins are recomputed from dp values on every bind, so
 * a reused row is always resized for its new position.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.ClassListBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ClassSecondAdapter extends BaseRecyclerAdapter<ClassListBean> {

    private Activity activity;

    public ClassSecondAdapter(Activity activity) {
        super(activity, R.layout.list_class_second_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ClassListBean listBean) {
        // The cast applies before the multiplication, so seconds become milliseconds in long
        // arithmetic; for example, 1,700,000,000 s gives 1,700,000,000,000 ms without int
        // overflow.
        long time = (long) listBean.getActivity_start() * 1000;
        RelativeLayout layout = holder.findView(R.id.layout);

        int words_num;
        int words_man;
        // On phones a card is 98dp wide, with a 16dp leading margin on the first card and a 6dp
        // gap after each card. On pads these are 116, 20 and 12dp. The height is 234dp in both
        // cases.
        int width = StringUtils2.dip2px( mContext, 98.0F);
        words_num = StringUtils2.dip2px( mContext, 16.0F);
        words_man = StringUtils2.dip2px( mContext, 6.0F);
        if (NetworkUtils.isPad() ) {//pad
            width = StringUtils2.dip2px( mContext, 116.0F);
            words_num = StringUtils2.dip2px( mContext, 20.0F);
            words_man = StringUtils2.dip2px( mContext, 12.0F);
        }

        RelativeLayout.LayoutParams linearParams =new RelativeLayout.LayoutParams(width,StringUtils2.dip2px( mContext, 234.0F));

        // Only the first card gets a left margin, so the row starts indented, while later cards
        // are separated only by their right margin.
        if(position==0){
            linearParams.setMargins(words_num,0,words_man,0);
        }else{
            linearParams.setMargins(0,0,words_man,0);
        }

        layout.setLayoutParams(linearParams);

        // The dash in the "MM-dd" result is swapped for 月, and 日 is appended, giving a label of
        // the form MM月dd日.
        String mouth = StringUtils2.formatDate(time, "MM-dd");
        String string = mouth.replace("-", "月");

        ImageView lev_imv = holder.findView(R.id.lev_imv);
        holder.setText(R.id.level_tv, listBean.getLevel_name())
                .setText(R.id.time_tv, "上课时间:" + string + "日");

        // CenterCrop runs before the rounded-corner transform, so the corners are cut from the
        // cropped bitmap. class_bg_icon is shown while loading and if loading fails.
        Glide.with(activity).load(listBean.getImage())
                .asBitmap()
                .error(R.drawable.class_bg_icon)
                .placeholder(R.drawable.class_bg_icon)
                .transform(new BitmapTransformation[]{new CenterCrop(activity), new RoundedCornerTransformation(activity, 14, 0.5f, activity.getResources().getColor(R.color.white)) })
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(lev_imv);
    }

}
