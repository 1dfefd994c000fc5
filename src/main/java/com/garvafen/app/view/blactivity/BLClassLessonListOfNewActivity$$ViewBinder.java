/*
 * Binds the five view fields of BLClassLessonListOfNewActivity by resource id when bind runs, and
 * sets the same five fields back to null in unbind.
 */
package com.garvafen.app.view.blactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The generic bound lets one binder serve the activity and any subclass, since it only touches
 * fields declared on BLClassLessonListOfNewActivity.
 */
public class BLClassLessonListOfNewActivity$$ViewBinder<T extends BLClassLessonListOfNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // inflated layout, so a removed or renamed id breaks at bind time rather than leaving a
        // null field.
        target.toolbarLeftImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.mRecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the references to views, so any later use of a field fails at
        // once rather than touching a detached view.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightTv = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
    }
}
