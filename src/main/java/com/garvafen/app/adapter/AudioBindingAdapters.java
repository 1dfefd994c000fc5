/*
 * Two data-binding adapters for image views: one loads an image URL through the shared cached
 * image loader, and the other shows the play or pause drawable depending on a playback flag.
 */
package com.garvafen.app.adapter;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.garvafen.app.R;
import com.garvafen.app.util.ImageLoader;
import com.garvafen.basemoudle.utils.LogUtils;

public class AudioBindingAdapters {



    @BindingAdapter("loadaudioimg")
    public static void loadAudioImage(ImageView imageView,String imgurl){
        com.garvafen.app.util.ImageLoader.loadCached(imageView.getContext(),imgurl,0,0,imageView);
    }

    @BindingAdapter("setpause")
    public static void setPlayPauseIcon(ImageView imageView, Boolean playing){
        LogUtils.d("testsetpase", "1" + playing);
        // When the flag is true (audio is playing), the pause drawable is shown. When it is false,
        // the play drawable is shown.
        if (playing) {
            imageView.setImageResource(R.drawable.audio_bottom_paue_icon);
        } else {
            imageView.setImageResource(R.drawable.audio_bottom_play_icon);
        }
    }

}
