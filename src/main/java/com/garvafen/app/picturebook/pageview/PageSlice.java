/*
 * Holds one piece of a split bitmap and its position index.
 */
package com.garvafen.app.picturebook.pageview;

import android.graphics.Bitmap;

public class PageSlice {
    public int index = 0;
    public Bitmap bitmap = null;
}
