/*
 * Binds the views of the homework_layout_video layout into one immutable object: a FrameLayout
 * holding a TextureVideoView, frame and play images, two progress indicators and a progress label.
 * inflate creates the tree and delegates to bind, which resolves every child by ID in order and
 * throws naming the first one not found. Every ID comes from this app's R class except the
 * progress label's, which is resolved through com.record.R.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.videolist.widget.TextureVideoView;
import com.garvafen.basemoudle.widget.CircleProgressView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class HomeworkLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final ImageView videoFrame;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextureVideoView videoPlayer;

  @NonNull
  public final CircularProgressBar videoProgress;

  private HomeworkLayoutVideoBinding(@NonNull FrameLayout root, @NonNull CircleProgressView circleProgress,
      @NonNull ImageView videoFrame, @NonNull ImageView videoPlay, @NonNull TextView progressTv,
      @NonNull TextureVideoView videoPlayer, @NonNull CircularProgressBar videoProgress) {
    this.root = root;
    this.circleProgress = circleProgress;
    this.videoFrame = videoFrame;
    this.videoPlay = videoPlay;
    this.progressTv = progressTv;
    this.videoPlayer = videoPlayer;
    this.videoProgress = videoProgress;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeworkLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The later addView does the attaching, and it throws a NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.homework_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkLayoutVideoBinding bind(@NonNull View rootView) {
    // Leaves the block naming the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "circleProgress";
      CircleProgressView circleProgress = rootView.findViewById(R.id.circle_progress);
      if (circleProgress == null) {
        break missingId;
      }

      // Names reported from here on follow the IDs. For example, a missing iv_video_frame is
      // reported as "ivVideoFrame", not by the videoFrame field name.
      missingId = "ivVideoFrame";
      ImageView videoFrame = rootView.findViewById(R.id.iv_video_frame);
      if (videoFrame == null) {
        break missingId;
      }

      missingId = "ivVideoPlay";
      ImageView videoPlay = rootView.findViewById(R.id.iv_video_play);
      if (videoPlay == null) {
        break missingId;
      }

      missingId = "progressTv";
      // This ID comes from another package's R class, so the lookup only succeeds if the inflated
      // layout contains a view carrying that resource ID.
      TextView progressTv = rootView.findViewById(com.record.R.id.progress_tv);
      if (progressTv == null) {
        break missingId;
      }

      missingId = "videoPlayer";
      TextureVideoView videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        break missingId;
      }

      missingId = "videoProgress";
      CircularProgressBar videoProgress = rootView.findViewById(R.id.video_progress);
      if (videoProgress == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout, and the children are passed in the same order as the
      // constructor parameters.
      return new HomeworkLayoutVideoBinding((FrameLayout) rootView, circleProgress, videoFrame,
          videoPlay, progressTv, videoPlayer, videoProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
