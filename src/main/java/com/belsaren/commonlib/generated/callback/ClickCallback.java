/*
 * Turns a view click into a call on a shared ClickListener, passing the source id fixed at
 * construction so one listener can serve several views and tell them apart.
 */
package com.belsaren.commonlib.generated.callback;

public final class ClickCallback implements android.view.View.OnClickListener {
    final ClickListener mListener;
    /**
     * Never changes after construction, so every click from this callback reports the same id.
     */
    final int mSourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View arg0) {
        mListener._internalCallbackOnClick(mSourceId, arg0);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
