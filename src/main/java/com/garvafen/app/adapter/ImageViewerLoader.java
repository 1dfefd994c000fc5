/*
 * Diooto photo loader that displays each source string directly, prints the position to standard
 * output, and installs a long-press handler that returns false.
 */
package com.garvafen.app.adapter;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;

class ImageViewerLoader implements Diooto.OnLoadPhotoListener{

    ImageViewerLoader(AnswerAnalysisAdapter2 host){
        this.host = host;
    }

    final AnswerAnalysisAdapter2 host;

    @Override
    public void loadView(SketchImageView imageView, int position, String originSrc) {
        System.out.println("loadView position 00 ------------------- "+position);
        imageView.displayImage(originSrc);
        imageView.setOnLongClickListener(view->{
            return false;
        });
    }
}
