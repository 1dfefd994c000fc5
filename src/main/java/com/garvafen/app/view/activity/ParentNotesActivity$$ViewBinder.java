/*
 * Connects ParentNotesActivity's view fields to the inflated layout and later releases them. bind
 * handles every field in two steps: it finds the view by its resource id, then casts it to the
 * field's declared type. unbind sets the same ten fields back to null.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public class ParentNotesActivity$$ViewBinder<T extends ParentNotesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field if the id is missing
   * from source, so all ten views must exist in the layout. castView then converts the plain View
   * to the target field's type and uses the same description if that cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'");
    target.rlayout = finder.castView(view, R.id.rlayout, "field 'rlayout'");
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
    view = finder.findRequiredView(source, R.id.replay_num_tv, "field 'replayNumTv'");
    target.replayNumTv = finder.castView(view, R.id.replay_num_tv, "field 'replayNumTv'");
    view = finder.findRequiredView(source, R.id.btn_replay_comment, "field 'btnReplayComment'");
    target.btnReplayComment = finder.castView(view, R.id.btn_replay_comment, "field 'btnReplayComment'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity holds no view references after
   * unbinding and any of these fields read afterwards is null.
   */
  @Override public void unbind(T target) {
    target.rlayout = null;
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.mErrorLayout = null;
    target.bottomLayout = null;
    target.replayNumTv = null;
    target.btnReplayComment = null;
    target.mWebView = null;
  }
}
