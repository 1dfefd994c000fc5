/*
 * Binds the activity's seven view fields. For each field it looks up a required view by id in the
 * source, casts it to the field's type, and passes a field description that is used when the view
 * is missing. unbind sets the same seven fields back to null.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class ReplayImageHomeWorkActivity$$ViewBinder<T extends ReplayImageHomeWorkActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup goes through the Finder, so this binder works with any source the Finder
        // can search. ButterKnife's findRequiredView does not hand back a missing view quietly; it
        // fails and reports the description given here.
        target.toolbarLeftTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_tv,
                "field 'toolbarLeftTv'"), R.id.toolbar_left_tv, "field 'toolbarLeftTv'");
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id
                .toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img,
                "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id
                .toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv,
                "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id
                .toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img,
                "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id
                .toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv,
                "field 'toolbarRightTv'");
        target.introduceContentTv = finder.castView(finder.findRequiredView(source, R.id
                .introduce_content_tv, "field 'introduceContentTv'"), R.id.introduce_content_tv,
                "field 'introduceContentTv'");
        target.mRecyclerViewGrideView = finder.castView(finder.findRequiredView(source, R
                .id.recyclerview_gridview, "field 'mRecyclerViewGrideView'"), R.id
                .recyclerview_gridview, "field 'mRecyclerViewGrideView'");

    }

    @Override
    public void unbind(T target) {
        // Clears each field that bind assigned, so the activity holds no references to the
        // released views.
        target.toolbarLeftTv = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.introduceContentTv = null;
        target.mRecyclerViewGrideView = null;
    }
}
