/*
 * Callback pair for a loading indicator: show it, or switch it on and off.
 */
package com.garvafen.app.callback;

/**
 * 加载提示：onShow 显示，onToggle(true/false) 切换。
 */
public interface ToggleCallback {
    void onToggle(boolean on);

    void onShow();
}
