/*
 * Binds week beans into cells that hold a week background image, a name label in the shared
 * typeface, and a shelf image placed under the background. Shelf artwork and margins repeat in
 * groups of three positions (left, middle, right). When the name is empty, the background is
 * hidden but keeps its space.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.LevelEvaluationWeekBean;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * 分级考核，第几周
 */
public class LevelEvaluationWeekAdapter2 extends BaseRecyclerAdapter<LevelEvaluationWeekBean>{
    public LevelEvaluationWeekAdapter2(Context context) {
        super(context, R.layout.level_evaluation_week_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, LevelEvaluationWeekBean data) {
        holder.setImageRes(R.id.week_bg_img,R.drawable.level_evaluation_week_bg);
        ImageView week_bg_img = (ImageView) holder.findView(R.id.week_bg_img);
        ImageView book_shelf_img = (ImageView) holder.findView(R.id.book_shelf_img);
        holder.setText(R.id.week_name_tv,data.getName());
        int[] comId_arr = {R.id.week_name_tv};
        for (int i = 0; i < comId_arr.length; i++){
            int comId = comId_arr[i];
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(comId));
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.week_bg_img);
        // A -2 dp top margin pulls the shelf slightly up over the bottom edge of the background
        // image.
        layoutParams.topMargin = StringUtils2.dpToPx(mContext, -2f);
        // Position modulo 3 chooses the piece: 0, 3 and 6 get the left shelf and a 4 dp left
        // margin, 2, 5 and 8 get the right shelf, and 1, 4 and 7 get the middle one.
        if (position % 3 == 0) {
            layoutParams.leftMargin = StringUtils2.dpToPx(mContext, 4f);
            book_shelf_img.setImageResource(R.drawable.bookshelf_left_icon);
        } else if ((position + 1) % 3 == 0) {
            layoutParams.leftMargin = StringUtils2.dpToPx(mContext, 0f);
            layoutParams.rightMargin = StringUtils2.dpToPx(mContext, 0f);
            book_shelf_img.setImageResource(R.drawable.bookshelf_right_icon);
        } else {
            layoutParams.leftMargin = StringUtils2.dpToPx(mContext, 0f);
            layoutParams.rightMargin = StringUtils2.dpToPx(mContext, 0f);
            book_shelf_img.setImageResource(R.drawable.bookshelf_middle_icon);
        }
        book_shelf_img.setLayoutParams(layoutParams);

        // INVISIBLE rather than GONE keeps the background's space, so the shelf laid out below it
        // stays at the same height.
        if (StringUtils2.isEmpty(data.getName())){
            week_bg_img.setVisibility(View.INVISIBLE);
        }else {
            week_bg_img.setVisibility(View.VISIBLE);
        }
    }
}
