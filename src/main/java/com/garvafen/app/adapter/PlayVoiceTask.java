/*
 * Plays one audio URL while showing an animated speaker icon on the given GifImageView. It stores
 * the animation in the GrammarPagerAdapter's voiceAnimation field and hands the animation and view
 * to setVoiceViews. A listener on the shared AudioPlayer stops the animation and restores the
 * static play icon when playback completes.
 */
package com.garvafen.app.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.garvafen.app.R;
import com.garvafen.basemoudle.interfacer.MediaPlayerListener;
import com.garvafen.basemoudle.utils.AudioPlayer;

import pl.droidsonroids.gif.GifImageView;

class PlayVoiceTask implements Runnable {
    final GrammarPagerAdapter pagerAdapter;
    final String audioUrl;
    final GifImageView imageView;

    PlayVoiceTask(GrammarPagerAdapter pagerAdapter, GifImageView imageView, String audioUrl) {
        this.pagerAdapter = pagerAdapter;
        this.imageView = imageView;
        this.audioUrl = audioUrl;
    }

    @Override
    public void run() {
        this.imageView.setImageResource(R.drawable.bl_play_voic_anim);
        // The drawable set just before must be an AnimationDrawable, or this cast fails.
        this.pagerAdapter.voiceAnimation = (AnimationDrawable) this.imageView.getDrawable();
        this.pagerAdapter.voiceAnimation.start();
        AudioPlayer.getInstance().playUrlWithIcon(this.audioUrl, null, 0);
        this.pagerAdapter.setVoiceViews(this.pagerAdapter.voiceAnimation, this.imageView);
        // On completion the listener reads the adapter's voiceAnimation field as it stands at that
        // moment, which is not necessarily the animation started here.
        AudioPlayer.getInstance().setListener(new MediaPlayerListener() {
            @Override
            public void onPlayProgress(int position) {
            }

            @Override
            public void onCompletion() {
                if (PlayVoiceTask.this.pagerAdapter.voiceAnimation != null && PlayVoiceTask.this.pagerAdapter.voiceAnimation.isRunning()) {
                    PlayVoiceTask.this.pagerAdapter.voiceAnimation.stop();
                }
                PlayVoiceTask.this.imageView.setImageDrawable(PlayVoiceTask.this.pagerAdapter.activity.getResources().getDrawable(R.drawable.ico_play_word_nor));
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }
        });
    }
}
