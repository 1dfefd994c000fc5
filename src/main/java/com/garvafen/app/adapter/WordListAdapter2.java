/*
 * Renders one word-list row per entry: a bold English name, plus a catalog name in mode 2, with
 * the row whose material id matches the selected id drawn in blue. The photo and spacer views are
 * always hidden, and the arrow and bottom line are always shown.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.WordsListBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

/**
 * 单词列表
 */
public class WordListAdapter2 extends BaseRecyclerAdapter<WordsListBean> {

    /**
     * Mode 1 hides the catalog name; mode 2 shows and colors it; any other value shows it without
     * setting its color.
     */
    private int mode = 1;
    /**
     * An empty value means no row is highlighted.
     */
    private String selectedMaterialId = "";

    public WordListAdapter2(Context context, int mode) {
        super(context, R.layout.list_word_item);
        this.mode = mode;
    }

    public void setSelectedMaterialId(String selectedMaterialId) {
        this.selectedMaterialId = selectedMaterialId;
        // Every row is rebound so the old highlight is cleared and the new one applied.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, final WordsListBean entity) {

        TextView weekNameTv = (TextView) holder.findView(R.id.week_name_tv);
        TextView catalogNameTv = (TextView) holder.findView(R.id.catalog_name_tv);
        // getDimension returns pixels, so the value is applied as a pixel size.
        weekNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_20_px));
        weekNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        weekNameTv.setText(entity.getEnglish_name());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((LinearLayout) holder.findView(R.id.week_name_layout)).getLayoutParams();
        // The 2dp left margin is set on every bind, so each row uses it whatever the layout
        // declares.
        layoutParams.leftMargin = StringUtils2.dp2px(BaseApplication.appContext, 2);

        // The isEmpty check stops entries with an empty material id from matching an empty
        // selection. Example: with selection "12", only rows whose getMaterial_id is "12" turn
        // #029beb.
        if (!StringUtils2.isEmpty(selectedMaterialId) && selectedMaterialId.equals(entity.getMaterial_id())) {
            weekNameTv.setTextColor(Color.parseColor("#029beb"));
            if (mode == 2) {
                catalogNameTv.setTextColor(Color.parseColor("#029beb"));
            }
        } else {
            weekNameTv.setTextColor(Color.parseColor("#333333"));
            if (mode == 2) {
                catalogNameTv.setTextColor(Color.parseColor("#b6b6b6"));
            }
        }

        int[] resArr = {R.id.week_name_tv, R.id.catalog_name_tv};
        for (int index = 0; index < resArr.length; index++) {
            TypefaceManager.getInstance(mContext).applyTypeface((TextView) holder.findView(resArr[index]));
        }

        holder.setVisible(R.id.imv_photo, false);
        holder.setVisible(R.id.arrow_right_img, true);
        holder.setVisible(R.id.bottom_divide_line, true);

        holder.setVisible(R.id.seat_view0, false);
        holder.setVisible(R.id.seat_view1, false);
        // Catalog text is bound only outside mode 1, where the view is visible.
        if (mode == 1) {
            holder.setVisible(R.id.catalog_name_tv, false);
        } else {
            holder.setVisible(R.id.catalog_name_tv, true);
            holder.setText(R.id.catalog_name_tv, entity.getCatalog_name());
        }
    }
}
