package com.garvafen.app.util;

import android.os.Build;

/**
 * Platform-version checks for the bitmap loaders (ImageWorker, ImageResizer).
 */
public class VersionUtils {

    /**
     * Honeycomb (API 11) and newer can decode into a reused bitmap (inBitmap).
     */
    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * On these versions bitmap memory is managed by the VM, so a plain BitmapDrawable is cached
     * instead of a reference-counting one.
     */
    public static boolean isNewApi() {
        return hasHoneycomb();
    }
}
