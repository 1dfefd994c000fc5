/*
 * Each of the three buttons has its own method, and all three must be implemented.
 */
package com.garvafen.app.callback;

/**
 * 两个按钮加关闭按钮的弹窗的点击回调。
 */
public interface DialogButtonListener {
    void onLeftClick();

    void onRightClick();

    void onCloseClick();
}
