/*
 * Fills each enrolled-course card: titles and labels get the shared typeface, margins are nudged
 * when names open with a full-width parenthesis, and a course-hours summary, class and school
 * names, a rounded cover image and a status badge are bound. The card's outer margins are then set
 * by position so the first card sits closer to the top.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.bean.MyRoutineClassListBean;
import com.garvafen.app.transform.RoundedCornerTransformation;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;
import com.garvafen.basemoudle.widget.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class MyRoutineClassAdapter extends BaseRecyclerAdapter<MyRoutineClassListBean> {

    /**
     * Held separately for the Glide request and the corner color lookup.
     */
    private Context context;

    public MyRoutineClassAdapter(Context context) {
        super(context, R.layout.my_routine_class_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, MyRoutineClassListBean entity) {
        int[] resArr = {R.id.oc_item_title, R.id.oc_item_date, R.id.oc_item_btn};
        for (int index = 0; index < resArr.length; index++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(resArr[index]));
        }

        TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.oc_item_btn));

        //名称以全角括号（开头时，缩小左外边距。
        RelativeLayout.LayoutParams textLP = (RelativeLayout.LayoutParams) ((TextView) holder.findView(R.id.oc_item_title)).getLayoutParams();
        if (!StringUtils2.isEmpty(entity.getLessonName()) && entity.getLessonName().startsWith("（")){
            textLP.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 7);
        }else {
            textLP.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 15);
        }

        // The class name follows the same rule, with 9dp instead of 7dp when it starts with （.
        RelativeLayout.LayoutParams schoolNameLP = (RelativeLayout.LayoutParams) ((TextView) holder.findView(R.id.oc_item_school)).getLayoutParams();

        if (!StringUtils2.isEmpty(entity.getClassName()) && entity.getClassName().startsWith("（")){
            schoolNameLP.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 9);
        }else {
            schoolNameLP.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 15);
        }

        holder.setText(R.id.oc_item_title, entity.getLessonName()); // 1.课程名称

        StringBuilder courseSurplusStr = new StringBuilder();
        // Example: 20 total and 5 remaining give 共计20课时,剩余5课时; a remaining count of zero or below
        // shows 已完成 instead.
        courseSurplusStr.append("共计")
                .append(entity.getCourseUum())
                .append("课时,")
                .append(entity.getSurplusCourseNum() > 0 ? ("剩余" +entity.getSurplusCourseNum() + "课时") : "已完成");
        holder.setText(R.id.oc_item_date, courseSurplusStr.toString()); // 2.课时统计
        holder.setText(R.id.oc_item_school, entity.getClassName()+ "班 ");//3.班级名称
        holder.setText(R.id.school_item_btn, entity.getSchoolName()); //4.学校名称

        ImageView headImg = (ImageView) holder.findView(R.id.oc_item_img);
        // Glide center-crops the cover first and then applies RoundedCornerTransformation with the
        // white color. It caches on disk with DiskCacheStrategy.ALL and shows action_bg_icon if
        // loading fails.
        Glide.with(context)
                .load(entity.getImage())
                .error(R.drawable.action_bg_icon)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedCornerTransformation(context, 14, 0.1f, context.getResources().getColor(R.color.white))})
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .into(headImg);

        TextView statusTv = (TextView) holder.findView(R.id.oc_item_btn);
        statusTv.setText(entity.getStatusName());//5.课程状态
        // Status 3 gets the gray text and the second badge shape; every other status, unknown
        // values included, gets the orange style.
        if (entity.getStatus() != 3) {
            holder.setTextColor2(R.id.oc_item_btn,Color.parseColor("#ff9900"));
            statusTv.setBackgroundResource(R.drawable.shape_classlevel_btn);
        } else {
            statusTv.setBackgroundResource(R.drawable.shape_classlevel_btntwo);
            holder.setTextColor2(R.id.oc_item_btn,Color.parseColor("#999999"));
        }

        RelativeLayout rlLayout = (RelativeLayout) holder.findView(R.id.layout);
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)rlLayout.getLayoutParams();
        // Horizontal margins are 14dp on both sides. The first card gets a 7dp top margin and
        // later cards 16dp, and the -6dp bottom margin pulls the next card 6dp upward.
        if (position == 0){
            layoutParams.setMargins(NetworkUtils.dp2px(mContext,14), NetworkUtils.dp2px(mContext, 7), NetworkUtils.dp2px(mContext,14), NetworkUtils.dp2px(mContext, -6));
        }else {
            layoutParams.setMargins(NetworkUtils.dp2px(mContext,14), NetworkUtils.dp2px(mContext, 16), NetworkUtils.dp2px(mContext,14), NetworkUtils.dp2px(mContext, -6));
        }
        // Reassigning the params makes the view request a new layout with the changed margins.
        rlLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void setOnRecyclerViewItemClickListener(OnItemClickListener listener) {
        super.setOnRecyclerViewItemClickListener(listener);
    }

}
