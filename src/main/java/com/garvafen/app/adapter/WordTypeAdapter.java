/*
 * Binds word category rows for a RecyclerView from CommonBean items. Each row gets the shared
 * typeface, an optional action button with its text color taken from the bean, and one of two
 * background images. hideButton is fixed at construction and applies to every row.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.CommonBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class WordTypeAdapter extends BaseRecyclerAdapter<CommonBean> {

    private boolean hideButton;

    public WordTypeAdapter(Context context, boolean hideButton) {
        super(context, R.layout.word_type_list_adapter);
        this.hideButton = hideButton;
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, CommonBean s) {
        int ids[] = {R.id.name_tv,R.id.btn_tv};
        //设置字体
        for (int t = 0; t < ids.length; t++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView)holder.findView(ids[t]));
        }
        // The spacer view appears only above the first row.
        if (position == 0) { //第一条
            holder.setVisible(R.id.seat_view, true);
        } else {
            holder.setVisible(R.id.seat_view, false);
        }

        holder.setText(R.id.name_tv, s.getName());
        ImageView bgImg = (ImageView) holder.findView(R.id.bg_img);
        RelativeLayout nameLayout = (RelativeLayout) holder.findView(R.id.name_layout);
        RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) nameLayout.getLayoutParams();

        TextView nameTv = (TextView) holder.findView(R.id.name_tv);
        TextView btn_tv = (TextView) holder.findView(R.id.btn_tv);
        RelativeLayout.LayoutParams nameLayoutParams2 = (RelativeLayout.LayoutParams) nameTv.getLayoutParams();
        // 隐藏按钮
        if (hideButton) {
            btn_tv.setVisibility(View.GONE);
            // Without the button the name has no top margin; with it, the name gets a 13dp top
            // margin.
            nameLayoutParams2.setMargins(0, 0, 0, 0);
        } else {
            btn_tv.setVisibility(View.VISIBLE);
            nameLayoutParams2.setMargins(0, StringUtils2.dpToPx(BaseApplication.getInstance2(), 13), 0, 0);

            // Color strings may omit the leading '#', so "f5be53" becomes "#f5be53", and an empty
            // value falls back to #f5be53. Color.parseColor throws IllegalArgumentException on
            // text it cannot parse.
            String colorString = s.getFont_color();
            if (!StringUtils2.isEmpty(colorString)) {
                if (!colorString.startsWith("#")) {
                    colorString = "#" + colorString;
                }
            } else {
                colorString = "#f5be53";
            }
            btn_tv.setTextColor(Color.parseColor(colorString));
        }

        // Types 1 and 2 choose a fixed background; any other type alternates by row, with even
        // positions (0, 2, ...) getting the first image and odd positions the second.
        if (s.getType() == 1) {
            bgImg.setImageResource(R.drawable.garvafen_words_empty_bg);
        } else if (s.getType() == 2) {
            bgImg.setImageResource(R.drawable.exam_words_empty_bg);
        } else {
            if (position % 2 == 0) {
                bgImg.setImageResource(R.drawable.garvafen_words_empty_bg);
            } else {
                bgImg.setImageResource(R.drawable.exam_words_empty_bg);
            }
        }
    }
}
