/*
 * Gives typed access to a tab item layout made of an icon, a title, a message text and a red
 * circle text inside a RelativeLayout root. The inflate overloads build the layout and call bind.
 * bind finds the four views and throws a NullPointerException naming the first one that is
 * missing.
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

public final class TabItemBinding implements ViewBinding {

    @NonNull
    public final ImageView iconImg;

    @NonNull
    public final TextView redCircle;

    /**
     * Returned by getRoot as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView tabMes;

    @NonNull
    public final TextView tabTitle;

    private TabItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImg, @NonNull TextView redCircle, @NonNull TextView tabMes, @NonNull TextView tabTitle) {
        this.root = rootView;
        this.iconImg = iconImg;
        this.redCircle = redCircle;
        this.tabMes = tabMes;
        this.tabTitle = tabTitle;
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached so that inflate returns it rather than the parent. A true
     * attachToParent then needs a non-null parent.
     */
    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_viewpage_fragment_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Lookups run in alphabetical order of the ids. If icon_img is found but red_circle is not,
     * missingId becomes redCircle and the last two lookups never run.
     */
    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        int id = R.id.icon_img;
        ImageView iconImg = (ImageView) rootView.findViewById(id);
        String missingId;
        if (iconImg != null) {
            int id2 = R.id.red_circle;
            TextView redCircle = (TextView) rootView.findViewById(id2);
            if (redCircle != null) {
                int id3 = R.id.tab_mes;
                TextView tabMes = (TextView) rootView.findViewById(id3);
                if (tabMes != null) {
                    int id4 = R.id.tab_title;
                    TextView tabTitle = (TextView) rootView.findViewById(id4);
                    if (tabTitle != null) {
                        // The root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        return new TabItemBinding((RelativeLayout) rootView, iconImg, redCircle, tabMes, tabTitle);
                    }
                    missingId = "tabTitle";
                } else {
                    missingId = "tabMes";
                }
            } else {
                missingId = "redCircle";
            }
        } else {
            missingId = "iconImg";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
