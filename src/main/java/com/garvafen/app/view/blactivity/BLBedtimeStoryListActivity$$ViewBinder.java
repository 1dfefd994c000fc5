/*
 * Binds the bedtime story list screen's toolbar, collect button, list and error layout views onto
 * the activity's fields, and clears them again. bind finds each required view by id in the source,
 * casts it, and assigns it to the matching field. unbind sets every one of those fields back to
 * null.
 */
package com.garvafen.app.view.blactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLBedtimeStoryListActivity$$ViewBinder<T extends BLBedtimeStoryListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One temporary reused for each lookup; it holds the raw view only until castView converts
        // it to the field's type.
        View view;
        // findRequiredView is given a description of the field, so a missing id in the inflated
        // layout names that field in the failure.
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.collect_btn, "field 'collectBtn'");
        target.collectBtn = finder.castView(view, R.id.collect_btn, "field 'collectBtn'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    }

    /**
     * Clears exactly the seven fields assigned in bind, in the same order, so the target no longer
     * holds references to the views.
     */
    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.collectBtn = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
    }
}
