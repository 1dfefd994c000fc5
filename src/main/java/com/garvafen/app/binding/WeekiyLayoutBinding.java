/*
 * Wraps the activity_weekiy_layout layout, whose root is a DrawerLayout, exposing eight required
 * children as typed fields: two RelativeLayouts, three TextViews, an EmptyLayout, a LinearLayout
 * and a WebView. Both inflate overloads funnel into bind. bind checks the children in a fixed
 * order and either returns a binding with all eight set or throws NullPointerException naming the
 * first one missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.commonlib.widget.EmptyLayout;

public final class WeekiyLayoutBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView btnReplayComment;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final TextView replayNumTv;

    @NonNull
    public final TextView replayTv;

    @NonNull
    public final RelativeLayout rLayout;

    @NonNull
    public final LinearLayout titleBarLayout;

    @NonNull
    public final WebView webView;

    /**
     * Private; bind is the only caller, and every argument it passes has already been
     * null-checked.
     */
    private WeekiyLayoutBinding(@NonNull DrawerLayout rootView,
            @NonNull RelativeLayout bottomLayout, @NonNull TextView btnReplayComment,
            @NonNull EmptyLayout errorLayout, @NonNull TextView replayNumTv,
            @NonNull TextView replayTv, @NonNull RelativeLayout rLayout,
            @NonNull LinearLayout titleBarLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.btnReplayComment = btnReplayComment;
        this.errorLayout = errorLayout;
        this.replayNumTv = replayNumTv;
        this.replayTv = replayTv;
        this.rLayout = rLayout;
        this.titleBarLayout = titleBarLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeekiyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeekiyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the DrawerLayout root bind
        // expects. A true attachToParent then adds it to parent, which must not be null.
        View root = inflater.inflate(R.layout.activity_weekiy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeekiyLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records the name reported if that required view is missing.
        String missingId;
        // The WebView is checked last, so its absence is reported only when the other seven views
        // exist. If bottom_layout is missing, the message names "bottomLayout" whatever else is
        // absent.
        missing: {
            missingId = "bottomLayout";
            RelativeLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
            if (bottomLayout == null) {
                break missing;
            }

            missingId = "btnReplayComment";
            TextView btnReplayComment = rootView.findViewById(R.id.btn_replay_comment);
            if (btnReplayComment == null) {
                break missing;
            }

            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missing;
            }

            missingId = "replayNumTv";
            TextView replayNumTv = rootView.findViewById(R.id.replay_num_tv);
            if (replayNumTv == null) {
                break missing;
            }

            missingId = "replayTv";
            TextView replayTv = rootView.findViewById(R.id.replay_tv);
            if (replayTv == null) {
                break missing;
            }

            // R.id.rlayout and R.id.title_bar_layout are the same id constants that
            // ActivityPhotoBucketBinding uses. findViewById searches only this rootView's tree, so
            // the two bindings never pick up each other's views.
            missingId = "rlayout";
            RelativeLayout rLayout = rootView.findViewById(R.id.rlayout);
            if (rLayout == null) {
                break missing;
            }

            missingId = "titleBarLayout";
            LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
            if (titleBarLayout == null) {
                break missing;
            }

            missingId = "webview";
            WebView webView = rootView.findViewById(R.id.webview);
            if (webView == null) {
                break missing;
            }

            // The root must be a DrawerLayout, or this cast throws ClassCastException even after
            // all eight lookups succeed.
            return new WeekiyLayoutBinding((DrawerLayout) rootView, bottomLayout, btnReplayComment,
                    errorLayout, replayNumTv, replayTv, rLayout, titleBarLayout, webView);
        }
        // Reached only through a break, so missingId always holds the name of the lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
