/*
 * Connects the word week list screen's views to the activity's fields and later clears them. bind
 * looks up each required view by its resource id in the source, casts it to the field's type and
 * stores it on the target. The quoted field name is used in ButterKnife's error message if the
 * lookup or the cast fails. unbind sets the same eight fields back to null, so the activity stops
 * holding the views.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class WordWeekListActivity$$ViewBinder<T extends WordWeekListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A single local variable is reused for every lookup.
		View view;
		// findRequiredView fails when the id is absent from the layout, so every id listed here
		// must exist in the layout that was set.
		view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
		target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
		view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
		target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
		view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
		target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
		view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
		target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
		target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
		view = finder.findRequiredView(source, R.id.framelayout, "field 'frameLayout'");
		target.frameLayout = finder.castView(view, R.id.framelayout, "field 'frameLayout'");
		view = finder.findRequiredView(source, R.id.back_to_home_img, "field 'toHomeImg'");
		target.toHomeImg = finder.castView(view, R.id.back_to_home_img, "field 'toHomeImg'");
	}

	@Override
	public void unbind(T target) {
		target.toolbarLeftImg = null;
		target.toolbarTitleTv = null;
		target.toolbarRightImg = null;
		target.toolbarRightTv = null;
		target.mRecyclerView = null;
		target.mErrorLayout = null;
		target.frameLayout = null;
		target.toHomeImg = null;
	}
}
