/*
 * Gives typed access to the views of the activity_gt_lesson layout, whose root is a DrawerLayout.
 * Callers either inflate the layout, which then runs bind, or pass an already inflated root
 * straight to bind. bind looks up four child views by id and builds the holder only when every one
 * of them is found, so no public field of an instance is ever null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

/**
 * Instances cannot change: the constructor is private and every view field is final, so a holder
 * stays tied to the one view tree it was built from.
 */
public final class ActivityGtLessonBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final DrawerLayout root;

    @androidx.annotation.NonNull
    public final EmptyLayout errorLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout rlayout;

    @androidx.annotation.NonNull
    public final LinearLayout titleBarLayout;

    @androidx.annotation.NonNull
    public final View titleDivideLine;

    private ActivityGtLessonBinding(@androidx.annotation.NonNull DrawerLayout root,
            @androidx.annotation.NonNull EmptyLayout errorLayout, @androidx.annotation.NonNull RelativeLayout rlayout,
            @androidx.annotation.NonNull LinearLayout titleBarLayout, @androidx.annotation.NonNull View titleDivideLine) {
        this.root = root;
        this.errorLayout = errorLayout;
        this.rlayout = rlayout;
        this.titleBarLayout = titleBarLayout;
        this.titleDivideLine = titleDivideLine;
    }

    @androidx.annotation.NonNull
    public static ActivityGtLessonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityGtLessonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root fitting layout params.
        // Attaching happens separately below, so bind receives the same detached-or-attached root
        // either way.
        View root = inflater.inflate(R.layout.activity_gt_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public DrawerLayout getRoot() {
        return root;
    }

    /**
     * rootView must itself be the DrawerLayout root, because the last step casts it. findViewById
     * searches the root and all of its descendants.
     */
    @androidx.annotation.NonNull
    public static ActivityGtLessonBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its field name so a missing view can be reported.
        String missingId;
        // The labeled block stops at the first null lookup, so later views are never searched and
        // the exception names only that one. For example, if error_layout exists but rlayout does
        // not, the message ends with "rlayout".
        missingId: {
            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missingId;
            }

            missingId = "rlayout";
            RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
            if (rlayout == null) {
                break missingId;
            }

            missingId = "titleBarLayout";
            LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
            if (titleBarLayout == null) {
                break missingId;
            }

            missingId = "titleDivideLine";
            View titleDivideLine = rootView.findViewById(R.id.title_divide_line);
            if (titleDivideLine == null) {
                break missingId;
            }

            return new ActivityGtLessonBinding((DrawerLayout) rootView, errorLayout, rlayout,
                    titleBarLayout, titleDivideLine);
        }
        // Reached only through a break, that is, when some required view was not found. The text
        // carries the field name, not the resource id name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
