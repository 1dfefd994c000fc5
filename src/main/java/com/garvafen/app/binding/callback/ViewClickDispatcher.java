/*
 * Adapts View.OnClickListener to ClickCallback: each instance keeps the integer position given at
 * construction and forwards every click to the callback with that position and the clicked view.
 */
package com.garvafen.app.binding.callback;

import android.view.View;

public final class ViewClickDispatcher implements android.view.View.OnClickListener {
    public ViewClickDispatcher(ClickCallback clickcallback, int i) {
        mCallback = clickcallback;
        mPosition = i;
    }

    @Override
    public void onClick(View view) {
        mCallback._internalCallbackOnClick(mPosition, view);
    }

    final ClickCallback mCallback;
    final int mPosition;

    public interface ClickCallback {

        public abstract void _internalCallbackOnClick(int i, View view);
    }
}
