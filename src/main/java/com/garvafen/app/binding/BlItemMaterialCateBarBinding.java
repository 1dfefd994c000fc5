/*
 * Wraps bl_item_material_cate_bar: a RelativeLayout root holding two nested RelativeLayouts, an
 * ImageView and a TextView. Callers reach a binding only through inflate or bind. bind resolves
 * the four children by id in a fixed order and throws NullPointerException naming the first one
 * that is absent, so every public field is non-null once an instance exists.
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

public final class BlItemMaterialCateBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RelativeLayout frameLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleTv;

    /**
     * Private; bind is the only caller and passes views it has already null-checked.
     */
    private BlItemMaterialCateBarBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout frameLayout,
            @NonNull ImageView image, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.image = image;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlItemMaterialCateBarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot() in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlItemMaterialCateBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is this layout's root. When attachToParent
        // is true, it is added to parent afterwards, which then must not be null.
        View root = inflater.inflate(R.layout.bl_item_material_cate_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlItemMaterialCateBarBinding bind(@NonNull View rootView) {
        // Each lookup records the name reported if that required view is missing.
        String missingId;
        // Each check must pass before the next lookup runs. For example, if content_layout and
        // frame_layout are found but image is not, missingId is "image" and title_tv is never
        // looked up.
        missing: {
            missingId = "contentLayout";
            RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
            if (contentLayout == null) {
                break missing;
            }

            missingId = "frameLayout";
            RelativeLayout frameLayout = rootView.findViewById(R.id.frame_layout);
            if (frameLayout == null) {
                break missing;
            }

            missingId = "image";
            ImageView image = rootView.findViewById(R.id.image);
            if (image == null) {
                break missing;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.title_tv);
            if (titleTv == null) {
                break missing;
            }

            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new BlItemMaterialCateBarBinding((RelativeLayout) rootView, contentLayout,
                    frameLayout, image, titleTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
