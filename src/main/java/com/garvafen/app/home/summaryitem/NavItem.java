/*
 * Wraps a nav list plus an int position as one summary row typed NAV; both values are kept exactly
 * as passed and read back through getters.
 */
package com.garvafen.app.home.summaryitem;

import com.garvafen.app.bean.BLHomeSummaryTopBean;

import java.util.List;

public class NavItem implements HomeSummaryItem{
    private List<BLHomeSummaryTopBean.DataBean.NavBean> navs;
    /**
     * Defaults to 0, but the only constructor always overwrites it.
     */
    private int navPosition = 0;

    public NavItem(List<BLHomeSummaryTopBean.DataBean.NavBean> navs, int navPosition) {
        this.navs = navs;
        this.navPosition = navPosition;

    }

    public int getNavPosition() {
        return navPosition;
    }

    public List<BLHomeSummaryTopBean.DataBean.NavBean> getNavs() {
        return navs;
    }

    @Override
    public int getType() {
        return HomeSummaryItem.NAV;
    }
}
