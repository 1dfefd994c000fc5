/*
 * Arguments arrive untyped, so the receiver must cast each one by its agreed position.
 */
package com.garvafen.app.callback;

/**
 * 通用调用回调，参数由调用方约定（如 onInvoke(tabIndex, unreadCount)）。
 */
public interface InvokeCallback {
    void onInvoke(Object... params);
}
