/*
 * Holds typed references to the eleven child views of upgrade_angel_popwindow_layout and its
 * RelativeLayout root. inflate builds the tree from that layout and passes its root to bind. bind
 * resolves each child by id in declaration order and throws a NullPointerException naming the
 * first one it cannot find. Only a fully resolved tree yields a holder, so callers can use every
 * field without null checks.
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

public final class UpgradeAngelPopwindowBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;
    /**
     * Found by R.id.cb_left_imv, reported as "cbLeftImv" when absent; cbRight follows the same
     * pattern with cb_right_imv.
     */
    @androidx.annotation.NonNull
    public final ImageView cbLeft;
    @androidx.annotation.NonNull
    public final ImageView cbRight;
    @androidx.annotation.NonNull
    public final ImageView checkPhoneDelete;
    /**
     * Found by R.id.lev1_tv; its not-found name is "lev1Tv".
     */
    @androidx.annotation.NonNull
    public final TextView lev1;
    @androidx.annotation.NonNull
    public final TextView levContent;
    @androidx.annotation.NonNull
    public final TextView levMsg;
    @androidx.annotation.NonNull
    public final TextView levName;
    @androidx.annotation.NonNull
    public final ImageView lightBg;
    /**
     * Found by R.id.loading_relative_layout, reported as "loadingRelativeLayout" when absent.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout loadingLayout;
    @androidx.annotation.NonNull
    public final ImageView logoImv;
    /**
     * Found by R.id.logo_rl; this is the last view bind checks.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout logoRl;

    private UpgradeAngelPopwindowBinding(@androidx.annotation.NonNull RelativeLayout rootView,
                                         @androidx.annotation.NonNull ImageView cbLeft, @androidx.annotation.NonNull ImageView cbRight,
                                         @androidx.annotation.NonNull ImageView checkPhoneDelete, @androidx.annotation.NonNull TextView lev1,
                                         @androidx.annotation.NonNull TextView levContent, @androidx.annotation.NonNull TextView levMsg,
                                         @androidx.annotation.NonNull TextView levName, @androidx.annotation.NonNull ImageView lightBg,
                                         @androidx.annotation.NonNull RelativeLayout loadingLayout, @androidx.annotation.NonNull ImageView logoImv,
                                         @androidx.annotation.NonNull RelativeLayout logoRl) {
        this.rootView = rootView;
        this.cbLeft = cbLeft;
        this.cbRight = cbRight;
        this.checkPhoneDelete = checkPhoneDelete;
        this.lev1 = lev1;
        this.levContent = levContent;
        this.levMsg = levMsg;
        this.levName = levName;
        this.lightBg = lightBg;
        this.loadingLayout = loadingLayout;
        this.logoImv = logoImv;
        this.logoRl = logoRl;
    }

    @androidx.annotation.NonNull
    public static UpgradeAngelPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params come from the XML alone and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UpgradeAngelPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent only supplies layout params. addView below
        // attaches only when asked, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.upgrade_angel_popwindow_layout, parent, false);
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
    public static UpgradeAngelPopwindowBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the resource id of the current lookup; only missingId is used in the error
        // message.
        int id;
        String missingId;
        // Each lookup sets missingId first, so a break from any step leaves the name of the failed
        // view and skips past the return to the throw.
        missingId: {
            id = R.id.cb_left_imv;
            missingId = "cbLeftImv";
            ImageView cbLeft = rootView.findViewById(id);
            if (cbLeft == null) {
                break missingId;
            }

            id = R.id.cb_right_imv;
            missingId = "cbRightImv";
            ImageView cbRight = rootView.findViewById(id);
            if (cbRight == null) {
                break missingId;
            }

            // Example: if both check_phone_deleteimg and logo_imv are missing, the break here
            // fires first and the message names "checkPhoneDeleteimg". The later lookup is never
            // tried.
            id = R.id.check_phone_deleteimg;
            missingId = "checkPhoneDeleteimg";
            ImageView checkPhoneDelete = rootView.findViewById(id);
            if (checkPhoneDelete == null) {
                break missingId;
            }

            id = R.id.lev1_tv;
            missingId = "lev1Tv";
            TextView lev1 = rootView.findViewById(id);
            if (lev1 == null) {
                break missingId;
            }

            id = R.id.lev_content_tv;
            missingId = "levContentTv";
            TextView levContent = rootView.findViewById(id);
            if (levContent == null) {
                break missingId;
            }

            id = R.id.lev_msg_tv;
            missingId = "levMsgTv";
            TextView levMsg = rootView.findViewById(id);
            if (levMsg == null) {
                break missingId;
            }

            id = R.id.lev_name_tv;
            missingId = "levNameTv";
            TextView levName = rootView.findViewById(id);
            if (levName == null) {
                break missingId;
            }

            id = R.id.light_bg_imv;
            missingId = "lightBgImv";
            ImageView lightBg = rootView.findViewById(id);
            if (lightBg == null) {
                break missingId;
            }

            // Assigning to a RelativeLayout means a view of another type under this id throws
            // ClassCastException instead of breaking.
            id = R.id.loading_relative_layout;
            missingId = "loadingRelativeLayout";
            RelativeLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.logo_imv;
            missingId = "logoImv";
            ImageView logoImv = rootView.findViewById(id);
            if (logoImv == null) {
                break missingId;
            }

            id = R.id.logo_rl;
            missingId = "logoRl";
            RelativeLayout logoRl = rootView.findViewById(id);
            if (logoRl == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; anything else throws ClassCastException.
            return new UpgradeAngelPopwindowBinding((RelativeLayout) rootView, cbLeft, cbRight,
                    checkPhoneDelete, lev1, levContent, levMsg, levName, lightBg, loadingLayout, logoImv,
                    logoRl);
        }
        // Reached only by a break; the message joins the fixed prefix and the missing name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
