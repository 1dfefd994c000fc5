// Stand-in for GSYVideoPlayer's ImageSetUtils (com.shuyu.gsyvideoplayer, the app's customized copy; not
// served): sets a drawable resource on an ImageView.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.widget.ImageView;

public class ImageSetUtils {

    public static void setImageViewToBitMap(Context context, ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
