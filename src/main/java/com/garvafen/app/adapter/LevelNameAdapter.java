/*
 * Lays out level names, each with the 班 suffix. Items at even positions are aligned to the right
 * of their cell. Items at odd positions are aligned to the left and show the division view. A list
 * with a single item is centered instead. Alignment rules and margins are cleared and set again on
 * every bind.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.app.bean.HomeListBean;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;
import com.garvafen.basemoudle.utils.TypefaceManager;

public class LevelNameAdapter extends BaseRecyclerAdapter<HomeListBean> {
    private int selectedIndex = 0;

    public LevelNameAdapter(Context mContext) {
        super(mContext, R.layout.text_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, final int position, final HomeListBean itemData) {

        int resIds[] = {R.id.item_name};
        for (int i = 0; i < resIds.length; i++) {
            TextView tv = (TextView) holder.findView(resIds[i]);
            TypefaceManager.getInstance(mContext).applyTypeface(tv);// 字体替换
        }
        TextView  item_name = (TextView) holder.findView(R.id.item_name);
        RelativeLayout item_content_layout = (RelativeLayout) holder.findView(R.id.item_content_layout);

        if (position % 2 == 0) {
            holder.setVisible(R.id.division_tv, false);
        } else {
            holder.setVisible(R.id.division_tv, true);
        }
        item_name.setText(itemData.getLevelName()+"班");


        int right = 4;
        // Pixel width of the "、" character at a 14 dp text size, used to space the names.
        int itemDivision_tv = (int) StringUtils2.getTextWidth("、", StringUtils2.dip2px(BaseApplication.getInstance2(), 14f));

        // Turns the 4 dp offset into pixels. Even items use the separator width minus this offset
        // as their right margin.
        right = StringUtils2.dip2px(BaseApplication.getInstance2(), right);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) item_name.getLayoutParams();
        LinearLayout.LayoutParams one_layoutParams = (LinearLayout.LayoutParams) item_content_layout.getLayoutParams();
        // Passing 0 removes a rule. All three alignment rules are cleared so a recycled view does
        // not keep the rule from its earlier position.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
        if (position % 2 == 0) {
            // When the list has exactly one item, it is centered with no margin instead of being
            // pushed to the right edge.
            if (this.getData().size() == 1) {
                one_layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.setMargins(0, 0, 0, 0);
            } else {
                one_layoutParams.gravity = Gravity.RIGHT;
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp.setMargins(0, 0, itemDivision_tv - right, 0);
            }
        } else {
            one_layoutParams.gravity = Gravity.LEFT;
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.setMargins(itemDivision_tv, 0, 0, 0);
        }
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
