/*
 * Binds the views of the assignment-lists layout. inflate builds the view tree and hands its root
 * to bind. bind looks up a content frame and a content layout by id and wraps them, together with
 * the root, in an immutable holder. If either lookup fails, bind throws before any holder is
 * created, so every public field of a returned instance is non-null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class AssignmentListsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RelativeLayout contentLayout;

    private AssignmentListsBinding(@NonNull RelativeLayout root, @NonNull FrameLayout contentFrame,
            @NonNull RelativeLayout contentLayout) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AssignmentListsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssignmentListsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params from
        // the parent without adding the view. Attaching is done separately below, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bl_activity_assignment_lists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssignmentListsBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first missing view.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.id_content;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame == null) {
                missingId = "idContent";
                break missingId;
            }

            id = R.id.rlayout;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                missingId = "rlayout";
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind throws ClassCastException when given a
            // root view of any other type.
            return new AssignmentListsBinding((RelativeLayout) rootView, contentFrame,
                    contentLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
