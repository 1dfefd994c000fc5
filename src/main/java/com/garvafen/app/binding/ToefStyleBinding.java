/*
 * Binds a layout whose RelativeLayout root holds a single RecyclerView found under toef_style_rv.
 * inflate creates the tree and bind looks up the list, throwing with its name if it is absent.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ToefStyleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private ToefStyleBinding(@NonNull RelativeLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToefStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent there are no parent layout params, so the root's layout_ attributes
        // are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToefStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.toef_style_layout, parent, false);
        // Attaching is done by hand, so attachToParent true with a null parent fails at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToefStyleBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first missing view.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.toef_style_rv;
            // findViewById checks the root first, then its descendants, so the list may be the
            // root itself or nested at any depth.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                missingId = "toefStyleRv";
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a RelativeLayout.
            return new ToefStyleBinding((RelativeLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
