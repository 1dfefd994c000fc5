/*
 * Wraps one inflated list-item layout, a RelativeLayout holding a single required TextView, so
 * callers get that text view without looking it up themselves. Both inflate overloads end in bind,
 * which does the lookup and builds the instance. getRoot returns the layout so it can be handed to
 * a list or a parent.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;

import androidx.viewbinding.ViewBinding;

public final class AutoSeachItemBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final TextView autoContent;

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    private AutoSeachItemBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView autoContent) {
        this.rootView = rootView;
        this.autoContent = autoContent;
    }

    @androidx.annotation.NonNull
    public static AutoSeachItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from any container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AutoSeachItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_seach_list_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static AutoSeachItemBinding bind(@androidx.annotation.NonNull View rootView) {
        TextView autoContent = rootView.findViewById(R.id.auto_content);
        if (autoContent != null) {
            // The cast requires the given root to be a RelativeLayout; any other view type throws
            // ClassCastException here.
            return new AutoSeachItemBinding((RelativeLayout) rootView, autoContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("autoContent"));
    }
}
