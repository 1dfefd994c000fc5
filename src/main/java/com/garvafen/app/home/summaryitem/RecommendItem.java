/*
 * Wraps one recommendation entry as a summary row typed RECOMMEND; RecommendListItem carries a
 * list of the same entry type under RECOMMEND_LIST instead.
 */
package com.garvafen.app.home.summaryitem;

import com.garvafen.app.bean.BLHomeSummaryBottomBean;

public class RecommendItem implements HomeSummaryItem {

    private BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX recommend;
    public RecommendItem(BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX recommend) {
        this.recommend = recommend;
    }

    public BLHomeSummaryBottomBean.DataBean.RecommendsBean.ListBeanX getRecommend() {
        return recommend;
    }

    @Override
    public int getType() {
        return HomeSummaryItem.RECOMMEND;
    }
}
