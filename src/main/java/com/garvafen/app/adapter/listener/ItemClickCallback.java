/*
 * Reports a click on the item at a given index within a DynmicListBean list.
 */
package com.garvafen.app.adapter.listener;

import com.garvafen.app.bean.DynmicListBean;

import java.util.List;

public interface ItemClickCallback {
    void onItemsClick(List<DynmicListBean> items, int index);
}
