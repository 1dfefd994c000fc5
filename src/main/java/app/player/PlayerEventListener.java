package app.player;

/**
 * Listener of the player engine's own events; MediaPlayerWrapper hands it to the engine when the
 * engine is built or through setListener.
 */
public interface PlayerEventListener {
}
