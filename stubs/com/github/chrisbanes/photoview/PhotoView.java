// Stand-in for PhotoView 2's PhotoView (com.github.chrisbanes.photoview, JitPack only, not served): an
// ImageView that shows its picture fitted in the centre; PhotoViewAttacher adds the tap callbacks.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
