/*
 * Binds the views of a ClassAssignmentActivity layout to the activity's fields, and later clears
 * them. bind looks up each of seven ids in the source with findRequiredView, which requires the
 * view to exist, then casts it to the field's type. unbind sets the same seven fields back to
 * null. The two lists must stay in step when a field is added to or removed from the activity.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class ClassAssignmentActivity$$ViewBinder<T extends ClassAssignmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name in each call only labels the error raised when the view is missing
        // or has the wrong type. It does not affect which view is found.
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
        view = finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
        target.idContent = finder.castView(view, R.id.id_content, "field 'idContent'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every one of these fields reads as null, so the activity must not touch
        // its views past this point.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.collectBtn = null;
        target.idContent = null;
        target.mErrorLayout = null;
    }
}
