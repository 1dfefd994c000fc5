/*
 * Butterknife view binder for SchoolAssignmentActivity. bind looks up each of eleven views by
 * resource id inside source and stores it, cast to the field's type, in the matching field of
 * target. unbind sets all those fields back to null. bind must run before the activity touches any
 * of these fields, and after unbind they are null again.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Generic over subclasses of SchoolAssignmentActivity, so one binder serves the activity and any
 * subclass that keeps the same fields.
 */
public class SchoolAssignmentActivity$$ViewBinder<T extends SchoolAssignmentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails the bind with an exception when an id is absent from source, so the
     * layout must contain all eleven ids. The quoted field name is used in that error message.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        target.toolbarRefreshImg = finder.castView(view, R.id.toolbar_refresh_img, "field 'toolbarRefreshImg'");
        view = finder.findRequiredView(source, R.id.assignment_homework_tv, "field 'assignmentHomeworkTv'");
        target.assignmentHomeworkTv = finder.castView(view, R.id.assignment_homework_tv, "field 'assignmentHomeworkTv'");
        // The id recyclerview fills the field mRecyclerView, so ids and field names do not always
        // match, and both must be changed together.
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.one_touch_top_img, "field 'oneTouchTopImg'");
        target.oneTouchTopImg = finder.castView(view, R.id.one_touch_top_img, "field 'oneTouchTopImg'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.rlayout, "field 'rlayout'");
        target.rlayout = finder.castView(view, R.id.rlayout, "field 'rlayout'");
    }

    /**
     * Clears exactly the fields that bind set, so the views can be released. target is not checked
     * for null.
     */
    @Override
    public void unbind(T target) {
        target.titleBarLayout = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.toolbarRefreshImg = null;
        target.assignmentHomeworkTv = null;
        target.mRecyclerView = null;
        target.oneTouchTopImg = null;
        target.mErrorLayout = null;
        target.rlayout = null;
    }
}
