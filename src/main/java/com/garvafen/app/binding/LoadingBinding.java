/*
 * Wraps a loading layout. inflate creates the tree from include_loading, and bind finds the
 * RelativeLayout under the id loading, throwing with that name if it is absent.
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

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout loadingLayout;

    private LoadingBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout loadingLayout) {
        this.root = root;
        this.loadingLayout = loadingLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_loading, parent, false);
        // parent must be non-null here, because attaching is done by hand rather than by the
        // inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first missing view.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.loading;
            // findViewById also checks the root itself, so the loading id may belong to the root.
            // In that case loadingLayout and root are the same view.
            RelativeLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                missingId = "loading";
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of any other type throws
            // ClassCastException.
            return new LoadingBinding((RelativeLayout) rootView, loadingLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
