package com.belsaren.businessmvvm.ui.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

/**
 * Glide target of an option image: the loaded bitmap (first video frame or picture) is set on the
 * image view as it is.
 */
class ImageTarget(private val imageView: ImageView, width: Int, height: Int) : SimpleTarget<Bitmap>(width, height) {
    override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
        imageView.setImageBitmap(resource)
    }
}
