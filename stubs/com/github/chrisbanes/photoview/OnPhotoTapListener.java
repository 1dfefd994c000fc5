// Stand-in for PhotoView 2's OnPhotoTapListener (com.github.chrisbanes.photoview, JitPack only, not
// served): a tap on the photo, with the tap point as fractions of the photo's width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
