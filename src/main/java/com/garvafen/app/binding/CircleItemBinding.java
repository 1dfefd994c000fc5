/*
 * Binds the adapter_circle_item layout into twelve typed view fields plus its LinearLayout root.
 * Both inflate overloads inflate the layout detached, attach it by hand if asked, and pass the
 * root to bind; bind can also be called directly on a view that already holds the layout. bind
 * looks up the views in field order, stops at the first one it cannot find and throws with that
 * field's name. Otherwise it builds the binding through the private constructor, so every public
 * field of a returned binding is non-null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.weeklycomment.widgets.CommentListView;
import com.garvafen.app.homework.widgets.ExpandTextView;

public final class CircleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * commentLine and linDig are typed as plain View, so any widget class may sit at those IDs,
     * but callers get only the View API without a cast.
     */
    @NonNull
    public final View commentLine;

    @NonNull
    public final CommentListView commentList;

    @NonNull
    public final ExpandTextView contentTv;

    @NonNull
    public final TextView deleteBtn;

    @NonNull
    public final LinearLayout digCommentBody;

    @NonNull
    public final TextView fromSourceTv;

    @NonNull
    public final ImageView headTv;

    @NonNull
    public final View linDig;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final ImageView snsBtn;

    @NonNull
    public final TextView timeTv;

    /**
     * Holds the stub itself, not what it inflates into. After ViewStub.inflate swaps the stub out
     * of the layout, this field still points at the detached stub, so the inflated view must be
     * taken from inflate's return value.
     */
    @NonNull
    public final ViewStub viewStub;

    /**
     * Private, so bind is the only creator. Argument order must match the call at the end of bind:
     * the four TextView parameters accept each other's views and the two View parameters accept
     * any view, so a reordering can still compile.
     */
    private CircleItemBinding(@NonNull LinearLayout rootView, @NonNull View commentLine,
                              @NonNull CommentListView commentList, @NonNull ExpandTextView contentTv,
                              @NonNull TextView deleteBtn, @NonNull LinearLayout digCommentBody,
                              @NonNull TextView fromSourceTv, @NonNull ImageView headTv,
                              @NonNull View linDig, @NonNull TextView nameTv,
                              @NonNull ImageView snsBtn, @NonNull TextView timeTv,
                              @NonNull ViewStub viewStub) {
        this.rootView = rootView;
        this.commentLine = commentLine;
        this.commentList = commentList;
        this.contentTv = contentTv;
        this.deleteBtn = deleteBtn;
        this.digCommentBody = digCommentBody;
        this.fromSourceTv = fromSourceTv;
        this.headTv = headTv;
        this.linDig = linDig;
        this.nameTv = nameTv;
        this.snsBtn = snsBtn;
        this.timeTv = timeTv;
        this.viewStub = viewStub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because the root is added with
        // parent.addView after inflating detached.
        View root = inflater.inflate(R.layout.adapter_circle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleItemBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing.
        String missingId;
        missingView: {
            missingId = "commentLine";
            View commentLine = rootView.findViewById(R.id.comment_line);
            if (commentLine == null) {
                break missingView;
            }

            missingId = "commentList";
            // Resource IDs mix styles (commentList here, comment_line above), but failures always
            // report the field name; for example, a missing from_source_tv reads Missing required
            // view with ID: fromSourceTv.
            CommentListView commentList = rootView.findViewById(R.id.commentList);
            if (commentList == null) {
                break missingView;
            }

            missingId = "contentTv";
            // A view of another class at contentTv is not reported as missing; the assignment cast
            // fails with ClassCastException instead.
            ExpandTextView contentTv = rootView.findViewById(R.id.contentTv);
            if (contentTv == null) {
                break missingView;
            }

            missingId = "deleteBtn";
            TextView deleteBtn = rootView.findViewById(R.id.deleteBtn);
            if (deleteBtn == null) {
                break missingView;
            }

            missingId = "digCommentBody";
            LinearLayout digCommentBody = rootView.findViewById(R.id.digCommentBody);
            if (digCommentBody == null) {
                break missingView;
            }

            missingId = "fromSourceTv";
            TextView fromSourceTv = rootView.findViewById(R.id.from_source_tv);
            if (fromSourceTv == null) {
                break missingView;
            }

            missingId = "headTv";
            ImageView headTv = rootView.findViewById(R.id.head_tv);
            if (headTv == null) {
                break missingView;
            }

            missingId = "linDig";
            View linDig = rootView.findViewById(R.id.lin_dig);
            if (linDig == null) {
                break missingView;
            }

            missingId = "nameTv";
            TextView nameTv = rootView.findViewById(R.id.nameTv);
            if (nameTv == null) {
                break missingView;
            }

            missingId = "snsBtn";
            ImageView snsBtn = rootView.findViewById(R.id.snsBtn);
            if (snsBtn == null) {
                break missingView;
            }

            missingId = "timeTv";
            TextView timeTv = rootView.findViewById(R.id.timeTv);
            if (timeTv == null) {
                break missingView;
            }

            missingId = "viewStub";
            // The stub must still be in the tree when bind runs. ViewStub.inflate removes it from
            // its parent, so binding a row whose stub was already inflated ends in the throw with
            // viewStub as the missing name.
            ViewStub viewStub = rootView.findViewById(R.id.viewStub);
            if (viewStub == null) {
                break missingView;
            }

            return new CircleItemBinding((LinearLayout) rootView, commentLine, commentList,
                    contentTv, deleteBtn, digCommentBody, fromSourceTv, headTv, linDig, nameTv,
                    snsBtn, timeTv, viewStub);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
