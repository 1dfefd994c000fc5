/*
 * Gives typed access to the arrow image, divider view and name text of the list_single_item
 * layout. Both inflate overloads create the view tree and hand it to bind. bind looks up each
 * child by ID in a fixed order and builds the binding only when all three are found; otherwise it
 * throws with the missing view's name.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ListSingleItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * -向右的箭头
     */
    @androidx.annotation.NonNull
    public final ImageView arrowRightImg;

    /**
     * -底部分割线
     */
    @androidx.annotation.NonNull
    public final View bottomDivideLine;

    /**
     * - 名字
     */
    @androidx.annotation.NonNull
    public final TextView nameTv;

    private ListSingleItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView arrowRightImg,
            @androidx.annotation.NonNull View bottomDivideLine, @androidx.annotation.NonNull TextView nameTv) {
        this.rootView = rootView;
        this.arrowRightImg = arrowRightImg;
        this.bottomDivideLine = bottomDivideLine;
        this.nameTv = nameTv;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ListSingleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ListSingleItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root layout params that suit that
        // parent without attaching it; the attaching, if asked for, is done just below.
        View root = inflater.inflate(R.layout.list_single_item, parent, false);
        // When this is true, parent must be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ListSingleItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the name of the view being looked up; reported if it is missing.
        String missingId;
        // Each step records its name before the lookup, so a break leaves missingId naming the
        // view that failed; e.g. if bottom_divide_line is absent, the message ends in
        // bottomDivideLine.
        missingId: {
            missingId = "arrowRightImg";
            ImageView arrowRightImg = rootView.findViewById(R.id.arrow_right_img);
            if (arrowRightImg == null) {
                break missingId;
            }

            missingId = "bottomDivideLine";
            View bottomDivideLine = rootView.findViewById(R.id.bottom_divide_line);
            if (bottomDivideLine == null) {
                break missingId;
            }

            missingId = "nameTv";
            TextView nameTv = rootView.findViewById(R.id.name_tv);
            if (nameTv == null) {
                break missingId;
            }

            // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
            return new ListSingleItemBinding((RelativeLayout) rootView, arrowRightImg,
                    bottomDivideLine, nameTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
