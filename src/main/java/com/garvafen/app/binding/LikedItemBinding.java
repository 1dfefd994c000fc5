/*
 * Binds a two-child item layout, an ImageView and a plain View, under a LinearLayout root as typed
 * final fields. inflate loads the layout and calls bind, which throws naming the first missing
 * child or else builds the holder.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class LikedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final View seatView1;

  private LikedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull View seatView1) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.seatView1 = seatView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LikedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LikedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true it must be
    // non-null, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.dynmic_liked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LikedItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its name.
    String missingId;
    missingId: {
      ImageView itemImage = rootView.findViewById(R.id.item_image);
      if (itemImage == null) {
        missingId = "itemImage";
        break missingId;
      }

      // Checked after itemImage, so when both views are missing the message names itemImage.
      View seatView1 = rootView.findViewById(R.id.seat_view1);
      if (seatView1 == null) {
        missingId = "seatView1";
        break missingId;
      }

      // The root cast needs a LinearLayout outer element, or ClassCastException follows.
      return new LikedItemBinding((LinearLayout) rootView, itemImage, seatView1);
    }
    // For example, a layout without seat_view1 produces "Missing required view with ID:
    // seatView1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
