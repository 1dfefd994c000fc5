/*
 * Binds seven title-bar and toolbar views from the activity layout into the matching fields of an
 * ImagePagerActivity. bind looks each view up by id and casts it to the field's type, and unbind
 * clears the same seven fields.
 */
package com.garvafen.app.weeklycomment.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class ImagePagerActivity$$ViewBinder<T extends ImagePagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up a view by id under source and then casts it to the field's type. The quoted
   * field name is the text ButterKnife's Finder puts in its error when the view is missing or has
   * the wrong type, so a layout lacking any of these ids fails here rather than later.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switcher_title, "field 'switcherTitle'");
    target.switcherTitle = finder.castView(view, R.id.switcher_title, "field 'switcherTitle'");
    view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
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
  }

  /**
   * Nulls the same seven fields that bind sets, so the target stops holding those views once they
   * are released.
   */
  @Override public void unbind(T target) {
    target.switcherTitle = null;
    target.titleBarLayout = null;
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.toolbarRefreshImg = null;
  }
}
