/*
 * Binds the views of the activity_audio_player layout to typed public fields, so callers can reach
 * them without doing their own lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind finds the four required children by ID in a fixed order. It either returns a filled
 * binding or throws at the first missing child. bind can also be called on its own for a tree that
 * was inflated elsewhere.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.AudioPlayerContentView;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

public final class ActivityAudioPlayerBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it receives to DrawerLayout, so the layout's
   * top element must be a DrawerLayout or a ClassCastException is thrown.
   */
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final AudioPlayerContentView audioCenterView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ListGSYVideoPlayer videoPlayer;

  private ActivityAudioPlayerBinding(@NonNull DrawerLayout root,
      @NonNull AudioPlayerContentView audioCenterView, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout titleBarLayout, @NonNull ListGSYVideoPlayer videoPlayer) {
    this.root = root;
    this.audioCenterView = audioCenterView;
    this.contentLayout = contentLayout;
    this.titleBarLayout = titleBarLayout;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so a non-null parent only supplies layout
   * parameters and the view is then added by addView. If attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reported names follow the XML IDs, not the field names. For example, a missing R.id.rlayout is
   * reported as "rlayout", not "contentLayout".
   */
  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported by it.
    int id;
    String idName;
    missingId: {
      id = R.id.audio_center_view;
      idName = "audioCenterView";
      AudioPlayerContentView audioCenterView = rootView.findViewById(id);
      if (audioCenterView == null) {
        break missingId;
      }

      id = R.id.rlayout;
      idName = "rlayout";
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      idName = "titleBarLayout";
      RelativeLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.video_player;
      idName = "videoPlayer";
      ListGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all four lookups have found a view.
      return new ActivityAudioPlayerBinding((DrawerLayout) rootView, audioCenterView,
          contentLayout, titleBarLayout, videoPlayer);
    }
    // Reached only through a break. idName then holds the failed lookup, so if title_bar_layout is
    // absent the message ends in "titleBarLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
