/*
 * Holds the views of a course screen whose root is a DrawerLayout: an EmptyLayout error view and a
 * FrameLayout content container. inflate creates the view tree and passes it to bind. bind finds
 * both children by id and throws if either is absent, so a returned binding always has all three
 * references set.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class CourseFragmentBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final EmptyLayout errorLayout;

    @androidx.annotation.NonNull
    public final FrameLayout idContent;

    @androidx.annotation.NonNull
    private final DrawerLayout rootView;

    private CourseFragmentBinding(@androidx.annotation.NonNull DrawerLayout rootView, @androidx.annotation.NonNull EmptyLayout errorLayout, @androidx.annotation.NonNull FrameLayout idContent) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.idContent = idContent;
    }

    @androidx.annotation.NonNull
    public static CourseFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CourseFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent together with false lets the parent shape the root's layout params, while
        // attaching is left to the next step.
        View root = inflater.inflate(R.layout.bl_fragment_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static CourseFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // Lookups run in field order and stop at the first missing view, so the exception names
        // only that one; for example, with error_layout absent, id_content is never searched.
        EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
        if (errorLayout == null) {
            missingId = "errorLayout";
        } else {
            FrameLayout idContent = rootView.findViewById(R.id.id_content);
            if (idContent != null) {
                // The root passed in must itself be a DrawerLayout for this cast to succeed.
                return new CourseFragmentBinding((DrawerLayout) rootView, errorLayout, idContent);
            }
            missingId = "idContent";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
