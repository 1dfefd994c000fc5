/*
 * Wraps the layout_imageview_item layout, a RelativeLayout root holding one image view, so that
 * inflate and bind can return a single typed field.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class ImageViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView layoutItemImg;

  private ImageViewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView layoutItemImg) {
    this.rootView = rootView;
    this.layoutItemImg = layoutItemImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added manually, so bind always sees the item root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_imageview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewItemBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block. A missing layout_item_img throws at once, and
    // a view there that is not an ImageView throws ClassCastException from the cast.
    ImageView layoutItemImg = (ImageView) rootView.findViewById(R.id.layout_item_img);
    if (layoutItemImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("layoutItemImg"));
    }
    return new ImageViewItemBinding((RelativeLayout) rootView, layoutItemImg);
  }
}
