package app.player;

/**
 * Fires once playback reaches the end.
 */
public interface CompletionListener {
    /**
     * Called to notify the playback complete.
     */
    void onCompletion();
}
