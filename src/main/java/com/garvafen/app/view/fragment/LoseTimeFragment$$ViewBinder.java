/*
 * Fills the recyclerview, error_layout and rlayout fields of LoseTimeFragment from the inflated
 * view, and clears them again on unbind.
 */
package com.garvafen.app.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**失效课时卡**/
public class LoseTimeFragment$$ViewBinder<T extends LoseTimeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecyclerView		= finder.castView((View) finder.findRequiredView(source, R.id.recyclerview,              "field 'mRecyclerView'"),  R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout 		= finder.castView((View) finder.findRequiredView(source, R.id.error_layout, 		"field 'mErrorLayout'"), 	R.id.error_layout, "field 'mErrorLayout'");
        target.rlayout              = finder.castView((View) finder.findRequiredView(source, R.id.rlayout,                "field 'rlayout'"),       R.id.rlayout, "field 'rlayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView        = null;
        target.mErrorLayout 		= null;
        target.rlayout              = null;
    }
}
