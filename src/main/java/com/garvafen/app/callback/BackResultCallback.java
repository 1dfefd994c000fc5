/*
 * Implementers must provide both methods, even when a sender only ever uses one form.
 */
package com.garvafen.app.callback;

/**
 * 结果回调：单值结果走 OnBackResult(Object)，多值结果（如上传的 路径/key/是否成功/进度）走四参数版本。
 */
public interface BackResultCallback {
    void OnBackResult(Object result);

    void OnBackResult(Object value1, Object value2, Object value3, Object value4);
}
