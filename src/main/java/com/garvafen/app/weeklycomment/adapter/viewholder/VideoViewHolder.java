/*
 * Inflates the video body layout into the row's stub and keeps its CircleVideoView. The 1 passed
 * up equals WeeklyCommentBean.TYPE_VIDEO.
 */
package com.garvafen.app.weeklycomment.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.CircleVideoView;

public class VideoViewHolder extends CircleViewHolder{

    public CircleVideoView videoView;

    public VideoViewHolder(View itemView) {
        super(itemView, 1);
    }

    @Override
    public void initSubView(int viewType, ViewStub stub) {
        if (stub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        // The layout must be set before inflate, and inflating the same stub twice throws.
        // videoView stays null when the id is absent.
        stub.setLayoutResource(R.layout.viewstub_videobody);
        View inflatedView = stub.inflate();
        CircleVideoView videoView = (CircleVideoView) inflatedView.findViewById(R.id.videoView);
        if (videoView != null) {
            this.videoView = videoView;
        }
    }

}
