package app.player;

/**
 * Reports the video dimensions whenever they change.
 */
public interface SizeListener {

    /**
     * Called to notify application the video size.
     * @param width The width of video
     * @param height The height of video
     */
    void onSizeChanged(int width, int height);
}
