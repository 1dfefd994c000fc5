/*
 * Connects ClassOpenFragment's annotated view fields to views in an inflated layout for
 * ButterKnife. bind finds each view by its resource id in the given source and stores it in the
 * fragment. unbind clears those same fields, so the fragment's views are usable only between the
 * two calls.
 */
package com.garvafen.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The type parameter lets the binder fill subclasses of the fragment too, since it only touches
 * fields they inherit.
 */
public class ClassOpenFragment$$ViewBinder<T extends ClassOpenFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * obj is the view to search, and ClassOpenFragment passes its inflated root. findRequiredView
     * fails with the quoted field description when an id is absent, so all ten ids must exist in
     * the layout.
     */
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // castView casts the found view to the field's type and reports the same description if
        // the cast does not fit.
        t.titleBarLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.title_bar_layout, "field 'titleBarLayout'"), R.id.title_bar_layout, "field 'titleBarLayout'");
        t.toolbarLeftImg = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        t.toolbarTitleTv = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        t.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        t.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        t.toolbarRefreshImg = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'"), R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        // The field type is plain View, so no cast step is needed.
        t.topDivideView = (View) finder.findRequiredView(obj, R.id.top_divide_view, "field 'topDivideView'");
        t.mRecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        t.topDivideView0 = (View) finder.findRequiredView(obj, R.id.top_divide_view0, "field 'topDivideView0'");
        t.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(obj, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    /**
     * Nulls exactly the ten fields set in bind, dropping the fragment's references to the layout.
     */
    public void unbind(T t) {
        t.titleBarLayout = null;
        t.toolbarLeftImg = null;
        t.toolbarTitleTv = null;
        t.toolbarRightImg = null;
        t.toolbarRightTv = null;
        t.toolbarRefreshImg = null;
        t.topDivideView = null;
        t.mRecyclerView = null;
        t.topDivideView0 = null;
        t.mErrorLayout = null;
    }
}
