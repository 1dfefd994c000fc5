package com.garvafen.app.adapter;

import android.os.Bundle;

/**
 * One tab of ViewPagerTabAdapter: title, tag (id), icon, the fragment class shown and its arguments.
 * Callers pass the shown title first, e.g. addTab("待完成", "ASSIGNMENT_WAITING", ...).
 */
public final class TabInfo {
    public final String title;
    public final String tag;
    public final int iconResId;
    public final Class<?> clss;
    public final Bundle args;

    public TabInfo(String title, String tag, int iconResId, Class<?> clss, Bundle args) {
        this.title = title;
        this.tag = tag;
        this.iconResId = iconResId;
        this.clss = clss;
        this.args = args;
    }
}
