/*
 * Binds the activity_picture_books_tape layout, whose root is a DrawerLayout, to typed fields for
 * a CoordinatorLayout, an EmptyLayout, a RelativeLayout and a NoScrollRightViewPager. Both inflate
 * overloads inflate the layout detached and hand its root to bind. bind looks up the four views in
 * order and throws naming the first absent one, so a returned binding never holds null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.NoScrollRightViewPager;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class PictureBooksTapeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final RelativeLayout rlayout;

    @NonNull
    public final NoScrollRightViewPager viewpager;

    private PictureBooksTapeBinding(@NonNull DrawerLayout rootView,
                                    @NonNull CoordinatorLayout coordinatorLayout,
                                    @NonNull EmptyLayout errorLayout,
                                    @NonNull RelativeLayout rlayout,
                                    @NonNull NoScrollRightViewPager viewpager) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.errorLayout = errorLayout;
        this.rlayout = rlayout;
        this.viewpager = viewpager;
    }

    /**
     * Returns DrawerLayout rather than plain View, so callers can use DrawerLayout methods on the
     * root without a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PictureBooksTapeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PictureBooksTapeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the DrawerLayout itself; a true
        // attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_picture_books_tape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PictureBooksTapeBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        missingView: {
            // Lookups stop at the first failure: if coordinator_layout is absent, the message is
            // Missing required view with ID: coordinatorLayout, whatever else is missing.
            missingId = "coordinatorLayout";
            CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
            if (coordinatorLayout == null) {
                break missingView;
            }

            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missingView;
            }

            missingId = "rlayout";
            RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
            if (rlayout == null) {
                break missingView;
            }

            missingId = "viewpager";
            NoScrollRightViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                break missingView;
            }

            // The DrawerLayout cast runs only after all four lookups pass, so a root of another
            // type that contains every ID fails with ClassCastException rather than the
            // missing-view message.
            return new PictureBooksTapeBinding((DrawerLayout) rootView, coordinatorLayout,
                    errorLayout, rlayout, viewpager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
