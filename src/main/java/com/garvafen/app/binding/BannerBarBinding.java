/*
 * Typed handle for the bl_item_banner_bar data-binding layout, holding its one Banner view. Every
 * bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that layout id,
 * uses DataBindingUtil's default component when none is passed, and casts the result to this
 * abstract type.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.youth.banner.Banner;

public abstract class BannerBarBinding extends ViewDataBinding {

  @NonNull
  public final Banner banner;

  /**
   * Only a subclass can call this, and it passes the Banner it located in the inflated layout;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected BannerBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public static BannerBarBinding bind(@NonNull View view) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // it may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BannerBarBinding bind(@NonNull View view, @Nullable Object
      bindingComponent) {
    return (BannerBarBinding)bind(bindingComponent, view, R.layout.bl_item_banner_bar);
  }

  @NonNull
  public static BannerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BannerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated root becomes a child of root, so root must then be
    // non-null.
    return (BannerBarBinding)inflateInternal(inflater, R.layout.bl_item_banner_bar, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BannerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the hierarchy stays detached and its root gets no LayoutParams
    // from a parent.
    return (BannerBarBinding)inflateInternal(inflater, R.layout.bl_item_banner_bar, null, false, bindingComponent);
  }
}
