package com.garvafen.app.interf;

/**
 * A page that can reload its content when its host asks it to.
 */
public interface Refreshable {
    void refresh();
}
