package com.garvafen.app.adapter;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;

/**
 * Loads each image for the Diooto browser by passing its string to the view and turns off long-press
 * handling.
 */
class ImageBrowserListener implements Diooto.OnLoadPhotoListener {
    final AnswerAnalysisAdapter5 adapter;

    ImageBrowserListener(AnswerAnalysisAdapter5 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void loadView(SketchImageView imageView, int position, String imageUrl) {
        System.out.println("loadView position 00 ------------------- " + position);
        imageView.displayImage(imageUrl);
        // Returning false leaves the long press unconsumed, so other handlers can still react.
        imageView.setOnLongClickListener(v -> false);
    }
}
