/*
 * Binds base_item_layout, a RelativeLayout holding two TextViews and a plain View, to typed
 * fields. inflate builds the tree and passes its root to bind, which checks the three children by
 * ID and either builds the holder or throws, naming the first one missing.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class BaseItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final TextView leftTv;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @androidx.annotation.NonNull
  public final View lineView;

  @androidx.annotation.NonNull
  public final TextView rightTv;

  private BaseItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView leftTv, @androidx.annotation.NonNull View lineView,
      @androidx.annotation.NonNull TextView rightTv) {
    this.root = rootView;
    this.leftTv = leftTv;
    this.lineView = lineView;
    this.rightTv = rightTv;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static BaseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BaseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by parent.addView below, so
    // attachToParent must be false whenever parent is null.
    View root = inflater.inflate(R.layout.base_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BaseItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "leftTv";
      TextView leftTv = rootView.findViewById(R.id.left_tv);
      if (leftTv == null) {
        break missingId;
      }

      missingId = "lineView";
      View lineView = rootView.findViewById(R.id.line_view);
      if (lineView == null) {
        break missingId;
      }

      missingId = "rightTv";
      TextView rightTv = rootView.findViewById(R.id.right_tv);
      if (rightTv == null) {
        break missingId;
      }

      // leftTv, lineView and rightTv are all non-null here. A root that is not a RelativeLayout
      // fails the cast with ClassCastException.
      return new BaseItemBinding((RelativeLayout) rootView, leftTv, lineView, rightTv);
    }
    // If line_view is absent, leftTv has already been found and missingId was just set to
    // "lineView", so the message names lineView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
