/*
 * Binds the paid-orders fragment's list, its empty/error overlay and its container layout from the
 * inflated view by resource id, and clears those three references again on unbind.
 */
package com.garvafen.app.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyPaidFragment$$ViewBinder<T extends MyPaidFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required, so a missing id fails the whole bind with the quoted field name in
    // the message, and castView checks the view's type before it is assigned.
    target.mRecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
    target.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    target.rlayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'"), R.id.rlayout, "field 'rlayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the fragment from holding views after the binding is released.
    target.mRecyclerView = null;
    target.mErrorLayout = null;
    target.rlayout = null;
  }
}
