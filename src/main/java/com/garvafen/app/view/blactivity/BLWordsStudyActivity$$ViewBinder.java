/*
 * Binds the study activity's view fields to views looked up by id in a layout source, and clears
 * them again. bind finds each view by id and, except for the two fields declared as plain View,
 * casts it to the field's type; unbind sets all fifteen fields back to null so the activity keeps
 * no view references afterwards.
 */
package com.garvafen.app.view.blactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLWordsStudyActivity$$ViewBinder<T extends BLWordsStudyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView fails instead of returning null when an id is
   * missing from the source. The quoted description names the field in that failure message, so a
   * layout missing any one of these ids stops binding at that line.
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
    view = finder.findRequiredView(source, R.id.collect_btn, "field 'collectBtn'");
    target.collectBtn = finder.castView(view, R.id.collect_btn, "field 'collectBtn'");
    view = finder.findRequiredView(source, R.id.title_divide_line, "field 'titleDivideLine'");
    // No cast is needed because titleDivideLine is declared as a plain View; arrowLayoutBg further
    // down is handled the same way.
    target.titleDivideLine = view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.arrow_down_layout, "field 'arrowDownLayout'");
    target.arrowDownLayout = finder.castView(view, R.id.arrow_down_layout, "field 'arrowDownLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.select_list_bg_layout, "field 'selectListBgLayout'");
    target.selectListBgLayout = finder.castView(view, R.id.select_list_bg_layout, "field 'selectListBgLayout'");
    view = finder.findRequiredView(source, R.id.select_list_layout, "field 'selectListLayout'");
    target.selectListLayout = finder.castView(view, R.id.select_list_layout, "field 'selectListLayout'");
    view = finder.findRequiredView(source, R.id.select_textview, "field 'selectTextview'");
    target.selectTextview = finder.castView(view, R.id.select_textview, "field 'selectTextview'");
    view = finder.findRequiredView(source, R.id.arrow_layout_bg, "field 'arrowLayoutBg'");
    target.arrowLayoutBg = view;
    view = finder.findRequiredView(source, R.id.arrow_down_img, "field 'arrowDownImg'");
    target.arrowDownImg = finder.castView(view, R.id.arrow_down_img, "field 'arrowDownImg'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  /**
   * Nulls every field that bind assigned. After this call the activity's view fields must not be
   * used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.collectBtn = null;
    target.titleDivideLine = null;
    target.tabLayout = null;
    target.arrowDownLayout = null;
    target.viewPager = null;
    target.selectListBgLayout = null;
    target.selectListLayout = null;
    target.selectTextview = null;
    target.arrowLayoutBg = null;
    target.arrowDownImg = null;
    target.mErrorLayout = null;
  }
}
