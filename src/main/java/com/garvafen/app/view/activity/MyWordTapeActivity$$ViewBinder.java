/*
 * Binds the twelve view fields of MyWordTapeActivity to their layout views, and later releases
 * them. bind looks up each view by its R.id in the given source and casts it to the field's type.
 * unbind sets the same fields back to null. The target's fields are package-private, so this class
 * must stay in the activity's package. bind has to run before the activity touches any of these
 * fields.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * T is the activity type being bound. The Finder decides how a view is located within source, so
 * one binder serves any finder.
 */
public class MyWordTapeActivity$$ViewBinder<T extends com.garvafen.app.view.activity.MyWordTapeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field reuses this local: first the lookup result, then the cast into the target.
    View view;
    // findRequiredView fails with an exception if the id is missing from the inflated layout. The
    // quoted string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    // castView casts to the field's declared type. A layout view of a different class fails here
    // rather than later in the activity.
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    target.toolbarRefreshImg = finder.castView(view, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.select_listview_layout, "field 'selectListviewLayout'");
    target.selectListviewLayout = finder.castView(view, R.id.select_listview_layout, "field 'selectListviewLayout'");
    view = finder.findRequiredView(source, R.id.class_level_tv, "field 'classLevelTv'");
    target.classLevelTv = finder.castView(view, R.id.class_level_tv, "field 'classLevelTv'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.title_bg_img, "field 'topBgImg'");
    target.topBgImg = finder.castView(view, R.id.title_bg_img, "field 'topBgImg'");
    view = finder.findRequiredView(source, R.id.class_level_item_layout, "field 'levelLayout'");
    target.levelLayout = finder.castView(view, R.id.class_level_item_layout, "field 'levelLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity stops holding views after unbinding. Any
    // field added to bind needs a matching line here.
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.toolbarRefreshImg = null;
    target.framelayout = null;
    target.selectListviewLayout = null;
    target.classLevelTv = null;
    target.mRecyclerView = null;
    target.mErrorLayout = null;
    target.topBgImg = null;
    target.levelLayout = null;
  }
}
