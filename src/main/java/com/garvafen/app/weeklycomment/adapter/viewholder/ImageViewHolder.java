/*
 * Inflates the image body layout into the row's stub and keeps its MultiImageView. The 4 passed up
 * equals WeeklyCommentBean.TYPE_IMG.
 */
package com.garvafen.app.weeklycomment.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;

import com.garvafen.app.R;
import com.garvafen.app.util.MultiImageView;

public class ImageViewHolder extends CircleViewHolder{

    public MultiImageView multiImageView;

    public ImageViewHolder(View itemView) {
        super(itemView, 4);
    }

    @Override
    public void initSubView(int viewType, ViewStub stub) {
        if (stub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        stub.setLayoutResource(R.layout.viewstub_imgbody);
        View inflatedView = stub.inflate();
        MultiImageView multiImageView = (MultiImageView) inflatedView.findViewById(R.id.multiImagView);
        // The field stays null when the inflated layout has no view with this id.
        if (multiImageView != null ) {
            this.multiImageView = multiImageView;
        }
    }

}
