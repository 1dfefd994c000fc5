package com.belsaren.businessmvvm.ui.adapter

import me.panpf.sketch.SketchImageView
import net.moyokoo.diooto.Diooto

/**
 * Listener the big-image viewer calls before showing an option image; the viewer loads the image
 * itself, so nothing is done here.
 */
object ImageMessageCallback : Diooto.OnLoadPhotoListener {
    override fun loadView(view: SketchImageView?, position: Int, url: String?) {
    }
}
