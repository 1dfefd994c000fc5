/*
 * Connects a GarvafenCMFragment to its inflated layout. bind looks up five views by resource id in
 * the source and stores them in the fragment's package-visible fields, casting each one except the
 * plain View line to its field's type. unbind clears the same five fields. findRequiredView fails
 * when an id is absent, so the layout must contain all five views.
 */
package com.garvafen.app.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class GarvafenCMFragment$$ViewBinder<T extends GarvafenCMFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The explain line is stored as a plain View, so it is the only lookup without a cast.
    view = finder.findRequiredView(source, R.id.exchange_record_explain_line, "field 'exchangeRecordExplainLine'");
    target.exchangeRecordExplainLine = view;
    view = finder.findRequiredView(source, R.id.exchange_record_explain_tv, "field 'exchangeRecordExplainTv'");
    target.exchangeRecordExplainTv = finder.castView(view, R.id.exchange_record_explain_tv, "field 'exchangeRecordExplainTv'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'");
    target.rlayout = finder.castView(view, R.id.rlayout, "field 'rlayout'");
  }

  /**
   * Leaves the fragment holding no references to views from the layout once it is torn down.
   */
  @Override
  public void unbind(T target) {
    target.exchangeRecordExplainLine = null;
    target.exchangeRecordExplainTv = null;
    target.mRecyclerView = null;
    target.mErrorLayout = null;
    target.rlayout = null;
  }
}
