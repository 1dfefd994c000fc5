// Stand-in for PhotoView 2's OnViewTapListener (com.github.chrisbanes.photoview, not served): any tap
// on the view, with the tap point in view pixels.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
