/*
 * Binds the layout my_gold_head_infor_layout, whose root is a RelativeLayout, to the image view
 * gold_icon_img and the text view gold_num_tv. Both inflate overloads inflate the layout and pass
 * its root to bind, which builds the binding only when both children are found and otherwise
 * throws naming the missing one.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class MyGoldHeadInforBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView goldIconImg;

    @androidx.annotation.NonNull
    public final TextView goldNumTv;

    private MyGoldHeadInforBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView goldIconImg, @androidx.annotation.NonNull TextView goldNumTv) {
        this.rootView = rootView;
        this.goldIconImg = goldIconImg;
        this.goldNumTv = goldNumTv;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MyGoldHeadInforBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MyGoldHeadInforBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the new root rather than the parent; a true
        // attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.my_gold_head_infor_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MyGoldHeadInforBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the block with its name.
        String missingId;
        // With only two lookups, a tree missing both views reports goldIconImg, because that check
        // runs first and breaks before goldNumTv is tried.
        missingId: {
            missingId = "goldIconImg";
            ImageView goldIconImg = rootView.findViewById(R.id.gold_icon_img);
            if (goldIconImg == null) {
                break missingId;
            }

            missingId = "goldNumTv";
            TextView goldNumTv = rootView.findViewById(R.id.gold_num_tv);
            if (goldNumTv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new MyGoldHeadInforBinding((RelativeLayout) rootView, goldIconImg, goldNumTv);
        }
        // missingId was set before the failed lookup, so it is never null here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
