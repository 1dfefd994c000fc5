/*
 * Binds nine views of MyOrderActivity's layout to its fields, and clears them again. bind looks up
 * each view by resource id in source, casts it to the field's declared type and assigns it to
 * target. unbind sets the same nine fields back to null. bind must run after the layout has been
 * inflated, because every lookup is required.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class MyOrderActivity$$ViewBinder<T extends com.garvafen.app.view.activity.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for each lookup; only the cast result is kept on target.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error. castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.collect_btn, "field 'collectBtn'");
    target.collectBtn = finder.castView(view, R.id.collect_btn, "field 'collectBtn'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
    target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.red_circle, "field 'red_Circle'");
    target.red_Circle = finder.castView(view, R.id.red_circle, "field 'red_Circle'");
  }

  @Override
  public void unbind(T target) {
    // These are the same nine fields that bind assigned, so the activity no longer holds
    // references to the views.
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.collectBtn = null;
    target.coordinatorLayout = null;
    target.idContent = null;
    target.mErrorLayout = null;
    target.red_Circle = null;
  }
}
