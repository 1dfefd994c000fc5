/*
 * Binds FeedBackActivity's view fields to the views in its layout. bind looks up each view by
 * resource id in the source and casts it to the type of the matching field. unbind sets the same
 * ten fields back to null. bind has to run after the layout is set: the activity's onCreate calls
 * ButterKnife.bind right after setContentView.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is not found in source. A layout missing any of
        // these ids therefore stops binding at that field, and the quoted field name appears in
        // the error message.
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        // castView casts to the field's declared type, which is inferred from the assignment, so a
        // view of a different class fails here rather than later.
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
        target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
        view = finder.findRequiredView(source, R.id.edit_text, "field 'editText'");
        target.editText = finder.castView(view, R.id.edit_text, "field 'editText'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.login_btn_layout, "field 'loginBtnLayout'");
        target.loginBtnLayout = finder.castView(view, R.id.login_btn_layout, "field 'loginBtnLayout'");
        // The description names the field commitTv even though the id is commit, so binding errors
        // point at the Java field.
        view = finder.findRequiredView(source, R.id.commit, "field 'commitTv'");
        target.commitTv = finder.castView(view, R.id.commit, "field 'commitTv'");
        view = finder.findRequiredView(source, R.id.textsize_tv, "field 'size_tv'");
        target.size_tv = finder.castView(view, R.id.textsize_tv, "field 'size_tv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references means the activity no longer holds the views after unbinding;
        // any later use of these fields sees null.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.coordinatorLayout = null;
        target.editText = null;
        target.drawerLayout = null;
        target.loginBtnLayout = null;
        target.commitTv = null;
        target.size_tv = null;
    }
}
