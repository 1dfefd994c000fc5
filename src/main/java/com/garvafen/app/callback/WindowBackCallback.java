/*
 * Single-method callback that receives the answer result bean.
 */
package com.garvafen.app.callback;

import com.garvafen.app.bean.ToefWindowBackBean;

/**
 * 答题弹窗关闭时带回答题结果。
 */
public interface WindowBackCallback {
    void onWindowBack(ToefWindowBackBean bean);
}
