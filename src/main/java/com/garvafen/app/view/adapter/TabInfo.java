package com.garvafen.app.view.adapter;

import android.os.Bundle;

/**
 * One tab of ViewPageFragmentAdapter: title, tag, icon, the fragment class shown and its arguments.
 */
public final class TabInfo {
    public final String title;
    public final String tag;
    public final int icon;
    public final Class<?> clss;
    public final Bundle args;

    public TabInfo(String title, String tag, int icon, Class<?> clss, Bundle args) {
        this.title = title;
        this.tag = tag;
        this.icon = icon;
        this.clss = clss;
        this.args = args;
    }
}
