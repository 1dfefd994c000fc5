/*
 * Holds typed references to the root LinearLayout of the content_main layout and its three
 * required child views. Either inflate overload inflates the layout and passes the root to bind,
 * or a caller passes an already inflated root to bind directly. bind returns a complete binding or
 * throws, and it is the only caller of the private constructor, so no field is ever null.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.MyFragmentTabHost;

public final class ContentMainBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout realTabContent;

    @androidx.annotation.NonNull
    public final View tabDeliver;

    @androidx.annotation.NonNull
    public final MyFragmentTabHost tabHost;

    private ContentMainBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull FrameLayout realTabContent, @androidx.annotation.NonNull View tabDeliver,
            @androidx.annotation.NonNull MyFragmentTabHost tabHost) {
        this.rootView = rootView;
        this.realTabContent = realTabContent;
        this.tabDeliver = tabDeliver;
        this.tabHost = tabHost;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ContentMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ContentMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets LayoutParams from it, and attaching is done
        // separately below. If attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ContentMainBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by name.
        String missingId;
        missingId: {
            missingId = "realtabcontent";
            FrameLayout realTabContent = rootView.findViewById(R.id.realtabcontent);
            if (realTabContent == null) {
                break missingId;
            }

            missingId = "tabDeliver";
            View tabDeliver = rootView.findViewById(R.id.tab_deliver);
            if (tabDeliver == null) {
                break missingId;
            }

            missingId = "tabhost";
            MyFragmentTabHost tabHost = rootView.findViewById(android.R.id.tabhost);
            if (tabHost == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the passed root is not a LinearLayout, even
            // when all three children were found.
            return new ContentMainBinding((LinearLayout) rootView, realTabContent, tabDeliver, tabHost);
        }
        // Only a break reaches this line. The message names the string set just before the failed
        // lookup, for example tabDeliver when tab_deliver is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
