/*
 * Callback contract that hands one action a variable list of arguments.
 */
package com.garvafen.app.adapter.listener;

public interface ActionCallback {
    void onAction(Object... params);
}
