/*
 * Renders one level per row: its name, a two-color experience text built from the level's intro,
 * the condition text, and the level image with class_bg_icon given for both fallback drawables.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.LevelBooksBean;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class GradeGrowUpAdapter extends BaseRecyclerAdapter<LevelBooksBean.DataBean> {

    public GradeGrowUpAdapter(Context context) {
        super(context, R.layout.grade_growup_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, LevelBooksBean.DataBean entity) {

        // The typeface goes on the name and experience views only; grow_up_three keeps its layout
        // font.
        int[] resArr = {R.id.grow_up_one,R.id.grow_up_two};
        for (int index = 0; index < resArr.length; index++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(resArr[index]));
        }


        // This keeps everything from the first "+" on, so "abc+10" becomes "经验+10"; an intro
        // without "+" is kept whole.
        SpannableStringBuilder spannable = new SpannableStringBuilder("经验"+entity.getIntro().substring(Math.max(0, entity.getIntro().indexOf("+"))));
        // The span covers indices 0 to 2, exactly the two-character 经验 prefix, so only that prefix
        // turns gray and the rest keeps the view's color; getIntro must be non-null because
        // indexOf and substring run on it.
        ForegroundColorSpan startForegroundSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        spannable.setSpan(startForegroundSpan, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        holder.setText(R.id.grow_up_one,entity.getName())
                .setSpannedText(R.id.grow_up_two,spannable)
                .setText(R.id.grow_up_three,entity.getCondition())
                .loadImage(R.id.my_lev_icon,entity.getImage(),R.drawable.class_bg_icon,R.drawable.class_bg_icon);
    }

}
