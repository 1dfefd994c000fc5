/*
 * Binds the float_layout layout, a LinearLayout root holding an ImageView and a LinearLayout, and
 * checks that both views are non-null before it builds the binding. inflate creates the tree
 * unattached, attaches it if asked, then calls bind. bind resolves the ids in order and throws on
 * the first one that is missing.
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

public final class FloatLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView floatId;

  /**
   * This field is held apart from the root that getRoot returns; it is whatever view
   * R.id.float_layout resolves to, which can be the root itself if the root carries that id.
   */
  @NonNull
  public final LinearLayout floatLayout;

  private FloatLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView floatId,
      @NonNull LinearLayout floatLayout) {
    this.rootView = rootView;
    this.floatId = floatId;
    this.floatLayout = floatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      ImageView floatId = rootView.findViewById(R.id.float_id);
      if (floatId == null) {
        missingId = "floatId";
        break missingId;
      }

      LinearLayout floatLayout = rootView.findViewById(R.id.float_layout);
      if (floatLayout == null) {
        missingId = "floatLayout";
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a LinearLayout.
      return new FloatLayoutBinding((LinearLayout) rootView, floatId, floatLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
