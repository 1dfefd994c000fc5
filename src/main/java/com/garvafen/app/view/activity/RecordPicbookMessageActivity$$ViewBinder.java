/*
 * Copies seven views out of the inflated layout into the activity's fields and later clears them;
 * bind runs when the activity calls ButterKnife.bind in onCreate, and unbind nulls the same seven
 * fields.
 */
package com.garvafen.app.view.activity;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class RecordPicbookMessageActivity$$ViewBinder<T extends RecordPicbookMessageActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout missing one of these ids fails
     * binding with the quoted field name in the message; castView converts the found view to the
     * field's declared type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbarLeftImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'"), R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarTitleTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'"), R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'"), R.id.recyclerview, "field 'mRecyclerView'");
        target.mErrorLayout = finder.castView(finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
        target.framelayout = finder.castView(finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'"), R.id.framelayout, "field 'framelayout'");
    }

    /**
     * Clears only the annotated fields; views the activity finds itself with findViewById are not
     * touched.
     */
    @Override
    public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.mRecyclerView = null;
        target.mErrorLayout = null;
        target.framelayout = null;
    }
}
