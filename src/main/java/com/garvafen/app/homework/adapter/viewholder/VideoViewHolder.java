/*
 * Holds a video post row: inflates the video body into the stub, zeroes the content block's top
 * margin, hides a placeholder view and keeps the video and text views.
 */
package com.garvafen.app.homework.adapter.viewholder;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.homework.widgets.ExpandTextView;
import com.garvafen.app.view.base.BaseApplication;
import com.garvafen.basemoudle.utils.StringUtils2;

public class VideoViewHolder extends BaseViewHolder {
    /**
     * Null when the body lacks it; getVideoView is not overridden here, so the base still returns
     * null.
     */
    public CircleVideoView videoView;
    public ExpandTextView inforTv;

    public VideoViewHolder(View view) {
        super(view, BaseViewHolder.TYPE_VIDEO);
    }

    @Override
    public void initSubView(int viewType, ViewStub viewStub) {
        if (viewStub == null) {
            throw  (new IllegalArgumentException("viewStub is null..."));
        }
        viewStub.setLayoutResource(R.layout.homework_viewstub_videobody);
        View binding = viewStub.inflate();
        LinearLayout contentLayout = (LinearLayout) binding.findViewById(R.id.content_layout);
        // The cast requires the content layout's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.topMargin = StringUtils2.dip2px(BaseApplication.appContext,0);
        CircleVideoView videoView = (CircleVideoView) binding.findViewById(R.id.videoView);
        ExpandTextView audioContent = (ExpandTextView) binding.findViewById(R.id.infor_tv);
        // Unlike the two views below, this one is used without a null check, so the layout must
        // contain it.
        View  seatView = (View) binding.findViewById(R.id.seat_view);
        seatView.setVisibility(View.GONE);
        if (videoView != null) {
            this.videoView = videoView;
        }

        if (audioContent != null) {
            this.inforTv = audioContent;
        }
    }
}
