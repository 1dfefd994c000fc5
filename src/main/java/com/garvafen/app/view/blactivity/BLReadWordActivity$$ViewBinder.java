/*
 * Binds the activity's view fields after its layout is inflated, and clears them again on unbind.
 * bind looks up each required view by its resource id in the source, casts it to the field's
 * declared type and assigns it straight into the target. unbind sets the same fields back to null,
 * so the activity no longer holds its views. Each id must exist in the inflated layout, because
 * findRequiredView is used for every one of them, and the fields must not be private, because they
 * are assigned directly.
 */
package com.garvafen.app.view.blactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.widget.RecordView;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.basemoudle.widget.ThreeStarView;
import com.garvafen.commonlib.widget.EmptyLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * The type parameter is bounded by the activity class, so the binder also accepts subclasses of
 * the activity and can reach their inherited fields.
 */
public class BLReadWordActivity$$ViewBinder<T extends BLReadWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (RelativeLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = (ImageView) finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = (TextView) finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (NoScrollViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = (View) finder.findRequiredView(source, R.id.play_world_imv, "field 'playWorldImv'");
    target.playWorldImv = (GifImageView) finder.castView(view, R.id.play_world_imv, "field 'playWorldImv'");
    view = (View) finder.findRequiredView(source, R.id.play_right_imv, "field 'playRightImv'");
    target.playRightImv = (GifImageView) finder.castView(view, R.id.play_right_imv, "field 'playRightImv'");
    view = (View) finder.findRequiredView(source, R.id.play_left_tv, "field 'playLeftTv'");
    target.playLeftTv = (TextView) finder.castView(view, R.id.play_left_tv, "field 'playLeftTv'");
    view = (View) finder.findRequiredView(source, R.id.play_right_tv, "field 'playRightTv'");
    target.playRightTv = (TextView) finder.castView(view, R.id.play_right_tv, "field 'playRightTv'");
    view = (View) finder.findRequiredView(source, R.id.tape_view, "field 'tapeView'");
    target.tapeView = (RecordView) finder.castView(view, R.id.tape_view, "field 'tapeView'");
    // The divider is stored as a plain View, so no castView step is needed and any view type in
    // the layout works.
    view = (View) finder.findRequiredView(source, R.id.view_divider_00, "field 'toolbar_divider'");
    target.toolbar_divider = view;
    view = (View) finder.findRequiredView(source, R.id.play_right_layout, "field 'playRightLayout'");
    target.playRightLayout = (RelativeLayout) finder.castView(view, R.id.play_right_layout, "field 'playRightLayout'");
    view = (View) finder.findRequiredView(source, R.id.play_left_layout, "field 'playleftLayout'");
    target.playleftLayout = (RelativeLayout) finder.castView(view, R.id.play_left_layout, "field 'playleftLayout'");
    view = (View) finder.findRequiredView(source, R.id.three_star_view, "field 'threeStarView'");
    target.threeStarView = (ThreeStarView) finder.castView(view, R.id.three_star_view, "field 'threeStarView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.mViewPager = null;
    target.mErrorLayout = null;
    target.playWorldImv = null;
    target.playRightImv = null;
    target.playLeftTv = null;
    target.playRightTv = null;
    target.tapeView = null;
    target.toolbar_divider = null;
    target.playRightLayout = null;
    target.playleftLayout = null;
    target.threeStarView = null;
  }
}
