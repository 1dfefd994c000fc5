/*
 * Loads pages for the Diooto big-image viewer: each requested page shows its URL on the
 * SketchImageView. Each page also gets a long-click listener that returns false, so the long press
 * is not consumed. The owning QuestionAnalysisAdapter is kept as a field.
 */
package com.garvafen.app.adapter;

import android.view.View;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;

class PhotoLoadListener implements Diooto.OnLoadPhotoListener {
    final QuestionAnalysisAdapter parent;

    /**
     * Instantiates a new Photo load listener.
     *
     * @param parentIn the parent
     */
    PhotoLoadListener(QuestionAnalysisAdapter parentIn) {
        super();
        parent = parentIn;
    }

    @Override
    public void loadView(SketchImageView view, int position, String url) {
        System.out.println("loadView position 00 ------------------- " + position);
        view.displayImage(url);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }
}
