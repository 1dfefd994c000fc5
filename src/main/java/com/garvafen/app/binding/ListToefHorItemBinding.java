/*
 * Wraps the layout R.layout.list_toef_hor_item and exposes no child views. bind only checks the
 * root and keeps it as a ConstraintLayout for getRoot, and the inflate methods pass the new tree
 * straight to bind.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garvafen.app.R;

/**
 * Toef列表横向item
 */
public final class ListToefHorItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootLayout;

  private ListToefHorItemBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @androidx.annotation.NonNull
  public static ListToefHorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ListToefHorItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.list_toef_hor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ListToefHorItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // No lookups follow, so the only failures are a null root here or a ClassCastException if the
    // root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListToefHorItemBinding((ConstraintLayout) rootView);
  }
}
