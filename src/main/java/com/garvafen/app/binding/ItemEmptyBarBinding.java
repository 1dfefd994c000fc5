/*
 * Declares the data-binding type for the bl_item_empty_bar layout, which exposes one FrameLayout;
 * instances are created through ViewDataBinding, not through this class's own constructor. Each
 * inflate and bind overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public abstract class ItemEmptyBarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The constructor is protected, so instances come from subclasses; _localFieldCount is passed to
   * ViewDataBinding to track observed fields.
   */
  protected ItemEmptyBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ItemEmptyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflation here; the view-binding classes in this package
    // instead add the view themselves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_empty_bar,
        root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmptyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_empty_bar, null, false,
        component);
  }

  public static ItemEmptyBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, and a binding of any other class throws ClassCastException.
    return (ItemEmptyBarBinding) ViewDataBinding.bind(component, view, R.layout.bl_item_empty_bar);
  }
}
