/*
 * Binds the nine toolbar, container, list and error views of DistrictsListActivity's layout to
 * that activity's fields, and clears them again. bind looks up each id in the source through the
 * finder, which requires the view to be present, then casts it to the field's type. unbind sets
 * the same fields back to null so the activity stops holding its views. The activity's fields are
 * only usable after ButterKnife.bind has run this bind, which happens after setContentView.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class DistrictsListActivity$$ViewBinder<T extends com.garvafen.app.view.activity.DistrictsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair finds the required view, then casts it, and
    // the quoted string names the field so a failed lookup or cast reports which field it was for.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_tv, "field 'toolbarLeftTv'");
    target.toolbarLeftTv = finder.castView(view, R.id.toolbar_left_tv, "field 'toolbarLeftTv'");
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    // The title view is looked up by R.id.toolbar_title_tv, so the lookup keeps matching the
    // title view when the layout's ids are regenerated.
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    // The rlayout id fills the field named dragFrameLayout, so the id and the field name differ
    // here.
    view = finder.findRequiredView(source, R.id.rlayout, "field 'dragFrameLayout'");
    target.dragFrameLayout = finder.castView(view, R.id.rlayout, "field 'dragFrameLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  /**
   * Clears exactly the fields bind set, in the same order; each field set in bind must also be
   * nulled here.
   */
  @Override
  public void unbind(T target) {
    target.toolbarLeftTv = null;
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.coordinatorLayout = null;
    target.dragFrameLayout = null;
    target.mRecyclerView = null;
    target.mErrorLayout = null;
  }
}
