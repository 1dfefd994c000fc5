/*
 * Fills the view fields of a WordDetailActivity from its layout and clears them again, following
 * ButterKnife's ViewBinder contract. bind looks up each id in source through the Finder and casts
 * the result to the field's type, and unbind sets the same ten fields back to null. Every view is
 * looked up as required, so the activity's layout must contain all ten ids.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class WordDetailActivity$$ViewBinder<T extends WordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.word_back_img, "field 'wordBackImg'");
    target.wordBackImg = finder.castView(view, R.id.word_back_img, "field 'wordBackImg'");
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
    view = finder.findRequiredView(source, R.id.word_title, "field 'wordTitle'");
    target.wordTitle = finder.castView(view, R.id.word_title, "field 'wordTitle'");
    view = finder.findRequiredView(source, R.id.Play, "field 'mPlayButton'");
    target.mPlayButton = finder.castView(view, R.id.Play, "field 'mPlayButton'");
    view = finder.findRequiredView(source, R.id.last_btn, "field 'lastBtn'");
    target.lastBtn = finder.castView(view, R.id.last_btn, "field 'lastBtn'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'");
    target.rlayout = finder.castView(view, R.id.rlayout, "field 'rlayout'");
    view = finder.findRequiredView(source, R.id.readWord_tv, "field 'readWordTv'");
    target.readWordTv = finder.castView(view, R.id.readWord_tv, "field 'readWordTv'");
  }

  @Override
  public void unbind(T target) {
    target.wordBackImg = null;
    target.framelayout = null;
    target.wordTitle = null;
    target.mPlayButton = null;
    target.lastBtn = null;
    target.nextBtn = null;
    target.mViewPager = null;
    target.mErrorLayout = null;
    target.rlayout = null;
    target.readWordTv = null;
  }
}
