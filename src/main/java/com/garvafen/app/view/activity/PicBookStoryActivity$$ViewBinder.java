/*
 * Looks up each of the eight views that PicBookStoryActivity marks with @Bind, stores each one in
 * its matching field, and clears those fields again in unbind. ButterKnife.bind(this) in the
 * activity's onCreate runs bind, so the views are set before initView uses them. Every lookup is
 * required: findRequiredView is given the field name for its failure message, and castView casts
 * the view to the field's declared type, such as XRecyclerView for the list or EmptyLayout for the
 * error layout.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PicBookStoryActivity$$ViewBinder<T extends PicBookStoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup, and each found view is stored in its field
        // before the next lookup overwrites the variable.
        View view;
        view = finder.findRequiredView(source, R.id.framelayout, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.framelayout, "field 'frameLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecycleview'");
        target.mRecycleview = finder.castView(view, R.id.recyclerview, "field 'mRecycleview'");
        view = finder.findRequiredView(source, R.id.scrollIndicatorUp_imv, "field 'scrollIndicatorUpImv'");
        target.scrollIndicatorUpImv = finder.castView(view, R.id.scrollIndicatorUp_imv, "field 'scrollIndicatorUpImv'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eight fields that bind filled, so the activity no longer holds its views
        // after unbinding.
        target.frameLayout = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.mRecycleview = null;
        target.scrollIndicatorUpImv = null;
        target.mErrorLayout = null;

    }
}
