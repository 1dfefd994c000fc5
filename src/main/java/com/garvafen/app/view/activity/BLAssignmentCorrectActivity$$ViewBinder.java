/*
 * Binds the five view fields of BLAssignmentCorrectActivity by resource id after the base binder
 * has bound its own, and routes clicks on the submit container to onCommitedclick. unbind reverses
 * this by clearing the same fields once the base class has cleared its own.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvafen.app.R;
import com.garvafen.app.view.base.BLBaseActivity$$ViewBinder;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BLAssignmentCorrectActivity$$ViewBinder<T extends BLAssignmentCorrectActivity> extends BLBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base activity's fields are bound before this class adds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rcv_assignment_details, "field 'rcvDetails'");
    target.rcvDetails = finder.castView(view, R.id.rcv_assignment_details, "field 'rcvDetails'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    // The description string names both the field and the click method, so a missing view is
    // reported against both.
    view = finder.findRequiredView(source, R.id.clt_homework_submit, "field 'cltSubmit' and method 'onCommitedclick'");
    target.cltSubmit = finder.castView(view, R.id.clt_homework_submit, "field 'cltSubmit'");
    // The click listener is attached to the same view that cltSubmit holds, and
    // DebouncingOnClickListener drops rapid repeat taps before they reach onCommitedclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommitedclick(clickedView);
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

    // Clearing these fields after the base class releases the views; the activity calls
    // ButterKnife.unbind from onDestroy.
    target.rcvDetails = null;
    target.mErrorLayout = null;
    target.cltSubmit = null;
    target.tvSubmit = null;
    target.rlBase = null;
  }
}
