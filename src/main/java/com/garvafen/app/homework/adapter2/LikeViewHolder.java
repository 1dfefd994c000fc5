/*
 * Holds references to the views of one RecyclerView row, looked up once when the holder is built,
 * so binding code can reach them through public fields without repeated findViewById calls.
 * Besides the lookups, the constructor styles three text views up front. The name is drawn with
 * fake bold, and the name, name type and time views get the shared typeface.
 */
package com.garvafen.app.homework.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class LikeViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout mainLayout;
    public TextView likedUserNameTv;
    public ImageView headImg;
    public TextView nameTv;
    public TextView timeTv;
    public ImageView topImg;
    public TextView contentTv;
    public RecyclerView picVideoRecycler;
    public RecyclerView audioRecycler;
    public RelativeLayout likeLayout;
    public TextView classTv;
    public ImageView likedImg;
    public TextView likedNumTv;
    public View likedDivideView;
    public View bottomDivideView;
    public ImageView likedArrowIcon;
    public ImageView likedSmallIcon;
    public TextView nameTypeTv;

    /**
     * The inflated layout must contain every id looked up here. A missing id leaves its field
     * null, and for nameTv the setFakeBoldText call right after would then throw.
     */
    public LikeViewHolder(View itemView) {
        super(itemView);

        mainLayout = ((RelativeLayout)itemView.findViewById(R.id.main_layout));
        headImg = ((ImageView)itemView.findViewById(R.id.head_img));
        nameTv = ((TextView) itemView.findViewById(R.id.name_tv));
        nameTv.getPaint().setFakeBoldText(true);
        nameTypeTv = ((TextView) itemView.findViewById(R.id.name_type_tv));
        timeTv = ((TextView) itemView.findViewById(R.id.timeTv));
        topImg = (ImageView)itemView.findViewById(R.id.iv_top);
        contentTv = (TextView) itemView.findViewById(R.id.content_tv);
        picVideoRecycler = ((RecyclerView) itemView.findViewById(R.id.rcv_assign_homework_pic_video));
        audioRecycler =  (RecyclerView) itemView.findViewById(R.id.rcv_assign_homework_audio);
        likeLayout = (RelativeLayout)itemView.findViewById(R.id.like_layout);
        classTv = (TextView)itemView.findViewById(R.id.class_tv);
        likedImg = (ImageView) itemView.findViewById(R.id.liked_img);
        likedNumTv = (TextView) itemView.findViewById(R.id.liked_num_tv);
        likedDivideView = itemView.findViewById(R.id.liked_divide_view);
        bottomDivideView = itemView.findViewById(R.id.bottom_divide_view);
        likedArrowIcon = (ImageView) itemView.findViewById(R.id.liked_arrow_icon);
        likedSmallIcon = (ImageView) itemView.findViewById(R.id.liked_small_icon);
        likedUserNameTv = (TextView)itemView.findViewById(R.id.liked_user_name_tv);
        // The typeface is applied with the application context rather than the row's own context,
        // so the holder needs no activity reference. Setting text on these views later does not
        // replace the typeface set here.
        TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(nameTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(nameTypeTv);
        TypefaceManager.getInstance(BaseApplication.appContext).applyTypeface(timeTv);
    }
}
