/*
 * Wraps the input_row_expression layout, whose root is an ImageView, as a binding with a single
 * image field. inflate creates the view detached, attaches it only when asked, and bind checks it.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

public final class InputRowExpressionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivExpression;

  /**
   * When built by bind, both arguments are the same object.
   */
  private InputRowExpressionBinding(@NonNull ImageView rootView, @NonNull ImageView ivExpression) {
    this.rootView = rootView;
    this.ivExpression = ivExpression;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputRowExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputRowExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_row_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputRowExpressionBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "ivExpression";
      // An ImageView has no children, so findViewById can only match the root itself. The lookup
      // succeeds only when the root's own id is iv_expression, which makes ivExpression and
      // rootView the same view.
      ImageView ivExpression = rootView.findViewById(R.id.iv_expression);
      if (ivExpression == null) {
        break missingId;
      }

      // A root of any other View type fails this cast.
      return new InputRowExpressionBinding((ImageView) rootView, ivExpression);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
