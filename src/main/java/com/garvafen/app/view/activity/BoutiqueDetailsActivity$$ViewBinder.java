/*
 * Binds the detail page's four views: bind looks up each required id in source and casts it into
 * the target field of the same name, and unbind sets those same fields back to null.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BoutiqueDetailsActivity$$ViewBinder<T extends BoutiqueDetailsActivity> implements
		ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// findRequiredView fails when the layout lacks the id, and the quoted field name goes into
		// that failure's message.
		target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
		target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");

		target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");

		target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
	}

	@Override
	public void unbind(T target) {
		target.toolbarLeftImg = null;
		target.toolbarTitleTv = null;
		target.mRecyclerView = null;
		target.mErrorLayout = null;
	}
}
