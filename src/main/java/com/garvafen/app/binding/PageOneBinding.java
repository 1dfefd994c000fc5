/*
 * Binds the pageview_child1 layout, a RelativeLayout root holding one image, to a typed holder.
 * inflate creates the view tree and hands its root to bind, which looks up the image by id and
 * throws if it is absent.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PageOneBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView pageOneImg;

    private PageOneBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                           @androidx.annotation.NonNull ImageView pageOneImg) {
        this.rootView = rootView;
        this.pageOneImg = pageOneImg;
    }

    @androidx.annotation.NonNull
    public static PageOneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PageOneBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout params. Attaching, when asked, is done by addView below, and that path
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.pageview_child1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PageOneBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        String missingId;
        // The labeled block lets a failed lookup jump past the return to the throw, with missingId
        // naming the view that was not found.
        missingId: {
            id = R.id.page_one_img;
            missingId = "pageOneImg";
            ImageView pageOneImg = rootView.findViewById(id);
            if (pageOneImg == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new PageOneBinding((RelativeLayout) rootView, pageOneImg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
