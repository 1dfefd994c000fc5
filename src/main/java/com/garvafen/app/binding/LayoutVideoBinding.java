/*
 * Holds the views of the layout_video layout: a FrameLayout root with two ImageViews, a
 * TextureVideoView and a CircularProgressBar from an external library. Both inflate overloads
 * finish in bind, which looks up the four views in order and throws on the first missing one, so
 * every field of a returned binding is set.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.homework.widgets.videolist.widget.TextureVideoView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class LayoutVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView videoFrame;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final TextureVideoView videoPlayer;

  @NonNull
  public final CircularProgressBar videoProgress;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private LayoutVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView videoFrame,
      @NonNull ImageView videoPlay, @NonNull TextureVideoView videoPlayer,
      @NonNull CircularProgressBar videoProgress) {
    this.rootView = rootView;
    this.videoFrame = videoFrame;
    this.videoPlay = videoPlay;
    this.videoPlayer = videoPlayer;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attaching is left to
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBinding bind(@NonNull View rootView) {
    int id;
    String viewName;
    // The return is reached only if all four lookups are non-null. Any null lookup breaks out to
    // the throw while viewName still names that view, e.g. "videoProgress" for a missing
    // R.id.video_progress.
    missingId: {
      id = R.id.iv_video_frame;
      viewName = "ivVideoFrame";
      ImageView videoFrame = rootView.findViewById(id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      viewName = "ivVideoPlay";
      ImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_player;
      viewName = "videoPlayer";
      TextureVideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_progress;
      viewName = "videoProgress";
      CircularProgressBar videoProgress = rootView.findViewById(id);
      if (videoProgress == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a FrameLayout.
      return new LayoutVideoBinding((FrameLayout) rootView, videoFrame, videoPlay, videoPlayer,
          videoProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
