/*
 * Copies the recycler view and the error layout out of the inflated layout into the list
 * sub-fragment's fields, and clears them again on unbind.
 */
package com.garvafen.app.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BLAssignmentListSubFragment$$ViewBinder<T extends BLAssignmentListSubFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Both lookups are required, so a layout that lacks either id fails here instead of leaving a
     * null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = (XRecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    }

    /**
     * Nulling both fields lets the fragment's null check on the recycler view tell that the views
     * are gone.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mErrorLayout = null;
    }
}
