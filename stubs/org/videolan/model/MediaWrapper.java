// Stand-in for VLC for Android's media item class (org.videolan.model.MediaWrapper; no artifact has it): a
// playable location with a title and a start time.
package org.videolan.model;

import android.net.Uri;

public class MediaWrapper {
    private final Uri uri;
    private final String title;
    private final long time;

    public MediaWrapper(Uri uri, String title, long time) {
        this.uri = uri;
        this.title = title;
        this.time = time;
    }

}
