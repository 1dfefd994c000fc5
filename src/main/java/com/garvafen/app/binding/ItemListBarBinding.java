/*
 * Gives typed access to a list-bar layout whose root is a RelativeLayout holding a RecyclerView, a
 * main content layout and a progress layout. inflate builds the tree and delegates to bind, which
 * resolves the three children by id in a fixed order and throws if any is missing. The private
 * constructor only stores the references, so every binding that exists has all of them.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ItemListBarBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final RecyclerView itemRv;

    @androidx.annotation.NonNull
    public final RelativeLayout mainLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout progressLayout;

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    private ItemListBarBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull RecyclerView itemRv, @androidx.annotation.NonNull RelativeLayout mainLayout, @androidx.annotation.NonNull RelativeLayout progressLayout) {
        this.rootView = rootView;
        this.itemRv = itemRv;
        this.mainLayout = mainLayout;
        this.progressLayout = progressLayout;
    }

    @androidx.annotation.NonNull
    public static ItemListBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemListBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bl_item_list_bar, parent, false);
        if (attachToParent) {
            // Attaching happens here rather than inside LayoutInflater, and it needs parent to be
            // non-null.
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
    public static ItemListBarBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // Each lookup runs only if the previous one succeeded; with item_rv and progress_layout
        // both absent, the message names only itemRv.
        RecyclerView itemRv = rootView.findViewById(R.id.item_rv);
        if (itemRv == null) {
            missingId = "itemRv";
        } else {
            RelativeLayout mainLayout = rootView.findViewById(R.id.main_layout);
            if (mainLayout == null) {
                missingId = "mainLayout";
            } else {
                RelativeLayout progressLayout = rootView.findViewById(R.id.progress_layout);
                if (progressLayout != null) {
                    // The cast requires that the view passed in be a RelativeLayout.
                    return new ItemListBarBinding((RelativeLayout) rootView, itemRv, mainLayout, progressLayout);
                }
                missingId = "progressLayout";
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
