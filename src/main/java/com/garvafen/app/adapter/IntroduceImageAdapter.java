/*
 * Lists images by URL string. Each image is loaded at its original size through Glide and switched
 * to center-crop once the bitmap arrives, and the last row also shows seat_view.
 */
package com.garvafen.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.garvafen.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class IntroduceImageAdapter extends BaseRecyclerAdapter<String> {
    public IntroduceImageAdapter(Context context) {
        super(context, R.layout.garvafen_cm_introduce_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, int position, String item) {
        final ImageView imageView = (ImageView) holder.findView(R.id.image);

        // Placeholder and error both use action_bg_icon; SIZE_ORIGINAL stops Glide from scaling
        // the bitmap down to the view size.
        Glide.with(mContext).load(item).asBitmap()
                .placeholder(R.drawable.action_bg_icon)
                .error(R.drawable.action_bg_icon)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        // Center-crop is applied only after super has set the bitmap, so the
                        // placeholder and error drawables keep the view's own scale type.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                });
        // Only the final position shows seat_view. Every other row hides it explicitly, so a view
        // shown for an earlier bind does not carry over.
        if (position >= mData.size() - 1) {
            holder.setVisible(R.id.seat_view, true);

        } else {
            holder.setVisible(R.id.seat_view, false);
        }
    }
}
