package app.player;

/**
 * Receives audio frames, either raw or compressed depending on the type.
 */
public interface AudioFrameListener {

    /**
     * Called to deliver an audio frame.
     * @param frame Audio frame raw data or compressed data
     * @param size Audio frame size
     * @param rate Audio sample rate
     * @param channels Audio channel number
     */
    void onAudioFrame(byte[] frame, int size, int rate, int channels, int ms, long msec);

    // raw audio data
    int TYPE_DEFAULT = 0;

    // compressed audio data
    int TYPE_COMPRESSED = 2;
}
