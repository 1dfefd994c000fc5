/*
 * Holds an inflated list_class_second_item layout: a RelativeLayout root plus four looked-up
 * views, namely a nested RelativeLayout, an ImageView and two TextViews. inflate creates the view
 * tree and hands its root to bind. bind resolves each view by ID in a fixed order and either
 * builds the unchanging holder or throws, naming the first view not found.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ListClassSecondItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Resolved under the root by R.id.layout and kept separate from rootView; which view it is
     * depends on the layout resource.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout layout;

    @androidx.annotation.NonNull
    public final ImageView levImv;

    @androidx.annotation.NonNull
    public final TextView levelTv;

    @androidx.annotation.NonNull
    public final TextView timeTv;

    private ListClassSecondItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull RelativeLayout layout, @androidx.annotation.NonNull ImageView levImv,
            @androidx.annotation.NonNull TextView levelTv, @androidx.annotation.NonNull TextView timeTv) {
        this.rootView = rootView;
        this.layout = layout;
        this.levImv = levImv;
        this.levelTv = levelTv;
        this.timeTv = timeTv;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ListClassSecondItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, addView is called on it
     * directly.
     */
    @androidx.annotation.NonNull
    public static ListClassSecondItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the item root, so bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.list_class_second_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ListClassSecondItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required view in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            missingId = "layout";
            RelativeLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missingId;
            }

            // Lookups continue only while earlier ones succeeded. With both lev_imv and time_tv
            // absent, the error names levImv, and time_tv is never checked.
            missingId = "levImv";
            ImageView levImv = rootView.findViewById(R.id.lev_imv);
            if (levImv == null) {
                break missingId;
            }

            missingId = "levelTv";
            TextView levelTv = rootView.findViewById(R.id.level_tv);
            if (levelTv == null) {
                break missingId;
            }

            missingId = "timeTv";
            TextView timeTv = rootView.findViewById(R.id.time_tv);
            if (timeTv == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout; any other type makes the cast throw
            // ClassCastException.
            return new ListClassSecondItemBinding((RelativeLayout) rootView, layout, levImv,
                    levelTv, timeTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
