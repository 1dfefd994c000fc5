/*
 * Wraps the activity_mipush layout, whose LinearLayout root has no child views bound, so bind only
 * checks and casts the root. inflate builds the tree from the layout and passes its root on to
 * bind.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class MipushActivityBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private MipushActivityBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MipushActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MipushActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is left to addView below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_mipush, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MipushActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root of the layout is not a LinearLayout.
        return new MipushActivityBinding((LinearLayout) rootView);
    }
}
