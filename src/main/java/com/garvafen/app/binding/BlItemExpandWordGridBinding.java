/*
 * Binds one inflated bl_item_expand_word_grid item to typed references for five views under a
 * RelativeLayout root: two RelativeLayouts, two ImageViews and a TextView. inflate builds the item
 * and passes it to bind, which looks each id up in order and throws a NullPointerException naming
 * the first one missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class BlItemExpandWordGridBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final RelativeLayout frameLayout;

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final ImageView imageBottomShadowIcon;

  @androidx.annotation.NonNull
  public final RelativeLayout imageLayout;

  @androidx.annotation.NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind with all five views already checked for null.
   */
  private BlItemExpandWordGridBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull RelativeLayout frameLayout, @androidx.annotation.NonNull ImageView image,
      @androidx.annotation.NonNull ImageView imageBottomShadowIcon,
      @androidx.annotation.NonNull RelativeLayout imageLayout, @androidx.annotation.NonNull TextView titleTv) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageBottomShadowIcon = imageBottomShadowIcon;
    this.imageLayout = imageLayout;
    this.titleTv = titleTv;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static BlItemExpandWordGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed for LayoutParams, but the inflater never attaches the item; if attachToParent
   * is true, parent must be non-null for the addView call.
   */
  @androidx.annotation.NonNull
  public static BlItemExpandWordGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bl_item_expand_word_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at construction throws ClassCastException after
   * all lookups have passed.
   */
  @androidx.annotation.NonNull
  public static BlItemExpandWordGridBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "frameLayout";
      // A view found under this id that is not a RelativeLayout throws ClassCastException rather
      // than the missing-view message.
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "imageBottomShadowIcon";
      ImageView imageBottomShadowIcon = (ImageView) rootView.findViewById(R.id.image_bottom_shadow_icon);
      if (imageBottomShadowIcon == null) {
        break missingId;
      }

      missingId = "imageLayout";
      RelativeLayout imageLayout = (RelativeLayout) rootView.findViewById(R.id.image_layout);
      if (imageLayout == null) {
        break missingId;
      }

      missingId = "titleTv";
      // Example: an item layout without R.id.title_tv fails here with "Missing required view with
      // ID: titleTv".
      TextView titleTv = (TextView) rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the return skips the throw below.
      return new BlItemExpandWordGridBinding((RelativeLayout) rootView, frameLayout, image,
          imageBottomShadowIcon, imageLayout, titleTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
