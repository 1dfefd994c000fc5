/*
 * Wraps bl_user_account_list_item: a LinearLayout root with fifteen required children, twelve
 * TextViews and three views typed only as View. Either inflate overload ends in bind, which looks
 * up all fifteen by id in a fixed order and throws NullPointerException on the first one missing.
 * A binding that is returned therefore has every field set and never needs null checks. The fields
 * hold the same view objects found in the tree, so changes made through them show directly in the
 * inflated row.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class BlUserAccountListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountNameConstantTv;

    @NonNull
    public final TextView accountNameTv;

    @NonNull
    public final TextView accountTitleTv;

    /**
     * Typed as plain View, so the layout may declare any widget under bottom_view; callers can use
     * only View methods on it unless they cast.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final TextView loginModeConstantTv;

    @NonNull
    public final TextView loginModeTv;

    @NonNull
    public final TextView loginWebsiteConstantTv;

    @NonNull
    public final TextView loginWebsiteTv;

    @NonNull
    public final TextView pwdExplainTv;

    @NonNull
    public final TextView pwdNameConstantTv;

    @NonNull
    public final TextView pwdNameTv;

    /**
     * Like bottomView, typed only as View, so any widget with the id top_seat_view binds here.
     */
    @NonNull
    public final View topSeatView;

    /**
     * Also typed only as View; the layout's widget type for top_view does not matter to bind.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final TextView validityTimeConstantTv;

    @NonNull
    public final TextView validityTimeTv;

    /**
     * Takes sixteen arguments in the same order as the fields. Many neighbouring parameters share
     * the type TextView, so a swap between this list and bind's call would still compile but wire
     * the wrong views to fields.
     */
    private BlUserAccountListItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accountNameConstantTv, @NonNull TextView accountNameTv,
            @NonNull TextView accountTitleTv, @NonNull View bottomView,
            @NonNull TextView loginModeConstantTv, @NonNull TextView loginModeTv,
            @NonNull TextView loginWebsiteConstantTv, @NonNull TextView loginWebsiteTv,
            @NonNull TextView pwdExplainTv, @NonNull TextView pwdNameConstantTv,
            @NonNull TextView pwdNameTv, @NonNull View topSeatView, @NonNull View topView,
            @NonNull TextView validityTimeConstantTv, @NonNull TextView validityTimeTv) {
        this.rootView = rootView;
        this.accountNameConstantTv = accountNameConstantTv;
        this.accountNameTv = accountNameTv;
        this.accountTitleTv = accountTitleTv;
        this.bottomView = bottomView;
        this.loginModeConstantTv = loginModeConstantTv;
        this.loginModeTv = loginModeTv;
        this.loginWebsiteConstantTv = loginWebsiteConstantTv;
        this.loginWebsiteTv = loginWebsiteTv;
        this.pwdExplainTv = pwdExplainTv;
        this.pwdNameConstantTv = pwdNameConstantTv;
        this.pwdNameTv = pwdNameTv;
        this.topSeatView = topSeatView;
        this.topView = topView;
        this.validityTimeConstantTv = validityTimeConstantTv;
        this.validityTimeTv = validityTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlUserAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the row is neither attached nor given parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlUserAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the LinearLayout root that bind casts.
        // Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.bl_user_account_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlUserAccountListItemBinding bind(@NonNull View rootView) {
        // Each lookup records the name reported if that required view is missing.
        String missingId;
        // Fifteen lookups, each of which must succeed before the next runs. For example, if
        // login_mode_tv is absent, the first five succeed, missingId becomes "loginModeTv", and
        // the remaining nine ids are never queried.
        missing: {
            missingId = "accountNameConstantTv";
            TextView accountNameConstantTv = rootView.findViewById(R.id.account_name_constant_tv);
            if (accountNameConstantTv == null) {
                break missing;
            }

            missingId = "accountNameTv";
            TextView accountNameTv = rootView.findViewById(R.id.account_name_tv);
            if (accountNameTv == null) {
                break missing;
            }

            missingId = "accountTitleTv";
            TextView accountTitleTv = rootView.findViewById(R.id.account_title_tv);
            if (accountTitleTv == null) {
                break missing;
            }

            missingId = "bottomView";
            // Because the target type is View, this check fails only when the id is absent. For
            // the TextView targets, a found view of another type instead throws ClassCastException
            // at the assignment.
            View bottomView = rootView.findViewById(R.id.bottom_view);
            if (bottomView == null) {
                break missing;
            }

            missingId = "loginModeConstantTv";
            TextView loginModeConstantTv = rootView.findViewById(R.id.login_mode_constant_tv);
            if (loginModeConstantTv == null) {
                break missing;
            }

            missingId = "loginModeTv";
            TextView loginModeTv = rootView.findViewById(R.id.login_mode_tv);
            if (loginModeTv == null) {
                break missing;
            }

            missingId = "loginWebsiteConstantTv";
            TextView loginWebsiteConstantTv = rootView.findViewById(R.id.login_website_constant_tv);
            if (loginWebsiteConstantTv == null) {
                break missing;
            }

            missingId = "loginWebsiteTv";
            TextView loginWebsiteTv = rootView.findViewById(R.id.login_website_tv);
            if (loginWebsiteTv == null) {
                break missing;
            }

            missingId = "pwdExplainTv";
            TextView pwdExplainTv = rootView.findViewById(R.id.pwd_explain_tv);
            if (pwdExplainTv == null) {
                break missing;
            }

            missingId = "pwdNameConstantTv";
            TextView pwdNameConstantTv = rootView.findViewById(R.id.pwd_name_constant_tv);
            if (pwdNameConstantTv == null) {
                break missing;
            }

            missingId = "pwdNameTv";
            TextView pwdNameTv = rootView.findViewById(R.id.pwd_name_tv);
            if (pwdNameTv == null) {
                break missing;
            }

            missingId = "topSeatView";
            View topSeatView = rootView.findViewById(R.id.top_seat_view);
            if (topSeatView == null) {
                break missing;
            }

            missingId = "topView";
            View topView = rootView.findViewById(R.id.top_view);
            if (topView == null) {
                break missing;
            }

            missingId = "validityTimeConstantTv";
            TextView validityTimeConstantTv = rootView.findViewById(R.id.validity_time_constant_tv);
            if (validityTimeConstantTv == null) {
                break missing;
            }

            missingId = "validityTimeTv";
            TextView validityTimeTv = rootView.findViewById(R.id.validity_time_tv);
            if (validityTimeTv == null) {
                break missing;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException. The
            // argument order must match the constructor's parameter order.
            return new BlUserAccountListItemBinding((LinearLayout) rootView, accountNameConstantTv,
                    accountNameTv, accountTitleTv, bottomView, loginModeConstantTv, loginModeTv,
                    loginWebsiteConstantTv, loginWebsiteTv, pwdExplainTv, pwdNameConstantTv,
                    pwdNameTv, topSeatView, topView, validityTimeConstantTv, validityTimeTv);
        }
        // The message holds the single name recorded last, for example "Missing required view with
        // ID: pwdExplainTv".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
