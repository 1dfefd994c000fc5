/*
 * Gives typed access to the root LinearLayout and four child views of the item_photo_bucket
 * layout: the count and name TextViews and the image and isselected ImageViews. The inflate
 * overloads pass the inflated root to bind, which looks the four up in that order and builds the
 * instance only when all of them exist.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvafen.app.R;

import androidx.viewbinding.ViewBinding;

public final class PhotoBucketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView isselected;

  @NonNull
  public final TextView name;

  private PhotoBucketItemBinding(@NonNull LinearLayout root, @NonNull TextView count, @NonNull ImageView image,
      @NonNull ImageView isselected, @NonNull TextView name) {
    this.root = root;
    this.count = count;
    this.image = image;
    this.isselected = isselected;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, unlike the RelativeLayout roots of the other bindings, and bind casts
    // the root to match.
    return root;
  }

  @NonNull
  public static PhotoBucketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoBucketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_photo_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoBucketItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its binding field.
    int id;
    String missingId;
    // Example: if isselected is absent, count and image are found, name is never searched, and the
    // message ends in "isselected".
    missingId: {
      id = R.id.count;
      TextView count = (TextView) rootView.findViewById(id);
      if (count == null) {
        missingId = "count";
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        missingId = "image";
        break missingId;
      }

      id = R.id.isselected;
      ImageView isselected = (ImageView) rootView.findViewById(id);
      if (isselected == null) {
        missingId = "isselected";
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and a child of the wrong
      // class throws it at its own lookup.
      return new PhotoBucketItemBinding((LinearLayout) rootView, count, image, isselected, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
