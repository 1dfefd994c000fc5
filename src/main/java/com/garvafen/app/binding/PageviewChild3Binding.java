/*
 * Gives typed access to the three child views of the pageview_child3 layout, whose root is a
 * RelativeLayout. The inflate overloads create the layout and defer to bind, which finds each
 * child by id in order and throws naming the first absent one. Fields are final and set once, so
 * the binding keeps pointing at the views found at bind time.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * Built only through bind, as the constructor is private.
 */
public final class PageviewChild3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnEntry;

    @NonNull
    public final ImageView pageThreeImg;

    /**
     * A RelativeLayout nested inside the root, not the root itself, which getRoot returns.
     */
    @NonNull
    public final RelativeLayout pageErrLayout;

    private PageviewChild3Binding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnEntry, @NonNull ImageView pageThreeImg,
            @NonNull RelativeLayout pageErrLayout) {
        this.rootView = rootView;
        this.btnEntry = btnEntry;
        this.pageThreeImg = pageThreeImg;
        this.pageErrLayout = pageErrLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageviewChild3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageviewChild3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; root is the layout's own root, added to parent only below.
        View root = inflater.inflate(R.layout.pageview_child3, parent, false);
        // Passing true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageviewChild3Binding bind(@NonNull View rootView) {
        // Each lookup records the name reported if that view is missing.
        String missingId;
        // A failed lookup leaves the block with missingId naming that view, skipping the return.
        missingId: {
            missingId = "btnEntry";
            TextView btnEntry = rootView.findViewById(R.id.btn_entry);
            if (btnEntry == null) {
                break missingId;
            }

            missingId = "pageThreeImg";
            ImageView pageThreeImg = rootView.findViewById(R.id.page_three_img);
            if (pageThreeImg == null) {
                break missingId;
            }

            // The reported name "pageerrLayout" follows the resource id casing rather than the
            // field name pageErrLayout.
            missingId = "pageerrLayout";
            RelativeLayout pageErrLayout = rootView.findViewById(R.id.pageerrLayout);
            if (pageErrLayout == null) {
                break missingId;
            }

            // Reached only when all three views exist; a rootView that is not a RelativeLayout
            // throws ClassCastException here.
            return new PageviewChild3Binding((RelativeLayout) rootView, btnEntry, pageThreeImg,
                    pageErrLayout);
        }
        // For example, if page_three_img is absent, the message is "Missing required view with ID:
        // pageThreeImg" and pageerrLayout is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
