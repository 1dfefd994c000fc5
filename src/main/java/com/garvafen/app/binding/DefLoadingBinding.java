/*
 * Wraps the def_loading layout, whose LinearLayout root has no child views bound, so the binding
 * carries only the root. The inflate overloads end in bind, which checks the root for null and
 * casts it.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class DefLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DefLoadingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DefLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.def_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefLoadingBinding bind(@NonNull View rootView) {
        // No children are looked up, so this null check is the only validation. A null argument
        // produces the message "rootView" instead of a view name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new DefLoadingBinding((LinearLayout) rootView);
    }
}
