/*
 * Holds the views of the activity_practice_content layout: a DrawerLayout root plus a coordinator
 * layout, an error layout, rlayout and a NoScrollViewPager. Both inflate overloads end in bind.
 * bind resolves each child by id in a fixed order and throws on the first one it cannot find, so a
 * returned holder never has a null field.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.EmptyLayout;

/**
 * The constructor is private and every field is final, so a holder can only come from bind and
 * always refers to a single inflated tree.
 */
public final class ActivityPracticeContentBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final DrawerLayout root;

    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinatorLayout;

    @androidx.annotation.NonNull
    public final EmptyLayout errorLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout rlayout;

    @androidx.annotation.NonNull
    public final NoScrollViewPager viewpager;

    private ActivityPracticeContentBinding(@androidx.annotation.NonNull DrawerLayout root,
            @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
            @androidx.annotation.NonNull EmptyLayout errorLayout, @androidx.annotation.NonNull RelativeLayout rlayout,
            @androidx.annotation.NonNull NoScrollViewPager viewpager) {
        this.root = root;
        this.coordinatorLayout = coordinatorLayout;
        this.errorLayout = errorLayout;
        this.rlayout = rlayout;
        this.viewpager = viewpager;
    }

    @androidx.annotation.NonNull
    public static ActivityPracticeContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityPracticeContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the parent's layout
        // params while still handing bind the layout's own root.
        View root = inflater.inflate(R.layout.activity_practice_content, parent, false);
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
     * The cast of rootView to DrawerLayout happens only after all four lookups succeed. A root of
     * the wrong type therefore surfaces as ClassCastException, not as the missing-view error.
     */
    @androidx.annotation.NonNull
    public static ActivityPracticeContentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its field name so a missing view can be reported.
        String missingId;
        // Lookups run in the order coordinatorLayout, errorLayout, rlayout, viewpager. If both
        // rlayout and viewpager are absent, the break after rlayout fires first and viewpager is
        // never looked up.
        missingId: {
            missingId = "coordinatorLayout";
            CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
            if (coordinatorLayout == null) {
                break missingId;
            }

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

            missingId = "viewpager";
            NoScrollViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                break missingId;
            }

            return new ActivityPracticeContentBinding((DrawerLayout) rootView, coordinatorLayout,
                    errorLayout, rlayout, viewpager);
        }
        // Only a failed lookup reaches this line, and missingId then holds the field name set just
        // before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
