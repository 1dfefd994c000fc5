// Stand-in for libVLC's org.videolan.libvlc.Media (the 72 MB native libvlc is not used): only its Event type is
// named by the app.
package org.videolan.libvlc;

public class Media {

    /** An event about a media item; type says which. */
    public static class Event {
        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }
}
