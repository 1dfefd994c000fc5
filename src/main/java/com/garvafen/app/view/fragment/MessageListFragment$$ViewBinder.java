/*
 * Binds and clears the eight views of MessageListFragment: the toolbar and its four child views,
 * the recycler view, the error layout and the root layout. bind finds each view by id in the
 * source as required and casts it to the target field's type, and unbind sets every field back to
 * null.
 */
package com.garvafen.app.view.fragment;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MessageListFragment$$ViewBinder<T extends MessageListFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each required lookup fails at bind time if its id is missing, and the field name passed
        // along is used in that error message.
        target.toolbarLeftImg = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"),
                R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"),
                R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"),
                R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"),
                R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
                R.id.toolbar, "field 'toolbar'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"),
                R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"),
                R.id.error_layout, "field 'mErrorLayout'");
        // The view with id rlayout goes into dragFrameLayout, which the fragment's onResume passes
        // when setting the status bar color.
        target.dragFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.rlayout, "field 'dragFrameLayout'"),
                R.id.rlayout, "field 'dragFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing runs in the same field order as bind; after this the target must not touch any
        // of these views until bind runs again.
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.toolbar = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
        target.dragFrameLayout = null;
    }
}
