/*
 * Wraps the banner_gallery_item layout, exposing its RelativeLayout root and its single ImageView.
 * Both inflate overloads end in bind, which looks the icon up once and either returns a complete
 * binding or throws.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class BannerGalleryItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemIcon;

    private BannerGalleryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIcon) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the layout root itself. A true attachToParent
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.banner_gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerGalleryItemBinding bind(@NonNull View rootView) {
        // With only one required view there is no labeled block. A missing item_icon throws at
        // once with the name "itemIcon".
        ImageView itemIcon = rootView.findViewById(R.id.item_icon);
        if (itemIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("itemIcon"));
        }

        // The root must be a RelativeLayout, or the cast throws ClassCastException.
        return new BannerGalleryItemBinding((RelativeLayout) rootView, itemIcon);
    }
}
