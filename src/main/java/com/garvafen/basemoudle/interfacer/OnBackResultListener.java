/*
 * Single-method callback that delivers one untyped result object back to a caller.
 */
package com.garvafen.basemoudle.interfacer;

public interface OnBackResultListener {
    void OnBackResult(Object result);
}
