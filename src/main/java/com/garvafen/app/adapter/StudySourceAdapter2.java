/*
 * Binds each lesson material to a row: name and tag text in the shared typeface, and an image
 * loaded through loadImageSimple with the same drawable given for both fallback arguments.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvafen.app.R;
import com.garvafen.app.bean.ClassLessonListBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class StudySourceAdapter2 extends BaseRecyclerAdapter<ClassLessonListBean.DataBean.ListBean> {

    private Context context;

    public StudySourceAdapter2(Context context) {
        super(context, R.layout.study_source_item_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, ClassLessonListBean.DataBean.ListBean entity) {
        int[] resArr = {R.id.source_name_tv,R.id.source_tag_tv};
        for (int index = 0; index < resArr.length; index++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(resArr[index]));
        }

        ConstraintLayout layout = (ConstraintLayout)holder.findView(R.id.item_layout);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)layout.getLayoutParams();
        // Only the first row gets a 15dp top gap; the else resets it to 0 because a reused holder
        // may still carry the gap from an earlier bind.
        if (position == 0){
            layoutParams.topMargin = StringUtils2.dp2px(BaseApplication.appContext, 15);
        }else{
            layoutParams.topMargin = 0;
        }

        // getMaterial is called three times and must be non-null for every entry, or binding
        // throws.
        holder.setText(R.id.source_name_tv, entity.getMaterial().getMaterial_name())
                .setText(R.id.source_tag_tv, entity.getMaterial().getTag())
                .loadImageSimple(R.id.source_img,entity.getMaterial().getImage(),R.drawable.bl_white_bg_seat_icon,R.drawable.bl_white_bg_seat_icon);

    }

}
