/*
 * Wraps the download row layout. inflate builds the view tree, and bind looks up the seven child
 * views by id, failing on the first one that is absent; on success it stores them with the root in
 * final fields. Callers reach the root through getRoot and the children directly through the
 * public fields.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ListDownloadItemBinding implements ViewBinding {
    /**
     * Root of the inflated row; bind casts the given view to this type, so a root of any other
     * class throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView downloadLabel;

    @NonNull
    public final ProgressBar downloadPb;

    @NonNull
    public final TextView downloadProgressTv;

    @NonNull
    public final TextView downloadState;

    @NonNull
    public final ImageView downloadStopBtn;

    @NonNull
    public final RelativeLayout downloadStopLayout;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ListDownloadItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView downloadLabel,
            @NonNull ProgressBar downloadPb,
            @NonNull TextView downloadProgressTv,
            @NonNull TextView downloadState,
            @NonNull ImageView downloadStopBtn,
            @NonNull RelativeLayout downloadStopLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.downloadLabel = downloadLabel;
        this.downloadPb = downloadPb;
        this.downloadProgressTv = downloadProgressTv;
        this.downloadState = downloadState;
        this.downloadStopBtn = downloadStopBtn;
        this.downloadStopLayout = downloadStopLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the parent generates layout params for
        // the root while the actual adding is left to the step below.
        View root = inflater.inflate(R.layout.list_download_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListDownloadItemBinding bind(@NonNull View rootView) {
        // Holds the name of the first view that could not be found
        String missingId;
        // The labeled block lets each failed lookup jump straight to the throw below, carrying the
        // name assigned last.
        missingId:
        {
            // The name is set before each lookup, so after a break it names exactly the view that
            // was missing; for example, if download_pb is absent the message ends with
            // "downloadPb" and the later lookups are skipped.
            missingId = "contentLayout";
            RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
            if (contentLayout == null) {
                break missingId;
            }

            missingId = "downloadLabel";
            TextView downloadLabel = rootView.findViewById(R.id.download_label);
            if (downloadLabel == null) {
                break missingId;
            }

            missingId = "downloadPb";
            ProgressBar downloadPb = rootView.findViewById(R.id.download_pb);
            if (downloadPb == null) {
                break missingId;
            }

            missingId = "downloadProgressTv";
            TextView downloadProgressTv = rootView.findViewById(R.id.download_progress_tv);
            if (downloadProgressTv == null) {
                break missingId;
            }

            missingId = "downloadState";
            TextView downloadState = rootView.findViewById(R.id.download_state);
            if (downloadState == null) {
                break missingId;
            }

            missingId = "downloadStopBtn";
            ImageView downloadStopBtn = rootView.findViewById(R.id.download_stop_btn);
            if (downloadStopBtn == null) {
                break missingId;
            }

            missingId = "downloadStopLayout";
            RelativeLayout downloadStopLayout = rootView.findViewById(R.id.download_stop_layout);
            if (downloadStopLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups found a view.
            return new ListDownloadItemBinding((RelativeLayout) rootView, contentLayout,
                    downloadLabel, downloadPb, downloadProgressTv, downloadState, downloadStopBtn,
                    downloadStopLayout);
        }
        // The missing view's name is appended to the fixed message, and the result is thrown as an
        // unchecked NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
