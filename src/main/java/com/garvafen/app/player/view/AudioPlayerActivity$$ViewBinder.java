/*
 * Fills the seven view fields of an AudioPlayerActivity from its layout and clears them again.
 * bind looks up each id under source through the ButterKnife finder and casts the view to the
 * field's type. unbind sets the same fields to null, so the activity stops holding those views.
 */
package com.garvafen.app.player.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.widget.AudioPlayerContentView;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

public class AudioPlayerActivity$$ViewBinder<T extends AudioPlayerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup and cast use the same id and field text. findRequiredView fails when the id
        // is absent under source, castView fails when the view is not the declared type, and the
        // failure message names the field.
        view = finder.findRequiredView(source, R.id.video_player, "field 'audioPlayer'");
        target.audioPlayer = (ListGSYVideoPlayer) finder.castView(view, R.id.video_player, "field 'audioPlayer'");
        view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = (RelativeLayout) finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'backBtnLayout'");
        target.backBtnLayout = (ImageView) finder.castView(view, R.id.toolbar_left_img, "field 'backBtnLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'collectionImg'");
        target.collectionImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'collectionImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
        target.framelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'framelayout'");
        view = finder.findRequiredView(source, R.id.audio_center_view, "field 'centerView'");
        target.centerView = (AudioPlayerContentView) finder.castView(view, R.id.audio_center_view, "field 'centerView'");
    }

    /**
     * After this the target's view fields are null until bind runs again, so nothing may touch
     * them in between.
     */
    @Override
    public void unbind(T target) {
        target.audioPlayer = null;
        target.titleBarLayout = null;
        target.backBtnLayout = null;
        target.collectionImg = null;
        target.toolbarTitle = null;
        target.framelayout = null;
        target.centerView = null;
    }
}
