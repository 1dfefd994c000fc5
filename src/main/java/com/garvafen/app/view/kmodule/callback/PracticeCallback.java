/*
 * Receives updates pushed by GrammarViewModel and GrammarNewViewModel, such as load status, page
 * progress and the all-done signal.
 */
package com.garvafen.app.view.kmodule.callback;

public interface PracticeCallback {
    void showStatus(int statusCode);
    void showProgress(int index, int total);
    void showAnswer(int index, int score, int errorScore, String sentence, int examScore, int examMaxScore);
    void setSubmitEnabled(boolean enabled);
    void onAllDone();
    void onPageEnd();
}
