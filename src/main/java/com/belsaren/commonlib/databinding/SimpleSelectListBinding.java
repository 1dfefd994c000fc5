/*
 * Holds the two views of the simple select list layout, a root ConstraintLayout and a
 * RecyclerView, and offers inflate and bind factories to obtain them. It declares no bindable
 * values, so callers fill the list through recyclerView directly.
 */
package com.belsaren.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.commonlib.R;

public abstract class SimpleSelectListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable slots; SimpleSelectListBindingImpl passes 0.
   */
  protected SimpleSelectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default component. attachToRoot true adds the view to root, and false only uses
   * root's layout parameters.
   */
  @NonNull
  public static SimpleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from simple_select_list_layout, since the result is cast to this type.
   */
  public static SimpleSelectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SimpleSelectListBinding>inflateInternal(inflater, R.layout.simple_select_list_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SimpleSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<SimpleSelectListBinding>inflateInternal(inflater, R.layout.simple_select_list_layout, null, false, bindingComponent);
  }

  @Deprecated
  public static SimpleSelectListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id so the binding lookup matches the view to this layout.
    return (SimpleSelectListBinding)bind(bindingComponent, view, R.layout.simple_select_list_layout);
  }
}
