/*
 * Plays one audio path and shows a playing animation in the tapped GifImageView for as long as the
 * sound lasts. run() swaps in the animated drawable, keeps it in the adapter's shared
 * voiceAnimation field, starts the sound, registers the animation and view with the adapter, and
 * then sets a player listener. When playback completes, that listener stops the animation and puts
 * back the idle icon.
 */
package com.garvafen.app.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.garvafen.app.R;
import com.garvafen.basemoudle.interfacer.MediaPlayerListener;
import com.garvafen.basemoudle.utils.AudioPlayer;

import pl.droidsonroids.gif.GifImageView;

class AudioPlayRunnable implements Runnable {
    final GrammerChivoxAdapter2 grammerChivoxAdapter2;
    final GifImageView view;
    final String path;

    AudioPlayRunnable(GrammerChivoxAdapter2 grammerChivoxAdapter2, GifImageView view, String path) {
        this.grammerChivoxAdapter2 = grammerChivoxAdapter2;
        this.view = view;
        this.path = path;
    }

    @Override
    public void run() {
        this.view.setImageResource(R.drawable.bl_play_voic_anim);
        // The animated resource has to be set first, because getDrawable() then returns it, and
        // the cast relies on that resource being an AnimationDrawable.
        grammerChivoxAdapter2.voiceAnimation = (AnimationDrawable) this.view.getDrawable();
        grammerChivoxAdapter2.voiceAnimation.start();
        AudioPlayer.getInstance().playUrlWithIcon(this.path, null, 0);
        grammerChivoxAdapter2.setVoiceViews(grammerChivoxAdapter2.voiceAnimation, this.view);
        AudioPlayer.getInstance().setListener(new MediaPlayerListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            }

            @Override
            public void onCompletion() {
                if (grammerChivoxAdapter2.voiceAnimation != null && grammerChivoxAdapter2.voiceAnimation.isRunning()) {
                    grammerChivoxAdapter2.voiceAnimation.stop();
                }
                AudioPlayRunnable.this.view.setImageDrawable(grammerChivoxAdapter2.mContext.getResources().getDrawable(R.drawable.ico_play_word_nor));
            }

            @Override
            public void onPlayProgress(int position) {
            }
        });
    }
}
