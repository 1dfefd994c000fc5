/*
 * Parses the response code off the main thread, then posts a ResultHandler to the UI thread of the
 * fragment's activity.
 */
package com.garvafen.app.newstudy.fragment;

import android.app.Activity;

import com.garvafen.app.bean.CodeMessageBean;
import com.garvafen.app.util.JsonParser;

class LoadTask implements Runnable {
    final AssignmentCallback callback;
    final String response;

    LoadTask(AssignmentCallback callback, String response) {
        this.callback = callback;
        this.response = response;

    }

    @Override
    public void run() {
        CodeMessageBean result = JsonParser.parseResultCode(response);
        Activity activity = callback.fragment.getActivity();
        // If the fragment is no longer attached to an activity, the parsed result is dropped and
        // nothing on screen is updated.
        if (activity != null) {
            activity.runOnUiThread(new ResultHandler(this, result));
        }
    }
}
