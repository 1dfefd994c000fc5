/*
 * Binds the fragment's list and error-layout fields to their views by resource id, with
 * ButterKnife's Finder failing when a view is missing or of the wrong type, and clears both fields
 * on unbind.
 */
package com.garvafen.app.view.blfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BLAICourseFragment$$ViewBinder<T extends BLAICourseFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
		target.mRecyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
		view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
		target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
	}

	@Override
	public void unbind(T target) {
		// Nulling both fields drops the fragment's references to the old view hierarchy once it is
		// unbound.
		target.mRecyclerView = null;
		target.mErrorLayout = null;
	}
}
