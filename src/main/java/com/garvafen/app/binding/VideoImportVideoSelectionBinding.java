/*
 * Binding for the activity_video_import_video_selection layout, whose root is a LinearLayout and
 * which exposes no child views. The inflate overloads inflate the layout and pass it to bind,
 * which wraps the root.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class VideoImportVideoSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private VideoImportVideoSelectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoImportVideoSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoImportVideoSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added manually, so bind gets the layout root. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_import_video_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoImportVideoSelectionBinding bind(@NonNull View rootView) {
    // This check is the only validation, because no child lookups follow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new VideoImportVideoSelectionBinding((LinearLayout) rootView);
  }
}
