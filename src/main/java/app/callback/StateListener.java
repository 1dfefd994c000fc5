/*
 * Listener contract that receives integer state codes and integer progress values.
 */
package app.callback;

public interface StateListener {
    void onStateChanged(int state);

    void onProgress(int progress);
}
