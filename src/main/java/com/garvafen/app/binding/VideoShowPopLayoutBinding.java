/*
 * Declares the data-binding holder for the video_show_pop_layout layout. It exposes a
 * ConstraintLayout, a PLDPlayer, a RelativeLayout and two plain Views as final fields. The class
 * is abstract, and each inflate or bind overload asks ViewDataBinding to build the binding for
 * this layout id. Overloads without a binding component use DataBindingUtil's default component
 * and forward to the deprecated variants. The binding's root view comes from ViewDataBinding
 * itself, not from these fields.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.player.PLDPlayer;

public abstract class VideoShowPopLayoutBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout constraintRoot;

  @androidx.annotation.NonNull
  public final View overlay;

  @androidx.annotation.NonNull
  public final PLDPlayer player;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final View divider;

  /**
   * The component and local field count go straight to ViewDataBinding. The five view references
   * are stored only after the superclass is set up.
   */
  protected VideoShowPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, View overlay, PLDPlayer player, RelativeLayout container,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.overlay = overlay;
    this.player = player;
    this.container = container;
    this.divider = divider;
  }

  @androidx.annotation.NonNull
  public static VideoShowPopLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VideoShowPopLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Inflates with a null parent and no attachment, so the popup root has no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_show_pop_layout, null, false, bindingComponent);
  }

  @androidx.annotation.NonNull
  public static VideoShowPopLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static VideoShowPopLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // All other inflate overloads end here. Parent handling and attachment are left to
    // inflateInternal, which passes both to the inflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.video_show_pop_layout, parent, attachToParent, bindingComponent);
  }

  public static VideoShowPopLayoutBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoShowPopLayoutBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast relies on the library producing a binding of this type for
    // R.layout.video_show_pop_layout. The view should be the root inflated from that layout.
    return (VideoShowPopLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.video_show_pop_layout);
  }
}
