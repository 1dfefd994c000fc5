/*
 * Binds the views of ClassRoutineFragment's layout to its annotated fields and clears them again.
 * bind looks up each id in the given source, casts the view to the field's type and assigns it to
 * the target. unbind sets the same ten fields back to null. bind has to run before the fragment
 * touches any of these fields, and after unbind they read as null.
 */
package com.garvafen.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ClassRoutineFragment$$ViewBinder<T extends ClassRoutineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: findRequiredView fails, naming the quoted field, when the id is
    // missing from the source, so a layout lacking any of these ten ids cannot be bound.
    view = (View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
    target.titleBarLayout = (LinearLayout) finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = (ImageView) finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = (TextView) finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    target.toolbarRefreshImg = (ImageView) finder.castView(view, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
    // The two divider views are held as plain View, so they are assigned without a cast.
    view = (View) finder.findRequiredView(source, R.id.top_divide_view, "field 'topDivideView'");
    target.topDivideView = view;
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.top_divide_view0, "field 'topDivideView0'");
    target.topDivideView0 = view;
    view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  /**
   * Nulls each field set in bind, in the same order, so the target no longer holds references to
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.titleBarLayout = null;
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.toolbarRefreshImg = null;
    target.topDivideView = null;
    target.mRecyclerView = null;
    target.topDivideView0 = null;
    target.mErrorLayout = null;
  }
}
