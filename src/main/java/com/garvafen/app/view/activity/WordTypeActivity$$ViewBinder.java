/*
 * Attaches the seven views that WordTypeActivity declares with @Bind, and detaches them again.
 * bind looks each view up by id in the given source, casts it to the field's type and stores it on
 * the target. unbind sets the same seven fields back to null.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class WordTypeActivity$$ViewBinder<T extends WordTypeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each required lookup goes through ButterKnife's Finder, which throws if the id is not in the
     * inflated layout. The quoted text names the field in that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each view is found first and then cast to the
        // declared field type, so a view of the wrong class also fails here rather than later.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.rlayout, "field 'dragFrameLayout'");
        target.dragFrameLayout = finder.castView(view, R.id.rlayout, "field 'dragFrameLayout'");
    }

    /**
     * Clears every field set in bind, so the activity keeps no view references once it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.mErrorLayout = null;
        target.mRecyclerView = null;
        target.dragFrameLayout = null;
    }
}
