// Stand-in for PhotoView 2's OnOutsidePhotoTapListener (com.github.chrisbanes.photoview, not served):
// a tap on the view outside the drawn photo.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
