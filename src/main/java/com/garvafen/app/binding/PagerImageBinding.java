/*
 * Binds the item_pager_image tree, a FrameLayout root holding one PhotoView, to a typed field. The
 * inflate overloads create the tree, and bind looks up the single image ID, returning an instance
 * or throwing NullPointerException that names image.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class PagerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView image;

  private PagerImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @NonNull
  public static PagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The call keeps attachToRoot false so it returns the FrameLayout root itself for bind.
    View root = inflater.inflate(R.layout.item_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerImageBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "image";
      // If the view with ID image is not a PhotoView, the implicit cast on assignment throws
      // ClassCastException.
      PhotoView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even when image was found.
      return new PagerImageBinding((FrameLayout) rootView, image);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
