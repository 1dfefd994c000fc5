/*
 * Single-method callback with no arguments, run when its owner triggers it.
 */
package com.garvafen.app.callback;

public interface TaskCallback {
    void onExecute();
}
