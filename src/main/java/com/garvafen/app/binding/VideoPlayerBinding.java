/*
 * Holds typed references to a video player screen rooted in a RelativeLayout. Its children are a
 * back button, an XRecyclerView play list, a ListGSYVideoPlayer, a name text view, a collect icon
 * and layout, and two relative layouts. inflate creates the tree and calls bind, which finds all
 * eight children by id one after another and throws naming the first one missing. Otherwise it
 * calls the private constructor, which only stores them, and callers then use the public fields
 * and getRoot.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

import androidx.viewbinding.ViewBinding;

public final class VideoPlayerBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final ImageView backButton;

    @androidx.annotation.NonNull
    public final XRecyclerView playListRv;

    /**
     * rlLayout and rlayout are separate views, found under rl_layout and rlayout respectively, and
     * are easy to confuse.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout rlayout;

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView videoCollectImg;

    @androidx.annotation.NonNull
    public final RelativeLayout videoCollectLayout;

    @androidx.annotation.NonNull
    public final TextView videoName;

    /**
     * Typed as the ListGSYVideoPlayer widget, so callers can use its player methods without a
     * cast.
     */
    @androidx.annotation.NonNull
    public final ListGSYVideoPlayer videoPlayer;

    private VideoPlayerBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull ImageView backButton, @androidx.annotation.NonNull XRecyclerView playListRv, @androidx.annotation.NonNull RelativeLayout rlLayout, @androidx.annotation.NonNull RelativeLayout rlayout, @androidx.annotation.NonNull ImageView videoCollectImg, @androidx.annotation.NonNull RelativeLayout videoCollectLayout, @androidx.annotation.NonNull TextView videoName, @androidx.annotation.NonNull ListGSYVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.playListRv = playListRv;
        this.rlLayout = rlLayout;
        this.rlayout = rlayout;
        this.videoCollectImg = videoCollectImg;
        this.videoCollectLayout = videoCollectLayout;
        this.videoName = videoName;
        this.videoPlayer = videoPlayer;
    }

    @androidx.annotation.NonNull
    public static VideoPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VideoPlayerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when present, only provides layout params, because the attach flag passed to
        // LayoutInflater here is always false.
        View root = inflater.inflate(R.layout.activity_video_player, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static VideoPlayerBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // Lookups run in field order, each only after the previous one succeeded, so when the
        // constructor runs none of its arguments is null.
        ImageView backButton = rootView.findViewById(R.id.back_btn);
        if (backButton == null) {
            // The message calls this view "backBtn", following its id back_btn, while the field is
            // backButton, so look for backBtn when this exception appears.
            missingId = "backBtn";
        } else {
            XRecyclerView playListRv = rootView.findViewById(R.id.play_list_rv);
            if (playListRv == null) {
                missingId = "playListRv";
            } else {
                RelativeLayout rlLayout = rootView.findViewById(R.id.rl_layout);
                if (rlLayout == null) {
                    missingId = "rlLayout";
                } else {
                    RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
                    if (rlayout == null) {
                        missingId = "rlayout";
                    } else {
                        ImageView videoCollectImg = rootView.findViewById(R.id.video_collect_img);
                        if (videoCollectImg == null) {
                            missingId = "videoCollectImg";
                        } else {
                            RelativeLayout videoCollectLayout = rootView.findViewById(R.id.video_collect_layout);
                            if (videoCollectLayout == null) {
                                missingId = "videoCollectLayout";
                            } else {
                                TextView videoName = rootView.findViewById(R.id.video_name);
                                if (videoName == null) {
                                    missingId = "videoName";
                                } else {
                                    // For example, if video_name is present but video_player is
                                    // absent, all seven earlier lookups succeed and the exception
                                    // reads "Missing required view with ID: videoPlayer".
                                    ListGSYVideoPlayer videoPlayer = rootView.findViewById(R.id.video_player);
                                    if (videoPlayer != null) {
                                        // The cast needs the root passed to bind to be a
                                        // RelativeLayout.
                                        return new VideoPlayerBinding((RelativeLayout) rootView, backButton, playListRv, rlLayout, rlayout, videoCollectImg, videoCollectLayout, videoName, videoPlayer);
                                    }
                                    missingId = "videoPlayer";
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
