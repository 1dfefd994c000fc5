/*
 * Copies the fragment's fourteen bound views out of its inflated layout into the matching fields,
 * and clears those same fields again on unbind. ButterKnife reaches this class through
 * ButterKnife.bind(this, rootView) in the fragment, so the ids and field names here must stay in
 * step with the @Bind annotations there.
 */
package com.garvafen.app.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class PicBookTapeAllClassFragment$$ViewBinder<T extends com.garvafen.app.view.fragment.PicBookTapeAllClassFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which throws when the view is absent. castView
   * then converts it to the field's declared type. So every id here must exist in the layout
   * passed as source and hold a compatible view class. The quoted field description only appears
   * in those error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    target.toolbarRefreshImg = finder.castView(view, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    // Field names differ from ids in a few places. R.id.rlayout fills dragFrameLayout,
    // R.id.bottom_photo_img fills bottomHeadImg, and R.id.is_read_world_tv fills bottomdubTimeTv,
    // matching the annotations in the fragment.
    view = finder.findRequiredView(source, R.id.rlayout, "field 'dragFrameLayout'");
    target.dragFrameLayout = finder.castView(view, R.id.rlayout, "field 'dragFrameLayout'");
    view = finder.findRequiredView(source, R.id.select_listview_layout, "field 'selectLayout'");
    target.selectLayout = finder.castView(view, R.id.select_listview_layout, "field 'selectLayout'");
    view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
    target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.bottom_num_tv, "field 'bottomNumTv'");
    target.bottomNumTv = finder.castView(view, R.id.bottom_num_tv, "field 'bottomNumTv'");
    view = finder.findRequiredView(source, R.id.bottom_name_tv, "field 'bottomNameTv'");
    target.bottomNameTv = finder.castView(view, R.id.bottom_name_tv, "field 'bottomNameTv'");
    view = finder.findRequiredView(source, R.id.bottom_photo_img, "field 'bottomHeadImg'");
    target.bottomHeadImg = finder.castView(view, R.id.bottom_photo_img, "field 'bottomHeadImg'");
    view = finder.findRequiredView(source, R.id.is_read_world_tv, "field 'bottomdubTimeTv'");
    target.bottomdubTimeTv = finder.castView(view, R.id.is_read_world_tv, "field 'bottomdubTimeTv'");
  }

  /**
   * Nulls every field that bind set, so the fragment no longer holds its views. Any field added to
   * bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.toolbarRefreshImg = null;
    target.dragFrameLayout = null;
    target.selectLayout = null;
    target.coordinatorLayout = null;
    target.mRecyclerView = null;
    target.mErrorLayout = null;
    target.bottomNumTv = null;
    target.bottomNameTv = null;
    target.bottomHeadImg = null;
    target.bottomdubTimeTv = null;
  }
}
