// Stand-in for the Qiniu QPlayer engine (com.qiniu.qplayer.mediaEngine.MediaPlayer; the vendor jar is not served
// and its engine is native). Only the obfuscated members app.player.MediaPlayerWrapper calls are here. It keeps
// the settings and the play state it is given and reports them back, but decodes and plays nothing: positions,
// sizes and counters stay 0.
package com.qiniu.qplayer.mediaEngine;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import app.player.AudioFrameListener;
import app.player.BufferingListener;
import app.player.CompletionListener;
import app.player.ErrorListener;
import app.player.InfoListener;
import app.player.MetadataListener;
import app.player.PlayerEventListener;
import app.player.PlayerState;
import app.player.PositionListener;
import app.player.SeekListener;
import app.player.SizeListener;
import app.player.VideoFrameListener;

public class MediaPlayer {
    private PlayerEventListener eventListener;
    private PlayerState state = PlayerState.IDLE;
    private String dataSource;
    private Map<String, String> headers;
    private String cacheDir;
    private String userAgent;
    private long startPosition;
    private long position;
    private boolean mute;
    private float volume = 1f;
    private Surface surface;
    private SurfaceHolder surfaceHolder;

    public MediaPlayer(Context context, PlayerEventListener listener) {
        this.eventListener = listener;
    }

    /** setListener */
    public void a(PlayerEventListener listener) {
        this.eventListener = listener;
    }

    /** setDataSource */
    public void c(String path) {
        dataSource = path;
        headers = null;
        state = PlayerState.IDLE;
    }

    /** setDataSource with headers */
    public void a(String uri, Map<String, String> headers) throws IOException {
        dataSource = uri;
        this.headers = headers;
        state = PlayerState.IDLE;
    }

    /** setDisplay */
    public void a(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    /** setSurface */
    public void a(Surface s) {
        surface = s;
    }

    /** seekTo (ms) */
    public void a(int msec) {
        position = Math.max(0, msec);
    }

    /** setStartPosition (ms) */
    public void a(long msec) {
        startPosition = msec;
    }

    /** cache / temp directory */
    public void b(String dir) {
        cacheDir = dir;
    }

    /** setTimeout */
    public void a(Long timeout) {
    }

    /** preview mode */
    public void b(boolean preview) {
    }

    /** setMute */
    public void a(boolean mute) {
        this.mute = mute;
    }

    /** screen on while playing */
    public void c(boolean screenOn) {
    }

    /** cache mode */
    public void a(Context context, int mode) {
    }

    /** display size and sample aspect ratio */
    public void a(int width, int height, int sarNumerator, int sarDenominator) {
    }

    /** an int option (frame dropping, speed); accepted */
    public boolean b(int value) {
        return true;
    }

    /** setVolume */
    public void a(float volume) {
        this.volume = volume;
    }

    /** user agent */
    public void a(String agent) {
        userAgent = agent;
    }

    public void a(PositionListener listener) {
    }

    public void a(InfoListener listener) {
    }

    public void a(CompletionListener listener) {
    }

    public void a(ErrorListener listener) {
    }

    public void a(BufferingListener listener) {
    }

    public void a(SizeListener listener) {
    }

    public void a(SeekListener listener) {
    }

    public void a(AudioFrameListener listener) {
    }

    public void a(VideoFrameListener listener) {
    }

    public void a(MetadataListener listener) {
    }

    /** prepareAsync */
    public void c() {
        if (dataSource != null) {
            state = PlayerState.PREPARED;
            position = startPosition;
        }
    }

    /** start */
    public void b() {
        if (state != PlayerState.DESTROYED) {
            state = PlayerState.PLAYING;
        }
    }

    /** pause */
    public void e() {
        if (state == PlayerState.PLAYING) {
            state = PlayerState.PAUSED;
        }
    }

    /** stop */
    public void d() {
        state = PlayerState.IDLE;
        position = 0;
    }

    /** release */
    public void a() {
        state = PlayerState.DESTROYED;
        eventListener = null;
    }

    /** isPrepared */
    public boolean f() {
        return state == PlayerState.PREPARED || state == PlayerState.PLAYING || state == PlayerState.PAUSED;
    }

    /** state */
    public PlayerState g() {
        return state;
    }

    /** buffered position */
    public long h() {
        return 0;
    }

    /** current position */
    public long i() {
        return position;
    }

    /** video rotation */
    public int j() {
        return 0;
    }

    /** video height */
    public int k() {
        return 0;
    }

    /** audio session id */
    public int l() {
        return 0;
    }

    /** audio bitrate */
    public int m() {
        return 0;
    }

    /** duration */
    public long n() {
        return 0;
    }

    /** buffer percent */
    public int o() {
        return 0;
    }

    /** video width */
    public int p() {
        return 0;
    }

    /** audio channels */
    public int q() {
        return 0;
    }

    /** engine version */
    public String r() {
        return "stand-in";
    }

    /** looping */
    public boolean s() {
        return false;
    }

    /** total bytes */
    public long t() {
        return 0;
    }

    /** buffered bytes */
    public long u() {
        return 0;
    }

    /** metadata */
    public HashMap<String, String> v() {
        return new HashMap<String, String>();
    }

    /** bitrate */
    public BigInteger w() {
        return BigInteger.ZERO;
    }

    /** container format */
    public String x() {
        return "";
    }
}
