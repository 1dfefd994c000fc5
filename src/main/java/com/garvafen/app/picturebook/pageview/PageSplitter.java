/*
 * Cuts a bitmap into a grid of equal slices, numbered in creation order: across one band, then
 * down to the next.
 */
package com.garvafen.app.picturebook.pageview;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PageSplitter {
    public static List<PageSlice> split(Bitmap bitmap, int rows, int cols) {
        int index = 0;
        List<PageSlice> slices = new ArrayList<>(rows * cols);
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        // rows sets the slice count across and cols the count down; integer division drops
        // leftover pixels, e.g. width 305 with rows=3 gives 101-pixel slices.
        int width = imageWidth / rows;
        int height = imageHeight / cols;
        for (int col = 0; col < cols; col++) {
            for (int row = 0; row < rows; row++) {
                PageSlice slice = new PageSlice();
                slice.index = index++;
                slice.bitmap = Bitmap.createBitmap(bitmap, row * width, col * height, width, height);
                slices.add(slice);
            }
        }
        return slices;
    }
}
