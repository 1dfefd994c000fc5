/*
 * Connects the activity's view fields to the views of its inflated layout, and later lets them go.
 * bind looks up each resource id in the source with findRequiredView, which fails with an error
 * naming the field when the id is absent. It then casts the view to the field's declared type with
 * castView before assigning it. unbind sets the same fifteen fields back to null, so the two
 * methods must list the same fields: a field bound here must also be cleared there.
 */
package com.garvafen.app.newstudy;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLNewReadWorldActivity$$ViewBinder<T extends BLNewReadWorldActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per target after the layout is set. The activity calls ButterKnife.bind(this) right
   * after setContentView, so every id below must exist in that layout; otherwise binding stops
   * with an error at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.play_world_imv, "field 'playWorldImv'");
    target.playWorldImv = finder.castView(view, R.id.play_world_imv, "field 'playWorldImv'");
    view = finder.findRequiredView(source, R.id.play_right_imv, "field 'playRightImv'");
    target.playRightImv = finder.castView(view, R.id.play_right_imv, "field 'playRightImv'");
    view = finder.findRequiredView(source, R.id.play_left_tv, "field 'playLeftTv'");
    target.playLeftTv = finder.castView(view, R.id.play_left_tv, "field 'playLeftTv'");
    view = finder.findRequiredView(source, R.id.play_right_tv, "field 'playRightTv'");
    target.playRightTv = finder.castView(view, R.id.play_right_tv, "field 'playRightTv'");
    view = finder.findRequiredView(source, R.id.tape_view, "field 'tapeView'");
    target.tapeView = finder.castView(view, R.id.tape_view, "field 'tapeView'");
    // toolbar_divider is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.view_divider_00, "field 'toolbar_divider'");
    target.toolbar_divider = view;
    view = finder.findRequiredView(source, R.id.play_right_layout, "field 'playRightLayout'");
    target.playRightLayout = finder.castView(view, R.id.play_right_layout, "field 'playRightLayout'");
    view = finder.findRequiredView(source, R.id.play_left_layout, "field 'playleftLayout'");
    target.playleftLayout = finder.castView(view, R.id.play_left_layout, "field 'playleftLayout'");
    view = finder.findRequiredView(source, R.id.three_star_view, "field 'threeStarView'");
    target.threeStarView = finder.castView(view, R.id.three_star_view, "field 'threeStarView'");
  }

  /**
   * After unbinding the target no longer holds its views, and any later access to these fields
   * sees null.
   */
  @Override public void unbind(T target) {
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
