/*
 * Holds typed references to the seven named children of a my_open_class_item layout so callers can
 * fill in a row without repeated lookups. inflate builds the tree and forwards it to bind. bind
 * looks each child up by id and stops at the first absent one with a NullPointerException naming
 * it; otherwise it returns a holder whose root is the cast RelativeLayout.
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

public final class OpenClassItemBinding implements ViewBinding {

    /**
     * Root of the row, reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView btn;

    @NonNull
    public final TextView date;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final View bottomView;

    private OpenClassItemBinding(@NonNull RelativeLayout rootLayout, @NonNull RelativeLayout layout, @NonNull TextView btn, @NonNull TextView date, @NonNull ImageView img, @NonNull RelativeLayout itemLayout, @NonNull TextView title, @NonNull View bottomView) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.btn = btn;
        this.date = date;
        this.img = img;
        this.itemLayout = itemLayout;
        this.title = title;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OpenClassItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenClassItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and attaches manually when asked. The parent is passed only so the
        // inflater can build layout params, and attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.my_open_class_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenClassItemBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view currently being looked up
        String missingId;
        // missingId uses names derived from the layout ids, not the field names. A missing
        // oc_item_btn reports "ocItemBtn" although the field is btn, and a missing view id reports
        // "view" for bottomView.
        missing: {
            missingId = "layout";
            RelativeLayout layout = rootView.findViewById(R.id.layout);
            if (layout == null) {
                break missing;
            }

            missingId = "ocItemBtn";
            TextView btn = rootView.findViewById(R.id.oc_item_btn);
            if (btn == null) {
                break missing;
            }

            missingId = "ocItemDate";
            TextView date = rootView.findViewById(R.id.oc_item_date);
            if (date == null) {
                break missing;
            }

            missingId = "ocItemImg";
            ImageView img = rootView.findViewById(R.id.oc_item_img);
            if (img == null) {
                break missing;
            }

            missingId = "ocItemLayout";
            RelativeLayout itemLayout = rootView.findViewById(R.id.oc_item_layout);
            if (itemLayout == null) {
                break missing;
            }

            missingId = "ocItemTitle";
            TextView title = rootView.findViewById(R.id.oc_item_title);
            if (title == null) {
                break missing;
            }

            missingId = "view";
            View bottomView = rootView.findViewById(R.id.view);
            if (bottomView == null) {
                break missing;
            }

            // Arguments follow constructor order, root first and then layout. Position matters
            // because the three TextViews and the two inner RelativeLayouts are interchangeable to
            // the compiler.
            return new OpenClassItemBinding((RelativeLayout) rootView, layout, btn, date, img,
                    itemLayout, title, bottomView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
