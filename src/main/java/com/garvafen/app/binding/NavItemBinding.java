/*
 * Binds the class_nav_item layout, whose root must be a LinearLayout holding an image and a text
 * view, to two final typed fields. Inflation goes through bind, which checks itemImage before
 * itemName and throws on the first one that is absent.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class NavItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemName;

    private NavItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
                           @NonNull TextView itemName) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent, when given, only shapes the LayoutParams. The addView below does any
        // attaching, and it requires parent to be non-null.
        View root = inflater.inflate(R.layout.class_nav_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavItemBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
        {
            missingId = "itemImage";
            ImageView itemImage = rootView.findViewById(R.id.item_image);
            if (itemImage == null) {
                break missingId;
            }

            missingId = "itemName";
            TextView itemName = rootView.findViewById(R.id.item_name);
            if (itemName == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here.
            return new NavItemBinding((LinearLayout) rootView, itemImage, itemName);
        }
        // Reached only through a break, with missingId holding itemImage or itemName, whichever
        // lookup failed first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
