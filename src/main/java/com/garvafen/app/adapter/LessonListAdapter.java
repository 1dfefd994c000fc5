/*
 * Binds each lesson into a two-column grid cell. It applies the shared typeface to both text
 * views, sets side and top margins from the item's position, shows a bottom spacer under the last
 * row of longer lists, and greys the text of locked lessons. Taps are not handled, since onClick
 * is empty.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.InteractiveLessonListBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class LessonListAdapter extends BaseRecyclerAdapter<InteractiveLessonListBean> implements View.OnClickListener {


    public LessonListAdapter(Context context) {
        super(context, R.layout.interactive_lesson_list_item);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, int position, final InteractiveLessonListBean item) {
        // The holder is kept out of recycling, so margins and visibility set here for one position
        // are not carried over to another.
        viewHolder.setIsRecyclable(false);

        int[] ids = {R.id.lesson_tv, R.id.title_tv};

        for (int id : ids) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) viewHolder.findView(id));
        }

        RelativeLayout itemLayout = viewHolder.findView(R.id.lesson_item_layout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemLayout.getLayoutParams();

        // two columns: even items sit left, odd items sit right
        if (position % 2 == 0) {
            // A 7 dp margin on the inner side of each cell leaves a 14 dp gap between the columns;
            // for example, position 4 gets right margin 7 dp and left margin 0.
            params.rightMargin = StringUtils2.dpToPx(BaseApplication.getInstance2(), 7f);
            params.leftMargin = 0;
        } else {
            params.rightMargin = 0;
            params.leftMargin = StringUtils2.dpToPx(BaseApplication.getInstance2(), 7f);
        }

        // Positions 0 and 1 form the first row. With 8 items they get a 24 dp top margin, with 6
        // or fewer they get 0, and every later row gets 12 dp.
        if (position < 2) {
            if (getItemCount() > 6) {
                params.topMargin = StringUtils2.dpToPx(BaseApplication.getInstance2(), 24f);
            } else {
                params.topMargin = 0;
            }
        } else {
            params.topMargin = StringUtils2.dpToPx(BaseApplication.getInstance2(), 12f);
        }

        // The spacer is visible only for the last two positions of a list longer than 6, e.g.
        // positions 6 and 7 of 8; every other case hides it explicitly.
        if (getItemCount() > 6) {
            if (position >= (getItemCount() - 2)) {
                viewHolder.setVisible(R.id.bottom_seat_view, true);
            } else {
                viewHolder.setVisible(R.id.bottom_seat_view, false);
            }
        } else {
            viewHolder.setVisible(R.id.bottom_seat_view, false);
        }

        if (item.getIs_unlock()) {
            viewHolder.setTextColor2(R.id.lesson_tv, Color.parseColor("#333333"));
            viewHolder.setTextColor2(R.id.title_tv, Color.parseColor("#666666"));
        } else {
            viewHolder.setTextColor2(R.id.title_tv, Color.parseColor("#A4A4A4"));
            viewHolder.setTextColor2(R.id.lesson_tv, Color.parseColor("#A4A4A4"));
        }


        viewHolder.setText(R.id.lesson_tv, item.getLesson());
        viewHolder.setText(R.id.title_tv, item.getTitle());
    }

    @Override
    public void onClick(View v) {
    }
}
