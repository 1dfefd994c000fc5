package app.player;

/**
 * Receives playback errors. Small negative codes are generic, and the larger ones are
 * engine-specific.
 */
public interface ErrorListener {

    /**
     * Called to notify the error comes.
     * @param code Error code
     * @return whether the listener handled the error
     */
    boolean onError(int code);

    /**
     * Every code is negative, which keeps them apart from info codes.
     */
    int ERROR_UNKNOWN = -1;
    int ERROR_IO = -2;
    int ERROR_MALFORMED = -3;
    int ERROR_UNSUPPORTED = -4;
    int ERROR_TIMEOUT = -5;
    int ERROR_DECODE = -2003;
    int ERROR_NETWORK = -2008;
    int ERROR_SERVER = -9527;
    int ERROR_PERMISSION = -4410;
}
