/*
 * Both methods must be implemented; each sender picks the form that fits its result.
 */
package com.garvafen.app.callback;

/**
 * 上传结果回调：OnBackResult(是否成功, 服务器路径或消息, 本地路径或结果串)；单值结果走 OnBackResult(Object)。
 */
public interface BackResultHandler {
    void OnBackResult(boolean isSuccess, String msg, String result);

    void OnBackResult(Object result);
}
