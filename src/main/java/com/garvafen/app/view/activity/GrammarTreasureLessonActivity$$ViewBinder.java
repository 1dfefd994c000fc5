/*
 * Binds the lesson screen's six view fields from the inflated layout and clears them again. bind
 * finds each view by id through the finder as a required view, then casts it to the field's type.
 * unbind sets the same six fields back to null.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public class GrammarTreasureLessonActivity$$ViewBinder<T extends GrammarTreasureLessonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what the finder puts in its error if the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.<ImageView>castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.<TextView>castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.<ImageView>castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.<TextView>castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.<EmptyLayout>castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.viewPager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    // Once these fields are null, the activity's network callbacks that check mErrorLayout or
    // mViewPager return early and don't touch any views.
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.mErrorLayout = null;
    target.mViewPager = null;
  }
}
