/*
 * Binds and clears the three views of LeaningPatriarchalFragment. bind looks up the recycler view,
 * the error layout and the relative layout by id in the given source and assigns each to the
 * target's field, and unbind sets all three back to null.
 */
package com.garvafen.app.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LeaningPatriarchalFragment$$ViewBinder<T extends LeaningPatriarchalFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each view is found as required, so a missing id fails at bind time. It is then cast to
        // the field's type, and the id and field name are passed along for the error message.
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"),
                R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"),
                R.id.error_layout, "field 'mErrorLayout'");
        target.rlayout = finder.castView((View) finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'"),
                R.id.rlayout, "field 'rlayout'");
    }

    @Override
    public void unbind(T target) {
        // Runs through ButterKnife.unbind in the fragment's onDestroyView, so the fields stay null
        // until bind runs again on the cached view.
        target.mRecyclerView = null;
        target.mErrorLayout = null;
        target.rlayout = null;
    }
}
