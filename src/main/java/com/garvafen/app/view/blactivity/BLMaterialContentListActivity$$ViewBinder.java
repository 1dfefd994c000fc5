/*
 * Attaches the views of a BLMaterialContentListActivity to its eight annotated fields and clears
 * them again. bind looks up each view by its resource id in the given source, casts it to the
 * field's type and stores it on the target. unbind sets the same eight fields back to null, so it
 * pairs with a prior bind.
 */
package com.garvafen.app.view.blactivity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLMaterialContentListActivity$$ViewBinder<T extends com.garvafen.app.view.blactivity.BLMaterialContentListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is absent from the
        // layout, so each of these ids must exist in the content view before binding.
        target.drawerLayout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'"), R.id.drawerLayout, "field 'drawerLayout'");
        target.toolbarLeftImg = finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.collectBtn = finder.castView((android.view.View) finder.findRequiredView(source, R.id.collect_btn, "field 'collectBtn'"), R.id.collect_btn, "field 'collectBtn'");
        target.mRecyclerView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field set in bind; the activity must not touch these views after this runs.
        target.drawerLayout = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.collectBtn = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
    }

}
