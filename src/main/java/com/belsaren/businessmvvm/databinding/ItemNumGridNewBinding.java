/*
 * Holds typed references to the three views of the item_num_grid_new layout, two FontTextViews and
 * a RelativeLayout, and offers static ways to get a binding for that layout. The inflate overloads
 * without a component fetch DataBindingUtil's default component and delegate to the overloads that
 * take one. Those pass the layout id to ViewDataBinding.inflateInternal. bind does the same for a
 * view that already exists. ItemNumGridNewBindingImpl supplies the view references through the
 * protected constructor.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.R;

public abstract class ItemNumGridNewBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView itemGridText;

  @NonNull
  public final FontTextView numTv;

  @NonNull
  public final RelativeLayout rlayout;

  /**
   * Receives views already located by the subclass; the local field count is passed to
   * ViewDataBinding unchanged.
   */
  protected ItemNumGridNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView itemGridText, FontTextView numTv, RelativeLayout rlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemGridText = itemGridText;
    this.numTv = numTv;
    this.rlayout = rlayout;
  }

  @NonNull
  public static ItemNumGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNumGridNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNumGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_num_grid_new and returns the binding tied to it, cast
    // to this type.
    return ViewDataBinding.<ItemNumGridNewBinding>inflateInternal(inflater, R.layout.item_num_grid_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNumGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is inflated detached, and the caller adds it to a parent
    // later.
    return ViewDataBinding.<ItemNumGridNewBinding>inflateInternal(inflater, R.layout.item_num_grid_new, null, false, component);
  }

  public static ItemNumGridNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNumGridNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from item_num_grid_new.
    return (ItemNumGridNewBinding)bind(component, view, R.layout.item_num_grid_new);
  }
}
