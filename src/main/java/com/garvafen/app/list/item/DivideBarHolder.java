/*
 * Row holder that draws a DividerItem as a line of its color, height and side margins. The line's
 * RelativeLayout params are fetched once in the constructor and changed in place on each bind.
 */
package com.garvafen.app.list.item;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.list.holder.BaseItemHolder;

public class DivideBarHolder extends BaseItemHolder {
    private View divideLine;
    private int viewType;
    private RelativeLayout.LayoutParams layoutParams;

    public DivideBarHolder(Context context, View v, int viewType) {
        super(v);
        this.viewType = viewType;
        if (v != null) {
            divideLine = v.findViewById(R.id.divide_line);
            layoutParams = (RelativeLayout.LayoutParams) divideLine.getLayoutParams();
        }
    }

    private int position;
    private ListItem item;

    @Override
    public void bind(ListItem item, int position) {
        this.position = position;
        this.item = item;

        // bind requires a DividerItem: any other ListItem makes this cast throw, and a null item
        // is skipped.
        DividerItem dividerItem = (DividerItem) item;

        if (dividerItem != null) {
            divideLine.setBackgroundColor(dividerItem.getColor());

            layoutParams.height = dividerItem.getHeight();
            layoutParams.leftMargin = dividerItem.getMargin();
            layoutParams.rightMargin = dividerItem.getMargin();
        }
    }
}
