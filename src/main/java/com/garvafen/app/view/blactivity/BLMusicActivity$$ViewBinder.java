/*
 * Binds the views of the music playback screen for ButterKnife. bind looks up each required view
 * by its layout id in the given source, casts it to the field's declared type and stores it on the
 * target activity. unbind sets the same fourteen fields back to null, so the activity stops
 * holding view references after teardown. bind must run after the layout has been inflated, since
 * every lookup goes through the finder against that view hierarchy.
 */
package com.garvafen.app.view.blactivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.widget.AudioPlayerContentView;
import com.garvafen.basemoudle.widget.MySeekBar;

public class BLMusicActivity$$ViewBinder<T extends com.garvafen.app.view.blactivity.BLMusicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each pair of calls first finds the view, then casts it before
    // assigning the field.
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = (RelativeLayout) finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'backBtnLayout'");
    target.backBtnLayout = (ImageView) finder.castView(view, R.id.toolbar_left_img, "field 'backBtnLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'collectionImg'");
    target.collectionImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'collectionImg'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.tv_toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = (FrameLayout) finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.audio_center_view, "field 'centerView'");
    // The cast is checked against the custom AudioPlayerContentView class, so the layout element
    // with this id must be that widget.
    target.centerView = (AudioPlayerContentView) finder.castView(view, R.id.audio_center_view, "field 'centerView'");
    view = finder.findRequiredView(source, R.id.audio_player_mode, "field 'audioPlayerMode'");
    target.audioPlayerMode = (ImageView) finder.castView(view, R.id.audio_player_mode, "field 'audioPlayerMode'");
    view = finder.findRequiredView(source, R.id.audio_list_img, "field 'audioListImg'");
    target.audioListImg = (ImageView) finder.castView(view, R.id.audio_list_img, "field 'audioListImg'");
    view = finder.findRequiredView(source, R.id.ib_last, "field 'ibLast'");
    target.ibLast = (ImageView) finder.castView(view, R.id.ib_last, "field 'ibLast'");
    view = finder.findRequiredView(source, R.id.ib_play, "field 'ibPlay'");
    target.ibPlay = (ImageView) finder.castView(view, R.id.ib_play, "field 'ibPlay'");
    view = finder.findRequiredView(source, R.id.ib_next, "field 'ibNext'");
    target.ibNext = (ImageView) finder.castView(view, R.id.ib_next, "field 'ibNext'");
    view = finder.findRequiredView(source, R.id.current, "field 'current'");
    target.current = (TextView) finder.castView(view, R.id.current, "field 'current'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = (TextView) finder.castView(view, R.id.total, "field 'total'");
    // The id progress maps to mProgressBar, whose type is the custom MySeekBar; the cast checks
    // against that class.
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressBar'");
    target.mProgressBar = (MySeekBar) finder.castView(view, R.id.progress, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.titleBarLayout = null;
    target.backBtnLayout = null;
    target.collectionImg = null;
    target.toolbarTitle = null;
    target.framelayout = null;
    target.centerView = null;
    target.audioPlayerMode = null;
    target.audioListImg = null;
    target.ibLast = null;
    target.ibPlay = null;
    target.ibNext = null;
    target.current = null;
    target.total = null;
    target.mProgressBar = null;
  }
}
