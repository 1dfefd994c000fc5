/*
 * Holds typed references to the views of the course_video_layout resource so callers reach them
 * without their own findViewById calls. The inflate methods build the view tree and pass its root
 * to bind. bind looks up fifteen child views by id in a fixed order and throws, naming the first
 * one it cannot find; otherwise it hands them all, with the root, to the private constructor. All
 * fields are final, so a binding reflects the tree as it was when bind ran.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvafen.app.R;
import com.shuyu.gsyvideoplayer.GSYImageCover;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

import androidx.viewbinding.ViewBinding;

public final class CourseVideoLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, narrowed to RelativeLayout by bind's cast and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final GSYImageCover cover;

  @NonNull
  public final RelativeLayout dLayout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final ImageView smallClose;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final ImageView startSmall;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * itself checks nothing.
   */
  private CourseVideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
      @NonNull RelativeLayout backLayout, @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressBar,
      @NonNull GSYImageCover cover, @NonNull RelativeLayout dLayout, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull ENDownloadView loading, @NonNull ImageView smallClose,
      @NonNull ENPlayView start, @NonNull ImageView startSmall, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.backLayout = backLayout;
    this.backTiny = backTiny;
    this.bottomProgressBar = bottomProgressBar;
    this.cover = cover;
    this.dLayout = dLayout;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.smallClose = smallClose;
    this.start = start;
    this.startSmall = startSmall;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is passed only so the inflater can build layout params. Attaching is done by hand
    // because inflating with attach set to true would return the parent, not the layout's own root
    // that bind needs. With attachToRoot true, a null root makes addView throw
    // NullPointerException.
    View view = inflater.inflate(R.layout.course_video_layout, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static CourseVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id name first so a missing view can be reported.
    String missingId;
    // A failed lookup breaks out with missingId naming that view and skips the constructor.
    // Success returns inside the block, so the throw below runs only on failure and reports just
    // the first missing view.
    missingId: {
      missingId = "back";
      // findViewById is generic, so each assignment casts; an id on a different widget class
      // throws ClassCastException instead of the missing-view error.
      ImageView backImg = rootView.findViewById(R.id.back);
      if (backImg == null) {
        break missingId;
      }
      missingId = "backLayout";
      RelativeLayout backLayout = rootView.findViewById(R.id.back_layout);
      if (backLayout == null) {
        break missingId;
      }
      missingId = "backTiny";
      ImageView backTiny = rootView.findViewById(R.id.back_tiny);
      if (backTiny == null) {
        break missingId;
      }
      // Names follow ids, not fields: a missing bottom_progressbar reports "bottomProgressbar",
      // and the backImg lookup reports "back".
      missingId = "bottomProgressbar";
      ProgressBar bottomProgressBar = rootView.findViewById(R.id.bottom_progressbar);
      if (bottomProgressBar == null) {
        break missingId;
      }
      missingId = "cover";
      GSYImageCover cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        break missingId;
      }
      missingId = "d";
      RelativeLayout dLayout = rootView.findViewById(R.id.d);
      if (dLayout == null) {
        break missingId;
      }
      missingId = "layoutBottom";
      LinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        break missingId;
      }
      missingId = "layoutTop";
      RelativeLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        break missingId;
      }
      missingId = "loading";
      ENDownloadView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      missingId = "smallClose";
      ImageView smallClose = rootView.findViewById(R.id.small_close);
      if (smallClose == null) {
        break missingId;
      }
      missingId = "start";
      ENPlayView start = rootView.findViewById(R.id.start);
      if (start == null) {
        break missingId;
      }
      missingId = "startSmall";
      ImageView startSmall = rootView.findViewById(R.id.start_small);
      if (startSmall == null) {
        break missingId;
      }
      missingId = "surfaceContainer";
      RelativeLayout surfaceContainer = rootView.findViewById(R.id.surface_container);
      if (surfaceContainer == null) {
        break missingId;
      }
      missingId = "thumb";
      RelativeLayout thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        break missingId;
      }
      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }
      // The root itself must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new CourseVideoLayoutBinding((RelativeLayout) rootView, backImg, backLayout, backTiny,
          bottomProgressBar, cover, dLayout, layoutBottom, layoutTop, loading, smallClose, start,
          startSmall, surfaceContainer, thumb, title);
    }
    // Example: without R.id.cover the message is "Missing required view with ID: cover".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
