/*
 * ButterKnife binder for LevelEvaluatingActivity. bind looks up the activity's seven views in the
 * given source by resource id and assigns them to its package-visible fields. unbind clears the
 * same fields again.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class LevelEvaluatingActivity$$ViewBinder<T extends LevelEvaluatingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every field follows the same pattern. findRequiredView fails with a message naming the
        // quoted field when the id is absent from the source. castView then converts the found
        // view to the field's declared type. So a layout missing any of these ids stops binding.
        target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.framelayout, "field 'frameLayout'"), R.id.framelayout, "field 'frameLayout'");
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind set, in the same order, so the activity holds no view
        // references after unbinding.
        target.frameLayout = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
    }
}
