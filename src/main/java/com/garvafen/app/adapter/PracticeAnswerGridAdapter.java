/*
 * Shows a numbered answer-sheet grid, one cell per question, marking each cell by whether a choice
 * was recorded.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.PraAnswerBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * gridview
 */
public class PracticeAnswerGridAdapter extends BaseRecyclerAdapter<PraAnswerBean> {

    public PracticeAnswerGridAdapter(Context context) {
        super(context, R.layout.item_num_grid);
    }


    @Override
    protected void convert(BaseViewHolder holder, int position, PraAnswerBean entity) {
        // Numbers are 1-based from the adapter position, so position 0 shows 1 whatever the entity
        // holds.
        holder.setText(R.id.num_tv, String.valueOf(position+1));
        TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(R.id.num_tv));

        // A choice of 0 is drawn as unanswered, with the pop2 shape and gray text; any other
        // value, negatives included, uses the pop1 shape and blue text.
        if (entity.getChoice() == 0){
            holder.setBackgroundRes(R.id.item_grid_text,R.drawable.griadview_pop2_shape)
                    .setTextColor2(R.id.num_tv,Color.parseColor("#333333"));
        }else {
            holder.setBackgroundRes(R.id.item_grid_text,R.drawable.griadview_pop1_shape)
                    .setTextColor2(R.id.num_tv,Color.parseColor("#00A5FF"));
        }

    }

}
