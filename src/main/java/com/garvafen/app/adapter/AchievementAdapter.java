/*
 * Binds medal rows in a RecyclerView. Each row loads the earned or unearned medal image and, for
 * type 2, shows a count badge. It also attaches an AchievementClickListener that reads this
 * adapter's type, subTitle and activity when the medal is tapped.
 */
package com.garvafen.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.MyAchievementDataBean;
import com.garvafen.basemoudle.utils.LogUtils;
import com.garvafen.basemoudle.utils.TypefaceManager;

import app.tracking.ImageLoader;

public class AchievementAdapter extends BaseRecyclerAdapter<MyAchievementDataBean.DataBean.ListBean>  {

    /**
     * Read by the click listener, where type 6 adds subTitle to the logged name; type 2 turns on
     * the count badge.
     */
    int type;
    Activity activity;
    String subTitle;

    public AchievementAdapter(Activity activity, int type) {
        super(activity, R.layout.my_achievement_item);
        this.activity = activity;
        this.type =type;
    }
    public void setSubTitle(String title){
        this.subTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, MyAchievementDataBean.DataBean.ListBean bean) {
        ImageView achieve_img = holder.findView(R.id.achieve_img);
        TextView show_num_tv = holder.findView(R.id.show_num_tv);

        TypefaceManager.getInstance(activity).applyTypeface(show_num_tv);

        // A count above 0 picks image_after, otherwise image_before; medal_bg_icon is both the
        // placeholder and the error image.
        if (bean.getUser_get_num()>0){
            ImageLoader.loadDrawableTarget(activity, bean.getImage_after(), R.drawable.medal_bg_icon, R.drawable.medal_bg_icon, achieve_img);
        }else{
            ImageLoader.loadDrawableTarget(activity, bean.getImage_before(), R.drawable.medal_bg_icon, R.drawable.medal_bg_icon, achieve_img);
        }

        //奖励总个数大于1就显示
        if(type==2&&bean.getUser_get_num()>1){
            // Only type 2 with a count above 1 shows the badge, e.g. count 3 gives "X3"; count 1
            // or any other type hides it.
            show_num_tv.setVisibility(View.VISIBLE);
            show_num_tv.setText("X"+bean.getUser_get_num());
        }else {
            show_num_tv.setVisibility(View.GONE);
        }


        LogUtils.printMessage("position==="+position);
        // Only the row at position 2 hides view3; every other row shows it.
        if(position==2){
            holder.setVisible(R.id.view3,false);
        }else {
            holder.setVisible(R.id.view3,true);
        }

        // A new listener on each bind ties the tap to this row's bean and image view.
        achieve_img.setOnClickListener(new AchievementClickListener(this, bean, achieve_img));


    }


}
