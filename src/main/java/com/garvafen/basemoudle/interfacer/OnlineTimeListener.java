/*
 * Timer-style callback that gets a millisecond value on each tick and a stop notice.
 */
package com.garvafen.basemoudle.interfacer;

public interface OnlineTimeListener {
    void onTick(long millis);
    void onStop();
}
