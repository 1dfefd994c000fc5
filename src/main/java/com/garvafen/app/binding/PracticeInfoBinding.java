/*
 * View-binding holder for activity_practice_info with a RelativeLayout root and thirteen child
 * views: seven TextViews, two ImageViews, an EmptyLayout, two RelativeLayouts and a title-bar
 * LinearLayout. inflate produces the view tree and passes it to bind. bind searches for each id in
 * alphabetical order of the id names and builds the holder only if all are found; otherwise it
 * throws, naming the first missing view. The private constructor just stores the results, so bind
 * is the only way to get an instance.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class PracticeInfoBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Kept private and exposed through getRoot, typed as RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final RelativeLayout contentRl;

    @androidx.annotation.NonNull
    public final TextView contentTv;

    @androidx.annotation.NonNull
    public final EmptyLayout errorLayout;

    @androidx.annotation.NonNull
    public final ImageView infoBgIcon;

    @androidx.annotation.NonNull
    public final TextView infoBtn;

    @androidx.annotation.NonNull
    public final ImageView infoDownIcon;

    @androidx.annotation.NonNull
    public final TextView levTv;

    @androidx.annotation.NonNull
    public final TextView numTv;

    /**
     * Filled from the view with id rlayout.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rLayout;

    @androidx.annotation.NonNull
    public final TextView timeTv;

    @androidx.annotation.NonNull
    public final LinearLayout titleBarLayout;

    @androidx.annotation.NonNull
    public final TextView titleNameTv;

    @androidx.annotation.NonNull
    public final TextView toastNameTv;

    private PracticeInfoBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull RelativeLayout contentRl,
                                @androidx.annotation.NonNull TextView contentTv, @androidx.annotation.NonNull EmptyLayout errorLayout,
                                @androidx.annotation.NonNull ImageView infoBgIcon, @androidx.annotation.NonNull TextView infoBtn,
                                @androidx.annotation.NonNull ImageView infoDownIcon, @androidx.annotation.NonNull TextView levTv,
                                @androidx.annotation.NonNull TextView numTv, @androidx.annotation.NonNull RelativeLayout rLayout,
                                @androidx.annotation.NonNull TextView timeTv, @androidx.annotation.NonNull LinearLayout titleBarLayout,
                                @androidx.annotation.NonNull TextView titleNameTv, @androidx.annotation.NonNull TextView toastNameTv) {
        this.root = rootView;
        this.contentRl = contentRl;
        this.contentTv = contentTv;
        this.errorLayout = errorLayout;
        this.infoBgIcon = infoBgIcon;
        this.infoBtn = infoBtn;
        this.infoDownIcon = infoDownIcon;
        this.levTv = levTv;
        this.numTv = numTv;
        this.rLayout = rLayout;
        this.timeTv = timeTv;
        this.titleBarLayout = titleBarLayout;
        this.titleNameTv = titleNameTv;
        this.toastNameTv = toastNameTv;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PracticeInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given container layout parameters.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PracticeInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is used only for layout parameters, and the view is added below when asked; a
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_practice_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PracticeInfoBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // missingId gets the field name of the failed lookup just before each break, and is read
        // only once the block is left that way.
        String missingId;
        missingId:
        {
            id = R.id.content_rl;
            // findViewById searches the whole subtree of rootView; a view of another class under
            // this id fails the cast with ClassCastException instead of reaching the null check.
            RelativeLayout contentRl = (RelativeLayout)rootView.findViewById(id);
            if (contentRl == null) {
                missingId = "contentRl";
                break missingId;
            }

            id = R.id.content_tv;
            TextView contentTv = (TextView)rootView.findViewById(id);
            if (contentTv == null) {
                missingId = "contentTv";
                break missingId;
            }

            id = R.id.error_layout;
            EmptyLayout errorLayout = (EmptyLayout)rootView.findViewById(id);
            if (errorLayout == null) {
                missingId = "errorLayout";
                break missingId;
            }

            id = R.id.info_bg_icon;
            ImageView infoBgIcon = (ImageView)rootView.findViewById(id);
            if (infoBgIcon == null) {
                missingId = "infoBgIcon";
                break missingId;
            }

            id = R.id.info_btn;
            TextView infoBtn = (TextView)rootView.findViewById(id);
            if (infoBtn == null) {
                missingId = "infoBtn";
                break missingId;
            }

            id = R.id.info_down_icon;
            ImageView infoDownIcon = (ImageView)rootView.findViewById(id);
            if (infoDownIcon == null) {
                missingId = "infoDownIcon";
                break missingId;
            }

            id = R.id.lev_tv;
            TextView levTv = (TextView)rootView.findViewById(id);
            if (levTv == null) {
                missingId = "levTv";
                break missingId;
            }

            id = R.id.num_tv;
            TextView numTv = (TextView)rootView.findViewById(id);
            if (numTv == null) {
                missingId = "numTv";
                break missingId;
            }

            // The id is rlayout, and the local and missingId use that spelling, while the stored
            // field is rLayout.
            id = R.id.rlayout;
            RelativeLayout rlayout = (RelativeLayout)rootView.findViewById(id);
            if (rlayout == null) {
                missingId = "rlayout";
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = (TextView)rootView.findViewById(id);
            if (timeTv == null) {
                missingId = "timeTv";
                break missingId;
            }

            id = R.id.title_bar_layout;
            LinearLayout titleBarLayout = (LinearLayout)rootView.findViewById(id);
            if (titleBarLayout == null) {
                missingId = "titleBarLayout";
                break missingId;
            }

            id = R.id.title_name_tv;
            TextView titleNameTv = (TextView)rootView.findViewById(id);
            if (titleNameTv == null) {
                missingId = "titleNameTv";
                break missingId;
            }

            id = R.id.toast_name_tv;
            TextView toastNameTv = (TextView)rootView.findViewById(id);
            if (toastNameTv == null) {
                missingId = "toastNameTv";
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; arguments follow the constructor's
            // parameter order, and the cast requires the root itself to be a RelativeLayout.
            return new PracticeInfoBinding((RelativeLayout) rootView, contentRl, contentTv,
                    errorLayout, infoBgIcon, infoBtn, infoDownIcon, levTv, numTv, rlayout, timeTv,
                    titleBarLayout, titleNameTv, toastNameTv);
        }
        // Reached only through a break, so missingId is set; for example, a layout without num_tv
        // passes seven checks, stops at the eighth, and throws a message ending in numTv.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
