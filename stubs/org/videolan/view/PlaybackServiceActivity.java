// Stand-in for VLC for Android's PlaybackServiceActivity (only its client helper is used; no artifact has it).
// Binding is replaced by one process-wide PlaybackService stand-in: connect() hands it to the callback at once,
// disconnect() tells the callback the connection is gone. The service keeps its state between connections.
package org.videolan.view;

import android.app.Activity;

public class PlaybackServiceActivity {

    private static PlaybackService service;

    static synchronized PlaybackService getService() {
        if (service == null) {
            service = new PlaybackService();
        }
        return service;
    }

    /** Connects a screen or controller to the playback service. */
    public static class PlaybackClientHelper {
        private final Activity activity;
        private final PlaybackService.Client.Callback callback;
        private boolean connected;

        /** startService: whether connecting also starts the service (it always exists here). */
        public PlaybackClientHelper(Activity activity, PlaybackService.Client.Callback callback, boolean startService) {
            this.activity = activity;
            this.callback = callback;
        }

        public void connect() {
            if (!connected) {
                connected = true;
                callback.onConnected(getService());
            }
        }

        public void disconnect() {
            if (connected) {
                connected = false;
                callback.onDisconnected();
            }
        }
    }
}
