/*
 * Binds the picture_book_page_item_layout layout, a LinearLayout root with two ImageViews,
 * itemLayoutLeftImage and itemLayoutRightImage. inflate feeds the new root to bind, which verifies
 * both IDs before constructing the holder. The holder's fields are final and set once.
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

public final class PictureBookPageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemLayoutLeftImage;

  @NonNull
  public final ImageView itemLayoutRightImage;

  private PictureBookPageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemLayoutLeftImage, @NonNull ImageView itemLayoutRightImage) {
    this.rootView = rootView;
    this.itemLayoutLeftImage = itemLayoutLeftImage;
    this.itemLayoutRightImage = itemLayoutRightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBookPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBookPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns this layout's root because attaching is left to the check below, which calls
    // addView on parent and so needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.picture_book_page_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBookPageItemLayoutBinding bind(@NonNull View rootView) {
    ImageView itemLayoutLeftImage = (ImageView) rootView.findViewById(R.id.item_layout_leftImage);
    if (itemLayoutLeftImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("itemLayoutLeftImage"));
    }
    ImageView itemLayoutRightImage = (ImageView) rootView.findViewById(R.id.item_layout_rightImage);
    if (itemLayoutRightImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("itemLayoutRightImage"));
    }

    // The root is cast to LinearLayout only after both images are found.
    return new PictureBookPageItemLayoutBinding((LinearLayout) rootView, itemLayoutLeftImage,
        itemLayoutRightImage);
  }
}
