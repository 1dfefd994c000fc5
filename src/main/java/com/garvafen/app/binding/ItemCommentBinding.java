/*
 * Holds an inflated item_comment layout, whose root and only bound view are both ExpandTextView
 * instances, and builds it through inflate or bind.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.ExpandTextView;

public final class ItemCommentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ExpandTextView rootView;

    /**
     * Looked up by ID under the root; findViewById also matches the root itself, so commentTv and
     * getRoot may be the same object, depending on the layout.
     */
    @androidx.annotation.NonNull
    public final ExpandTextView commentTv;

    private ItemCommentBinding(@androidx.annotation.NonNull ExpandTextView rootView, @androidx.annotation.NonNull ExpandTextView commentTv) {
        this.rootView = rootView;
        this.commentTv = commentTv;
    }

    @Override
    @androidx.annotation.NonNull
    public ExpandTextView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; the view is added after inflation so
     * the binding always wraps the item root.
     */
    @androidx.annotation.NonNull
    public static ItemCommentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemCommentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up the required view; a missing one is reported by name.
        String missingId;
        missingId: {
            missingId = "commentTv";
            ExpandTextView commentTv = rootView.findViewById(R.id.commentTv);
            if (commentTv == null) {
                break missingId;
            }

            // The cast requires the root to be an ExpandTextView; any other root type fails with
            // ClassCastException instead of the missing-view error.
            return new ItemCommentBinding((ExpandTextView) rootView, commentTv);
        }
        // Reached only when the single lookup returns null, giving "Missing required view with ID:
        // commentTv".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
