package app.player;

/**
 * Fires when a seek has finished.
 */
public interface SeekListener {

    /**
     * Called to notify the seek complete.
     */
    void onSeekComplete();
}
