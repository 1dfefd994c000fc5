/*
 * Butter Knife view binder for BLMeFragment: bind finds the required recycler view and error
 * layout in the given source and assigns them to the target's fields, and unbind clears those
 * fields.
 */
package com.garvafen.app.view.blfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BLMeFragment$$ViewBinder<T extends BLMeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the fragment's references to the unbound views.
        target.mRecyclerView = null;
        target.mErrorLayout = null;
    }
}
