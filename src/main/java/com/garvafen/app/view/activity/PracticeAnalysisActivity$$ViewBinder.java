/*
 * Connects the six view fields of PracticeAnalysisActivity to its layout through ButterKnife. bind
 * looks up each id in the source, casts the view to the field's declared type and stores it on the
 * target. unbind clears the same six fields. bind must run before the activity touches any of
 * these fields, and the activity's onCreate calls ButterKnife.bind(this) ahead of initViews.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class PracticeAnalysisActivity$$ViewBinder<T extends PracticeAnalysisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an id is absent from the
    // layout, so a missing view shows up at bind time rather than as a later null access.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.message_title_tv, "field 'messageTitleTv'");
    target.messageTitleTv = finder.castView(view, R.id.message_title_tv, "field 'messageTitleTv'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each reference means the target no longer holds the views once unbind has run.
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightTv = null;
    target.messageTitleTv = null;
    target.mViewPager = null;
    target.mErrorLayout = null;
  }
}
