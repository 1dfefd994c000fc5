/*
 * Runs five seconds after PicBookCallback parses a response: it logs the fragment's weekBean
 * message, or "null" when there is none. When the bean passes the check below and the request was
 * not silent, it sets the fragment's error layout to NETWORK_ERROR.
 */
package com.garvafen.app.view.fragment;

import com.yixia.camera.util.Log;
import com.garvafen.commonlib.widget.EmptyLayout;

class DelayedCheckTask implements Runnable {

    final PicBookCallback callback;

    DelayedCheckTask(PicBookCallback  z) {
        callback = z;
    }

    @Override
    public void run() {
        Log.d("ddddd", callback.fragment.weekBean != null ? callback.fragment.weekBean.getMessage(): "null");
        if (callback.fragment.weekBean != null && callback.fragment.weekBean.equals("")) {
            if (!callback.isSilent && callback.fragment.errorLayout != null) {
                callback.fragment.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }
    }
}
