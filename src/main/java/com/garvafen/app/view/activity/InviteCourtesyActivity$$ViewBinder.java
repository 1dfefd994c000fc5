/*
 * Binds and releases the views of InviteCourtesyActivity. bind looks up each of ten layout ids in
 * the given source through the ButterKnife finder and stores the cast view in the matching field.
 * unbind sets the same ten fields back to null.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

public class InviteCourtesyActivity$$ViewBinder<T extends InviteCourtesyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views, so any code that reads
        // these fields after unbind sees null.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.toolbarRefreshImg = null;
        target.mViewPager = null;
        target.ruleTv = null;
        target.buttonTv = null;
        target.explainDesTv = null;
        target.mErrorLayout = null;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is absent from the
        // source, so the layout must contain all ten ids. castView then casts the found view to
        // the field's declared type, so toolbarLeftImg receives an ImageView and mErrorLayout an
        // EmptyLayout.
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.toolbar_left_img, "field 'toolbarLeftImg'"), com.garvafen.app.R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), com.garvafen.app.R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.toolbar_right_img, "field 'toolbarRightImg'"), com.garvafen.app.R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.toolbar_right_tv, "field 'toolbarRightTv'"), com.garvafen.app.R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRefreshImg = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'"), com.garvafen.app.R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        target.mViewPager = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.viewpager, "field 'mViewPager'"), com.garvafen.app.R.id.viewpager, "field 'mViewPager'");
        target.ruleTv = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.rule_tv, "field 'ruleTv'"), com.garvafen.app.R.id.rule_tv, "field 'ruleTv'");
        target.buttonTv = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.button_tv, "field 'buttonTv'"), com.garvafen.app.R.id.button_tv, "field 'buttonTv'");
        target.explainDesTv = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.explain_des_tv, "field 'explainDesTv'"), com.garvafen.app.R.id.explain_des_tv, "field 'explainDesTv'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.error_layout, "field 'mErrorLayout'"), com.garvafen.app.R.id.error_layout, "field 'mErrorLayout'");
    }
}
