/*
 * Wires VideoPlayerActivity's eight views for ButterKnife. bind looks up each required view in the
 * source by resource id, casts it to the field's type and stores it on the target. unbind clears
 * the same eight fields. bind must run before any of those fields are read.
 */
package com.garvafen.app.player.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

public class VideoPlayerActivity$$ViewBinder<T extends VideoPlayerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch View is reused for each lookup. findRequiredView puts the quoted field
        // description into its error when the id is absent, so a missing view stops binding
        // instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
        target.rlLayout = finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
        view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
        target.videoPlayer = finder.castView(view, R.id.video_player, "field 'videoPlayer'");
        view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        // The id rlayout feeds the field dragFrameLayout. The id and field names differ, so
        // renaming either side means updating this pair and the matching @Bind in the activity.
        view = finder.findRequiredView(source, R.id.rlayout, "field 'dragFrameLayout'");
        target.dragFrameLayout = finder.castView(view, R.id.rlayout, "field 'dragFrameLayout'");
        view = finder.findRequiredView(source, R.id.play_list_rv, "field 'playListRv'");
        target.playListRv = finder.castView(view, R.id.play_list_rv, "field 'playListRv'");
        view = finder.findRequiredView(source, R.id.video_name, "field 'videoName'");
        target.videoName = finder.castView(view, R.id.video_name, "field 'videoName'");
        view = finder.findRequiredView(source, R.id.video_collect_layout, "field 'collectLayout'");
        target.collectLayout = finder.castView(view, R.id.video_collect_layout, "field 'collectLayout'");
        view = finder.findRequiredView(source, R.id.video_collect_img, "field 'collectBtn'");
        target.collectBtn = finder.castView(view, R.id.video_collect_img, "field 'collectBtn'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields that bind filled. A field added to bind needs a matching line
        // here.
        target.rlLayout = null;
        target.videoPlayer = null;
        target.backBtn = null;
        target.dragFrameLayout = null;
        target.playListRv = null;
        target.videoName = null;
        target.collectLayout = null;
        target.collectBtn = null;
    }
}
