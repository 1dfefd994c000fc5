package app.player;

/**
 * Receives playback status events as a code plus a value. The meaning of the value depends on the
 * code.
 */
public interface InfoListener {

    /**
     * Called to deliver some information after request.
     * @param code Info code
     * @param value update of value of information, according specific type.
     */
    void onInfo(int code, int value);

    int INFO_UNKNOWN = 1;
    int INFO_RENDERING_START = 3; //Already rendered for first time
    int INFO_BAD_INTERLEAVING = 200;
    int INFO_NOT_SEEKABLE = 340; // The input url does not support Seek
    /**
     * Buffering start and end come as a pair, bracketing each stall.
     */
    int INFO_BUFFERING_START = 701; // Player start to buffer
    int INFO_BUFFERING_END = 702; // Player finished buffering
    int INFO_METADATA_UPDATE = 802;
    int INFO_SEEK_RENDERING_START = 901; //First AV rendering after Seek
    /**
     * The value carries the new rotation.
     */
    int INFO_ROTATION_CHANGED = 10001;
    int INFO_AUDIO_RENDERING_START = 10002;
    int INFO_VIDEO_FRAME_RATE = 10003;
    int INFO_SUBTITLE_UPDATE = 10004;
    int INFO_PROGRESS = 10005;
    int INFO_STREAM_SWITCH = 20001;
    int INFO_CACHE_HIT = 20002;
    int INFO_CACHE_MISS = 20003;
    int INFO_NETWORK_SPEED = 20004;
    /**
     * These codes sit out of numeric order, so look them up by name, never by range.
     */
    int INFO_PORT_SELECTED = 8088;
    int INFO_CODEC_SELECTED = 1345;
    int INFO_SCREEN_MODE = 565;
    int INFO_LIVE_DELAY = 30008;
    int INFO_LIVE_RECONNECT = 30009;
}
