/*
 * Binds a comment-replay screen under a DrawerLayout root. It holds a body layout, a coordinator
 * layout, a drawer layout, empty-state text, an input row, a SuperRecyclerView list, a content
 * layout and a circular video progress bar. inflate builds the tree, and bind resolves all eight
 * views by id in declaration order, throwing at the first one absent. The constructor then stores
 * the views unchanged. Because the drawer_layout lookup can match the root itself, drawerLayout
 * and the root may be the same view.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ReplayCommentBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout root;

    @NonNull
    public final RelativeLayout bodyLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final SuperRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final CircularProgressBar videoProgress;

    private ReplayCommentBinding(@NonNull DrawerLayout root, @NonNull RelativeLayout bodyLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawerLayout,
            @NonNull TextView emptyText, @NonNull LinearLayout inputLayout,
            @NonNull SuperRecyclerView recyclerView, @NonNull RelativeLayout contentLayout,
            @NonNull CircularProgressBar videoProgress) {
        this.root = root;
        this.bodyLayout = bodyLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.emptyText = emptyText;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.videoProgress = videoProgress;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static ReplayCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplayCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. The manual addView below runs only for
        // attachToParent, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_replay_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplayCommentBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first missing view.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.bodyLayout;
            RelativeLayout bodyLayout = rootView.findViewById(id);
            if (bodyLayout == null) {
                missingId = "bodyLayout";
                break missingId;
            }

            id = R.id.coordinator_layout;
            CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
            if (coordinatorLayout == null) {
                missingId = "coordinatorLayout";
                break missingId;
            }

            id = R.id.drawer_layout;
            DrawerLayout drawerLayout = rootView.findViewById(id);
            if (drawerLayout == null) {
                missingId = "drawerLayout";
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                missingId = "emptyTv";
                break missingId;
            }

            id = R.id.input_layout;
            LinearLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                missingId = "inputLayout";
                break missingId;
            }

            // This id is already camel-cased, unlike the snake_case ids around it, so the name in
            // the message matches it as is.
            id = R.id.recyclerView;
            SuperRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                missingId = "recyclerView";
                break missingId;
            }

            id = R.id.rlayout;
            RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                missingId = "rlayout";
                break missingId;
            }

            id = R.id.video_progress;
            CircularProgressBar videoProgress = rootView.findViewById(id);
            if (videoProgress == null) {
                missingId = "videoProgress";
                break missingId;
            }

            // The root is cast to DrawerLayout, so a layout with any other root type throws
            // ClassCastException here.
            return new ReplayCommentBinding((DrawerLayout) rootView, bodyLayout, coordinatorLayout,
                    drawerLayout, emptyText, inputLayout, recyclerView, contentLayout,
                    videoProgress);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
