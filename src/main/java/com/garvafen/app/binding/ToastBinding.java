/*
 * View-binding holder for toast_layout, whose RelativeLayout root must contain one TextView;
 * inflate builds the view tree and bind checks for that text view before wrapping both.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;

public final class ToastBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final TextView toastName;

    private ToastBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView toastName) {
        this.root = rootView;
        this.toastName = toastName;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ToastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned unattached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ToastBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // The parent only supplies layout parameters here, and the view is added below when asked;
        // with attachToParent true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ToastBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        String missingId;
        missingId:
        {
            id = R.id.toast_name;
            // This is the only lookup: if toast_name is absent, the block is left and a
            // NullPointerException naming toastName is thrown.
            TextView toastName = (TextView)rootView.findViewById(id);
            if (toastName == null) {
                missingId = "toastName";
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout, otherwise it throws
            // ClassCastException.
            return new ToastBinding((RelativeLayout) rootView, toastName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
