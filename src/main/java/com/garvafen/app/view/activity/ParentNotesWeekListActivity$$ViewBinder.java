/*
 * Fills the eight view fields of ParentNotesWeekListActivity from its layout and clears them
 * again. ButterKnife.bind(this) in the activity's onCreate runs bind, which looks up each view by
 * id and casts it to the field's type. ButterKnife.unbind in onDestroy runs unbind.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class ParentNotesWeekListActivity$$ViewBinder<T extends ParentNotesWeekListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name in its message if the layout lacks the
        // id, and castView fails if the view is not of the field's type, so all eight ids must
        // exist in the inflated layout.
        target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.framelayout, "field 'frameLayout'"), R.id.framelayout, "field 'frameLayout'");
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.scrollIndicatorUpImv = finder.castView(finder.findRequiredView(source, R.id.scrollIndicatorUp_imv, "field 'scrollIndicatorUpImv'"), R.id.scrollIndicatorUp_imv, "field 'scrollIndicatorUpImv'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override public void unbind(T target) {
        // Setting every field to null is what lets the activity's late network callbacks see that
        // its views are gone.
        target.frameLayout = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.mRecyclerView = null;
        target.scrollIndicatorUpImv = null;
        target.mErrorLayout = null;
    }
}
