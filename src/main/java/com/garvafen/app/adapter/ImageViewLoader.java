/*
 * Loads each Diooto preview page by showing its URL in the SketchImageView; the long-click
 * listener returns false, so long presses are not consumed here.
 */
package com.garvafen.app.adapter;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;

class ImageViewLoader implements Diooto.OnLoadPhotoListener {
    @Override
    public void loadView(SketchImageView iv, int position, String url) {
        System.out.println("loadView position 00 ------------------- " + position);
        iv.displayImage(url);
        iv.setOnLongClickListener(v -> false);
    }
}
