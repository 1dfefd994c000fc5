/*
 * Binds a layout with a LinearLayout root holding an ExpandTextView and a CircleVideoView. inflate
 * builds the tree from viewstub_videobody and passes the root to bind. bind finds both views in
 * order and throws at the first one missing, so a returned holder always carries both views.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.CircleVideoView;
import com.garvafen.app.homework.widgets.ExpandTextView;

public final class VideoBodyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ExpandTextView replayText;

    @NonNull
    public final CircleVideoView videoView;

    private VideoBodyBinding(@NonNull LinearLayout root, @NonNull ExpandTextView replayText,
            @NonNull CircleVideoView videoView) {
        this.root = root;
        this.replayText = replayText;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoBodyBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates without a parent and never attaches, so the caller must add the
        // root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens below only when requested, and
        // then a null parent fails at addView.
        View root = inflater.inflate(R.layout.viewstub_videobody, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoBodyBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first missing view.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.replay_tv;
            ExpandTextView replayText = rootView.findViewById(id);
            if (replayText == null) {
                missingId = "replayTv";
                break missingId;
            }

            id = R.id.videoView;
            CircleVideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                missingId = "videoView";
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new VideoBodyBinding((LinearLayout) rootView, replayText, videoView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
