/*
 * Binds the window_advidesement_layout views: a RelativeLayout root holding a LinearLayout, three
 * TextViews and two ImageViews. inflate creates the view tree and passes its root to bind, which
 * fetches the six children by ID and builds the holder only when all are present. A missing view
 * stops bind with a NullPointerException that names it, so a returned holder never has an unset
 * field.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class WindowAdvBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout llayout;

    @androidx.annotation.NonNull
    public final TextView windowAdvBtn;

    @androidx.annotation.NonNull
    public final ImageView windowAdvImg;

    @androidx.annotation.NonNull
    public final TextView windowAdvSubtitleTv;

    @androidx.annotation.NonNull
    public final TextView windowAdvTitleTv;

    @androidx.annotation.NonNull
    public final ImageView windowDeleteImg;

    /**
     * Private, so instances come only from bind, after each of the six lookups has returned a
     * view.
     */
    private WindowAdvBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull LinearLayout llayout, @androidx.annotation.NonNull TextView windowAdvBtn, @androidx.annotation.NonNull ImageView windowAdvImg, @androidx.annotation.NonNull TextView windowAdvSubtitleTv, @androidx.annotation.NonNull TextView windowAdvTitleTv, @androidx.annotation.NonNull ImageView windowDeleteImg) {
        this.rootView = rootView;
        this.llayout = llayout;
        this.windowAdvBtn = windowAdvBtn;
        this.windowAdvImg = windowAdvImg;
        this.windowAdvSubtitleTv = windowAdvSubtitleTv;
        this.windowAdvTitleTv = windowAdvTitleTv;
        this.windowDeleteImg = windowDeleteImg;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WindowAdvBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static WindowAdvBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; with attachToRoot false, attaching is left
        // to addView below.
        View root = inflater.inflate(R.layout.window_advidesement_layout, parent, false);
        if (attachToParent) {
            // addView on a null parent throws, so attachToParent may be true only with a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static WindowAdvBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block at the first missing view, with missingName naming it.
        int id;
        String missingName;
        missingId: {
            // Lookups run in this order, and each one sets id and missingName first. When several
            // views are missing, only the first one in this order is named in the error.
            id = R.id.llayout;
            missingName = "llayout";
            LinearLayout llayout = rootView.findViewById(id);
            if (llayout == null) {
                break missingId;
            }

            id = R.id.window_adv_btn;
            missingName = "windowAdvBtn";
            // windowAdvBtn is typed as TextView, not Button, so a Button-only call on it would
            // need a cast.
            TextView windowAdvBtn = rootView.findViewById(id);
            if (windowAdvBtn == null) {
                break missingId;
            }

            id = R.id.window_adv_img;
            missingName = "windowAdvImg";
            ImageView windowAdvImg = rootView.findViewById(id);
            if (windowAdvImg == null) {
                break missingId;
            }

            id = R.id.window_adv_subtitle_tv;
            missingName = "windowAdvSubtitleTv";
            TextView windowAdvSubtitleTv = rootView.findViewById(id);
            if (windowAdvSubtitleTv == null) {
                break missingId;
            }

            // windowAdvSubtitleTv and windowAdvTitleTv are both TextView, so a mixed-up ID would
            // compile and put each text into the other's field.
            id = R.id.window_adv_title_tv;
            missingName = "windowAdvTitleTv";
            TextView windowAdvTitleTv = rootView.findViewById(id);
            if (windowAdvTitleTv == null) {
                break missingId;
            }

            id = R.id.window_delete_img;
            missingName = "windowDeleteImg";
            ImageView windowDeleteImg = rootView.findViewById(id);
            if (windowDeleteImg == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a RelativeLayout, otherwise
            // ClassCastException. Arguments follow the constructor order; swapping the two
            // ImageViews or any two TextViews would still compile but bind the wrong views.
            return new WindowAdvBinding((RelativeLayout) rootView, llayout, windowAdvBtn,
                    windowAdvImg, windowAdvSubtitleTv, windowAdvTitleTv, windowDeleteImg);
        }
        // Reached only through a break. For example, if window_adv_title_tv is absent but the four
        // views before it are found, the message ends in "windowAdvTitleTv", and windowDeleteImg
        // is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
