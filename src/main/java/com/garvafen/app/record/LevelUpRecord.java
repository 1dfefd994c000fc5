/*
 * Process-wide single holder of one pending page object, guarded by the instance lock:
 * update(Object) records it, update(false) clears it, and matches compares the record with equals.
 */
package com.garvafen.app.record;

/**
 * 记下升级弹窗该在哪个页面显示：升级发生时页面不适合弹出，就记下当前页面，回到该页面时再弹。
 */
public class LevelUpRecord {

    private static final LevelUpRecord instance = new LevelUpRecord();

    /** 记下的页面，null 表示没有待显示的升级 */
    private Object page;

    public static LevelUpRecord getInstance() {
        return instance;
    }

    /**
     * 记下页面。
     */
    public synchronized void update(Object page) {
        this.page = page;
    }

    /**
     * false 清除记录（升级已显示）；true 不改变记录。
     */
    public synchronized void update(boolean pending) {
        if (!pending) {
            this.page = null;
        }
    }

    /**
     * 有记录且就是这个页面时返回 true。
     */
    public synchronized boolean matches(Object current) {
        return page != null && page.equals(current);
    }
}
