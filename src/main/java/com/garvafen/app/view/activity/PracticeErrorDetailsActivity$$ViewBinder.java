/*
 * Binds the views of PracticeErrorDetailsActivity. bind looks up each of seven views by resource
 * id in source through the finder and casts it into the matching field of target. unbind sets
 * those same seven fields back to null. bind has to run before the activity touches any of these
 * fields, which is why its onCreate calls ButterKnife.bind right after setContentView.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.EmptyLayout;

public class PracticeErrorDetailsActivity$$ViewBinder<T extends PracticeErrorDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required view, and the quoted field name is the description used when the
    // id is not found in source. Every later cast reuses the same id and description pair.
    view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
    view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
    view = finder.findRequiredView(source, R.id.message_title_tv, "field 'messageTitleTv'");
    target.messageTitleTv = finder.castView(view, R.id.message_title_tv, "field 'messageTitleTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above stops the activity from holding references to its views
    // after unbinding.
    target.toolbarLeftImg = null;
    target.toolbarTitleTv = null;
    target.messageTitleTv = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.mViewPager = null;
    target.mErrorLayout = null;
  }
}
