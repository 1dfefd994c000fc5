/*
 * Wraps the home page's banner list as one summary row whose getType reports BANNER.
 */
package com.garvafen.app.home.summaryitem;

import com.garvafen.app.bean.HomeBannerBean;

import java.util.ArrayList;
import java.util.List;

public class BannerItem implements HomeSummaryItem {

    /**
     * The empty list is replaced in the constructor, so getBanners returns the caller's list as
     * given, even null.
     */
    private List<HomeBannerBean> banners = new ArrayList<>();
    public BannerItem(List<HomeBannerBean> bannerBeanList) {
        this.banners = bannerBeanList;
    }

    public List<HomeBannerBean> getBanners() {
        return banners;
    }

    @Override
    public int getType() {
        return HomeSummaryItem.BANNER;
    }
}
