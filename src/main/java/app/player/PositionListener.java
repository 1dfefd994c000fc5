package app.player;

/**
 * Reports position changes in milliseconds, as an int.
 */
public interface PositionListener {

    /**
     * Called on playback position changed, you can update play status according to this data.
     * @param msec The current position (in milliseconds).
     */
    void onPosition(int msec);
}
