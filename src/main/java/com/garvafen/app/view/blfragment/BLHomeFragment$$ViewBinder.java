/*
 * ButterKnife binder for the home fragment: bind looks up four views by id in source, casts each
 * one to its field's type and assigns it to the target, and unbind sets the same four fields back
 * to null.
 */
package com.garvafen.app.view.blfragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BLHomeFragment$$ViewBinder<T extends com.garvafen.app.view.blfragment.BLHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted field name only labels
    // that error message.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.home_sign_layout, "field 'homeSignLayout'");
    target.homeSignLayout = (RelativeLayout) finder.castView(view, R.id.home_sign_layout, "field 'homeSignLayout'");
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'spinKit'");
    target.spinKit = (SpinKitView) finder.castView(view, R.id.spin_kit, "field 'spinKit'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  /**
   * Drops the target's references to the four views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.homeSignLayout = null;
    target.spinKit = null;
    target.mErrorLayout = null;
  }
}
