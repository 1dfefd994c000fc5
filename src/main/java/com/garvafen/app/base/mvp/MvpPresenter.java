/*
 * Binds a presenter to an activity and its view, and later releases it.
 */
package com.garvafen.app.base.mvp;

import android.app.Activity;

public interface MvpPresenter<T> {
    void attach(Activity activity, T view);
    void detach();
}
