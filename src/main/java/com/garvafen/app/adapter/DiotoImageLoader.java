/*
 * Diooto calls loadView to fill each preview image: the URL goes straight to
 * SketchImageView.displayImage, and a long-click listener that returns false leaves long presses
 * unconsumed.
 */
package com.garvafen.app.adapter;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;

class DiotoImageLoader implements Diooto.OnLoadPhotoListener {
    final AnswerAnalysisAdapter4 adapter;

    DiotoImageLoader(AnswerAnalysisAdapter4 adapter) {this.adapter = adapter;}

    @Override
    public void loadView(final SketchImageView view, int position, String url) {
        System.out.println("loadView position 00 ------------------- " + position);
        view.displayImage(url);
        //长按事件
        view.setOnLongClickListener(view1 -> false);
    }
}
