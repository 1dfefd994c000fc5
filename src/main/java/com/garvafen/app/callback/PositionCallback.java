/*
 * Single-method callback that passes an int position to its listener.
 */
package com.garvafen.app.callback;

public interface PositionCallback {
    void onPositionSet(int position);
}
