/*
 * Fills the target fragment's list and error-layout fields from the views with the matching ids
 * found under source, and sets both fields back to null on unbind.
 */
package com.garvafen.app.view.blfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BLDynamicFragment$$ViewBinder<T extends BLDynamicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  /**
   * After this, the fragment no longer holds the views, and any use of these fields before the
   * next bind sees null.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mErrorLayout = null;
  }
}
