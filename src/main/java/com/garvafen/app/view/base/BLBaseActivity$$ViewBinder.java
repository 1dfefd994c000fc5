/*
 * Generated ButterKnife binder for BLBaseActivity. bind finds each required view in source by id,
 * casts it and stores it in the target's matching protected field, and unbind sets those same
 * fields back to null. The toolbar left image also gets a click listener that forwards to
 * target.onclick. Because findRequiredView is used, a layout lacking any of these ids makes
 * binding throw instead of leaving a null field.
 */
package com.garvafen.app.view.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garvafen.app.R;

public class BLBaseActivity$$ViewBinder<T extends BLBaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_bar_layout, "field 'titleBarLayout'");
        target.titleBarLayout = finder.castView(view, R.id.title_bar_layout, "field 'titleBarLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_left_tv, "field 'toolbarLeftTv'");
        target.toolbarLeftTv = finder.castView(view, R.id.toolbar_left_tv, "field 'toolbarLeftTv'");
        // The description names both the field and the method because this one view fills a field
        // and also receives the click handler.
        view = finder.findRequiredView(source, R.id.toolbar_left_img, "field 'toolbarLeftImg' and method 'onclick'");
        target.toolbarLeftImg = finder.castView(view, R.id.toolbar_left_img, "field 'toolbarLeftImg'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap triggers one onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        target.toolbarTitleTv = finder.castView(view, R.id.toolbar_title_tv, "field 'toolbarTitleTv'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.select_listview_layout, "field 'selectListviewLayout'");
        target.selectListviewLayout = finder.castView(view, R.id.select_listview_layout, "field 'selectListviewLayout'");
        view = finder.findRequiredView(source, R.id.class_level_img, "field 'classLevelImg'");
        target.classLevelImg = finder.castView(view, R.id.class_level_img, "field 'classLevelImg'");
        view = finder.findRequiredView(source, R.id.class_level_tv, "field 'classLevelTv'");
        target.classLevelTv = finder.castView(view, R.id.class_level_tv, "field 'classLevelTv'");
        // No cast is needed because the field is declared as a plain View.
        view = finder.findRequiredView(source, R.id.view_divider_title, "field 'viewDividerTitle'");
        target.viewDividerTitle = view;
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays attached to
        // the view.
        target.titleBarLayout = null;
        target.toolbarLeftTv = null;
        target.toolbarLeftImg = null;
        target.toolbarTitleTv = null;
        target.toolbarRightImg = null;
        target.toolbarRightTv = null;
        target.selectListviewLayout = null;
        target.classLevelImg = null;
        target.classLevelTv = null;
        target.viewDividerTitle = null;
    }
}
