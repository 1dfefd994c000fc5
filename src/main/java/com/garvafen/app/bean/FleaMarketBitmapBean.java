package com.garvafen.app.bean;

import android.graphics.Bitmap;

/**
 * Plain holder the screens fill and read.
 */
public class FleaMarketBitmapBean {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
