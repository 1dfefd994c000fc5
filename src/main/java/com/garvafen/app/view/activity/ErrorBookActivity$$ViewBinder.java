/*
 * Binds the error-book activity's views from the layout by resource id. bind runs through seven
 * ids in a fixed sequence: for each one the finder looks up the view in the source and casts it
 * into the matching field of the target. The quoted field names are passed along for the finder's
 * error messages. unbind sets the same seven fields back to null, so the target must not use them
 * after that call.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class ErrorBookActivity$$ViewBinder<T extends ErrorBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView, from ButterKnife, fails with an error that names the field when the id is
    // absent from the layout, so every listed id must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.framelayout, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.framelayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the references held by the target are cleared here; the views themselves are left
    // unchanged.
    target.frameLayout = null;
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.mErrorLayout = null;
  }
}
