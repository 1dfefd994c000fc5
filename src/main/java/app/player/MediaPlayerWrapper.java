/*
 * Wraps an engine MediaPlayer instance behind named methods, passing most calls straight through
 * and adding only a few checks and conversions of its own. The engine is built once in the
 * constructor and lives in the player field until release() clears it. A paused flag, set by
 * start() and pause(), lets release() pause a playing engine before freeing it. setSpeed packs its
 * argument into a single int before forwarding, and the static setDeviceId stores an id in shared
 * preferences without touching any player.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.qiniu.qplayer.mediaEngine.MediaPlayer;

import com.garvafen.basemoudle.utils.LogUtils;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

public class MediaPlayerWrapper {

    /**
     * Log tag for the message written by setLooping.
     */
    private static final String TAG = "PLMediaPlayer";

    /**
     * Set to null by release(); after that, methods without a null check throw
     * NullPointerException, while getBufferedPosition and getCurrentPosition return -1 and
     * setSurface, stop and pause do nothing.
     */
    private MediaPlayer player;

    /**
     * Starts true, so release() on a wrapper that was never started skips the pause step; start()
     * clears it only after the engine call returns without throwing.
     */
    private boolean paused = true;
    private Map<String, String> headers = null;

    private PlayerEventListener listener = null;

    public MediaPlayerWrapper(Context context) {
        this(context, null);
    }

    /**
     * The engine gets the application context instead of the caller's. The listener may be null,
     * which is what the one-argument constructor passes.
     */
    public MediaPlayerWrapper(Context context, PlayerEventListener listener) {
        player = new MediaPlayer(context.getApplicationContext(), listener);
    }

    public void setListener(PlayerEventListener listener) {
        // A null listener is ignored here, so this method cannot clear a listener set earlier.
        if (listener == null) {
            return;
        }
        player.a(listener);
    }

    public void setDataSource(String path) {
        player.c(path);
    }

    public void setDisplay(SurfaceHolder sh) {
        player.a(sh);
    }

    public void seekTo(long msec) throws IllegalStateException {
        // The long is narrowed to int, so values above Integer.MAX_VALUE wrap to other numbers,
        // often negative ones.
        player.a((int) msec);
    }

    public void setCacheDir(String dir) {
        player.b(dir);
    }

    public int getAudioSessionId() {
        return player.l();
    }

    public long getBufferedPosition() {
        return player != null ? player.h() : -1;
    }

    public void setSurface(Surface s) {
        if (player != null) {
            player.a(s);
        }
    }

    public int getAudioBitrate() {
        return player.m();
    }

    public void setTimeout(long timeout) {
        player.a(Long.valueOf(timeout));
    }

    public void setPreview(boolean preview) {
        player.b(preview);
    }

    public void setMute(boolean mute) {
        player.a(mute);
    }

    public int getAudioChannels() {
        return player.q();
    }

    public void setCacheMode(Context context, int mode) {
        player.a(context, mode);
    }

    public void setDisplaySize(int width, int height, int sarNumerator, int sarDenominator) {
        player.a(width, height, sarNumerator, sarDenominator);
    }

    public void setDataSourceWithHeaders(String uri, Map<String, String> headers) throws IOException {
        player.a(uri, headers);
    }

    public boolean setFrameDropping(int drop) {
        return player.b(drop);
    }

    public boolean setSpeed(float speed) {
        // Rejects speeds outside 0.1 to 32. Because the range test is negated, it also rejects
        // NaN, for which both comparisons are false.
        if (!(speed >= 0.1 && speed <= 32)) return false;

        StringBuilder quality_read = new StringBuilder();
        // Puts speed×100, truncated, as four hex digits in the upper 16 bits and the constant
        // 0x0064 (100) in the lower 16. For 1.5 this gives 150 = "96", padded to "0096", then
        // "00960064", which parses to 9830500. At 32 the high part is 3200 = "0C80", so four
        // digits always suffice and the result stays a positive int.
        quality_read.append(Integer.toHexString((int) (speed * 100)));

        while (quality_read.length() < 4){
            quality_read.insert(0, '0');
        }

        quality_read.append("0064");
        int playSpeedValue = Integer.valueOf(quality_read.toString(), 16);
        // The packed value goes to the same int-taking engine method that setFrameDropping uses.
        return player.b(playSpeedValue);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        // Only the first value reaches the engine, and rightVolume is dropped.
        player.a(leftVolume);
    }

    public void setUserAgent(String agent) {
        player.a(agent);
    }

    public void setPositionListener(PositionListener listener){
        player.a(listener);
    }

    public void setInfoListener(InfoListener listener) {
        player.a(listener);
    }

    public void setCompletionListener(CompletionListener listener) {
        player.a(listener);
    }

    public void setErrorListener(ErrorListener listener) {
        player.a(listener);
    }

    public void setBufferingListener(BufferingListener listener) {
        player.a(listener);
    }

    public void setSizeListener(SizeListener listener) {
        player.a(listener);
    }

    public void setSeekListener(SeekListener listener) {
        player.a(listener);
    }

    public void setAudioFrameListener(AudioFrameListener listener) {
        player.a(listener);
    }

    public void setVideoFrameListener(VideoFrameListener listener) {
        player.a(listener);
    }

    public void setMetadataListener(MetadataListener listener) {
        player.a(listener);
    }

    public String getVersion() {
        return player.r();
    }

    public long getCurrentPosition() {
        return player != null ? player.i() : -1;
    }

    public BigInteger getBitrate() {
        return player.w();
    }

    public HashMap<String, String> getMetadata() {
        return player.v();
    }

    public PlayerState getState() {
        return player.g();
    }

    public String getFormat() {
        return player.x();
    }

    public long getTotalBytes() {
        return player.t();
    }

    public long getBufferedBytes() {
        return player.u();
    }

    public int getBufferPercent() {
        return player.o();
    }

    public long getDuration() {
        return player.n();
    }

    public int getVideoWidth() {
        return player.p();
    }

    public int getVideoHeight() {
        return player.k();
    }

    public int getVideoRotation() {
        return player.j();
    }

    public boolean isLooping() {
        return player.s();
    }

    public boolean isPrepared() {
        return player.f();
    }

    public void setStartPosition(long msec) {
        player.a(msec);
    }

    public void setScreenOn(boolean screenOn) {
        player.c(screenOn);
    }

    public void setLooping(boolean looping) {
        LogUtils.log(TAG, "not implemented !");
    }

    public void setTempPath(String path) {
        // Forwards to the same engine call as setCacheDir.
        player.b(path);
    }

    public void setUrl(String path) throws IOException {
        setDataSourceWithHeaders(path, null);
    }

    public void stop() throws IllegalStateException {
        if (player != null) {
            player.d();
        }
    }

    public void start() throws IllegalStateException {
        player.b();
        paused = false;
    }

    public void release() {
        // Pauses first only if start() ran with no later pause(). The reference is then nulled, so
        // a second release() skips the engine call.
        if(paused == false) {
            pause();
        }
        if (player != null) {
            player.a();
            player = null;
        }
    }

    public void prepareAsync() throws IllegalStateException {
        player.c();
    }

    public void pause() throws IllegalStateException {
        if (player != null) {
            player.e();
        }
        paused = true;
    }

    public static void setDeviceId(Context context, String deviceId) {
        // Writes the id under the key "deviceId" in the private "qos" preferences file. apply()
        // updates the in-memory copy at once and writes to disk in the background.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("qos", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("deviceId", deviceId);
        editor.apply();
    }

}
