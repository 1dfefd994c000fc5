/*
 * Declares the typed binding for a layout that holds a container and two image views, and gives
 * static entry points to inflate or bind that layout through the data binding runtime. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated ones. Every path therefore ends in the runtime's bind or inflateInternal with
 * the same layout resource.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

/**
 * DataBinding，用于访问layout中的View
 */
public abstract class MicPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aniImageLeft;

  @NonNull
  public final RelativeLayout aniLayout;

  @NonNull
  public final ImageView aniImageRight;

  /**
   * _localFieldCount tells the runtime how many observed fields the concrete binding tracks; the
   * three views are stored as given.
   */
  protected MicPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aniImageLeft, RelativeLayout aniLayout, ImageView aniImageRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aniImageLeft = aniImageLeft;
    this.aniLayout = aniLayout;
    this.aniImageRight = aniImageRight;
  }

  public static MicPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MicPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up or creates the binding for this view and layout, and the cast holds
    // only if it maps this layout to a MicPhoneBinding subtype.
    return (MicPhoneBinding)bind(component, view, R.layout.miphone_ani_layout);
  }

  @NonNull
  public static MicPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MicPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns the binding the runtime created for it, attached to parent
    // only when asked.
    return (MicPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.miphone_ani_layout, parent, attachToParent, component);
  }

  @NonNull
  public static MicPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MicPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the root is inflated on its own without container layout
    // params.
    return (MicPhoneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.miphone_ani_layout, null, false, component);
  }

}
