// Stand-in for libVLC's org.videolan.libvlc.MediaPlayer (the native libvlc is not used): only its Event type is
// named by the app.
package org.videolan.libvlc;

public class MediaPlayer {

    /** An event of the player; type says which. */
    public static class Event {
        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }
}
