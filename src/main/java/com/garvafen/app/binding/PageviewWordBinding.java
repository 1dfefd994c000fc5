/*
 * Binds the pageview_word layout, whose root is a CardView holding a card, a relative layout, two
 * text views and an image view. inflate builds the tree and passes it to bind. bind fetches each
 * of the five children by id in declaration order. It either returns a holder with all of them or
 * throws, naming the first one that is absent.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garvafen.app.R;

/**
 * Fields are final and the constructor private, so every instance is produced by bind with all
 * five children already resolved.
 */
public final class PageviewWordBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final CardView root;

    /**
     * findViewById checks the view itself before its children. So if the root carries the cardView
     * id, this field is the same object as root.
     */
    @androidx.annotation.NonNull
    public final CardView cardView;

    @androidx.annotation.NonNull
    public final RelativeLayout cardviewLayout;

    @androidx.annotation.NonNull
    public final TextView chNameTv;

    @androidx.annotation.NonNull
    public final TextView enNameTv;

    @androidx.annotation.NonNull
    public final ImageView photoImg;

    private PageviewWordBinding(@androidx.annotation.NonNull CardView root, @androidx.annotation.NonNull CardView cardView,
            @androidx.annotation.NonNull RelativeLayout cardviewLayout,
            @androidx.annotation.NonNull TextView chNameTv, @androidx.annotation.NonNull TextView enNameTv,
            @androidx.annotation.NonNull ImageView photoImg) {
        this.root = root;
        this.cardView = cardView;
        this.cardviewLayout = cardviewLayout;
        this.chNameTv = chNameTv;
        this.enNameTv = enNameTv;
        this.photoImg = photoImg;
    }

    @androidx.annotation.NonNull
    public static PageviewWordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PageviewWordBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attachment is a separate addView, so bind always
        // gets the layout's root rather than the parent.
        View root = inflater.inflate(R.layout.pageview_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * rootView must be a CardView, because the constructor call casts it after all lookups pass.
     */
    @androidx.annotation.NonNull
    public static PageviewWordBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its field name so a missing view can be reported.
        String missingId;
        // Worked case: with ch_name_tv present but en_name_tv missing, the block breaks after the
        // fourth lookup. photo_img is never searched, and the message ends with "enNameTv".
        missingId: {
            missingId = "cardView";
            CardView cardView = rootView.findViewById(R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            missingId = "cardviewLayout";
            RelativeLayout cardviewLayout = rootView.findViewById(R.id.cardview_layout);
            if (cardviewLayout == null) {
                break missingId;
            }

            missingId = "chNameTv";
            TextView chNameTv = rootView.findViewById(R.id.ch_name_tv);
            if (chNameTv == null) {
                break missingId;
            }

            missingId = "enNameTv";
            TextView enNameTv = rootView.findViewById(R.id.en_name_tv);
            if (enNameTv == null) {
                break missingId;
            }

            missingId = "photoImg";
            ImageView photoImg = rootView.findViewById(R.id.photo_img);
            if (photoImg == null) {
                break missingId;
            }

            return new PageviewWordBinding((CardView) rootView, cardView, cardviewLayout, chNameTv,
                    enNameTv, photoImg);
        }
        // Reached only after a break, with missingId naming the field whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
