/*
 * Binds the text_list_item layout, a LinearLayout root with a division text view, a content layout
 * and a name text view. inflate creates the tree and passes it to bind. bind requires all three
 * children by id and throws on the first missing one, so callers can use the fields without null
 * checks.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;

/**
 * The constructor is private and the fields final, so a holder is always built by bind from one
 * fully resolved tree.
 */
public final class TextListItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView divisionTv;

    @androidx.annotation.NonNull
    public final RelativeLayout itemContentLayout;

    @androidx.annotation.NonNull
    public final TextView itemName;

    private TextListItemBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull TextView divisionTv,
            @androidx.annotation.NonNull RelativeLayout itemContentLayout,
            @androidx.annotation.NonNull TextView itemName) {
        this.root = root;
        this.divisionTv = divisionTv;
        this.itemContentLayout = itemContentLayout;
        this.itemName = itemName;
    }

    @androidx.annotation.NonNull
    public static TextListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TextListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Any attachment is done by the
        // addView below, so bind sees the item's own root.
        View root = inflater.inflate(R.layout.text_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * rootView must be the LinearLayout root, because it is cast once all three lookups succeed.
     */
    @androidx.annotation.NonNull
    public static TextListItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its field name so a missing view can be reported.
        String missingId;
        // Lookups run divisionTv, itemContentLayout, itemName. If item_content_layout is missing,
        // the block breaks there and item_name is not searched.
        missingId: {
            missingId = "divisionTv";
            TextView divisionTv = rootView.findViewById(R.id.division_tv);
            if (divisionTv == null) {
                break missingId;
            }

            missingId = "itemContentLayout";
            RelativeLayout itemContentLayout = rootView.findViewById(R.id.item_content_layout);
            if (itemContentLayout == null) {
                break missingId;
            }

            missingId = "itemName";
            TextView itemName = rootView.findViewById(R.id.item_name);
            if (itemName == null) {
                break missingId;
            }

            return new TextListItemBinding((LinearLayout) rootView, divisionTv, itemContentLayout,
                    itemName);
        }
        // Only a failed lookup reaches this line, and the message names that lookup's field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
