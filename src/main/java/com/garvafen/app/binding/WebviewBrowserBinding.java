/*
 * Holds references to the views of the webview_browser_layout resource, whose root is a
 * DrawerLayout. The inflate overloads create the tree and pass it to bind. bind looks up thirteen
 * required children by ID in turn and throws a NullPointerException naming the first one that is
 * missing; otherwise it builds the binding through the private constructor. All fields are final
 * and set once there, and getRoot returns the DrawerLayout that bind was given.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.MyWebView;
import com.garvafen.commonlib.widget.EmptyLayout;

/**
 * A view binding class for the layout {@code R.layout.webview_browser_layout}.
 */
public final class WebviewBrowserBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final LinearLayout bottomEditLayout;

    @NonNull
    public final View cancelView;

    @NonNull
    public final EditText contentEdit;

    /**
     * Found by R.id.drawerLayout. Because findViewById also matches the view it is called on, this
     * is the root itself if the root carries that ID, and otherwise a nested DrawerLayout.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Found by R.id.drawer_layout, a different ID from the one used for drawerLayout above, and
     * held as a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout drawerContent;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final TextView publishTv;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView sendGoods;

    @NonNull
    public final LinearLayout titleBarLayout;

    @NonNull
    public final FrameLayout video;

    @NonNull
    public final MyWebView webview;

    @NonNull
    public final TextView webviewShareBtn;

    /**
     * Stores views that bind has already found, without checking them. The 14 arguments are
     * positional and their order must match the call in bind.
     */
    private WebviewBrowserBinding(@NonNull DrawerLayout rootView,
            @NonNull LinearLayout bottomEditLayout, @NonNull View cancelView,
            @NonNull EditText contentEdit, @NonNull DrawerLayout drawerLayout,
            @NonNull RelativeLayout drawerContent, @NonNull EmptyLayout errorLayout,
            @NonNull TextView publishTv, @NonNull RelativeLayout rootLayout,
            @NonNull TextView sendGoods, @NonNull LinearLayout titleBarLayout, @NonNull FrameLayout video,
            @NonNull MyWebView webview, @NonNull TextView webviewShareBtn) {
        this.rootView = rootView;
        this.bottomEditLayout = bottomEditLayout;
        this.cancelView = cancelView;
        this.contentEdit = contentEdit;
        this.drawerLayout = drawerLayout;
        this.drawerContent = drawerContent;
        this.errorLayout = errorLayout;
        this.publishTv = publishTv;
        this.rootLayout = rootLayout;
        this.sendGoods = sendGoods;
        this.titleBarLayout = titleBarLayout;
        this.video = video;
        this.webview = webview;
        this.webviewShareBtn = webviewShareBtn;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams of parent's type
        // while keeping the return value the DrawerLayout itself, which bind casts. Passing true
        // here would return parent instead.
        View root = inflater.inflate(R.layout.webview_browser_layout, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewBrowserBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view it looks for, so a missing one can be reported
        String missingId;
        missingId: {
            missingId = "bottomEditLayout";
            LinearLayout bottomEditLayout = rootView.findViewById(R.id.bottom_edit_layout);
            if (bottomEditLayout == null) {
                break missingId;
            }

            // The recorded names cancleView here and contentEdt below follow the resource IDs
            // rather than the field names, and they are what the exception message shows.
            missingId = "cancleView";
            View cancelView = rootView.findViewById(R.id.cancle_view);
            if (cancelView == null) {
                break missingId;
            }

            missingId = "contentEdt";
            EditText contentEdit = rootView.findViewById(R.id.content_edt);
            if (contentEdit == null) {
                break missingId;
            }

            missingId = "drawerLayout";
            DrawerLayout drawerLayout = rootView.findViewById(R.id.drawerLayout);
            if (drawerLayout == null) {
                break missingId;
            }

            // A missing drawer_layout view is reported as drawerLayout1, not drawerContent.
            missingId = "drawerLayout1";
            RelativeLayout drawerContent = rootView.findViewById(R.id.drawer_layout);
            if (drawerContent == null) {
                break missingId;
            }

            missingId = "errorLayout";
            EmptyLayout errorLayout = rootView.findViewById(R.id.error_layout);
            if (errorLayout == null) {
                break missingId;
            }

            missingId = "publishTv";
            TextView publishTv = rootView.findViewById(R.id.publish_tv);
            if (publishTv == null) {
                break missingId;
            }

            missingId = "rootLayout";
            RelativeLayout rootLayout = rootView.findViewById(R.id.rootLayout);
            if (rootLayout == null) {
                break missingId;
            }

            missingId = "sendGoods";
            TextView sendGoods = rootView.findViewById(R.id.send_goods);
            if (sendGoods == null) {
                break missingId;
            }

            missingId = "titleBarLayout";
            LinearLayout titleBarLayout = rootView.findViewById(R.id.title_bar_layout);
            if (titleBarLayout == null) {
                break missingId;
            }

            missingId = "video";
            FrameLayout video = rootView.findViewById(R.id.video);
            if (video == null) {
                break missingId;
            }

            missingId = "webview";
            // The MyWebView type is cast at assignment, so a view of another class under
            // R.id.webview throws ClassCastException instead of being reported as missing.
            MyWebView webview = rootView.findViewById(R.id.webview);
            if (webview == null) {
                break missingId;
            }

            missingId = "webviewShareBtn";
            TextView webviewShareBtn = rootView.findViewById(R.id.webview_share_btn);
            if (webviewShareBtn == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups are non-null; a root that is not a
            // DrawerLayout fails this cast with ClassCastException.
            return new WebviewBrowserBinding((DrawerLayout) rootView, bottomEditLayout, cancelView,
                    contentEdit, drawerLayout, drawerContent, errorLayout, publishTv, rootLayout,
                    sendGoods, titleBarLayout, video, webview, webviewShareBtn);
        }
        // Reached only through a break. For example, if every view through errorLayout is found
        // but publish_tv is absent, the message ends with publishTv and the later views are never
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
