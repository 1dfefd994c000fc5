/*
 * Loads picture-grid thumbnails: displayBmp first checks a soft-reference cache keyed by the
 * thumbnail path, or by the source path when there is none. On a miss it clears the ImageView and
 * starts a new thread for the request. That thread decodes the thumbnail file, falls back to a
 * downsampled decode of the source, and caches any bitmap it gets. Every result, including null on
 * failure, reaches the callback on the main thread through one Handler.
 */
package com.garvafen.app.weeklycomment.selectphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Thumbnail loader of the picker grid. A picture is decoded off the main thread (its MediaStore
 * thumbnail when there is one, else the picture scaled down), kept in imageCache by path, and handed
 * (a cached one too) to the ImageCallback on the main thread after displayBmp returns, with the
 * source path as params[0].
 */
public class BitmapCache {

    /**
     * Smallest edge, in pixels, that decodeScaled tries to keep when halving the source.
     */
    private static final int THUMB_SIZE = 256;

    /**
     * A reference cleared by the garbage collector counts as a miss and is decoded again; the
     * concurrent map lets worker threads write while the main thread reads.
     */
    public ConcurrentHashMap<String, SoftReference<Bitmap>> imageCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void displayBmp(final ImageView iv, final String thumbPath, final String sourcePath,
                           final ImageCallback callback) {
        // With neither path there is nothing to load, so the callback is not called and the view
        // keeps its old image.
        if (TextUtils.isEmpty(thumbPath) && TextUtils.isEmpty(sourcePath)) {
            return;
        }
        final String key = !TextUtils.isEmpty(thumbPath) ? thumbPath : sourcePath;
        SoftReference<Bitmap> reference = imageCache.get(key);
        final Bitmap cached = reference != null ? reference.get() : null;
        // Even a cache hit is posted, so the callback never runs inside displayBmp itself.
        if (cached != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.imageLoad(iv, cached, sourcePath);
                    }
                }
            });
            return;
        }
        // Blanked while loading so a reused cell does not keep showing its previous picture.
        iv.setImageBitmap(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(thumbPath)) {
                    bitmap = BitmapFactory.decodeFile(thumbPath);
                }
                if (bitmap == null && !TextUtils.isEmpty(sourcePath)) {
                    bitmap = decodeScaled(sourcePath);
                }
                final Bitmap result = bitmap;
                // Failed decodes are not cached, so the next request for this key tries again; the
                // callback still receives null.
                if (result != null) {
                    imageCache.put(key, new SoftReference<Bitmap>(result));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.imageLoad(iv, result, sourcePath);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while both halved edges stay at least 256; for 4000x3000 it goes 1,
        // 2, 4, 8 and stops there because 4000/16 is 250, giving about 500x375.
        while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
            sample *= 2;
        }
        // Fresh options clear inJustDecodeBounds so this second decode returns real pixels.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public interface ImageCallback {
        void imageLoad(ImageView imageView, Bitmap bitmap, Object... params);
    }
}
