/*
 * Summary row with no data whose getType reports DEFAULT.
 */
package com.garvafen.app.home.summaryitem;

public class BlankItem implements HomeSummaryItem{


    @Override
    public int getType() {
        return HomeSummaryItem.DEFAULT;
    }
}
