/*
 * Binds the assignment details screen's views after the base class binds its own. Each of five
 * layout ids is looked up as a required view, cast to the field's type and stored on the target.
 * The submit container also gets a debouncing click listener that forwards to onDetailsclick.
 * unbind runs the base unbind, then nulls the same five fields.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLAssignmentDetailsActivity$$ViewBinder<T extends com.garvafen.app.view.activity.BLAssignmentDetailsActivity> extends com.garvafen.app.view.base.BLBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first, so inherited fields are set before this subclass's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the inflated
    // layout must contain every id used below.
    view = finder.findRequiredView(source, R.id.rcv_assignment_details, "field 'rcvDetails'");
    target.rcvDetails = finder.castView(view, R.id.rcv_assignment_details, "field 'rcvDetails'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.clt_homework_submit, "field 'cltSubmit' and method 'onDetailsclick'");
    target.cltSubmit = finder.castView(view, R.id.clt_homework_submit, "field 'cltSubmit'");
    // Rapid repeat clicks are dropped here, before onDetailsclick applies its own fast-click
    // check.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onDetailsclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
    target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling drops the references so the target no longer holds views from the torn-down layout.
    target.rcvDetails = null;
    target.mErrorLayout = null;
    target.cltSubmit = null;
    target.tvSubmit = null;
    target.rlBase = null;
  }
}
