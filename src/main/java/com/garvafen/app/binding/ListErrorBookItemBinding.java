/*
 * Gives typed access to the views of one row of the list_error_bookh5_item layout, a LinearLayout
 * holding a title, text content, images and an audio area. The inflate overloads build the row and
 * pass its root to bind, which finds eleven child views in a fixed order and throws on the first
 * absent one. References are found once, so each row keeps its own binding and its fields stay
 * tied to that row's views.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ListErrorBookItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView audioAnimImv;

    @NonNull
    public final TextView audioDurationTv;

    @NonNull
    public final ImageView audioImv;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageViewCenter;

    @NonNull
    public final RelativeLayout imvLayout;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView titleTv;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view0;

    @NonNull
    public final RelativeLayout voiceLayout;

    /**
     * Receives views bind has already checked, so none of these fields is null.
     */
    private ListErrorBookItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView audioAnimImv, @NonNull TextView audioDurationTv,
            @NonNull ImageView audioImv, @NonNull TextView contentTv,
            @NonNull ImageView imageView, @NonNull ImageView imageViewCenter,
            @NonNull RelativeLayout imvLayout, @NonNull LinearLayout itemLayout,
            @NonNull TextView titleTv, @NonNull View view0,
            @NonNull RelativeLayout voiceLayout) {
        this.rootView = rootView;
        this.audioAnimImv = audioAnimImv;
        this.audioDurationTv = audioDurationTv;
        this.audioImv = audioImv;
        this.contentTv = contentTv;
        this.imageView = imageView;
        this.imageViewCenter = imageViewCenter;
        this.imvLayout = imvLayout;
        this.itemLayout = itemLayout;
        this.titleTv = titleTv;
        this.view0 = view0;
        this.voiceLayout = voiceLayout;
    }

    /**
     * Returns the LinearLayout root, which is distinct from the itemLayout child field.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the row gets no layout params from a container, which matters for rows
     * later added to a list.
     */
    @NonNull
    public static ListErrorBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListErrorBookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the root is returned, then added to parent below
        // only on request.
        View root = inflater.inflate(R.layout.list_error_bookh5_item, parent, false);
        // A true attachToParent with a null parent throws on parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search the entire subtree, so an id may sit at any depth below rootView.
     */
    @NonNull
    public static ListErrorBookItemBinding bind(@NonNull View rootView) {
        // Each lookup records the name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "audioAnimImv";
            ImageView audioAnimImv = rootView.findViewById(R.id.audio_anim_imv);
            if (audioAnimImv == null) {
                break missingId;
            }

            missingId = "audioDurationTv";
            TextView audioDurationTv = rootView.findViewById(R.id.audio_duration_tv);
            if (audioDurationTv == null) {
                break missingId;
            }

            missingId = "audioImv";
            ImageView audioImv = rootView.findViewById(R.id.audio_imv);
            if (audioImv == null) {
                break missingId;
            }

            // The reported name "content" follows the resource id, not the field name contentTv.
            missingId = "content";
            TextView contentTv = rootView.findViewById(R.id.content);
            if (contentTv == null) {
                break missingId;
            }

            missingId = "imageView";
            ImageView imageView = rootView.findViewById(R.id.imageView);
            if (imageView == null) {
                break missingId;
            }

            missingId = "imageViewCenter";
            ImageView imageViewCenter = rootView.findViewById(R.id.imageView_center);
            if (imageViewCenter == null) {
                break missingId;
            }

            missingId = "imvLayout";
            RelativeLayout imvLayout = rootView.findViewById(R.id.imv_layout);
            if (imvLayout == null) {
                break missingId;
            }

            missingId = "itemLayout";
            LinearLayout itemLayout = rootView.findViewById(R.id.item_layout);
            if (itemLayout == null) {
                break missingId;
            }

            // Likewise "title" is the id name; the field is titleTv.
            missingId = "title";
            TextView titleTv = rootView.findViewById(R.id.title);
            if (titleTv == null) {
                break missingId;
            }

            missingId = "view0";
            View view0 = rootView.findViewById(R.id.view0);
            if (view0 == null) {
                break missingId;
            }

            missingId = "voiceLayout";
            RelativeLayout voiceLayout = rootView.findViewById(R.id.voice_layout);
            if (voiceLayout == null) {
                break missingId;
            }

            // All eleven views were found; the cast fails with ClassCastException if rootView is
            // not a LinearLayout.
            return new ListErrorBookItemBinding((LinearLayout) rootView, audioAnimImv, audioDurationTv,
                    audioImv, contentTv, imageView, imageViewCenter, imvLayout, itemLayout, titleTv, view0,
                    voiceLayout);
        }
        // For example, a row lacking voice_layout gives "Missing required view with ID:
        // voiceLayout", because every earlier lookup succeeded and only the last name was set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
