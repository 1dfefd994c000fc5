/*
 * Handles the reply to a practice restart request. Both error and success clear the activity's
 * resetInProgress flag. On success it also releases all audio players, opens a fresh practice
 * screen with isDo 0 and the current evaluation id, class id and title, and finishes the current
 * screen.
 */
package com.garvafen.app.view.activity;

import android.content.Intent;

import com.garvafen.app.network.callback.ResponseCallback2;
import com.garvafen.app.util.AudioPlayerManager;

import okhttp3.Call;

class PracticeRestartCallback extends ResponseCallback2 {
    final PracticeActivity activity;

    PracticeRestartCallback(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e) {
        // Cleared on failure as well, so the flag does not stay set after a failed request.
        activity.resetInProgress = false;
    }

    @Override
    public void onResponse(String response) {
        activity.resetInProgress = false;
        // Audio is released before the new screen starts, so no player from this screen keeps
        // playing.
        AudioPlayerManager.releaseAll();
        Intent intent = new Intent();
        intent.putExtra("isDo", 0);
        intent.putExtra("evaluation_id", activity.evaluationId);
        intent.putExtra("class_id", activity.classId);
        intent.putExtra("title", activity.practiceTitle);
        intent.setClass(activity, PracticeActivity.class);
        activity.startActivity(intent);
        activity.finish();

    }
}
