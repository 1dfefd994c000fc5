/*
 * Binds the input_expression_gridview layout, a LinearLayout root with a single required
 * ExpandGridView found by ID; both inflate methods end in bind.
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
import com.garvafen.app.weeklycomment.widgets.ExpandGridView;

public final class InputExpressionGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandGridView gridview;

  private InputExpressionGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandGridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputExpressionGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputExpressionGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; addView requires it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.input_expression_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputExpressionGridviewBinding bind(@NonNull View rootView) {
    // The lookup covers the root and its descendants, and a missing gridview fails at once with
    // the field name in the message.
    ExpandGridView gridview = rootView.findViewById(R.id.gridview);
    if (gridview == null) {
      throw new NullPointerException("Missing required view with ID: "
              + "gridview");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new InputExpressionGridviewBinding((LinearLayout) rootView, gridview);
  }
}
