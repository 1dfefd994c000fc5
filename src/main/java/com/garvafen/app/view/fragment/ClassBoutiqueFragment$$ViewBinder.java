/*
 * Connects the fragment's view fields to the views in an inflated layout, and later clears those
 * fields. bind looks up each of ten IDs on the source and casts each view to the field's declared
 * type. unbind nulls the same ten fields, so the target stops referencing those views. The
 * fragment's @Bind annotations name the same IDs.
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

public class ClassBoutiqueFragment$$ViewBinder<T extends ClassBoutiqueFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The source is the root view that the fragment passes to ButterKnife.bind. Every lookup is
     * required, so a layout that lacks one of these IDs, or holds a view of a different type under
     * one, fails here with the quoted field name in the message instead of leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.titleBarLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'"), R.id.title_bar_layout, "field 'titleBarLayout'");
        target.toolbarLeftImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRefreshImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'"), R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        // Plain View fields need no cast, so the found view is assigned directly.
        target.topDivideView = (View) finder.findRequiredView(source, R.id.top_divide_view, "field 'topDivideView'");
        target.mRecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.topDivideView0 = (View) finder.findRequiredView(source, R.id.top_divide_view0, "field 'topDivideView0'");
        target.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    /**
     * Must mirror bind: a field set there but not cleared here would keep its view referenced
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.titleBarLayout = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.toolbarRefreshImg = null;
        target.topDivideView = null;
        target.mRecyclerView = null;
        target.topDivideView0 = null;
        target.mErrorLayout = null;
    }
}
