/*
 * Holds typed references to the five child views of the official_msg_list_item layout, with a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind finds each child by id
 * in a fixed order and builds an instance only when all five exist. getRoot returns the root view
 * bind received.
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

public final class OfficialMsgItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView officalContentImg;

    @NonNull
    public final TextView officalContentTitleTv;

    @NonNull
    public final TextView officalContentTv;

    @NonNull
    public final TextView officalTitleTime;

    @NonNull
    public final View view0;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so none of the five
     * fields can be null.
     */
    private OfficialMsgItemBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView officalContentImg, @NonNull TextView officalContentTitleTv,
                                   @NonNull TextView officalContentTv, @NonNull TextView officalTitleTime,
                                   @NonNull View view0) {
        this.rootView = rootView;
        this.officalContentImg = officalContentImg;
        this.officalContentTitleTv = officalContentTitleTv;
        this.officalContentTv = officalContentTv;
        this.officalTitleTime = officalTitleTime;
        this.view0 = view0;
    }

    @NonNull
    public static OfficialMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfficialMsgItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens in the addView call
        // below, and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.official_msg_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfficialMsgItemBinding bind(@NonNull View rootView) {
        String missingId;
        // The name is set before each lookup, so the exception names the first missing view in
        // this order. If both offical_content_tv and view0 are absent, the message reports
        // officalContentTv.
        missingId: {
            missingId = "officalContentImg";
            ImageView officalContentImg = rootView.findViewById(R.id.offical_content_img);
            if (officalContentImg == null) {
                break missingId;
            }

            missingId = "officalContentTitleTv";
            TextView officalContentTitleTv = rootView.findViewById(R.id.offical_content_title_tv);
            if (officalContentTitleTv == null) {
                break missingId;
            }

            missingId = "officalContentTv";
            TextView officalContentTv = rootView.findViewById(R.id.offical_content_tv);
            if (officalContentTv == null) {
                break missingId;
            }

            missingId = "officalTitleTime";
            TextView officalTitleTime = rootView.findViewById(R.id.offical_title_time);
            if (officalTitleTime == null) {
                break missingId;
            }

            missingId = "view0";
            // Typed as plain View, so any class carrying this id is accepted and only its absence
            // fails.
            View view0 = rootView.findViewById(R.id.view0);
            if (view0 == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
            return new OfficialMsgItemBinding((RelativeLayout) rootView, officalContentImg,
                    officalContentTitleTv, officalContentTv, officalTitleTime, view0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
