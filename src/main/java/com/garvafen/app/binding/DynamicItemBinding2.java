/*
 * Binds one item layout made of an image, a title, a time label, an inner layout and a frame view,
 * each found under the root by id. inflate builds the tree and defers to bind. bind throws, naming
 * the first child it cannot find, or returns a holder whose final fields keep each reference.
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

public final class DynamicItemBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dynamicImage;

  @NonNull
  public final RelativeLayout dynamicLayout;

  @NonNull
  public final TextView dynamicTimeTv;

  @NonNull
  public final TextView dynamicTitleTv;

  /**
   * Kept as a plain View, so bind accepts any view type under this id without a cast.
   */
  @NonNull
  public final View newsImageFrame;

  private DynamicItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView dynamicImage,
      @NonNull RelativeLayout dynamicLayout, @NonNull TextView dynamicTimeTv,
      @NonNull TextView dynamicTitleTv, @NonNull View newsImageFrame) {
    this.rootView = rootView;
    this.dynamicImage = dynamicImage;
    this.dynamicLayout = dynamicLayout;
    this.dynamicTimeTv = dynamicTimeTv;
    this.dynamicTitleTv = dynamicTitleTv;
    this.newsImageFrame = newsImageFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so that bind always receives the item's own root.
    View root = inflater.inflate(R.layout.bl_item_dynamic_layout, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicItemBinding2 bind(@NonNull View rootView) {
    // The first missing child view is reported by its field name.
    String missingId;
    // Lookups run in field order. The first one that returns null breaks out of the block with
    // missingId still naming it.
    missingId: {
      missingId = "dynamicImage";
      ImageView dynamicImage = (ImageView) rootView.findViewById(R.id.dynamic_image);
      if (dynamicImage == null) {
        break missingId;
      }

      missingId = "dynamicLayout";
      RelativeLayout dynamicLayout = (RelativeLayout) rootView.findViewById(R.id.dynamic_layout);
      if (dynamicLayout == null) {
        break missingId;
      }

      missingId = "dynamicTimeTv";
      TextView dynamicTimeTv = (TextView) rootView.findViewById(R.id.dynamic_time_tv);
      if (dynamicTimeTv == null) {
        break missingId;
      }

      missingId = "dynamicTitleTv";
      TextView dynamicTitleTv = (TextView) rootView.findViewById(R.id.dynamic_title_tv);
      if (dynamicTitleTv == null) {
        break missingId;
      }

      missingId = "newsImageFrame";
      // There is no cast on this lookup, so it can only fail by returning null.
      View newsImageFrame = rootView.findViewById(R.id.news_image_frame);
      if (newsImageFrame == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DynamicItemBinding2((RelativeLayout) rootView, dynamicImage, dynamicLayout,
          dynamicTimeTv, dynamicTitleTv, newsImageFrame);
    }
    // For example, if dynamic_time_tv is absent, the first two lookups pass and the message ends
    // in dynamicTimeTv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
