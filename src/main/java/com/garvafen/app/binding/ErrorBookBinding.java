/*
 * Holds typed references to the child views of the activity_error_book_h5 layout, whose root must
 * be a DrawerLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * eight children in a fixed order and creates an instance only when all eight are found, so every
 * public field is non-null for the object's lifetime. getRoot returns the same DrawerLayout that
 * bind received.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ErrorBookBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ImageView classItemLevelImg;

    @NonNull
    public final RelativeLayout classLevelLayout;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final TextView myclassLevelTv;

    @NonNull
    public final XRecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlayout;

    @NonNull
    public final LinearLayout titleBarLayout;

    @NonNull
    public final View titleDivideLine;

    /**
     * Private, so bind is the only caller, and it runs only after every lookup has returned
     * non-null.
     */
    private ErrorBookBinding(@NonNull DrawerLayout rootView, @NonNull ImageView classItemLevelImg,
                             @NonNull RelativeLayout classLevelLayout, @NonNull EmptyLayout errorLayout,
                             @NonNull TextView myclassLevelTv, @NonNull XRecyclerView recyclerview,
                             @NonNull RelativeLayout rlayout, @NonNull LinearLayout titleBarLayout,
                             @NonNull View titleDivideLine) {
        this.rootView = rootView;
        this.classItemLevelImg = classItemLevelImg;
        this.classLevelLayout = classLevelLayout;
        this.errorLayout = errorLayout;
        this.myclassLevelTv = myclassLevelTv;
        this.recyclerview = recyclerview;
        this.rlayout = rlayout;
        this.titleBarLayout = titleBarLayout;
        this.titleDivideLine = titleDivideLine;
    }

    @NonNull
    public static ErrorBookBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached; the caller
        // adds getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater resolve the root's layout params, while attaching is left
        // to the addView call below. When attachToParent is true, parent must be non-null, because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_error_book_h5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorBookBinding bind(@NonNull View rootView) {
        String missingId;
        // Each step records a name before its lookup, so a break leaves the name of the first
        // absent view. For example, without class_level_layout the lookups stop there, and the
        // message ends in "classLevelLayout".
        missingId: {
            missingId = "classItemLevelImg";
            ImageView classItemLevelImg = rootView.findViewById(R.id.class_item_level_img);
            if (classItemLevelImg == null) {
                break missingId;
            }

            missingId = "classLevelLayout";
            RelativeLayout classLevelLayout = rootView.findViewById(R.id.class_level_layout);
            if (classLevelLayout == null) {
                break missingId;
            }

            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missingId;
            }

            missingId = "myclassLevelTv";
            TextView myclassLevelTv = rootView.findViewById(R.id.myclass_level_tv);
            if (myclassLevelTv == null) {
                break missingId;
            }

            missingId = "recyclerview";
            XRecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
            if (recyclerview == null) {
                break missingId;
            }

            missingId = "rlayout";
            RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
            if (rlayout == null) {
                break missingId;
            }

            missingId = "titleBarLayout";
            LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
            if (titleBarLayout == null) {
                break missingId;
            }

            missingId = "titleDivideLine";
            View titleDivideLine = rootView.findViewById(R.id.title_divide_line);
            if (titleDivideLine == null) {
                break missingId;
            }

            // The cast requires a DrawerLayout root; any other root type throws ClassCastException
            // even when all eight children exist.
            return new ErrorBookBinding((DrawerLayout) rootView, classItemLevelImg, classLevelLayout,
                    errorLayout, myclassLevelTv, recyclerview, rlayout, titleBarLayout,
                    titleDivideLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }
}
