/*
 * Holds typed references to the fourteen child views of the practice_pageview_word layout, whose
 * root must be a CardView. Both inflate overloads create the tree and send it to bind. bind finds
 * each child in the order of the fields and either returns a complete instance or throws on the
 * first missing one. Because the constructor is private and only bind calls it, every public field
 * is non-null, and getRoot returns the CardView that bind received.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class PracticeWordPageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView nextTv;

    @NonNull
    public final RelativeLayout numLayout;

    @NonNull
    public final TextView numTv;

    @NonNull
    public final TextView onlyNextTv;

    @NonNull
    public final RelativeLayout previousAndNextRl;

    @NonNull
    public final TextView previousTv;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final XRecyclerView recyclerview1;

    @NonNull
    public final XRecyclerView recyclerview2;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View view;

    @NonNull
    public final View view0;

    @NonNull
    public final View view1;

    /**
     * Private and called only from bind once all fourteen lookups have found a view. The parameter
     * order matches the lookup order.
     */
    private PracticeWordPageBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                                    @NonNull TextView nextTv, @NonNull RelativeLayout numLayout,
                                    @NonNull TextView numTv, @NonNull TextView onlyNextTv,
                                    @NonNull RelativeLayout previousAndNextRl, @NonNull TextView previousTv,
                                    @NonNull ProgressBar progressbar, @NonNull XRecyclerView recyclerview1,
                                    @NonNull XRecyclerView recyclerview2, @NonNull TextView titleTv,
                                    @NonNull View view, @NonNull View view0, @NonNull View view1) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.nextTv = nextTv;
        this.numLayout = numLayout;
        this.numTv = numTv;
        this.onlyNextTv = onlyNextTv;
        this.previousAndNextRl = previousAndNextRl;
        this.previousTv = previousTv;
        this.progressbar = progressbar;
        this.recyclerview1 = recyclerview1;
        this.recyclerview2 = recyclerview2;
        this.titleTv = titleTv;
        this.view = view;
        this.view0 = view0;
        this.view1 = view1;
    }

    @NonNull
    public static PracticeWordPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must place getRoot into a
        // hierarchy and the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PracticeWordPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent shape the root's layout params while
        // deferring the attach to addView. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.practice_pageview_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PracticeWordPageBinding bind(@NonNull View rootView) {
        String missingId;
        // A lookup that returns null breaks out with missingId naming that view, and the remaining
        // lookups are skipped. For example, if recyclerview2 is absent, nine lookups pass and the
        // tenth stops the search.
        missingId: {
            missingId = "cardView";
            CardView cardView = rootView.findViewById(R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            missingId = "nextTv";
            TextView nextTv = rootView.findViewById(R.id.next_tv);
            if (nextTv == null) {
                break missingId;
            }

            missingId = "numLayout";
            RelativeLayout numLayout = rootView.findViewById(R.id.num_layout);
            if (numLayout == null) {
                break missingId;
            }

            missingId = "numTv";
            TextView numTv = rootView.findViewById(R.id.num_tv);
            if (numTv == null) {
                break missingId;
            }

            missingId = "onlyNextTv";
            TextView onlyNextTv = rootView.findViewById(R.id.only_next_tv);
            if (onlyNextTv == null) {
                break missingId;
            }

            missingId = "previousAndNextRl";
            RelativeLayout previousAndNextRl = rootView.findViewById(R.id.previous_and_next_rl);
            if (previousAndNextRl == null) {
                break missingId;
            }

            missingId = "previousTv";
            TextView previousTv = rootView.findViewById(R.id.previous_tv);
            if (previousTv == null) {
                break missingId;
            }

            missingId = "progressbar";
            // The generic lookup casts at this assignment, so a view with this id but a class that
            // is not a ProgressBar throws ClassCastException rather than reaching the missing-view
            // exception.
            ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
            if (progressbar == null) {
                break missingId;
            }

            missingId = "recyclerview1";
            XRecyclerView recyclerview1 = rootView.findViewById(R.id.recyclerview1);
            if (recyclerview1 == null) {
                break missingId;
            }

            missingId = "recyclerview2";
            XRecyclerView recyclerview2 = rootView.findViewById(R.id.recyclerview2);
            if (recyclerview2 == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missingId;
            }

            missingId = "view";
            // view, view0 and view1 are typed as plain View, so only their presence is checked,
            // not their class.
            View view = rootView.findViewById(R.id.view);
            if (view == null) {
                break missingId;
            }

            missingId = "view0";
            View view0 = rootView.findViewById(R.id.view0);
            if (view0 == null) {
                break missingId;
            }

            missingId = "view1";
            View view1 = rootView.findViewById(R.id.view1);
            if (view1 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView; any other root class throws
            // ClassCastException here.
            return new PracticeWordPageBinding((CardView) rootView, cardView, nextTv, numLayout, numTv,
                    onlyNextTv, previousAndNextRl, previousTv, progressbar, recyclerview1, recyclerview2,
                    titleTv, view, view0, view1);
        }
        // Only reachable by a break, so missingId is set. The text gives the field name, such as
        // "previousAndNextRl", not the resource id "previous_and_next_rl".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
