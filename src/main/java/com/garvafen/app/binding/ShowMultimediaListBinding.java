/*
 * Binds the activity_show_multimedia_list layout, whose root is a DrawerLayout holding an
 * EmptyLayout, an XRecyclerView, a RelativeLayout and a LinearLayout title bar. Both inflate
 * methods route into bind, which resolves the four children by ID in field order and throws on the
 * first one missing. Because the constructor is private and used only by bind, a built instance
 * has every view field set.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ShowMultimediaListBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot already typed as a DrawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final XRecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlayout;

    @NonNull
    public final LinearLayout titleBarLayout;

    private ShowMultimediaListBinding(@NonNull DrawerLayout rootView, @NonNull EmptyLayout errorLayout,
            @NonNull XRecyclerView recyclerview, @NonNull RelativeLayout rlayout,
            @NonNull LinearLayout titleBarLayout) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.recyclerview = recyclerview;
        this.rlayout = rlayout;
        this.titleBarLayout = titleBarLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowMultimediaListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowMultimediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; addView is called on it when attachToParent is
        // true, so it must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_show_multimedia_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowMultimediaListBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its field name.
        String missingId;
        missingId: {
            // Set before each lookup so a break always carries the name of the view just sought.
            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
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

            // The root must be a DrawerLayout; otherwise this cast throws ClassCastException after
            // the lookups succeed.
            return new ShowMultimediaListBinding((DrawerLayout) rootView, errorLayout, recyclerview, rlayout,
                    titleBarLayout);
        }
        // Example: if error_layout and recyclerview exist but rlayout does not, the message ends
        // in rlayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
