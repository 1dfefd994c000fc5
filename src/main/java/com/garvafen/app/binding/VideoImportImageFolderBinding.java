/*
 * Holds typed references to the titleLeft and titleText TextViews of the
 * activity_video_import_image_folder layout under a LinearLayout root. inflate builds the tree
 * unattached, adds it to the parent when asked, and passes the root to bind. bind finds each view
 * by id and either builds the binding or throws, naming the first view it could not find.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class VideoImportImageFolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleLeft;

    @NonNull
    public final TextView titleText;

    private VideoImportImageFolderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleLeft, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.titleLeft = titleLeft;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoImportImageFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned detached, without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoImportImageFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root. attachToParent true
        // requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_video_import_image_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoImportImageFolderBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // missingId is set before each lookup. If titleLeft exists but titleText does not, the
        // break skips construction and the message ends with titleText.
        missingView: {
            missingId = "titleLeft";
            TextView titleLeft = rootView.findViewById(R.id.titleLeft);
            if (titleLeft == null) {
                break missingView;
            }

            missingId = "titleText";
            TextView titleText = rootView.findViewById(R.id.titleText);
            if (titleText == null) {
                break missingView;
            }

            // Reached only when both lookups succeed; the cast requires the layout root to be a
            // LinearLayout.
            return new VideoImportImageFolderBinding((LinearLayout) rootView, titleLeft, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
