/*
 * Binds the blvideo_player_layout layout, whose root is a DrawerLayout, to six child views,
 * including a ListGSYVideoPlayer and a title bar. The inflate overloads create the view tree and
 * hand its root to bind. bind finds each view by resource ID in a fixed order and builds the
 * binding only when all six are present. Otherwise it throws, naming the first view it could not
 * find.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer;

/**
 * A view Binding object can inflate xml layout file into
 * java object.
 */
public final class VideoPlayerLayoutBinding implements ViewBinding {
  /**
   * The inflated DrawerLayout root, returned by getRoot under that type.
   */
  @NonNull
  private final DrawerLayout root;

  /**
   * findViewById also checks the view it is called on, so if the root carries drawer_layout, this
   * field and root point to the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView easeVideoBackBtn;

  @NonNull
  public final RelativeLayout easeVideoLayoutTitle;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final TextView toolbarTitleTv;

  @NonNull
  public final ListGSYVideoPlayer videoPlayer;

  private VideoPlayerLayoutBinding(@NonNull DrawerLayout root, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView easeVideoBackBtn, @NonNull RelativeLayout easeVideoLayoutTitle,
      @NonNull RelativeLayout rlayout, @NonNull TextView toolbarTitleTv,
      @NonNull ListGSYVideoPlayer videoPlayer) {
    this.root = root;
    this.drawerLayout = drawerLayout;
    this.easeVideoBackBtn = easeVideoBackBtn;
    this.easeVideoLayoutTitle = easeVideoLayoutTitle;
    this.rlayout = rlayout;
    this.toolbarTitleTv = toolbarTitleTv;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; a non-null parent contributes only LayoutParams, and bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.blvideo_player_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, the exception names the field of the first one not found.
    String missingId;
    // Each step stores its name, then breaks to the throw on a null lookup. If both rlayout and
    // videoPlayer are absent, rlayout is checked first, so the message ends with rlayout.
    missingId: {
      missingId = "drawerLayout";
      DrawerLayout drawerLayout = rootView.findViewById(R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "easeVideoBackBtn";
      ImageView easeVideoBackBtn = rootView.findViewById(R.id.ease_video_back_btn);
      if (easeVideoBackBtn == null) {
        break missingId;
      }

      missingId = "easeVideoLayoutTitle";
      RelativeLayout easeVideoLayoutTitle = rootView.findViewById(R.id.ease_video_layout_title);
      if (easeVideoLayoutTitle == null) {
        break missingId;
      }

      missingId = "rlayout";
      RelativeLayout rlayout = rootView.findViewById(R.id.rlayout);
      if (rlayout == null) {
        break missingId;
      }

      missingId = "toolbarTitleTv";
      TextView toolbarTitleTv = rootView.findViewById(R.id.toolbarTitleTv);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      missingId = "videoPlayer";
      ListGSYVideoPlayer videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast requires the root to be a DrawerLayout; any other root type fails with
      // ClassCastException before construction.
      return new VideoPlayerLayoutBinding((DrawerLayout) rootView, drawerLayout, easeVideoBackBtn,
          easeVideoLayoutTitle, rlayout, toolbarTitleTv, videoPlayer);
    }
    // Only a break reaches this line, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
