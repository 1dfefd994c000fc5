/*
 * Varargs with no fixed order; sender and receiver must agree on each position.
 */
package com.garvafen.app.callback;

/**
 * 条目点击回调，参数由调用方约定（位置、路径等）。
 */
public interface ClickedListener {
    void onClicked(Object... objects);
}
