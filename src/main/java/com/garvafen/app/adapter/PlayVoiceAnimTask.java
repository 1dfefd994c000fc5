/*
 * Runnable that plays a voice clip while a frame animation runs on the given GifImageView. The
 * animation is stored in the owning adapter and passed to its bindPlayViews. A new
 * MediaPlayerListener then stops the animation and resets the icon to the idle play image when
 * playback completes.
 */
package com.garvafen.app.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.garvafen.app.R;
import com.garvafen.basemoudle.interfacer.MediaPlayerListener;
import com.garvafen.basemoudle.utils.AudioPlayer;

import pl.droidsonroids.gif.GifImageView;

class PlayVoiceAnimTask implements Runnable {
    final GrammerChivoxAdapter owner;
    final GifImageView imageView;
    final String audioUrl;

    PlayVoiceAnimTask(GrammerChivoxAdapter owner, GifImageView imageView, String audioUrl) {
        this.owner = owner;
        this.imageView = imageView;
        this.audioUrl = audioUrl;
    }

    @Override
    public void run() {
        // Setting the animation-list resource first is what lets getDrawable return the
        // AnimationDrawable cast below.
        imageView.setImageResource(R.drawable.bl_play_voic_anim);
        owner.animation = (AnimationDrawable) imageView.getDrawable();
        owner.animation.start();
        // No icon is passed, since this task drives its own animation on imageView.
        AudioPlayer.getInstance().playUrlWithIcon(audioUrl, null, 0);
        owner.bindPlayViews(owner.animation,imageView);
        AudioPlayer.getInstance().setListener(new MediaPlayerListener() {
            @Override
            public void onPlayProgress(int current) { }

            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) { }

            @Override
            public void onCompletion() {
                // owner.animation is read when playback ends, so the null and running checks guard
                // the stop.
                if (owner.animation != null && owner.animation.isRunning()) {
                    owner.animation.stop();
                }
                imageView.setImageDrawable(owner.mContext.getResources().getDrawable(R.drawable.ico_play_word_nor));
            }
        });
    }
}
