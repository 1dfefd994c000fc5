/*
 * Binds four views of the course video layout onto CourseVideoActivity's fields: the player, the
 * spinner, the spinner's container and the loading layout. ButterKnife.bind calls bind from the
 * activity's onCreate, and ButterKnife.unbind calls unbind from onDestroy. bind looks up each view
 * by id in source and casts it to the field's type. unbind sets all four fields back to null.
 */
package com.garvafen.app.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garvafen.app.R;
import com.garvafen.app.widget.CourseVideoPlayer;
import com.github.ybq.android.spinkit.SpinKitView;

public class CourseVideoActivity$$ViewBinder<T extends CourseVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error that ButterKnife raises when the id
        // is missing from the layout or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.courseVideoPlayer, "field 'courseVideoPlayer'");
        target.courseVideoPlayer = finder.<CourseVideoPlayer>castView(view, R.id.courseVideoPlayer, "field 'courseVideoPlayer'");
        view = finder.findRequiredView(source, R.id.spin_kit, "field 'spinKit'");
        target.spinKit = finder.<SpinKitView>castView(view, R.id.spin_kit, "field 'spinKit'");
        view = finder.findRequiredView(source, R.id.layout_kit, "field 'layoutKit'");
        target.layoutKit = finder.<RelativeLayout>castView(view, R.id.layout_kit, "field 'layoutKit'");
        view = finder.findRequiredView(source, R.id.plate_loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.<RelativeLayout>castView(view, R.id.plate_loading_layout, "field 'loadingLayout'");
    }

    @Override public void unbind(T target) {
        target.courseVideoPlayer = null;
        target.spinKit = null;
        target.layoutKit = null;
        target.loadingLayout = null;
    }
}
