/*
 * Wraps the em_image_grid_fragment layout, whose root is itself a GridView, and exposes the
 * gridView child. inflate delegates to bind, which checks that ID before constructing the binding.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class EmImageGridFragmentBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gridView;

  private EmImageGridFragmentBinding(@NonNull GridView rootView, @NonNull GridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmImageGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmImageGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.em_image_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmImageGridFragmentBinding bind(@NonNull View rootView) {
    // findViewById also matches the view it is called on, so if the root carries the gridView ID,
    // this field and rootView are the same object.
    GridView gridView = (GridView) rootView.findViewById(R.id.gridView);
    if (gridView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("gridView"));
    }

    // A root of any type other than GridView throws ClassCastException here, after the ID check
    // has passed.
    return new EmImageGridFragmentBinding((GridView) rootView, gridView);
  }
}
