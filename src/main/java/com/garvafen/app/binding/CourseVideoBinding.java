/*
 * Binds the views of the activity_course_video layout: a CourseVideoPlayer, several RelativeLayout
 * containers, a text label, a GifImageView and a SpinKitView. inflate builds the layout and passes
 * its root to bind. bind fetches and casts each child, then builds the binding, or throws naming
 * the first child it could not find. Callers use the public fields directly once bind has
 * returned.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.CourseVideoPlayer;
import com.github.ybq.android.spinkit.SpinKitView;

import pl.droidsonroids.gif.GifImageView;

public final class CourseVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout kitLayout;

  @NonNull
  public final TextView loadingPlateTv;

  @NonNull
  public final GifImageView loadingPlateView;

  @NonNull
  public final RelativeLayout plateLoadingLayout;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final CourseVideoPlayer videoPlayer;

  private CourseVideoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull RelativeLayout kitLayout, @NonNull TextView loadingPlateTv,
      @NonNull GifImageView loadingPlateView, @NonNull RelativeLayout plateLoadingLayout,
      @NonNull SpinKitView spinKit, @NonNull CourseVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.container = container;
    this.kitLayout = kitLayout;
    this.loadingPlateTv = loadingPlateTv;
    this.loadingPlateView = loadingPlateView;
    this.plateLoadingLayout = plateLoadingLayout;
    this.spinKit = spinKit;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching the root itself; attachment is done below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The strings in missingId are the names reported in the exception, and some differ from the
      // field names. The player is reported as "courseVideoPlayer" and kitLayout as "layoutKit",
      // and container is reported as "d". Match a reported name against layout IDs, not fields.
      missingId = "courseVideoPlayer";
      // The player is looked up first, so a layout missing it fails on this name even if other
      // children are also absent.
      CourseVideoPlayer videoPlayer = (CourseVideoPlayer) rootView.findViewById(R.id.courseVideoPlayer);
      if (videoPlayer == null) {
        break missingId;
      }

      missingId = "d";
      RelativeLayout container = (RelativeLayout) rootView.findViewById(R.id.d);
      if (container == null) {
        break missingId;
      }

      missingId = "layoutKit";
      RelativeLayout kitLayout = (RelativeLayout) rootView.findViewById(R.id.layout_kit);
      if (kitLayout == null) {
        break missingId;
      }

      missingId = "loadingPlateTv";
      TextView loadingPlateTv = (TextView) rootView.findViewById(R.id.loading_plate_tv);
      if (loadingPlateTv == null) {
        break missingId;
      }

      missingId = "loadingPlateView";
      // These casts need the layout to declare the GifImageView and SpinKitView library classes at
      // these IDs; any other type raises ClassCastException.
      GifImageView loadingPlateView = (GifImageView) rootView.findViewById(R.id.loading_plate_view);
      if (loadingPlateView == null) {
        break missingId;
      }

      missingId = "plateLoadingLayout";
      RelativeLayout plateLoadingLayout = (RelativeLayout) rootView.findViewById(R.id.plate_loading_layout);
      if (plateLoadingLayout == null) {
        break missingId;
      }

      missingId = "spinKit";
      SpinKitView spinKit = (SpinKitView) rootView.findViewById(R.id.spin_kit);
      if (spinKit == null) {
        break missingId;
      }

      // Constructor arguments follow the constructor's parameter order, not the lookup order. The
      // player is found first but passed last, so reordering either side must keep them matched.
      return new CourseVideoBinding((RelativeLayout) rootView, container, kitLayout, loadingPlateTv,
          loadingPlateView, plateLoadingLayout, spinKit, videoPlayer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
