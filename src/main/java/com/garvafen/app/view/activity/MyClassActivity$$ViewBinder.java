/*
 * Copies the seven views of MyClassActivity's layout into its fields, looking each up by resource
 * id and casting it to the field's type, and clears them again on unbind. The quoted field names
 * only label the error raised when a view is missing or of the wrong type.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public class MyClassActivity$$ViewBinder<T extends MyClassActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch reference is reused for every lookup; each view is found first and only then
        // cast, so a missing id fails at the lookup and a wrong type fails at the cast.
        View view;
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

    /**
     * Drops every reference that bind set, the same seven fields, so the activity holds no views
     * of the layout after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.collectBtn = null;
        target.idContent = null;
        target.mErrorLayout = null;
    }
}
