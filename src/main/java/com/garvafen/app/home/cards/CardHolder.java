/*
 * Base holder for the home cards; each subclass implements bind to fill its views from a
 * HomeSummaryItem and its index.
 */
package com.garvafen.app.home.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.home.summaryitem.HomeSummaryItem;

public abstract class CardHolder extends RecyclerView.ViewHolder {

    CardHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(HomeSummaryItem item, int itemIndex);
}
