package com.garvafen.app.homework.callback;

/**
 * 作业列表适配器回调给宿主的接口（BaseHomeworkAdapter.setCallback）。
 */
public interface HomeworkCallback {
}
