/*
 * ENABLED when the app's notifications are on, otherwise DISABLED.
 */
package lib.tools.push;

/**
 * 推送状态：PushHelper.install 的结果。
 */
public enum PushStatus {
    ENABLED,
    DISABLED
}
