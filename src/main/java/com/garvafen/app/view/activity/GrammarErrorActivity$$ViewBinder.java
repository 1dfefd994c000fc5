/*
 * Connects GrammarErrorActivity's view fields to its inflated layout. bind looks up each of
 * eighteen ids in source through the finder, casts the view found to the field's type and stores
 * it on the target. unbind sets the same eighteen fields back to null. bind has to run after the
 * layout has been set, because every lookup here is required rather than optional.
 */
package com.garvafen.app.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

/**
 * The type parameter lets a subclass of the activity reuse this binder. The target's fields are
 * package-private, so this class, in the same package, can assign them directly.
 */
public class GrammarErrorActivity$$ViewBinder<T extends GrammarErrorActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an error that quotes the field description when the id is absent
     * from source, so a layout missing any of these ids stops binding at that lookup. castView
     * uses the same description when the view's class does not match the field type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        target.toolbarRefreshImg = finder.castView(view, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.class_name_layout, "field 'classNameLayout'");
        target.classNameLayout = finder.castView(view, R.id.class_name_layout, "field 'classNameLayout'");
        view = finder.findRequiredView(source, R.id.class_name_tv, "field 'classNameTv'");
        target.classNameTv = finder.castView(view, R.id.class_name_tv, "field 'classNameTv'");
        view = finder.findRequiredView(source, R.id.class_name_img, "field 'classNameImg'");
        target.classNameImg = finder.castView(view, R.id.class_name_img, "field 'classNameImg'");
        view = finder.findRequiredView(source, R.id.lesson_layout, "field 'lessonLayout'");
        target.lessonLayout = finder.castView(view, R.id.lesson_layout, "field 'lessonLayout'");
        view = finder.findRequiredView(source, R.id.lesson_tv, "field 'lessonTv'");
        target.lessonTv = finder.castView(view, R.id.lesson_tv, "field 'lessonTv'");
        view = finder.findRequiredView(source, R.id.lesson_img, "field 'lessonImg'");
        target.lessonImg = finder.castView(view, R.id.lesson_img, "field 'lessonImg'");
        view = finder.findRequiredView(source, R.id.lev_name_layout, "field 'levNameLayout'");
        target.levNameLayout = finder.castView(view, R.id.lev_name_layout, "field 'levNameLayout'");
        view = finder.findRequiredView(source, R.id.lev_name_tv, "field 'levNameTv'");
        target.levNameTv = finder.castView(view, R.id.lev_name_tv, "field 'levNameTv'");
        view = finder.findRequiredView(source, R.id.lev_name_img, "field 'levNameImg'");
        target.levNameImg = finder.castView(view, R.id.lev_name_img, "field 'levNameImg'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
        target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
        // The id llayout is bound to the field topContainer. The quoted description names the
        // field, not the id.
        view = finder.findRequiredView(source, R.id.llayout, "field 'topContainer'");
        target.topContainer = finder.castView(view, R.id.llayout, "field 'topContainer'");
    }

    /**
     * Clears every reference assigned in bind, so the target no longer holds the views. Listeners
     * and the views themselves are left untouched.
     */
    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRefreshImg = null;
        target.toolbarRightTv = null;
        target.classNameLayout = null;
        target.classNameTv = null;
        target.classNameImg = null;
        target.lessonLayout = null;
        target.lessonTv = null;
        target.lessonImg = null;
        target.levNameLayout = null;
        target.levNameTv = null;
        target.levNameImg = null;
        target.mErrorLayout = null;
        target.mRecyclerView = null;
        target.framelayout = null;
        target.topContainer = null;
    }
}
