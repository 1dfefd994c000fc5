/*
 * Copies views from an inflated layout into the fields of an ErrorBookH5Activity and later clears
 * them. bind looks up each view by its resource ID and casts it to the field's type. unbind sets
 * the same eleven fields back to null, so the two methods must list the same fields.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The type parameter lets one binder serve ErrorBookH5Activity or any subclass, writing its
 * package-visible fields directly.
 */
public class ErrorBookH5Activity$$ViewBinder<T extends com.garvafen.app.view.activity.ErrorBookH5Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the ID is not found in
        // source, so every one of these views must exist in the layout. castView then converts the
        // view to the field's type and reports the same description if that cast fails.
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRefreshImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'"), R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.levelTV = finder.castView(finder.findRequiredView(source, R.id.myclass_level_tv, "field 'levelTV'"), R.id.myclass_level_tv, "field 'levelTV'");
        target.classItemLevelImg = finder.castView(finder.findRequiredView(source, R.id.class_item_level_img, "field 'classItemLevelImg'"), R.id.class_item_level_img, "field 'classItemLevelImg'");
        target.levelLayout = finder.castView(finder.findRequiredView(source, R.id.class_level_layout, "field 'levelLayout'"), R.id.class_level_layout, "field 'levelLayout'");
        target.framelayout = finder.castView(finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'"), R.id.framelayout, "field 'framelayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to its views once binding is undone,
        // so the fields must not be used after this.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRefreshImg = null;
        target.toolbarRightTv = null;
        target.mErrorLayout = null;
        target.mRecyclerView = null;
        target.levelTV = null;
        target.classItemLevelImg = null;
        target.levelLayout = null;
        target.framelayout = null;
    }
}
