/*
 * Forwards saveBitmap unchanged to ImageUtils.saveBitmap, IOException included.
 */
package com.garvafen.app.util;

import android.graphics.Bitmap;

import java.io.IOException;

public class BitmapUtils {

    /**
     * 保存到 dir/fileName，同 ImageUtils.saveBitmap。
     */
    public static void saveBitmap(Bitmap bitmap, String dir, String fileName) throws IOException {
        ImageUtils.saveBitmap(bitmap, dir, fileName);
    }
}
