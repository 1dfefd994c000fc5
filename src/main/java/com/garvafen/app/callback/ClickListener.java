/*
 * Generic over the item type, so each layout binds its own data class.
 */
package com.garvafen.app.callback;

/**
 * 数据绑定布局里条目的点击处理，参数是该条目绑定的数据。
 */
public interface ClickListener<T> {
    void onClick(T item);
}
