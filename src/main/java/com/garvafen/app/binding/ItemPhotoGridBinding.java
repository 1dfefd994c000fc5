/*
 * Binds the layout item_photo_grid, whose root is a RelativeLayout, to two image views and one
 * text view. The inflate overloads inflate the layout and pass the root to bind, which finds the
 * three children by id and either builds the binding or throws a NullPointerException naming the
 * first one absent.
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

public final class ItemPhotoGridBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView image;

    /**
     * Filled from the view with id isselected; the field name differs from that id.
     */
    @androidx.annotation.NonNull
    public final ImageView selectedImg;

    @androidx.annotation.NonNull
    public final TextView itemImageGridText;

    private ItemPhotoGridBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView image, @androidx.annotation.NonNull ImageView selectedImg,
            @androidx.annotation.NonNull TextView itemImageGridText) {
        this.rootView = rootView;
        this.image = image;
        this.selectedImg = selectedImg;
        this.itemImageGridText = itemImageGridText;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemPhotoGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPhotoGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand so that bind receives the new root rather than the
        // parent; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.item_photo_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemPhotoGridBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the block with its name.
        String missingId;
        missingId: {
            missingId = "image";
            ImageView image = rootView.findViewById(R.id.image);
            if (image == null) {
                break missingId;
            }

            // Unlike the other steps, the name recorded here is the id isselected, not the field
            // name selectedImg, so a failure for this view reads "Missing required view with ID:
            // isselected".
            missingId = "isselected";
            ImageView selectedImg = rootView.findViewById(R.id.isselected);
            if (selectedImg == null) {
                break missingId;
            }

            missingId = "itemImageGridText";
            TextView itemImageGridText = rootView.findViewById(R.id.item_image_grid_text);
            if (itemImageGridText == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root fails here with
            // ClassCastException.
            return new ItemPhotoGridBinding((RelativeLayout) rootView, image, selectedImg,
                    itemImageGridText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
