/*
 * Wraps bl_fragment_home, whose root is a DrawerLayout, and exposes five children as typed fields:
 * an EmptyLayout, an ImageView with a RelativeLayout, an XRecyclerView and a SpinKitView. Either
 * inflate overload ends in bind, which checks all five children in a fixed order and throws on the
 * first one that is missing. A binding that is returned therefore always holds all five views.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class BlFragmentHomeBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ImageView homeSignImv;

    @NonNull
    public final RelativeLayout homeSignLayout;

    @NonNull
    public final XRecyclerView recyclerView;

    @NonNull
    public final SpinKitView spinKit;

    /**
     * Private; only bind calls it, and only after each argument has been found non-null.
     */
    private BlFragmentHomeBinding(@NonNull DrawerLayout rootView,
            @NonNull EmptyLayout errorLayout, @NonNull ImageView homeSignImv,
            @NonNull RelativeLayout homeSignLayout, @NonNull XRecyclerView recyclerView,
            @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.homeSignImv = homeSignImv;
        this.homeSignLayout = homeSignLayout;
        this.recyclerView = recyclerView;
        this.spinKit = spinKit;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from the layout are not resolved
        // against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the DrawerLayout itself rather than the
        // parent, and bind can cast it. Attaching is done separately, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.bl_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlFragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records the name reported if that required view is missing.
        String missingId;
        // Lookups run in the order errorLayout, homeSignImv, homeSignLayout, recyclerview,
        // spinKit. If both the recycler and the spinner are missing, only "recyclerview" appears
        // in the message, because the break happens at the first null.
        missing: {
            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missing;
            }

            missingId = "homeSignImv";
            ImageView homeSignImv = rootView.findViewById(R.id.home_sign_imv);
            if (homeSignImv == null) {
                break missing;
            }

            missingId = "homeSignLayout";
            RelativeLayout homeSignLayout = rootView.findViewById(R.id.home_sign_layout);
            if (homeSignLayout == null) {
                break missing;
            }

            missingId = "recyclerview";
            XRecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
            if (recyclerView == null) {
                break missing;
            }

            missingId = "spinKit";
            SpinKitView spinKit = rootView.findViewById(R.id.spin_kit);
            if (spinKit == null) {
                break missing;
            }

            // The root must be a DrawerLayout, or this cast throws ClassCastException, even when
            // all five children were found.
            return new BlFragmentHomeBinding((DrawerLayout) rootView, errorLayout, homeSignImv,
                    homeSignLayout, recyclerView, spinKit);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
