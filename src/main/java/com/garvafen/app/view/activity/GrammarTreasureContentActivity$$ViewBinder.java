/*
 * Wires the grammar question screen's toolbar, pager and error layout into fields of the target
 * activity by id, and clears them again. bind looks up each view in the given source through
 * ButterKnife's finder and casts it to the field's type. unbind nulls the same five fields.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class GrammarTreasureContentActivity$$ViewBinder<T extends com.garvafen.app.view.activity.GrammarTreasureContentActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent and puts the quoted field name in its
        // message, so a layout missing any of these ids cannot bind.
        target.toolbarLeftImg = finder.castView((android.view.View) finder.findRequiredView(
                source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView((android.view.View) finder.findRequiredView(
                source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightTv = finder.castView((android.view.View) finder.findRequiredView(
                source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.mViewPager = finder.castView((android.view.View) finder.findRequiredView(
                source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
        target.mErrorLayout = finder.castView((android.view.View) finder.findRequiredView(
                source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        // Unbind must cover every field that bind sets.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.mViewPager = null;
        target.mErrorLayout = null;
    }
}
