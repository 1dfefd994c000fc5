/*
 * Connects ChooseGoodClassActivity's eleven view fields to the views of its layout and releases
 * them again. bind looks up each id through the Finder, which requires the view to exist, and
 * casts it to the field's declared type. unbind sets each of the same eleven fields to null, so
 * the target no longer holds its views. bind must run before the activity reads any of these
 * fields, and after unbind every one of them is null.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class ChooseGoodClassActivity$$ViewBinder<T extends ChooseGoodClassActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each quoted field name is handed to the Finder for the message it raises when the id is
        // missing or the view has the wrong type.
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.levRecyclerview = finder.castView(finder.findRequiredView(source, R.id.lev_recyclerview, "field 'levRecyclerview'"), R.id.lev_recyclerview, "field 'levRecyclerview'");
        target.peopleEdit = finder.castView(finder.findRequiredView(source, R.id.people_edit, "field 'peopleEdit'"), R.id.people_edit, "field 'peopleEdit'");
        // isSureBtn is bound to is_sure_btn1, not to an id that matches its own name, so a rename
        // on either side must keep this pairing.
        target.isSureBtn = finder.castView(finder.findRequiredView(source, R.id.is_sure_btn1, "field 'isSureBtn'"), R.id.is_sure_btn1, "field 'isSureBtn'");
        target.issureLayout = finder.castView(finder.findRequiredView(source, R.id.issure_layout, "field 'issureLayout'"), R.id.issure_layout, "field 'issureLayout'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.peopleTv1 = finder.castView(finder.findRequiredView(source, R.id.people_tv1, "field 'peopleTv1'"), R.id.people_tv1, "field 'peopleTv1'");
        target.chooseLevTv = finder.castView(finder.findRequiredView(source, R.id.choose_lev_tv, "field 'chooseLevTv'"), R.id.choose_lev_tv, "field 'chooseLevTv'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind sets them; a field added to bind needs a
        // matching null here, or the target keeps that view after unbind.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.levRecyclerview = null;
        target.peopleEdit = null;
        target.isSureBtn = null;
        target.issureLayout = null;
        target.mErrorLayout = null;
        target.peopleTv1 = null;
        target.chooseLevTv = null;
    }
}
