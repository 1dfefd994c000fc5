/*
 * Abstract binding type for grammer_end_layout_new with no fields beyond those of ViewDataBinding.
 * The inflate overloads fill in the default component, or a null parent with attachToRoot false,
 * and all of them reach inflateInternal. The bind methods fetch the binding of a view that was
 * already inflated from that layout.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.R;

/**
 * Binding for R.layout.grammer_end_layout_new, included as showLayout in
 * activity_grammer_end_layout_new. The layout has no views with ids and no variables.
 */
public abstract class GrammerEndLayoutNewBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only forwards to ViewDataBinding.
   */
  protected GrammerEndLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GrammerEndLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrammerEndLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GrammerEndLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the layout id fixed.
    return ViewDataBinding.<GrammerEndLayoutNewBinding>inflateInternal(inflater, R.layout.grammer_end_layout_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GrammerEndLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GrammerEndLayoutNewBinding>inflateInternal(inflater, R.layout.grammer_end_layout_new, null, false, component);
  }

  public static GrammerEndLayoutNewBinding bind(@NonNull View view) {
    // Fills in the default component, then calls the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GrammerEndLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from grammer_end_layout_new.
    return (GrammerEndLayoutNewBinding)bind(component, view, R.layout.grammer_end_layout_new);
  }
}
