/*
 * Wraps a single InfortionBean.DataBean.ListBean reference, which stays null until setListBean is
 * called.
 */
package com.garvafen.app.bean;

import java.util.List;

/**
 * Plain holder the screens fill and read.
 */
public class TagBean {
    private InfortionBean.DataBean.ListBean listBean;

    public InfortionBean.DataBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(InfortionBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }
}
