/*
 * Wraps the activity_photo_bucket layout so callers get its root RelativeLayout and four child
 * views as typed final fields instead of looking them up by id. Both inflate overloads end in
 * bind, and bind can also be called on a view tree the caller already has. bind resolves each
 * required child once and either returns a binding with every field set or throws, so an instance
 * never holds a null view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ActivityPhotoBucketBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout drawerLayout;

    @NonNull
    public final GridView gridView;

    @NonNull
    public final RelativeLayout rLayout;

    @NonNull
    public final LinearLayout titleBarLayout;

    /**
     * Private so that instances come only from bind, which has already checked each argument for
     * null.
     */
    private ActivityPhotoBucketBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout drawerLayout, @NonNull GridView gridView,
            @NonNull RelativeLayout rLayout, @NonNull LinearLayout titleBarLayout) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.gridView = gridView;
        this.rLayout = rLayout;
        this.titleBarLayout = titleBarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoBucketBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root's layout params are not resolved against any
        // container and the view is not attached; the caller must add getRoot() somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoBucketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself, which bind
        // needs; attaching is done by hand below. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_photo_bucket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoBucketBinding bind(@NonNull View rootView) {
        // Each lookup records the name reported if that required view is missing.
        String missingId;
        // The labeled block stops at the first null lookup, so only one missing view is reported.
        // For example, if drawer_layout is found but gridview is not, missingId is "gridview" and
        // the message ends in "gridview".
        missing: {
            missingId = "drawerLayout";
            RelativeLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
            if (drawerLayout == null) {
                break missing;
            }

            missingId = "gridview";
            GridView gridView = rootView.findViewById(R.id.gridview);
            if (gridView == null) {
                break missing;
            }

            missingId = "rlayout";
            RelativeLayout rLayout = rootView.findViewById(R.id.rlayout);
            if (rLayout == null) {
                break missing;
            }

            missingId = "titleBarLayout";
            LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
            if (titleBarLayout == null) {
                break missing;
            }

            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityPhotoBucketBinding((RelativeLayout) rootView, drawerLayout, gridView,
                    rLayout, titleBarLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
