/*
 * Holds typed references to an inflated grid bar item layout: its RelativeLayout root and one
 * image view. Each inflate overload builds the view tree and hands it to bind, which looks up the
 * image by ID and throws if it is absent.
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

public final class LevelContentGridBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView image;

  private LevelContentGridBarBinding(@NonNull RelativeLayout root, @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LevelContentGridBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LevelContentGridBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added below when attachToParent
    // is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.bl_item_level_content_grid_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelContentGridBarBinding bind(@NonNull View rootView) {
    // With a single required child, a direct null check replaces a labeled block, and the
    // exception message names "image".
    ImageView image = rootView.findViewById(R.id.image);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("image"));
    }
    // The root view must be a RelativeLayout, or this cast throws ClassCastException.
    return new LevelContentGridBarBinding((RelativeLayout) rootView, image);
  }
}
