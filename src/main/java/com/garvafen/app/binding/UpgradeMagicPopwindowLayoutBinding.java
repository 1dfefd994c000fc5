/*
 * Wraps an upgrade popup layout with eleven child views, among them a RainView. inflate builds the
 * tree, and bind finds each child by id in a fixed order, throwing on the first one that is absent
 * and otherwise storing them all with the root. The name reported on failure is the string
 * assigned before that lookup, and for two views it differs from the field name.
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
import com.garvafen.app.widget.rain.RainView;

public final class UpgradeMagicPopwindowLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkPhoneDeleteImg;

    @NonNull
    public final TextView lev1Tv;

    @NonNull
    public final TextView lev2Tv;

    @NonNull
    public final TextView levContentTv;

    @NonNull
    public final TextView levMsgTv;

    @NonNull
    public final TextView levNameTv;

    @NonNull
    public final ImageView lightBgImv;

    /**
     * Filled from the view with id loading_relative_layout, so the field name and the id differ.
     */
    @NonNull
    public final RelativeLayout loadingLayout;

    @NonNull
    public final ImageView logoImv;

    @NonNull
    public final RelativeLayout logoRl;

    /**
     * findViewById is generic, so a view of another class carrying this id throws
     * ClassCastException when assigned here in bind.
     */
    @NonNull
    public final RainView rainView;

    /**
     * Private; bind passes the eleven views in field order.
     */
    private UpgradeMagicPopwindowLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView checkPhoneDeleteImg,
            @NonNull TextView lev1Tv,
            @NonNull TextView lev2Tv,
            @NonNull TextView levContentTv,
            @NonNull TextView levMsgTv,
            @NonNull TextView levNameTv,
            @NonNull ImageView lightBgImv,
            @NonNull RelativeLayout loadingLayout,
            @NonNull ImageView logoImv,
            @NonNull RelativeLayout logoRl,
            @NonNull RainView rainView) {
        this.rootView = rootView;
        this.checkPhoneDeleteImg = checkPhoneDeleteImg;
        this.lev1Tv = lev1Tv;
        this.lev2Tv = lev2Tv;
        this.levContentTv = levContentTv;
        this.levMsgTv = levMsgTv;
        this.levNameTv = levNameTv;
        this.lightBgImv = lightBgImv;
        this.loadingLayout = loadingLayout;
        this.logoImv = logoImv;
        this.logoRl = logoRl;
        this.rainView = rainView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeMagicPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeMagicPopwindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.upgrade_magic_popwindow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeMagicPopwindowLayoutBinding bind(@NonNull View rootView) {
        // Holds the name of the first view that could not be found
        String missingId;
        // In the labeled block, each null lookup breaks to the throw with the name assigned last.
        missingId:
        {
            // The reported name keeps the lowercase "i" of the resource id, so a failure here
            // reads "Missing required view with ID: checkPhoneDeleteimg" rather than the field
            // name.
            missingId = "checkPhoneDeleteimg";
            ImageView checkPhoneDeleteImg = rootView.findViewById(R.id.check_phone_deleteimg);
            if (checkPhoneDeleteImg == null) {
                break missingId;
            }

            missingId = "lev1Tv";
            TextView lev1Tv = rootView.findViewById(R.id.lev1_tv);
            if (lev1Tv == null) {
                break missingId;
            }

            missingId = "lev2Tv";
            TextView lev2Tv = rootView.findViewById(R.id.lev2_tv);
            if (lev2Tv == null) {
                break missingId;
            }

            missingId = "levContentTv";
            TextView levContentTv = rootView.findViewById(R.id.lev_content_tv);
            if (levContentTv == null) {
                break missingId;
            }

            missingId = "levMsgTv";
            TextView levMsgTv = rootView.findViewById(R.id.lev_msg_tv);
            if (levMsgTv == null) {
                break missingId;
            }

            missingId = "levNameTv";
            TextView levNameTv = rootView.findViewById(R.id.lev_name_tv);
            if (levNameTv == null) {
                break missingId;
            }

            missingId = "lightBgImv";
            ImageView lightBgImv = rootView.findViewById(R.id.light_bg_imv);
            if (lightBgImv == null) {
                break missingId;
            }

            // The reported name follows the resource id, so a missing view here is reported as
            // "loadingRelativeLayout" while the value is stored in loadingLayout.
            missingId = "loadingRelativeLayout";
            RelativeLayout loadingLayout = rootView.findViewById(R.id.loading_relative_layout);
            if (loadingLayout == null) {
                break missingId;
            }

            missingId = "logoImv";
            ImageView logoImv = rootView.findViewById(R.id.logo_imv);
            if (logoImv == null) {
                break missingId;
            }

            missingId = "logoRl";
            RelativeLayout logoRl = rootView.findViewById(R.id.logo_rl);
            if (logoRl == null) {
                break missingId;
            }

            missingId = "rainView";
            RainView rainView = rootView.findViewById(R.id.rain_view);
            if (rainView == null) {
                break missingId;
            }

            // Reached only when all eleven views are found; the root cast needs a RelativeLayout,
            // or it throws ClassCastException.
            return new UpgradeMagicPopwindowLayoutBinding((RelativeLayout) rootView,
                    checkPhoneDeleteImg, lev1Tv, lev2Tv, levContentTv, levMsgTv, levNameTv,
                    lightBgImv, loadingLayout, logoImv, logoRl, rainView);
        }
        // The message joins the fixed prefix with the name, for example "Missing required view
        // with ID: rainView" when only the last lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
