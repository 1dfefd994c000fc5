/*
 * Groups a list of recommendation entries into one summary row typed RECOMMEND_LIST, where
 * RecommendItem carries a single entry of the same type.
 */
package com.garvafen.app.home.summaryitem;

import com.garvafen.app.bean.BLHomeSummaryBottomBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendListItem implements HomeSummaryItem {
    /**
     * The initial empty list is replaced by the constructor argument, so getRecommends returns the
     * caller's list, null included.
     */
    private List<BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX> recommends = new ArrayList<>();

    public RecommendListItem(List<BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX> recommends) {
        this.recommends = recommends;
    }

    public List<BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX> getRecommends() {
        return recommends;
    }

    @Override
    public int getType() {
        return HomeSummaryItem.RECOMMEND_LIST;
    }
}
