/*
 * Fills the eleven annotated view fields of TitleIntroduceActivity from its layout when
 * ButterKnife binds it, and sets the same eleven fields back to null on unbind. bind finds each
 * view by its resource id in source, then casts it to the type of the field it is stored in.
 * unbind drops those references so the activity holds no views afterwards. Both methods list the
 * fields in the same order, so a field added to the activity needs a line in each.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

/**
 * The bound on T lets one binder serve the activity or any subclass of it, because every field it
 * writes is declared on TitleIntroduceActivity.
 */
public class TitleIntroduceActivity$$ViewBinder<T extends TitleIntroduceActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T activity, Object source) {
        // Each line is a required lookup. The quoted field description is what the finder reports
        // when the id is absent from source or the view found there cannot be cast, so binding
        // fails at once instead of leaving a field null.
        activity.toolbarLeftImg = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.toolbar_left_img, "field 'toolbarLeftImg'"), com.garvafen.app.R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        activity.toolbarTitleTv = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), com.garvafen.app.R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        activity.toolbarRightImg = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.toolbar_right_img, "field 'toolbarRightImg'"), com.garvafen.app.R.id.toolbar_right_img, "field 'toolbarRightImg'");
        activity.toolbarRightTv = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.toolbar_right_tv, "field 'toolbarRightTv'"), com.garvafen.app.R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        activity.toolbarRefreshImg = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'"), com.garvafen.app.R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        activity.headImg = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.head_img, "field 'headImg'"), com.garvafen.app.R.id.head_img, "field 'headImg'");
        activity.mRecyclerView = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.recyclerview, "field 'mRecyclerView'"), com.garvafen.app.R.id.recyclerview, "field 'mRecyclerView'");
        activity.titleTv = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.introduce_title_tv, "field 'titleTv'"), com.garvafen.app.R.id.introduce_title_tv, "field 'titleTv'");
        activity.gradeTv = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.introduce_grade_tv, "field 'gradeTv'"), com.garvafen.app.R.id.introduce_grade_tv, "field 'gradeTv'");
        activity.mErrorLayout = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.error_layout, "field 'mErrorLayout'"), com.garvafen.app.R.id.error_layout, "field 'mErrorLayout'");
        activity.framelayout = finder.castView(finder.findRequiredView(source, com.garvafen.app.R.id.framelayout, "field 'framelayout'"), com.garvafen.app.R.id.framelayout, "field 'framelayout'");

    }

    /**
     * It gets no Finder or source, so it can only clear the fields. It does not detach views or
     * remove the click listener set by the activity.
     */
    @Override
    public void unbind(T activity) {
        activity.toolbarLeftImg = null;
        activity.toolbarTitleTv = null;
        activity.toolbarRightImg = null;
        activity.toolbarRightTv = null;
        activity.toolbarRefreshImg = null;
        activity.headImg = null;
        activity.mRecyclerView = null;
        activity.titleTv = null;
        activity.gradeTv = null;
        activity.mErrorLayout = null;
        activity.framelayout = null;
    }

}
