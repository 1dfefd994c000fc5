/*
 * Photo-load callback for a Diooto image browser: each page shows its URL in the SketchImageView,
 * logs the position, and gets a long-click listener.
 */
package com.garvafen.app.adapter;

import android.view.View;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;

class ImageBrowseListener implements Diooto.OnLoadPhotoListener {

    final AnswerAnalysisAdapter3 adapter;

    ImageBrowseListener(AnswerAnalysisAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void loadView(SketchImageView sketchImageView, int position, String imageUrl) {
        System.out.println("loadView position 00 ------------------- " + position);
        sketchImageView.displayImage(imageUrl);
        // Returning false leaves long presses unconsumed.
        sketchImageView.setOnLongClickListener((View v) -> {
            return false;
        });
    }
}
