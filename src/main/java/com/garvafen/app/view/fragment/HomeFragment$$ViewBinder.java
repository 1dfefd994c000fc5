/*
 * Generated view binder that finds each of the home fragment's nine annotated views in the
 * inflated layout and stores it in the matching field, then clears the same fields on unbind.
 * ButterKnife.bind calls bind with the root view as source, and ButterKnife.unbind calls unbind.
 * Each field is set in bind and nulled in unbind, so both lists must change together when a
 * binding is added or removed.
 */
package com.garvafen.app.view.fragment;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, and castView
        // casts to the field's declared type. A layout edit that drops or retypes one of these
        // views therefore breaks binding when the view is built, not later with a null.
        view = finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'");
        target.coordinatorLayout = finder.castView(view, R.id.coordinator_layout, "field 'coordinatorLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        // The view with id rlayout is stored in the field named dragFrameLayout; the description
        // names the field, not the id.
        view = finder.findRequiredView(source, R.id.rlayout, "field 'dragFrameLayout'");
        target.dragFrameLayout = finder.castView(view, R.id.rlayout, "field 'dragFrameLayout'");
    }

    @Override
    public void unbind(T target) {
        target.coordinatorLayout = null;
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
