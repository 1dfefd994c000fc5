package com.garvafen.app.network.callback;

/**
 * String callback under its older name; it behaves as ResponseCallback2.
 */
public abstract class ResponseCallback extends ResponseCallback2 {
}
