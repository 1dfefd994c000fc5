/*
 * Binds the bl_item_divide_bar layout, whose RelativeLayout root holds one required child,
 * divideLine. inflate builds the view tree and passes its root to bind. bind finds that child by
 * id or throws NullPointerException naming divideLine.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class BlItemDivideBarBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * The type is plain View, so any view class under the divide_line id is accepted.
   */
  @androidx.annotation.NonNull
  public final View divideLine;

  private BlItemDivideBarBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View divideLine) {
    this.rootView = rootView;
    this.divideLine = divideLine;
  }

  @androidx.annotation.NonNull
  public static BlItemDivideBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BlItemDivideBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. When attachToParent is true, addView does
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.bl_item_divide_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BlItemDivideBarBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // name of the first required view that is absent
    String missingName;
    missingId: {
      id = R.id.divide_line;
      missingName = "divideLine";
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not a RelativeLayout, even though divideLine
      // was found.
      return new BlItemDivideBarBinding((RelativeLayout) rootView, divideLine);
    }
    // This is reached only when divide_line is absent. The message then ends in divideLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
