/*
 * Generated view binder for the information list fragment. bind finds the list, error layout, root
 * container and scroll-up indicator and assigns them to fields, failing with the quoted
 * description if an id is missing or has the wrong type. unbind nulls the same four fields.
 */
package com.garvafen.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LeaningInfortionFragment$$ViewBinder<T extends LeaningInfortionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'");
        target.rlayout = finder.castView(view, R.id.rlayout, "field 'rlayout'");
        view = finder.findRequiredView(source, R.id.scrollIndicatorUp_imv, "field 'scrollIndicatorUpImv'");
        target.scrollIndicatorUpImv = finder.castView(view, R.id.scrollIndicatorUp_imv, "field 'scrollIndicatorUpImv'");
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind in the fragment's onDestroyView; afterwards
        // mErrorLayout is null, and the fragment's network callbacks check for that before
        // touching views.
        target.mRecyclerView = null;
        target.mErrorLayout = null;
        target.rlayout = null;
        target.scrollIndicatorUpImv = null;
    }
}
