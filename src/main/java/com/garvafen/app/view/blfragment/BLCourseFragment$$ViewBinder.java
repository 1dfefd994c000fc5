/*
 * Binds the idContent and mErrorLayout fields of a BLCourseFragment to the views with ids
 * id_content and error_layout in the given source; the lookup is a required one, so a missing view
 * fails the bind with the quoted field description.
 */
package com.garvafen.app.view.blfragment;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLCourseFragment$$ViewBinder<T extends com.garvafen.app.view.blfragment.BLCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.idContent = finder.castView(finder.findRequiredView(source, R.id.id_content, "field 'idContent'"), R.id.id_content, "field 'idContent'");
    target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
  }

  @Override public void unbind(T target) {
    // Nulls both fields so the fragment no longer holds the bound views after unbind.
    target.idContent = null;
    target.mErrorLayout = null;
  }
}
