/*
 * Two callbacks: one fires when something starts and the other when it stops.
 */
package com.garvafen.app.callback;

public interface StartStopCallback {
    void onStart();

    void onStop();
}
