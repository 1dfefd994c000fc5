package app.player;

/**
 * Reports download progress into the local cache.
 */
public interface BufferingListener {

    /**
     * Called to update the download buffer
     * @param percent the percentage of the resource has been downloaded to the local cache.
     */
    void onBufferingUpdate(int percent);
}
