/*
 * Binds each annotated view field of ImproveMsgActivity to its view by resource id, and releases
 * the fields again. bind looks up each id in the source with findRequiredView and casts the result
 * to the field's type with castView. A layout that lacks any of these ids, or holds one with an
 * incompatible type, therefore fails at bind time with an error that names the field from the
 * description string. unbind nulls the same fields, so the activity no longer holds its views.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * T is bounded by ImproveMsgActivity, so the binder can also fill subclasses; each field written
 * here must stay non-private for these direct assignments to compile.
 */
public class ImproveMsgActivity$$ViewBinder<T extends ImproveMsgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; it holds the raw view only between findRequiredView and
        // castView.
        View view;
        // The third argument appears only in the failure message, so it should keep naming the
        // field being assigned.
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        target.toolbarRefreshImg = finder.castView(view, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        view = finder.findRequiredView(source, R.id.children_photo_tv, "field 'childrenPhotoTv'");
        target.childrenPhotoTv = finder.castView(view, R.id.children_photo_tv, "field 'childrenPhotoTv'");
        view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
        target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
        view = finder.findRequiredView(source, R.id.children_gender_tv, "field 'childrenGenderTv'");
        target.childrenGenderTv = finder.castView(view, R.id.children_gender_tv, "field 'childrenGenderTv'");
        view = finder.findRequiredView(source, R.id.gender_edit, "field 'genderEdit'");
        target.genderEdit = finder.castView(view, R.id.gender_edit, "field 'genderEdit'");
        // The field name and the id differ here: birthdayEdit is filled from age_edit, so renaming
        // either side means changing this pair of calls and the @Bind annotation together.
        view = finder.findRequiredView(source, R.id.age_edit, "field 'birthdayEdit'");
        target.birthdayEdit = finder.castView(view, R.id.age_edit, "field 'birthdayEdit'");
        view = finder.findRequiredView(source, R.id.address_edit, "field 'addressEdit'");
        target.addressEdit = finder.castView(view, R.id.address_edit, "field 'addressEdit'");
        view = finder.findRequiredView(source, R.id.toolbar_left_tv, "field 'toolbarLeftTv'");
        target.toolbarLeftTv = finder.castView(view, R.id.toolbar_left_tv, "field 'toolbarLeftTv'");
        // childrenVameTv is used as spelled in the activity and is bound to children_name_tv; the
        // description repeats the field name so a lookup failure points at it.
        view = finder.findRequiredView(source, R.id.children_name_tv, "field 'childrenVameTv'");
        target.childrenVameTv = finder.castView(view, R.id.children_name_tv, "field 'childrenVameTv'");
        view = finder.findRequiredView(source, R.id.children_address_tv, "field 'addressTv'");
        target.addressTv = finder.castView(view, R.id.children_address_tv, "field 'addressTv'");
        view = finder.findRequiredView(source, R.id.children_age_tv, "field 'ageTv'");
        target.ageTv = finder.castView(view, R.id.children_age_tv, "field 'ageTv'");
        view = finder.findRequiredView(source, R.id.photo_rlayout, "field 'photoRlayout'");
        target.photoRlayout = finder.castView(view, R.id.photo_rlayout, "field 'photoRlayout'");
        view = finder.findRequiredView(source, R.id.photo_imv, "field 'photoImv'");
        target.photoImv = finder.castView(view, R.id.photo_imv, "field 'photoImv'");
        view = finder.findRequiredView(source, R.id.name_layout, "field 'nameLayout'");
        target.nameLayout = finder.castView(view, R.id.name_layout, "field 'nameLayout'");
        view = finder.findRequiredView(source, R.id.school_constant_tv, "field 'schoolConstantTv'");
        target.schoolConstantTv = finder.castView(view, R.id.school_constant_tv, "field 'schoolConstantTv'");
        view = finder.findRequiredView(source, R.id.school_content_tv, "field 'schoolContentTv'");
        target.schoolContentTv = finder.castView(view, R.id.school_content_tv, "field 'schoolContentTv'");
        view = finder.findRequiredView(source, R.id.class_constant_tv, "field 'classConstantTv'");
        target.classConstantTv = finder.castView(view, R.id.class_constant_tv, "field 'classConstantTv'");
        view = finder.findRequiredView(source, R.id.class_content_tv, "field 'classContentTv'");
        target.classContentTv = finder.castView(view, R.id.class_content_tv, "field 'classContentTv'");
    }

    /**
     * Nulls exactly the set of fields that bind fills; a field added to bind needs a matching line
     * here, or the activity keeps a reference to that view.
     */
    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.toolbarRefreshImg = null;
        target.childrenPhotoTv = null;
        target.nameEdit = null;
        target.childrenGenderTv = null;
        target.genderEdit = null;
        target.birthdayEdit = null;
        target.addressEdit = null;
        target.toolbarLeftTv = null;
        target.childrenVameTv = null;
        target.addressTv = null;
        target.ageTv = null;
        target.photoRlayout = null;
        target.photoImv = null;
        target.nameLayout = null;
        target.schoolConstantTv = null;
        target.schoolContentTv = null;
        target.classConstantTv = null;
        target.classContentTv = null;
    }
}
