/*
 * Holds typed references to the six named views of activity_photo_grid plus its RelativeLayout
 * root. inflate builds the tree from the layout and passes the root to bind. bind looks each view
 * up by id in a fixed order and builds the holder only when all six are found. Otherwise it throws
 * a NullPointerException naming the first missing view. getRoot returns the root the holder was
 * built from.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class PhotoGridActivityBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout btnLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout drawerLayout;
    /**
     * Matched through R.id.gridview; the error text uses "gridview" as its name.
     */
    @androidx.annotation.NonNull
    public final GridView gridView;
    @androidx.annotation.NonNull
    public final RelativeLayout rLayout;
    @androidx.annotation.NonNull
    public final TextView selectedPicPathTv;
    @androidx.annotation.NonNull
    public final LinearLayout titleBarLayout;

    private PhotoGridActivityBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                     @androidx.annotation.NonNull LinearLayout btnLayout, @androidx.annotation.NonNull RelativeLayout drawerLayout,
                                     @androidx.annotation.NonNull GridView gridView, @androidx.annotation.NonNull RelativeLayout rLayout,
                                     @androidx.annotation.NonNull TextView selectedPicPathTv,
                                     @androidx.annotation.NonNull LinearLayout titleBarLayout) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.drawerLayout = drawerLayout;
        this.gridView = gridView;
        this.rLayout = rLayout;
        this.selectedPicPathTv = selectedPicPathTv;
        this.titleBarLayout = titleBarLayout;
    }

    @androidx.annotation.NonNull
    public static PhotoGridActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PhotoGridActivityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; a given parent only supplies layout
        // params. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_photo_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PhotoGridActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is updated before each lookup alongside missingId, but only missingId feeds the error
        // message.
        int id;
        String missingId;
        // Each step sets missingId before findViewById, so a break leaves it holding the name of
        // the view that failed. The block never ends normally, because its last statement returns.
        missingId: {
            id = R.id.btn_layout;
            missingId = "btnLayout";
            LinearLayout btnLayout = rootView.findViewById(id);
            if (btnLayout == null) {
                break missingId;
            }

            // Example: if btn_layout exists but drawer_layout does not, the break here leaves
            // missingId as "drawerLayout" and the message reads "Missing required view with ID:
            // drawerLayout".
            id = R.id.drawer_layout;
            missingId = "drawerLayout";
            RelativeLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.gridview;
            missingId = "gridview";
            GridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.rlayout;
            missingId = "rlayout";
            RelativeLayout rLayout = rootView.findViewById(id);
            if (rLayout == null) {
                break missingId;
            }

            id = R.id.selected_pic_path_tv;
            missingId = "selectedPicPathTv";
            TextView selectedPicPathTv = rootView.findViewById(id);
            if (selectedPicPathTv == null) {
                break missingId;
            }

            id = R.id.title_bar_layout;
            missingId = "titleBarLayout";
            LinearLayout titleBarLayout = rootView.findViewById(id);
            if (titleBarLayout == null) {
                break missingId;
            }

            // The root cast assumes a RelativeLayout root and throws ClassCastException otherwise.
            return new PhotoGridActivityBinding((RelativeLayout) rootView, btnLayout, drawerLayout,
                    gridView, rLayout, selectedPicPathTv, titleBarLayout);
        }
        // Reached only through a break, after which no holder has been created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
