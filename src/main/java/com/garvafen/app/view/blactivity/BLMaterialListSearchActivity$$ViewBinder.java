/*
 * Wires the search activity's annotated view fields to views in a layout: bind looks each id up in
 * the given source and casts the view into the matching field of the target, and unbind sets the
 * same ten fields back to null so the views are no longer referenced.
 */
package com.garvafen.app.view.blactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BLMaterialListSearchActivity$$ViewBinder<T extends com.garvafen.app.view.blactivity.BLMaterialListSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is only held until it is cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.cancel_btn_tv, "field 'cancelTv'");
    target.cancelTv = finder.castView(view, R.id.cancel_btn_tv, "field 'cancelTv'");
    view = finder.findRequiredView(source, R.id.edit_content_tv, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.edit_content_tv, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.iv_clear_search, "field 'clearSearchImv'");
    target.clearSearchImv = finder.castView(view, R.id.iv_clear_search, "field 'clearSearchImv'");
    view = finder.findRequiredView(source, R.id.auto_listview, "field 'mAutoRecyclerView'");
    target.mAutoRecyclerView = finder.castView(view, R.id.auto_listview, "field 'mAutoRecyclerView'");
    view = finder.findRequiredView(source, R.id.nothing_llayout, "field 'nothingLlayout'");
    target.nothingLlayout = finder.castView(view, R.id.nothing_llayout, "field 'nothingLlayout'");
    view = finder.findRequiredView(source, R.id.nothing_seacher_ima, "field 'nothingSeacherImv'");
    target.nothingSeacherImv = finder.castView(view, R.id.nothing_seacher_ima, "field 'nothingSeacherImv'");
    view = finder.findRequiredView(source, R.id.nothing_state_tv, "field 'nothingStateTv'");
    target.nothingStateTv = finder.castView(view, R.id.nothing_state_tv, "field 'nothingStateTv'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
  }

  /**
   * Clears exactly the fields that bind set, so a field added to bind needs a matching null
   * assignment here or the target keeps that view referenced.
   */
  @Override
  public void unbind(T target) {
    target.drawerLayout = null;
    target.cancelTv = null;
    target.contentEdit = null;
    target.clearSearchImv = null;
    target.mAutoRecyclerView = null;
    target.nothingLlayout = null;
    target.nothingSeacherImv = null;
    target.nothingStateTv = null;
    target.mErrorLayout = null;
    target.mRecyclerView = null;
  }
}
