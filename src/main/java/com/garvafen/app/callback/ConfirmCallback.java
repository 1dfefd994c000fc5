package com.garvafen.app.callback;

/**
 * 页面（通常是 ViewPager 里的 Fragment）完成一次操作后通知宿主。
 */
public interface ConfirmCallback {
    void onDone();
}
