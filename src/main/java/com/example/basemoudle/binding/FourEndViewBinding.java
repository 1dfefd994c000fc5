/*
 * Keeps typed references to the four image views and one plain view of the four end view layout. A
 * binding comes from inflating that layout or from binding an existing root view. Each inflate and
 * bind overload ends in ViewDataBinding with this layout's id, and the component-free overloads
 * pass DataBindingUtil's default component. The five view fields are final and set only by the
 * constructor.
 */
package com.example.basemoudle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.basemoudle.R;

public abstract class FourEndViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fourShowView;

  @NonNull
  public final ImageView oneShowView;

  @NonNull
  public final ImageView threeShowView;

  @NonNull
  public final ImageView twoShowView;

  @NonNull
  public final View view7;

  /**
   * Receives views already located in the inflated tree and stores them unchanged.
   */
  protected FourEndViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fourShowView, ImageView oneShowView, ImageView threeShowView,
      ImageView twoShowView, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourShowView = fourShowView;
    this.oneShowView = oneShowView;
    this.threeShowView = threeShowView;
    this.twoShowView = twoShowView;
    this.view7 = view7;
  }

  @NonNull
  public static FourEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FourEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the root along as the parent. With attachToRoot true, the inflated tree is added to
    // it.
    return ViewDataBinding.<FourEndViewBinding>inflateInternal(inflater, R.layout.grammer_four_end_view, root, attachToRoot, component);
  }

  @NonNull
  public static FourEndViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FourEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached.
    return ViewDataBinding.<FourEndViewBinding>inflateInternal(inflater, R.layout.grammer_four_end_view, null, false, component);
  }

  public static FourEndViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FourEndViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of the four end view layout and casts the library's result to this
    // type.
    return (FourEndViewBinding)bind(component, view, R.layout.grammer_four_end_view);
  }
}
