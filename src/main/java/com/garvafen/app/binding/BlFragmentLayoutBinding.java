/*
 * Binds the bl_fragment_layout layout, a RelativeLayout root holding an EmptyLayout and an
 * XRecyclerView, into typed fields. Both inflate overloads inflate the layout detached and pass
 * its root to bind. bind looks up the two views in turn and throws naming the first absent one, so
 * a returned binding never holds a null field.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class BlFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final XRecyclerView recyclerview;

    private BlFragmentLayoutBinding(@NonNull RelativeLayout rootView,
                                    @NonNull EmptyLayout errorLayout,
                                    @NonNull XRecyclerView recyclerview) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the call returns the layout root; a true attachToParent
        // then needs a non-null parent, which gets the root through addView.
        View root = inflater.inflate(R.layout.bl_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlFragmentLayoutBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        missingView: {
            // errorLayout is checked first, so when both views are missing the message names
            // errorLayout.
            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missingView;
            }

            missingId = "recyclerview";
            XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingView;
            }

            // The RelativeLayout cast runs after both lookups, so a root of another type fails
            // with ClassCastException, not the missing-view message.
            return new BlFragmentLayoutBinding((RelativeLayout) rootView, errorLayout,
                    recyclerview);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
