/*
 * Receives result-screen updates from LessonResultViewModel: load state, stars, part completion,
 * next lesson and a sound cue.
 */
package com.garvafen.app.view.kmodule.callback;

import org.json.JSONObject;

public interface LessonCallback {
    void showLessonState(int statusCode);
    void showPartList(JSONObject partList, boolean allDone);
    void showStars(int stars);
    void showNextLesson(int nextLessonId, int nextPartIsDo);
    void playAudio();
}
