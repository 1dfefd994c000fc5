/*
 * Connects the activity's view fields to its inflated layout. bind looks up each id in source and
 * stores the view in the matching field of target, and unbind sets the same fields back to null.
 * The activity calls ButterKnife.bind right after setContentView, so every id below must exist in
 * that layout before bind runs.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.EventRelativeLayout;
import com.garvafen.basemoudle.widget.SmileLoadingWidget;
import com.garvafen.basemoudle.widget.calendar.view.MonthPager;

public class LessonCalendarActivity$$ViewBinder<T extends LessonCalendarActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, so a missing id makes ButterKnife fail the
   * whole bind with a message naming that field. castView then converts the view to the field's
   * declared type, and the same description is used to report a type mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.monthPager = finder.castView(finder.findRequiredView(source, R.id.calendar_view, "field 'monthPager'"), R.id.calendar_view, "field 'monthPager'");
    target.todayBtn = finder.castView(finder.findRequiredView(source, R.id.today_btn, "field 'todayBtn'"), R.id.today_btn, "field 'todayBtn'");
    target.leftMonth = finder.castView(finder.findRequiredView(source, R.id.month_left_img, "field 'leftMonth'"), R.id.month_left_img, "field 'leftMonth'");
    target.rightMonth = finder.castView(finder.findRequiredView(source, R.id.month_right_img, "field 'rightMonth'"), R.id.month_right_img, "field 'rightMonth'");
    target.monthTv = finder.castView(finder.findRequiredView(source, R.id.month_date_tv, "field 'monthTv'"), R.id.month_date_tv, "field 'monthTv'");
    target.leftBackImg = finder.castView(finder.findRequiredView(source, R.id.left_back_img, "field 'leftBackImg'"), R.id.left_back_img, "field 'leftBackImg'");
    target.coordinatorLayout = finder.castView(finder.findRequiredView(source, R.id.content, "field 'coordinatorLayout'"), R.id.content, "field 'coordinatorLayout'");
    target.itemRecyclerView = finder.castView(finder.findRequiredView(source, R.id.list_item_rc, "field 'itemRecyclerView'"), R.id.list_item_rc, "field 'itemRecyclerView'");
    target.listLayout = finder.castView(finder.findRequiredView(source, R.id.list_layout, "field 'listLayout'"), R.id.list_layout, "field 'listLayout'");
    target.loadingWidget = finder.castView(finder.findRequiredView(source, R.id.calendar_smile_view, "field 'loadingWidget'"), R.id.calendar_smile_view, "field 'loadingWidget'");
    target.errorImage = finder.castView(finder.findRequiredView(source, R.id.calendar_img_error_layout, "field 'errorImage'"), R.id.calendar_img_error_layout, "field 'errorImage'");
    target.errorTv = finder.castView(finder.findRequiredView(source, R.id.calendar_tv_error_layout, "field 'errorTv'"), R.id.calendar_tv_error_layout, "field 'errorTv'");
    target.cErrorLayout = finder.castView(finder.findRequiredView(source, R.id.calendar_error_layout, "field 'cErrorLayout'"), R.id.calendar_error_layout, "field 'cErrorLayout'");
    target.loadinglayout = finder.castView(finder.findRequiredView(source, R.id.loading_layout, "field 'loadinglayout'"), R.id.loading_layout, "field 'loadinglayout'");
    // No castView is needed here because bottomSeatView is declared as a plain View, so the result
    // of findRequiredView is stored as it is.
    target.bottomSeatView = finder.findRequiredView(source, R.id.bottom_seat_view, "field 'bottomSeatView'");
  }

  /**
   * Clears exactly the 15 fields that bind assigned, in the same order. After this, any code that
   * still touches one of these views gets null.
   */
  @Override public void unbind(T target) {
    target.monthPager = null;
    target.todayBtn = null;
    target.leftMonth = null;
    target.rightMonth = null;
    target.monthTv = null;
    target.leftBackImg = null;
    target.coordinatorLayout = null;
    target.itemRecyclerView = null;
    target.listLayout = null;
    target.loadingWidget = null;
    target.errorImage = null;
    target.errorTv = null;
    target.cErrorLayout = null;
    target.loadinglayout = null;
    target.bottomSeatView = null;
  }
}
