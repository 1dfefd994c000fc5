/*
 * Data-free summary row whose getType reports PLACE_HOLDER, the only negative code.
 */
package com.garvafen.app.home.summaryitem;

public class PlaceholderItem implements HomeSummaryItem{

    @Override
    public int getType() {
        return HomeSummaryItem.PLACE_HOLDER;
    }
}
