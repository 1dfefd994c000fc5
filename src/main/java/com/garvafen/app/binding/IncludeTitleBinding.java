/*
 * Binds the include_title layout, a RelativeLayout root with five required children, to final
 * typed fields. Both inflate overloads end in bind, which finds each child by ID in a fixed order.
 * It then either builds the binding or throws NullPointerException naming the first absent field.
 * The root reference is reachable only through getRoot.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class IncludeTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ImageView titleRight;

    @NonNull
    public final TextView titleRightTextView;

    @NonNull
    public final TextView titleText;

    private IncludeTitleBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backLayout,
                                @NonNull RelativeLayout titleLayout, @NonNull ImageView titleRight,
                                @NonNull TextView titleRightTextView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.titleLayout = titleLayout;
        this.titleRight = titleRight;
        this.titleRightTextView = titleRightTextView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's XML layout_ attributes produce no LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is passed only so the LayoutParams fit it. Attaching is done separately
        // below, which needs parent non-null and keeps the returned root as the title layout
        // rather than the parent.
        View root = inflater.inflate(R.layout.include_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeTitleBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
        {
            missingId = "backLayout";
            RelativeLayout backLayout = rootView.findViewById(R.id.back_layout);
            if (backLayout == null) {
                break missingId;
            }

            missingId = "titleLayout";
            RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
            if (titleLayout == null) {
                break missingId;
            }

            missingId = "titleRight";
            // Lookup order decides which name is reported when several views are absent:
            // backLayout is checked first and titleText last.
            ImageView titleRight = rootView.findViewById(R.id.titleRight);
            if (titleRight == null) {
                break missingId;
            }

            missingId = "titleRightTextView";
            TextView titleRightTextView = rootView.findViewById(R.id.titleRightTextView);
            if (titleRightTextView == null) {
                break missingId;
            }

            missingId = "titleText";
            TextView titleText = rootView.findViewById(R.id.titleText);
            if (titleText == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the bound tree's root is not a
            // RelativeLayout.
            return new IncludeTitleBinding((RelativeLayout) rootView, backLayout, titleLayout,
                    titleRight, titleRightTextView, titleText);
        }
        // For example, a tree lacking R.id.titleText passes four lookups and throws with "Missing
        // required view with ID: titleText".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
