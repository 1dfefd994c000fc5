/*
 * Declares typed fields for a title bar item layout with a frame, a title, an image and right-hand
 * text. Every bind and inflate call is routed to ViewDataBinding's shared helpers with this
 * layout's id. The overloads without a component argument fill in DataBindingUtil's default
 * component. Each result is cast to this type.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public abstract class TitleBarItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rightText;


  /**
   * The three leading arguments go straight to ViewDataBinding. The four views are stored as
   * given, with no lookup or null check here.
   */
  protected TitleBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView titleText, ImageView imageView, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.imageView = imageView;
    this.rightText = rightText;
  }

  /**
   * Binds a view that is already inflated, using the default binding component.
   */
  public static TitleBarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding's bind helper and casts the result to this type.
    return (TitleBarItemBinding)bind(component, view, R.layout.bl_item_title_bar);
  }

  @Deprecated
  @NonNull
  public static TitleBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All root-taking inflate calls end here. root and attachToRoot reach inflateInternal
    // unchanged.
    return (TitleBarItemBinding)inflateInternal(inflater, R.layout.bl_item_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no parent and no attaching.
    return (TitleBarItemBinding)inflateInternal(inflater, R.layout.bl_item_title_bar, null, false, component);
  }
}
