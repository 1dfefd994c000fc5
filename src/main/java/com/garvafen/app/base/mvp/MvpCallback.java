/*
 * Lets a view hear when work ends, or fails with an integer code.
 */
package com.garvafen.app.base.mvp;

public interface MvpCallback {
    void onFinish();
    void onFailure(int code);
}
