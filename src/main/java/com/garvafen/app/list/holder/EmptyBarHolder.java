/*
 * Row holder that paints its FrameLayout with the color carried by a ColorItem.
 */
package com.garvafen.app.list.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.garvafen.app.R;
import com.garvafen.app.list.item.ColorItem;
import com.garvafen.app.list.item.ListItem;

public class EmptyBarHolder extends BaseItemHolder {
    private FrameLayout frameLayout;
    private int viewType;

    public EmptyBarHolder(Context context, View v, int viewType) {
        super(v);
        this.viewType = viewType;
        // A null view leaves frameLayout null, and bind then paints nothing.
        if (v != null) {
            frameLayout = (FrameLayout) v.findViewById(R.id.frameLayout);
        }
    }

    private int position;
    private ListItem item;

    @Override
    public void bind(ListItem item, int position) {
        this.position = position;
        this.item = item;
        // bind requires a ColorItem; passing any other ListItem makes this cast throw.
        int color = ((ColorItem) item).getColor();
        // -1 keeps the layout's own background
        if (this.frameLayout != null && color != -1) {
            this.frameLayout.setBackgroundColor(color);
        }
    }
}
