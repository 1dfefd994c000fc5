/*
 * Binds NewCourseVideoActivity's views with ButterKnife. bind finds four required views in the
 * source by id and casts each into the matching target field. unbind sets the same fields back to
 * null, so the activity no longer holds its view references after ButterKnife.unbind runs in
 * onDestroy.
 */
package com.garvafen.app.newstudy;

import android.view.View;

import butterknife.ButterKnife;

import com.garvafen.app.R;

public class NewCourseVideoActivity$$ViewBinder<T extends NewCourseVideoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given field description when the id is not in the
        // inflated layout, so all four views must exist before bind is called.
        target.courseVideoPlayer = finder.castView((View)finder.findRequiredView(source, R.id.courseVideoPlayer, "field 'courseVideoPlayer'"),R.id.courseVideoPlayer, "field 'courseVideoPlayer'");
        target.spinKit = finder.castView((View) finder.findRequiredView(source,R.id.spin_kit,"field 'spinKit'"),R.id.spin_kit,"field 'spinKit'");
        target.layoutKit = finder.castView((View) finder.findRequiredView(source,R.id.layout_kit,"field 'layoutKit'"),R.id.layout_kit,"field 'layoutKit'");
        target.loadingLayout = finder.castView((View) finder.findRequiredView(source,R.id.plate_loading_layout,"field 'loadingLayout'"),R.id.plate_loading_layout,"field 'loadingLayout'");
    }

    @Override
    public void unbind(T target) {
          target.courseVideoPlayer = null;
          target.spinKit = null;
          target.layoutKit = null;
          target.loadingLayout = null;
    }
}
