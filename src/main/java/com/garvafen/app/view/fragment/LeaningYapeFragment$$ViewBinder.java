/*
 * Binds LeaningYapeFragment's three annotated view fields by finding recyclerview, error_layout
 * and rlayout in the source view and casting them to their field types. A missing or mistyped view
 * makes bind fail and names the field. unbind sets all three fields back to null.
 */
package com.garvafen.app.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LeaningYapeFragment$$ViewBinder<T extends LeaningYapeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.rlayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'"), R.id.rlayout, "field 'rlayout'");
    }

    @Override
    public void unbind(T target) {
        // Once these fields are null, the fragment's request callbacks return early instead of
        // updating views.
        target.mRecyclerView = null;
        target.mErrorLayout = null;
        target.rlayout = null;
    }
}
