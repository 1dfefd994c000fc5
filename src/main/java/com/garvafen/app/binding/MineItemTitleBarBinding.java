/*
 * Data-binding class for the bl_mine_item_title_bar layout, with one title text view and no
 * bindable variables. Each inflate and bind overload uses DataBindingUtil's default component when
 * none is given, resolves through ViewDataBinding's static helpers, and casts the result to this
 * type.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public abstract class MineItemTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * The text view is resolved by the caller and stored as it is; the field count goes to
   * ViewDataBinding.
   */
  protected MineItemTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static MineItemTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineItemTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach flag pass through unchanged; the parent supplies layout params
    // even when the root is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MineItemTitleBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bl_mine_item_title_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineItemTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout with no parent, so the root gets no layout params.
    return (MineItemTitleBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bl_mine_item_title_bar, null, false, component);
  }

  public static MineItemTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind that takes the component first; the cast assumes the view's
    // layout maps to this class.
    return (MineItemTitleBarBinding)bind(component, view, R.layout.bl_mine_item_title_bar);
  }
}
