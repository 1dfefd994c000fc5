/*
 * Three download reports: a percentage, a status change with current and total counts, and the
 * same change with a view attached.
 */
package com.garvafen.app.callback;

/**
 * 下载状态回调。
 */
public interface StatusCallback {
    /**
     * 下载进度（百分比）
     */
    void inProgress(int progress);

    void onStatusChanged(boolean isSuccess, String url, int current, int total);

    /**
     * 同 onStatusChanged，另带上显示进度的视图（如 DownProgressView）。
     */
    void onStatusDetail(boolean isSuccess, String url, int current, int total, Object view);
}
