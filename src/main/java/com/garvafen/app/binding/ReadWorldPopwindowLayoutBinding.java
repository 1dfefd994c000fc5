/*
 * Binds the read_world_popwindow_layout layout: a RelativeLayout root holding an icon image and
 * nine text views, five of them star1Tv to star5Tv. inflate creates the tree and delegates to
 * bind. bind resolves the ten children one by one in a fixed order. It either returns a holder
 * whose fields are all non-null or throws for the first view that is missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;

/**
 * The private constructor and final fields mean a holder exists only once bind has found all ten
 * children.
 */
public final class ReadWorldPopwindowLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root stays private and is reached through getRoot, while the child views are public
     * final fields for direct use.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final TextView blackTv;

    @androidx.annotation.NonNull
    public final TextView callbackBtntv;

    @androidx.annotation.NonNull
    public final ImageView iconImv;

    @androidx.annotation.NonNull
    public final TextView konwBtntv;

    @androidx.annotation.NonNull
    public final TextView redTv;

    @androidx.annotation.NonNull
    public final TextView star1Tv;

    @androidx.annotation.NonNull
    public final TextView star2Tv;

    @androidx.annotation.NonNull
    public final TextView star3Tv;

    @androidx.annotation.NonNull
    public final TextView star4Tv;

    @androidx.annotation.NonNull
    public final TextView star5Tv;

    /**
     * The argument order must match the call at the end of bind. Nine of the parameters share the
     * TextView type, so swapping two of them would still compile but wire the wrong views to the
     * fields.
     */
    private ReadWorldPopwindowLayoutBinding(@androidx.annotation.NonNull RelativeLayout root,
            @androidx.annotation.NonNull TextView blackTv, @androidx.annotation.NonNull TextView callbackBtntv,
            @androidx.annotation.NonNull ImageView iconImv, @androidx.annotation.NonNull TextView konwBtntv,
            @androidx.annotation.NonNull TextView redTv, @androidx.annotation.NonNull TextView star1Tv,
            @androidx.annotation.NonNull TextView star2Tv, @androidx.annotation.NonNull TextView star3Tv,
            @androidx.annotation.NonNull TextView star4Tv, @androidx.annotation.NonNull TextView star5Tv) {
        this.root = root;
        this.blackTv = blackTv;
        this.callbackBtntv = callbackBtntv;
        this.iconImv = iconImv;
        this.konwBtntv = konwBtntv;
        this.redTv = redTv;
        this.star1Tv = star1Tv;
        this.star2Tv = star2Tv;
        this.star3Tv = star3Tv;
        this.star4Tv = star4Tv;
        this.star5Tv = star5Tv;
    }

    @androidx.annotation.NonNull
    public static ReadWorldPopwindowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReadWorldPopwindowLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching is done after inflation, so the
        // returned root is the RelativeLayout from the layout in both cases.
        View root = inflater.inflate(R.layout.read_world_popwindow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * rootView must be the RelativeLayout root of this layout. findViewById searches it and every
     * descendant for each id below.
     */
    @androidx.annotation.NonNull
    public static ReadWorldPopwindowLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its field name so a missing view can be reported.
        String missingId;
        // The search stops at the first null. For example, with all five star views missing, only
        // star1Tv is reported, because the break after its lookup skips star2Tv through star5Tv.
        missingId: {
            missingId = "blackTv";
            TextView blackTv = rootView.findViewById(R.id.black_tv);
            if (blackTv == null) {
                break missingId;
            }

            missingId = "callbackBtntv";
            TextView callbackBtntv = rootView.findViewById(R.id.callback_btntv);
            if (callbackBtntv == null) {
                break missingId;
            }

            missingId = "iconImv";
            ImageView iconImv = rootView.findViewById(R.id.icon_imv);
            if (iconImv == null) {
                break missingId;
            }

            missingId = "konwBtntv";
            TextView konwBtntv = rootView.findViewById(R.id.konw_btntv);
            if (konwBtntv == null) {
                break missingId;
            }

            missingId = "redTv";
            TextView redTv = rootView.findViewById(R.id.red_tv);
            if (redTv == null) {
                break missingId;
            }

            // The star views have no shared lookup. Each needs its own id in the layout, and any
            // single one missing is enough to make the whole bind fail.
            missingId = "star1Tv";
            TextView star1Tv = rootView.findViewById(R.id.star1_tv);
            if (star1Tv == null) {
                break missingId;
            }

            missingId = "star2Tv";
            TextView star2Tv = rootView.findViewById(R.id.star2_tv);
            if (star2Tv == null) {
                break missingId;
            }

            missingId = "star3Tv";
            TextView star3Tv = rootView.findViewById(R.id.star3_tv);
            if (star3Tv == null) {
                break missingId;
            }

            missingId = "star4Tv";
            TextView star4Tv = rootView.findViewById(R.id.star4_tv);
            if (star4Tv == null) {
                break missingId;
            }

            missingId = "star5Tv";
            TextView star5Tv = rootView.findViewById(R.id.star5_tv);
            if (star5Tv == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ReadWorldPopwindowLayoutBinding((RelativeLayout) rootView, blackTv,
                    callbackBtntv, iconImv, konwBtntv, redTv, star1Tv, star2Tv, star3Tv, star4Tv,
                    star5Tv);
        }
        // Only a break gets here, so missingId always holds the name of the view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
