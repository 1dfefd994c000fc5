package com.garvafen.app.network.callback;

/**
 * String callback used by the older request paths; it behaves as ResponseCallback2.
 */
public abstract class StringCallback extends ResponseCallback2 {
}
