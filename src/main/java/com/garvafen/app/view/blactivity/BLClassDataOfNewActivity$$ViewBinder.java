/*
 * Copies fourteen views out of a layout source into the matching fields of the activity, each
 * found by resource id and cast to the field's declared type, and later clears the same fourteen
 * fields to null. ButterKnife.bind in the activity's onCreate reaches bind after setContentView,
 * so every id must exist in that layout. The two methods must list the same fields so that no view
 * stays referenced after unbind.
 */
package com.garvafen.app.view.blactivity;

import android.view.View;

import com.garvafen.app.R;

public class BLClassDataOfNewActivity$$ViewBinder<T extends BLClassDataOfNewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Searches source for each id in turn, reusing one local view. The quoted description names
     * the target field, so a missing or wrongly typed view can be reported against that field.
     * Every lookup here is required, so the layout must contain all fourteen ids.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        // castView converts the view to the field's type. Changing a field's declared type in the
        // activity therefore needs a layout view of that type under the same id.
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.class_level_tv, "field 'classLevelTv'");
        target.classLevelTv = finder.castView(view, R.id.class_level_tv, "field 'classLevelTv'");
        view = finder.findRequiredView(source, R.id.class_level_img, "field 'classLevelImg'");
        target.classLevelImg = finder.castView(view, R.id.class_level_img, "field 'classLevelImg'");
        view = finder.findRequiredView(source, R.id.select_listview_layout, "field 'selectListViewLayout'");
        target.selectListViewLayout = finder.castView(view, R.id.select_listview_layout, "field 'selectListViewLayout'");
        view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
        target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
        view = finder.findRequiredView(source, R.id.bottom_bar_layout, "field 'bottomBarLayout'");
        target.bottomBarLayout = finder.castView(view, R.id.bottom_bar_layout, "field 'bottomBarLayout'");
        view = finder.findRequiredView(source, R.id.course_num_infor_tv, "field 'courseNumInforTv'");
        target.courseNumInforTv = finder.castView(view, R.id.course_num_infor_tv, "field 'courseNumInforTv'");
        view = finder.findRequiredView(source, R.id.list_menu_btn_layout, "field 'listMenuBtnLayout'");
        target.listMenuBtnLayout = finder.castView(view, R.id.list_menu_btn_layout, "field 'listMenuBtnLayout'");
        view = finder.findRequiredView(source, R.id.current_course_progress_tv, "field 'currentCourseProgressTv'");
        target.currentCourseProgressTv = finder.castView(view, R.id.current_course_progress_tv, "field 'currentCourseProgressTv'");
    }

    /**
     * Releases the view references by nulling exactly the fields set in bind. A field added to
     * bind should also be cleared here.
     */
    @Override public void unbind(T target) {
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.mErrorLayout = null;
        target.mViewPager = null;
        target.classLevelTv = null;
        target.classLevelImg = null;
        target.selectListViewLayout = null;
        target.framelayout = null;
        target.bottomBarLayout = null;
        target.courseNumInforTv = null;
        target.listMenuBtnLayout = null;
        target.currentCourseProgressTv = null;
    }
}
