/*
 * Binds the list_templet_item layout: a RelativeLayout root holding a plain View, an ImageView and
 * a nested RelativeLayout. These are resolved by bind, either after one of the inflate overloads
 * or on a view tree that already exists.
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

public final class ListTempletItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View frameView;

  @NonNull
  public final ImageView itemImage;

  /**
   * Looked up by R.id.layout. This is a different view from the root, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private ListTempletItemBinding(@NonNull RelativeLayout rootView, @NonNull View frameView,
      @NonNull ImageView itemImage, @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.frameView = frameView;
    this.itemImage = itemImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTempletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTempletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only provides layout params. A true attachToParent is handled by the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_templet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTempletItemBinding bind(@NonNull View rootView) {
    int id;
    String viewName;
    // Each failed lookup jumps past the return to the throw. Because viewName is set just before
    // each lookup, a missing R.id.item_imv reports "itemImv".
    missingId: {
      id = R.id.frame_view;
      viewName = "frameView";
      View frameView = rootView.findViewById(id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.item_imv;
      viewName = "itemImv";
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.layout;
      viewName = "layout";
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ListTempletItemBinding((RelativeLayout) rootView, frameView, itemImage,
          contentLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(viewName));
  }
}
