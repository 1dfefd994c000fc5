package app.player;

/**
 * Receives the raw metadata bytes of a stream.
 */
public interface MetadataListener {

    /**
     * Called to deliver the metadata of streams.
     * @param metaData metadata bytes
     */
    void onMetadata(byte[] metaData);

    /**
     * Fixed metadata block length, in bytes.
     */
    int METADATA_SIZE = 16;
}
