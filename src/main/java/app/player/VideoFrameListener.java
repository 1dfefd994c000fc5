package app.player;

/**
 * Receives decoded video frames as raw bytes.
 */
public interface VideoFrameListener {

    /**
     * Called to deliver a video frame.
     * @param frame Video frame raw data
     * @param size Video frame size
     * @param width Video width
     * @param height Video height
     */
    void onVideoFrame(byte[] frame, int size, int width, int height, int ms, long msec);
}
