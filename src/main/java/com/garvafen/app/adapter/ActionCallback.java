/*
 * Declares one callback, onAction, taking no arguments and returning nothing.
 */
package com.garvafen.app.adapter;

public interface ActionCallback {
    void onAction();
}
