/*
 * Holds references to the views of the word_type_list_adapter layout, whose root is a
 * RelativeLayout, so callers can reach them directly. Inflating the layout and binding an existing
 * root both end in bind. bind checks eight child IDs in a fixed order and builds an instance only
 * when all are present; otherwise it throws naming the first ID it could not find.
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

public final class WordTypeListAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView bgImg;
    @NonNull
    public final TextView btnTv;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * Typed as RelativeLayout; bind casts the view under frame_layout to that class.
     */
    @NonNull
    public final RelativeLayout frameLayout;
    @NonNull
    public final RelativeLayout nameLayout;
    @NonNull
    public final TextView nameTv;
    /**
     * Held as a plain View; bind does no cast for seat_view or seat_view_bottom, so a view of any
     * class under those IDs is accepted.
     */
    @NonNull
    public final View seatView;
    @NonNull
    public final View seatViewBottom;

    private WordTypeListAdapterBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView bgImg,
                                       @NonNull TextView btnTv, @NonNull RelativeLayout contentLayout,
                                       @NonNull RelativeLayout frameLayout, @NonNull RelativeLayout nameLayout,
                                       @NonNull TextView nameTv, @NonNull View seatView,
                                       @NonNull View seatViewBottom) {
        this.rootLayout = rootLayout;
        this.bgImg = bgImg;
        this.btnTv = btnTv;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.nameLayout = nameLayout;
        this.nameTv = nameTv;
        this.seatView = seatView;
        this.seatViewBottom = seatViewBottom;
    }

    @NonNull
    public static WordTypeListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static WordTypeListAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's root rather than parent, while a
        // non-null parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.word_type_list_adapter, parent, false);
        // Attaching happens only after inflation; bind then runs, so a missing view throws after
        // the root has already been added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * findViewById searches rootView and all its descendants. The checks nest, so each later ID is
     * searched only if every earlier one was found. Example: with btn_tv and name_tv both absent,
     * the search stops at btn_tv and reports btnTv.
     */
    @NonNull
    public static WordTypeListAdapterBinding bind(@NonNull View rootView) {
        // The first required view that cannot be found is reported by name.
        ImageView bgImg = (ImageView) rootView.findViewById(R.id.bg_img);
        String missingId;
        if (bgImg != null) {
            TextView btnTv = (TextView) rootView.findViewById(R.id.btn_tv);
            if (btnTv != null) {
                RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(R.id.content_layout);
                if (contentLayout != null) {
                    RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(R.id.frame_layout);
                    if (frameLayout != null) {
                        RelativeLayout nameLayout = (RelativeLayout) rootView.findViewById(R.id.name_layout);
                        if (nameLayout != null) {
                            TextView nameTv = (TextView) rootView.findViewById(R.id.name_tv);
                            if (nameTv != null) {
                                // No cast is made here, so only absence can fail this lookup.
                                View seatView = rootView.findViewById(R.id.seat_view);
                                if (seatView != null) {
                                    View seatViewBottom = rootView.findViewById(R.id.seat_view_bottom);
                                    if (seatViewBottom != null) {
                                        // The root is cast to RelativeLayout only after all eight
                                        // children are found.
                                        return new WordTypeListAdapterBinding((RelativeLayout) rootView,
                                                bgImg, btnTv, contentLayout,
                                                frameLayout, nameLayout, nameTv,
                                                seatView, seatViewBottom);
                                    }
                                    // Only seat_view_bottom was absent; skipping the return sends
                                    // control to the throw.
                                    missingId = "seatViewBottom";
                                } else {
                                    missingId = "seatView";
                                }
                            } else {
                                missingId = "nameTv";
                            }
                        } else {
                            missingId = "nameLayout";
                        }
                    } else {
                        missingId = "frameLayout";
                    }
                } else {
                    missingId = "contentLayout";
                }
            } else {
                missingId = "btnTv";
            }
        } else {
            // The first lookup, bg_img, failed, so nothing else was searched.
            missingId = "bgImg";
        }
        // Names the first missing view, in lookup order, by the camel-case form of its ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
