package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

/**
 * Binds the seven toolbar, content and error views of ClassAssignmentActivity by id; each lookup
 * is required, so a layout without one of these ids fails here.
 */
public class ClassAssignmentActivity$$ViewBinder<T extends ClassAssignmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The string passed with each id names the target field for the message shown when the
        // view is missing or has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = (ImageView) finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = (TextView) finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = (View) finder.findRequiredView(source, R.id.collect_btn, "field 'collectBtn'");
        target.collectBtn = (ImageView) finder.castView(view, R.id.collect_btn, "field 'collectBtn'");
        view = (View) finder.findRequiredView(source, R.id.id_content, "field 'idContent'");
        target.idContent = (FrameLayout) finder.castView(view, R.id.id_content, "field 'idContent'");
        view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field so the activity no longer holds its views after unbinding.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.collectBtn = null;
        target.idContent = null;
        target.mErrorLayout = null;
    }
}
