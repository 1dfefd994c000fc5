/*
 * Decodes a GIF with Glide's GifDecoder and hands out one frame at a time to a view that draws its
 * own frames. setSourceUri reads and closes the stream. It then either keeps the decoder to decode
 * frames on demand, or decodes every frame into a list and drops the decoder. Which mode is active
 * is tracked only by whether decoder is null. nextFrame advances the index modulo the frame count.
 * destroy recycles everything, and setSourceUri also calls it first for each new source.
 */
package com.garvafen.app.gifhelper;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps through the frames of a GIF for a view that draws them itself (InteractiveGrammarView).
 * Set the options first, then the source: setIsNoCache, setScale, setSourceUri. getFrame() is the
 * current frame, nextFrame() moves on (looping) and returns it; every frame is scaled by the scale.
 * With no cache each frame is decoded when it is reached; otherwise all frames are decoded once.
 */
public class GifFrameHelper {

    /**
     * Read inside setSourceUri, so it must be set before the source.
     */
    private boolean isNoCache;
    private float scale = 1f;
    private GifDecoder decoder;
    private final List<Bitmap> frames = new ArrayList<>();
    /**
     * Index into frames. In no-cache mode it only counts, since the decoder tracks its own
     * position.
     */
    private int index;
    private Bitmap current;

    public void setIsNoCache(boolean isNoCache) {
        this.isNoCache = isNoCache;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSourceUri(InputStream in) {
        // Releases the previous source first, so its bitmaps are recycled before new ones are
        // made.
        destroy();
        decoder = new GifDecoder(new GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
                // Bitmaps the decoder hands back are recycled at once.
                bitmap.recycle();
            }
        });
        // The stream is closed here whatever the result, so callers must not reuse it.
        int status = decoder.read(in, 0);
        try {
            in.close();
        } catch (IOException ignored) {
        }
        // Anything but a full or partial decode, or zero frames, leaves the helper empty: getFrame
        // returns null and getFrameCount returns 0.
        if (status != GifDecoder.STATUS_OK && status != GifDecoder.STATUS_PARTIAL_DECODE || decoder.getFrameCount() <= 0) {
            decoder = null;
            return;
        }
        // No-cache mode decodes only the first frame now; nextFrame decodes each later one when it
        // is reached.
        if (isNoCache) {
            decoder.advance();
            current = decodeCurrent();
        } else {
            // Cache mode decodes every frame up front. Frames that fail to decode are left out, so
            // the list can be shorter than the GIF's frame count.
            for (int i = 0; i < decoder.getFrameCount(); i++) {
                decoder.advance();
                Bitmap frame = decodeCurrent();
                if (frame != null) {
                    frames.add(frame);
                }
            }
            // Once all frames are cached the decoder is cleared. Nulling it switches getFrameCount
            // and nextFrame over to the list.
            decoder.clear();
            decoder = null;
            current = frames.isEmpty() ? null : frames.get(0);
        }
        index = 0;
    }

    private Bitmap decodeCurrent() {
        Bitmap raw = decoder.getNextFrame();
        // A scale of 1 or a non-positive scale returns the decoder's bitmap unchanged.
        if (raw == null || scale == 1f || scale <= 0) {
            return raw;
        }
        // Rounded, and at least 1 px: a 300x200 frame at 0.5 becomes 150x100, and at 0.001 becomes
        // 1x1.
        int w = Math.max(1, Math.round(raw.getWidth() * scale));
        int h = Math.max(1, Math.round(raw.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(raw, w, h, true);
        // createScaledBitmap may return the source itself when the size is unchanged; that bitmap
        // must not be recycled.
        if (scaled != raw) {
            raw.recycle();
        }
        return scaled;
    }

    public int getFrameCount() {
        if (decoder != null) {
            return decoder.getFrameCount();
        }
        return frames.size();
    }

    public Bitmap getFrame() {
        return current;
    }

    public Bitmap nextFrame() {
        int count = getFrameCount();
        if (count <= 0) {
            return current;
        }
        // Wraps to 0 after the last frame: with 4 frames the index runs 1, 2, 3, 0.
        index = (index + 1) % count;
        if (decoder != null) {
            decoder.advance();
            current = decodeCurrent();
        } else {
            current = frames.get(index);
        }
        return current;
    }

    /**
     * Cached frames are recycled here, so a bitmap obtained from getFrame must not be drawn after
     * this call.
     */
    public void destroy() {
        if (decoder != null) {
            decoder.clear();
            decoder = null;
        }
        for (Bitmap frame : frames) {
            frame.recycle();
        }
        frames.clear();
        current = null;
        index = 0;
    }
}
