/*
 * Binds ten view fields of a BLGoodCourseNavFragment to views in its inflated layout, and unbind
 * clears them again. bind looks up each id with findRequiredView, which throws when the id is
 * missing, so a layout lacking any of these views fails at bind time rather than later. Typed
 * fields go through castView. The fragment calls ButterKnife.bind from onCreateView, so the fields
 * are only usable after that call.
 */
package com.garvafen.app.view.blfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.BLCustomUnRuleGridTextView;
import com.garvafen.commonlib.widget.EmptyLayout;

public class BLGoodCourseNavFragment$$ViewBinder<T extends BLGoodCourseNavFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // navRvBg and arrowLayoutBg are declared as plain View, so the found view is assigned directly
    // with no castView step.
    view = finder.findRequiredView(source, R.id.nav_rv_bg, "field 'navRvBg'");
    target.navRvBg = view;
    view = finder.findRequiredView(source, R.id.ai_course_nav_rv, "field 'aiCourseNavRv'");
    target.aiCourseNavRv = finder.castView(view, R.id.ai_course_nav_rv, "field 'aiCourseNavRv'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.arrow_down_layout, "field 'arrowDownLayout'");
    target.arrowDownLayout = finder.castView(view, R.id.arrow_down_layout, "field 'arrowDownLayout'");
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
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order, so the target keeps no references to
    // the layout's views; any field read after this is null.
    target.navRvBg = null;
    target.aiCourseNavRv = null;
    target.viewPager = null;
    target.mErrorLayout = null;
    target.arrowDownLayout = null;
    target.selectListBgLayout = null;
    target.selectListLayout = null;
    target.selectTextview = null;
    target.arrowLayoutBg = null;
    target.arrowDownImg = null;
  }
}
