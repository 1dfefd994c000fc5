package com.garvafen.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import androidx.collection.LruCache;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Memory cache of the images ImageWorker loads, keyed by String.valueOf(data). Bitmaps pushed out
 * of the cache are kept (softly) so that ImageResizer can decode new images into them.
 */
public class ImageCache {

    /**
     * Cache settings given to getInstance.
     */
    public static class ImageCacheParams {
        /** Memory cache size in kilobytes; by default a tenth of the VM's maximum memory. */
        public int memCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 10);
    }

    private static ImageCache instance;

    private final LruCache<String, BitmapDrawable> memoryCache;

    private final Set<SoftReference<Bitmap>> reusableBitmaps =
            Collections.synchronizedSet(new HashSet<SoftReference<Bitmap>>());

    private ImageCache(ImageCacheParams cacheParams) {
        memoryCache = new LruCache<String, BitmapDrawable>(cacheParams.memCacheSize) {
            @Override
            protected void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
                if (oldValue instanceof CountingBitmapDrawable) {
                    // The cache no longer holds it; it is recycled once nothing shows it.
                    ((CountingBitmapDrawable) oldValue).setTargetUsing(false);
                } else if (VersionUtils.hasHoneycomb()) {
                    reusableBitmaps.add(new SoftReference<Bitmap>(oldValue.getBitmap()));
                }
            }

            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                int size = value.getBitmap().getByteCount() / 1024;
                return size == 0 ? 1 : size;
            }
        };
    }

    /**
     * One cache is shared by every worker; the parameters of the first call set its size.
     */
    public static synchronized ImageCache getInstance(FragmentManager fragmentManager, ImageCacheParams cacheParams) {
        if (instance == null) {
            instance = new ImageCache(cacheParams != null ? cacheParams : new ImageCacheParams());
        }
        return instance;
    }

    public void addToCache(String data, BitmapDrawable value) {
        if (data == null || value == null) {
            return;
        }
        if (value instanceof CountingBitmapDrawable) {
            ((CountingBitmapDrawable) value).setTargetUsing(true);
        }
        memoryCache.put(data, value);
    }

    public BitmapDrawable getFromMemoryCache(String data) {
        return data == null ? null : memoryCache.get(data);
    }

    public void clearCache() {
        memoryCache.evictAll();
    }

    /**
     * A kept bitmap that is mutable and large enough for the decode the options describe, or null.
     * The bitmap returned is taken out of the set.
     */
    public Bitmap getBitmapFromReusableSet(BitmapFactory.Options options) {
        synchronized (reusableBitmaps) {
            Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps.iterator();
            while (iterator.hasNext()) {
                Bitmap item = iterator.next().get();
                if (item != null && item.isMutable() && !item.isRecycled()) {
                    if (canUseForInBitmap(item, options)) {
                        iterator.remove();
                        return item;
                    }
                } else {
                    iterator.remove();
                }
            }
        }
        return null;
    }

    private static boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options options) {
        int sample = Math.max(1, options.inSampleSize);
        int width = options.outWidth / sample;
        int height = options.outHeight / sample;
        Bitmap.Config config = candidate.getConfig();
        int bytesPerPixel = config == Bitmap.Config.ARGB_8888 ? 4
                : (config == Bitmap.Config.ALPHA_8 ? 1 : 2);
        return width * height * bytesPerPixel <= candidate.getAllocationByteCount();
    }
}
