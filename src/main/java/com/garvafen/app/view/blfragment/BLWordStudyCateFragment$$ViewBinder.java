/*
 * Butter Knife binder for BLWordStudyCateFragment. bind looks up the recycler view and the error
 * layout by id in the source, throws if either is missing, and stores them in the target's fields.
 */
package com.garvafen.app.view.blfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BLWordStudyCateFragment$$ViewBinder<T extends BLWordStudyCateFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = (XRecyclerView) finder.castView(view,R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (EmptyLayout) finder.castView(view,R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears both references so the fragment no longer holds the views after unbinding.
        target.mRecyclerView = null;
        target.mErrorLayout = null;
    }
}
