/*
 * Single-method callback that reports a new int index to its listener.
 */
package com.garvafen.app.callback;

public interface IndexChangeCallback {
    void onIndexChanged(int index);
}
