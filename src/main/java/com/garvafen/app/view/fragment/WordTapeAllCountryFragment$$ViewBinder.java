/*
 * Binds the thirteen annotated view fields of WordTapeAllCountryFragment to views found by id in
 * the given source, and clears them again. bind must run after the fragment's layout is inflated,
 * because each lookup searches that layout. Until then the fields are null. unbind reverses bind
 * field for field, so the fragment stops referencing those views.
 */
package com.garvafen.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The type parameter accepts the fragment or any subclass, so one binder serves both. The fields
 * are package-private, which lets this class in the same package assign them directly.
 */
public class WordTapeAllCountryFragment$$ViewBinder<T extends WordTapeAllCountryFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, which fails with an exception naming the field when the
     * id is missing from the source. castView then converts the result to the field's declared
     * type, so a wrong widget type in the layout also fails here rather than later. The fragment
     * runs setup code right after binding, and that code depends on every field being set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarLeftImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRefreshImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'"), R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        target.selectLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_listview_layout, "field 'selectLayout'"), R.id.select_listview_layout, "field 'selectLayout'");
        target.coordinatorLayout = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'");
        target.mRecyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.bottomNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_num_tv, "field 'bottomNumTv'"), R.id.bottom_num_tv, "field 'bottomNumTv'");
        target.bottomNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_name_tv, "field 'bottomNameTv'"), R.id.bottom_name_tv, "field 'bottomNameTv'");
        target.bottomHeadImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_photo_img, "field 'bottomHeadImg'"), R.id.bottom_photo_img, "field 'bottomHeadImg'");
        target.bottomdubTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.is_read_world_tv, "field 'bottomdubTimeTv'"), R.id.is_read_world_tv, "field 'bottomdubTimeTv'");
    }

    /**
     * unbind nulls exactly the same fields that bind sets, so the fragment no longer holds its
     * views.
     */
    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.toolbarRefreshImg = null;
        target.selectLayout = null;
        target.coordinatorLayout = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
        target.bottomNumTv = null;
        target.bottomNameTv = null;
        target.bottomHeadImg = null;
        target.bottomdubTimeTv = null;
    }
}
