/*
 * Holds a single news bean as a summary row; getType reports VERSION_EVALUATE, so code that
 * switches on the type handles it under that code.
 */
package com.garvafen.app.home.summaryitem;

import com.garvafen.app.bean.BLHomeSummaryTopBean;

public class NewsItem implements HomeSummaryItem {

    private BLHomeSummaryTopBean.DataBean.NewsBean news;
    public NewsItem(BLHomeSummaryTopBean.DataBean.NewsBean news) {
        this.news = news;
    }

    public BLHomeSummaryTopBean.DataBean.NewsBean getNews() {
        return news;
    }

    @Override
    public int getType() {
        return HomeSummaryItem.VERSION_EVALUATE;
    }
}
