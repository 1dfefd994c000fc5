/*
 * Gives typed access to a grid item layout: a RelativeLayout root holding two inner
 * RelativeLayouts, an image, a plain View named imageFrame and a title text. inflate builds the
 * tree from the bl_item_recommend_grid_bar resource and passes it to bind. bind looks up all five
 * children by ID and fails on the first missing one. Any change to those IDs in the layout breaks
 * binding at run time, not at build time.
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
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ItemRecommendGridBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View imageFrame;

  @NonNull
  public final TextView titleTv;

  /**
   * contentLayout and frameLayout share the type RelativeLayout, so swapping them in a call would
   * still compile. Keep bind's argument order in step with this parameter list.
   */
  private ItemRecommendGridBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout frameLayout, @NonNull ImageView image,
      @NonNull View imageFrame, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageFrame = imageFrame;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGridBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGridBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Adding happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bl_item_recommend_grid_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGridBarBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so a missing one can be reported.
    String missingId;
    // A break from any check skips the return and lands on the throw, with missingId naming the
    // view that failed.
    missingId: {
      missingId = "contentLayout";
      RelativeLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "frameLayout";
      RelativeLayout frameLayout = rootView.findViewById(R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "imageFrame";
      // Held only as a plain View, so any view class with this ID satisfies the lookup.
      View imageFrame = rootView.findViewById(R.id.image_frame);
      if (imageFrame == null) {
        break missingId;
      }

      missingId = "titleTv";
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new ItemRecommendGridBarBinding((RelativeLayout) rootView, contentLayout, frameLayout,
          image, imageFrame, titleTv);
    }
    // For example, a layout with everything but image_frame reports imageFrame, since the earlier
    // lookups for contentLayout, frameLayout and image succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
