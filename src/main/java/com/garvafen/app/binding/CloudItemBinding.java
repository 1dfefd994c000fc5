/*
 * Wraps a row from the clound_item layout in a view binding that looks up one image view and one
 * text view under a LinearLayout root. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and then hands the root to bind. bind either returns a binding or
 * throws NullPointerException naming the first view it could not find.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class CloudItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final ImageView itemImage;

  @androidx.annotation.NonNull
  public final TextView itemName;

  private CloudItemBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull ImageView itemImage, @androidx.annotation.NonNull TextView itemName) {
    this.rootLayout = rootLayout;
    this.itemImage = itemImage;
    this.itemName = itemName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static CloudItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CloudItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters, while attaching
    // stays under the flag below.
    View root = inflater.inflate(R.layout.clound_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CloudItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      ImageView itemImage = rootView.findViewById(R.id.item_image);
      if (itemImage == null) {
        missingId = "itemImage";
        break missingId;
      }
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        missingId = "itemName";
        break missingId;
      }
      // The root must itself be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new CloudItemBinding((LinearLayout) rootView, itemImage, itemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
