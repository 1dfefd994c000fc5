// Stand-in for GSYVideoPlayer's GSYImageCover (com.shuyu.gsyvideoplayer, the app's customized copy; not
// served): the cover picture of the course player layout, a plain ImageView.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GSYImageCover extends ImageView {

    public GSYImageCover(Context context) {
        super(context);
    }

    public GSYImageCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
