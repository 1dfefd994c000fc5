/*
 * Hands over the MaterialListAdapter itself, so the receiver can act on its data.
 */
package com.garvafen.app.callback;

import com.garvafen.app.adapter.MaterialListAdapter;

/**
 * 列表数据有变化时通知宿主刷新。
 */
public interface DataCallback {
    void onData(MaterialListAdapter adapter);
}
