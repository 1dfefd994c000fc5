/*
 * Looks up the toolbar views and six count text views of the ranking-rule screen by resource id
 * and stores each, cast to its field's type, into the target activity. bind runs when
 * RankingRuleActivity calls ButterKnife.bind after setting its layout, and unbind sets the same
 * eleven fields back to null. Every lookup goes through findRequiredView, so a layout without one
 * of these ids fails binding rather than leaving a null field.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The bound type parameter lets the binder assign the activity's package-visible fields directly,
 * for the activity or a subclass of it.
 */
public class RankingRuleActivity$$ViewBinder<T extends RankingRuleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step finds a view by id in source and casts it to the field's type; the quoted field name
   * is used in the error when the view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The six count views are bound one to one, id countN_tv to field countNTv.
    view = finder.findRequiredView(source, R.id.count1_tv, "field 'count1Tv'");
    target.count1Tv = finder.castView(view, R.id.count1_tv, "field 'count1Tv'");
    view = finder.findRequiredView(source, R.id.count2_tv, "field 'count2Tv'");
    target.count2Tv = finder.castView(view, R.id.count2_tv, "field 'count2Tv'");
    view = finder.findRequiredView(source, R.id.count3_tv, "field 'count3Tv'");
    target.count3Tv = finder.castView(view, R.id.count3_tv, "field 'count3Tv'");
    view = finder.findRequiredView(source, R.id.count4_tv, "field 'count4Tv'");
    target.count4Tv = finder.castView(view, R.id.count4_tv, "field 'count4Tv'");
    view = finder.findRequiredView(source, R.id.count5_tv, "field 'count5Tv'");
    target.count5Tv = finder.castView(view, R.id.count5_tv, "field 'count5Tv'");
    view = finder.findRequiredView(source, R.id.count6_tv, "field 'count6Tv'");
    target.count6Tv = finder.castView(view, R.id.count6_tv, "field 'count6Tv'");
  }

  /**
   * Clears the eleven fields filled by bind, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.toolbarRefreshImg = null;
    target.count1Tv = null;
    target.count2Tv = null;
    target.count3Tv = null;
    target.count4Tv = null;
    target.count5Tv = null;
    target.count6Tv = null;
  }
}
