/*
 * Callback for a page's view clicks and one general-purpose action.
 */
package com.garvafen.app.callback;

import android.view.View;

/**
 * 页面视图事件：防重复点击后分发的点击，以及通用动作。
 */
public interface ViewActionCallback {
    void onViewClick(View v);

    void onAction();
}
