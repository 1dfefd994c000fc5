/*
 * It has a single abstract method, so callers can pass a lambda.
 */
package com.garvafen.commonlib.base.callback;

/**
 * 单个布尔结果的回调，例如对话框被返回键关闭时（true 表示允许关闭）。
 */
public interface ResultListener {

    void onResult(boolean result);
}
