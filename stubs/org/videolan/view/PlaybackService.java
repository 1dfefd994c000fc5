// Stand-in for VLC for Android's playback service (PlaybackService; no artifact has it, and it drives the libvlc
// player, which cannot run here). It keeps the loaded list and the play state and tells its callbacks, but plays
// no sound: time stays 0 and length is unknown (0).
package org.videolan.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.model.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

public class PlaybackService extends Service {
    private final List<Callback> callbacks = new ArrayList<>();
    private final List<MediaWrapper> mediaList = new ArrayList<>();
    private int currentIndex = -1;
    private boolean playing;
    private long time;

    /** Told about changes of the service's state and its player. */
    public interface Callback {
        void update();

        void updateProgress(int type);

        void onMediaEvent(Media.Event event);

        void onMediaPlayerEvent(MediaPlayer.Event event);
    }

    /** A connection to the service. */
    public static class Client {

        public interface Callback {
            void onConnected(PlaybackService service);

            void onDisconnected();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Replaces the list and starts at position. */
    public void load(List<MediaWrapper> list, int position) {
        mediaList.clear();
        if (list != null) {
            mediaList.addAll(list);
        }
        currentIndex = mediaList.isEmpty() ? -1 : Math.max(0, Math.min(position, mediaList.size() - 1));
        time = 0;
        playing = currentIndex >= 0;
        notifyUpdate();
    }

    public void play() {
        if (currentIndex >= 0) {
            playing = true;
            notifyUpdate();
        }
    }

    public void pause() {
        playing = false;
        notifyUpdate();
    }

    public void stop() {
        playing = false;
        time = 0;
        currentIndex = -1;
        mediaList.clear();
        notifyUpdate();
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getTime() {
        return time;
    }

    public long getLength() {
        return 0;
    }

    public void setTime(long time) {
        this.time = Math.max(0, time);
    }

    private void notifyUpdate() {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.update();
        }
    }
}
