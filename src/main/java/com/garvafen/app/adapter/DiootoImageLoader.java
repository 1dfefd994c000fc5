/*
 * Preview page loader for the Diooto image viewer: it logs the page position, shows the image at
 * the given URL in the page's SketchImageView, and installs a long-click listener that does not
 * consume the press.
 */
package com.garvafen.app.adapter;

import android.view.View;

import me.panpf.sketch.SketchImageView;

import net.moyokoo.diooto.Diooto;

class DiootoImageLoader implements Diooto.OnLoadPhotoListener {

    final BaseRecyclerAdapter<?> adapter;

    DiootoImageLoader(BaseRecyclerAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * 加载View
     *
     * @param position 当前图片位置 第几张
     * @param urlPath          图片地址
     */
    @Override
    public void loadView(SketchImageView sketchImageView, int position, String urlPath) {

        System.out.println("loadView position 00 ------------------- " + position);
        //加载图片
        sketchImageView.displayImage(urlPath);

        sketchImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Returning false leaves the long press unconsumed, so other handlers can still
                // react to it.
                return false;
            }
        });

    }
}
