/*
 * Adds a dismiss notification to the result callback, so implementers handle both.
 */
package com.garvafen.app.callback;

/**
 * 答题弹窗被关闭（而不是带回结果）时回调。
 */
public interface WindowCloseCallback extends WindowBackCallback {
    void onDismiss();
}
