package com.garvafen.app.callback;

/**
 * 通用事件回调，参数个数和类型由发送方约定（如 下载事件 onEvent(type, url, progress, total)）。
 */
public interface EventCallback {
    void onEvent(Object... objects);
}
