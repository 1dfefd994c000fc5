/*
 * Binds the views of the audio_content_ban_lrc_view layout to typed fields. inflate builds the
 * view tree from the layout and hands its root to bind, which looks up two ImageViews and an
 * LrcView by ID and wraps them together with the ConstraintLayout root. bind stops at the first
 * view it cannot find and throws a NullPointerException naming it, so a holder is never built with
 * a field left unset. Callers that already have an inflated tree can call bind directly.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.lyric.LrcView;

public final class AudioBanLrcBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView audioBanImg;

    @androidx.annotation.NonNull
    public final ImageView audioOccupationImg;

    @androidx.annotation.NonNull
    public final LrcView lrcView;

    private AudioBanLrcBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull ImageView audioBanImg, @androidx.annotation.NonNull ImageView audioOccupationImg, @androidx.annotation.NonNull LrcView lrcView) {
        this.rootView = rootView;
        this.audioBanImg = audioBanImg;
        this.audioOccupationImg = audioOccupationImg;
        this.lrcView = lrcView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AudioBanLrcBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached from
        // any view.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AudioBanLrcBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done separately below, so a true attachToParent with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.audio_content_ban_lrc_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AudioBanLrcBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block at the first missing view, with missingName naming it.
        int id;
        String missingName;
        missingId: {
            id = R.id.audio_ban_img;
            missingName = "audioBanImg";
            ImageView audioBanImg = rootView.findViewById(id);
            if (audioBanImg == null) {
                break missingId;
            }

            id = R.id.audio_occupation_img;
            missingName = "audioOccupationImg";
            ImageView audioOccupationImg = rootView.findViewById(id);
            if (audioOccupationImg == null) {
                break missingId;
            }

            id = R.id.lrc_view;
            missingName = "lrcView";
            LrcView lrcView = rootView.findViewById(id);
            if (lrcView == null) {
                break missingId;
            }

            // The cast needs the layout's top-level view to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new AudioBanLrcBinding((ConstraintLayout) rootView, audioBanImg, audioOccupationImg,
                    lrcView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
