/*
 * Binds the layout account_info_dialogstyle, whose root is a RelativeLayout, to four typed
 * TextView references. Both inflate overloads inflate the layout and end in bind, and code that
 * already holds an inflated tree can call bind directly. bind resolves every required child before
 * the private constructor runs, so a constructed instance never holds a null field.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class AccountInfoDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; its RelativeLayout type rests on the cast at the end of bind.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView accountDialogAttention;

    @androidx.annotation.NonNull
    public final TextView accountDialogCheckBtn;

    @androidx.annotation.NonNull
    public final TextView accountDialogContent;

    @androidx.annotation.NonNull
    public final TextView accountDialogTitle;

    private AccountInfoDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView accountDialogAttention,
            @androidx.annotation.NonNull TextView accountDialogCheckBtn,
            @androidx.annotation.NonNull TextView accountDialogContent,
            @androidx.annotation.NonNull TextView accountDialogTitle) {
        this.rootView = rootView;
        this.accountDialogAttention = accountDialogAttention;
        this.accountDialogCheckBtn = accountDialogCheckBtn;
        this.accountDialogContent = accountDialogContent;
        this.accountDialogTitle = accountDialogTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AccountInfoDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AccountInfoDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching, because inflating with it true would
        // return the parent instead of the new root, and bind must receive the root; the parent
        // still supplies layout parameters for it.
        View root = inflater.inflate(R.layout.account_info_dialogstyle, parent, false);
        // A true attachToParent with a null parent throws NullPointerException on the addView
        // call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AccountInfoDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one ends the block with its name.
        String missingId;
        // Lookups follow field order, so a tree lacking account_dialog_content stops after the
        // first two succeed and throws "Missing required view with ID: accountDialogContent"; the
        // return below is the only way out of the block other than a break.
        missingId: {
            missingId = "accountDialogAttention";
            TextView accountDialogAttention = rootView.findViewById(R.id.account_dialog_attention);
            if (accountDialogAttention == null) {
                break missingId;
            }

            missingId = "accountDialogCheckBtn";
            TextView accountDialogCheckBtn = rootView.findViewById(R.id.account_dialog_check_btn);
            if (accountDialogCheckBtn == null) {
                break missingId;
            }

            missingId = "accountDialogContent";
            TextView accountDialogContent = rootView.findViewById(R.id.account_dialog_content);
            if (accountDialogContent == null) {
                break missingId;
            }

            missingId = "accountDialogTitle";
            TextView accountDialogTitle = rootView.findViewById(R.id.account_dialog_title);
            if (accountDialogTitle == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root passes all four lookups and
            // then fails here with ClassCastException.
            return new AccountInfoDialogBinding((RelativeLayout) rootView, accountDialogAttention,
                    accountDialogCheckBtn, accountDialogContent, accountDialogTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
