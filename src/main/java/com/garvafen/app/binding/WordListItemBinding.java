/*
 * Holds typed references to the ten child views of the list_word_item layout, whose root must be a
 * RelativeLayout. inflate builds the tree and calls bind. bind looks each child up in the order of
 * the fields, throws on the first one missing, and otherwise hands all ten to the private
 * constructor. Every public field is therefore non-null, and getRoot returns the exact root given
 * to bind.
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

public final class WordListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowRightImg;

    @NonNull
    public final View bottomDivideLine;

    @NonNull
    public final TextView catalogNameTv;

    @NonNull
    public final RelativeLayout gardenLayout;

    @NonNull
    public final ImageView imvPhoto;

    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final View seatView0;

    @NonNull
    public final View seatView1;

    @NonNull
    public final LinearLayout weekNameLayout;

    @NonNull
    public final TextView weekNameTv;

    /**
     * Only bind reaches this constructor, and only after each of the ten lookups has returned a
     * view.
     */
    private WordListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRightImg,
                                @NonNull View bottomDivideLine, @NonNull TextView catalogNameTv,
                                @NonNull RelativeLayout gardenLayout, @NonNull ImageView imvPhoto,
                                @NonNull RelativeLayout itemLayout, @NonNull View seatView0, @NonNull View seatView1,
                                @NonNull LinearLayout weekNameLayout, @NonNull TextView weekNameTv) {
        this.rootView = rootView;
        this.arrowRightImg = arrowRightImg;
        this.bottomDivideLine = bottomDivideLine;
        this.catalogNameTv = catalogNameTv;
        this.gardenLayout = gardenLayout;
        this.imvPhoto = imvPhoto;
        this.itemLayout = itemLayout;
        this.seatView0 = seatView0;
        this.seatView1 = seatView1;
        this.weekNameLayout = weekNameLayout;
        this.weekNameTv = weekNameTv;
    }

    @NonNull
    public static WordListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached and gets no container layout params until
        // the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WordListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, and attaching is left to the addView
        // below. A true attachToParent with a null parent fails at that call.
        View root = inflater.inflate(R.layout.list_word_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WordListItemBinding bind(@NonNull View rootView) {
        String missingId;
        // Every lookup first records its field name, so an early break names the first absent
        // view. For example, a layout lacking seat_view0 and week_name_tv reports seatView0, since
        // it is checked first.
        missingId: {
            missingId = "arrowRightImg";
            ImageView arrowRightImg = rootView.findViewById(R.id.arrow_right_img);
            if (arrowRightImg == null) {
                break missingId;
            }

            missingId = "bottomDivideLine";
            // Declared as plain View, so any view class with this id passes; only a missing id
            // fails.
            View bottomDivideLine = rootView.findViewById(R.id.bottom_divide_line);
            if (bottomDivideLine == null) {
                break missingId;
            }

            missingId = "catalogNameTv";
            TextView catalogNameTv = rootView.findViewById(R.id.catalog_name_tv);
            if (catalogNameTv == null) {
                break missingId;
            }

            missingId = "gardenLayout";
            RelativeLayout gardenLayout = rootView.findViewById(R.id.garden_layout);
            if (gardenLayout == null) {
                break missingId;
            }

            missingId = "imvPhoto";
            // findViewById casts at this assignment, so a view with this id that is not an
            // ImageView throws ClassCastException here instead of breaking out.
            ImageView imvPhoto = rootView.findViewById(R.id.imv_photo);
            if (imvPhoto == null) {
                break missingId;
            }

            missingId = "itemLayout";
            RelativeLayout itemLayout = rootView.findViewById(R.id.item_layout);
            if (itemLayout == null) {
                break missingId;
            }

            missingId = "seatView0";
            View seatView0 = rootView.findViewById(R.id.seat_view0);
            if (seatView0 == null) {
                break missingId;
            }

            missingId = "seatView1";
            View seatView1 = rootView.findViewById(R.id.seat_view1);
            if (seatView1 == null) {
                break missingId;
            }

            missingId = "weekNameLayout";
            LinearLayout weekNameLayout = rootView.findViewById(R.id.week_name_layout);
            if (weekNameLayout == null) {
                break missingId;
            }

            missingId = "weekNameTv";
            TextView weekNameTv = rootView.findViewById(R.id.week_name_tv);
            if (weekNameTv == null) {
                break missingId;
            }

            // Casting to RelativeLayout requires the layout's root to be of that class; otherwise
            // ClassCastException is thrown even with every child present.
            return new WordListItemBinding((RelativeLayout) rootView, arrowRightImg, bottomDivideLine,
                    catalogNameTv, gardenLayout, imvPhoto, itemLayout, seatView0, seatView1,
                    weekNameLayout, weekNameTv);
        }
        // Reached only through a break, so missingId always holds the camel-case field name of the
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
