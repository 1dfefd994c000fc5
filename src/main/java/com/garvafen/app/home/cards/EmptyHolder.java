/*
 * Backs the TYPE_EMPTY card: it looks up no views, and bind only stores the item and position, so
 * the card shows whatever bl_item_empty_bar lays out.
 */
package com.garvafen.app.home.cards;

import android.content.Context;
import android.view.View;

import com.garvafen.app.adapter2.ContentGridAdapter;
import com.garvafen.app.home.summaryitem.HomeSummaryItem;
import com.garvafen.basemoudle.utils.ClickUtils;

public class EmptyHolder extends CardHolder implements View.OnClickListener {
    private ContentGridAdapter.GridItemListener listener;
    private HomeSummaryItem item;
    private int position;
    private int viewType;

    /**
     * The context argument fits the factory's common constructor shape but is not kept.
     */
    public EmptyHolder(Context context, View itemView, int viewType, ContentGridAdapter.GridItemListener listener) {
        super(itemView);
        this.viewType = viewType;
        this.listener = listener;

    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
    }


    @Override
    public void bind(HomeSummaryItem item, int position) {
        this.position = position;
        this.item = item;
    }
}
