/*
 * Implementers must supply hideWaitDialog and the int and String forms of showWaitDialog;
 * waitDialogBack does nothing unless it is overridden.
 */
package com.garvafen.commonlib.base.callback;

import android.app.Activity;

import com.garvafen.commonlib.widget.WaitDialog;

/**
 * 显示/隐藏等待对话框，由 BaseActivity、BaseFragment、部分适配器和弹窗实现。
 * 不是每个实现类都提供全部重载，缺少的重载退回到 showWaitDialog(String)。
 */
public interface WaitDialogHandler {

    void hideWaitDialog();

    WaitDialog showWaitDialog(int resid);

    WaitDialog showWaitDialog(String message);

    /**
     * Implementations must therefore accept a null message.
     */
    default WaitDialog showWaitDialog() {
        return showWaitDialog((String) null);
    }

    /**
     * These defaults drop the activity and cancelable arguments; only an override can use them.
     */
    default WaitDialog showWaitDialog(String message, Activity activity) {
        return showWaitDialog(message);
    }

    default WaitDialog showWaitDialog(String message, boolean cancelable) {
        return showWaitDialog(message);
    }

    /** true：等待时不能用返回键/点外部关闭；false：可以关闭 */
    default void waitDialogBack(boolean isBack) {
    }
}
