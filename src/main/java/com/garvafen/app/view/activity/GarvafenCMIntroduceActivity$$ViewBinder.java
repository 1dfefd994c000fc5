/*
 * Connects the detail screen's annotated view fields to views in its inflated layout for
 * ButterKnife. bind looks up each of eight resource ids in source, requires the view to exist, and
 * casts it to the field's declared type. unbind clears the same eight fields, so the screen stops
 * holding those views. bind has to run after the layout is set, and the fields cannot be used
 * after unbind until bind runs again.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GarvafenCMIntroduceActivity$$ViewBinder<T extends com.garvafen.app.view.activity.GarvafenCMIntroduceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description passed with each id names the target field and labels the exception
        // thrown when that view is missing or has the wrong type, so a layout change shows up at
        // bind time instead of as a later null.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'");
        target.rlayout = finder.castView(view, R.id.rlayout, "field 'rlayout'");
        view = finder.findRequiredView(source, R.id.bottom_button_tv, "field 'bottomButtonTv'");
        target.bottomButtonTv = finder.castView(view, R.id.bottom_button_tv, "field 'bottomButtonTv'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Resets exactly the fields bind assigned, in the same order, and touches no other state
        // of the target.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.mErrorLayout = null;
        target.rlayout = null;
        target.bottomButtonTv = null;
        target.mRecyclerView = null;
    }
}
