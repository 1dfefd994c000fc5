package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * View binding for a layout whose only exposed view is its LinearLayout root.
 */
public final class ViewMoreProgressBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ViewMoreProgressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of the view_more_progress layout.
   * @param inflater The LayoutInflater instance to be used to inflate views in this layout.
   */
  @NonNull
  public static ViewMoreProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no LayoutParams from a parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of the view_more_progress layout.
   * @param inflater The LayoutInflater instance to be used to inflate views in this layout.
   * @param parent Optional view to be the parent of the generated hierarchy or else simply an
   * object that provides a set of LayoutParams values for root of the returned hierarchy (optional,
   * depending on the layout.)
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter?
   * If false, parent is only used to create the correct subclass of LayoutParams for the root view
   * in the XML.
   */
  @NonNull
  public static ViewMoreProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, 
      boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so that the returned view is the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.view_more_progress, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to a new instance of this layout.
   */
  @NonNull
  public static ViewMoreProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new ViewMoreProgressBinding((LinearLayout) rootView);
  }
}
