/*
 * Single-method callback that reports the selected int index to its listener.
 */
package com.garvafen.app.callback;

public interface SelectionCallback {
    void onSelected(int index);
}
