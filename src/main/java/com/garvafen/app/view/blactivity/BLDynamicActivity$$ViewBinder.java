/*
 * Binds the eight view fields of BLDynamicActivity from a layout source and clears them again.
 * bind must run after the content view exists, since each lookup is by id; unbind nulls the same
 * fields so the activity stops holding the views.
 */
package com.garvafen.app.view.blactivity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class BLDynamicActivity$$ViewBinder<T extends BLDynamicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each field is looked up as a required view and cast to the field's declared type; the
        // quoted text names the field in the failure raised when the id is missing or the type
        // does not match.
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.collectBtn = finder.castView(finder.findRequiredView(source, R.id.collect_btn, "field 'collectBtn'"), R.id.collect_btn, "field 'collectBtn'");
        // titleDivideLine is typed as a plain View, so no cast step is needed here.
        target.titleDivideLine = finder.findRequiredView(source, R.id.title_divide_line, "field 'titleDivideLine'");
        target.idContent = finder.castView(finder.findRequiredView(source, R.id.id_content, "field 'idContent'"), R.id.id_content, "field 'idContent'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.collectBtn = null;
        target.titleDivideLine = null;
        target.idContent = null;
        target.mErrorLayout = null;
    }
}
