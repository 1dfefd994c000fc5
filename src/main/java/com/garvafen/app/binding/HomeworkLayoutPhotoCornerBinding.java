/*
 * Gives typed access to the photo corner layout: a FrameLayout root holding a play icon, a
 * ColorFilterImageView photo and a count text view. inflate builds the tree from the layout
 * resource and then calls bind, and bind can also wrap a tree inflated elsewhere. It returns an
 * instance only when all three children are found.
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
import com.garvafen.app.homework.widgets.ColorFilterImageView;

public final class HomeworkLayoutPhotoCornerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivVideoPlay;

  /**
   * Typed as the app's ColorFilterImageView rather than plain ImageView, so the view under
   * photo_img must be of that class for bind to assign it.
   */
  @NonNull
  public final ColorFilterImageView photoImg;

  @NonNull
  public final TextView photoNum;

  private HomeworkLayoutPhotoCornerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivVideoPlay, @NonNull ColorFilterImageView photoImg, @NonNull TextView photoNum) {
    this.rootView = rootView;
    this.ivVideoPlay = ivVideoPlay;
    this.photoImg = photoImg;
    this.photoNum = photoNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkLayoutPhotoCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkLayoutPhotoCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. When attachToParent is true, the addView call
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.homework_layout_photo_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkLayoutPhotoCornerBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first so a missing one can be reported.
    String missingId;
    // Lookups run in field order: ivVideoPlay, photoImg, photoNum. The first null one ends the
    // block.
    missingId: {
      missingId = "ivVideoPlay";
      ImageView ivVideoPlay = rootView.findViewById(R.id.iv_video_play);
      if (ivVideoPlay == null) {
        break missingId;
      }

      missingId = "photoImg";
      ColorFilterImageView photoImg = rootView.findViewById(R.id.photo_img);
      if (photoImg == null) {
        break missingId;
      }

      missingId = "photoNum";
      TextView photoNum = rootView.findViewById(R.id.photo_num);
      if (photoNum == null) {
        break missingId;
      }

      return new HomeworkLayoutPhotoCornerBinding((FrameLayout) rootView, ivVideoPlay, photoImg,
          photoNum);
    }
    // For example, if only photoNum is absent, the first two lookups succeed and the message ends
    // with photoNum.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
