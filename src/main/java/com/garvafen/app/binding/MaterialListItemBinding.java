/*
 * Declares the data binding base type for R.layout.bl_item_material_list_layout and exposes four
 * of its views as final public fields. Every inflate overload reaches
 * ViewDataBinding.inflateInternal, and bind reaches ViewDataBinding.bind, with that layout ID.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public abstract class MaterialListItemBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * The parameters run container, image, divider, titleText, unlike the field order, so a subclass
   * must follow the parameter positions.
   */
  protected MaterialListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView image, View divider, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.image = image;
    this.titleText = titleText;
  }

  @androidx.annotation.NonNull
  public static MaterialListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static MaterialListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MaterialListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_material_list_layout, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static MaterialListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates detached and with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_material_list_layout, null, false, component);
  }

  public static MaterialListItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaterialListItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts the ViewDataBinding returned for the view, which throws ClassCastException if the
    // binding produced for it is of another type.
    return (MaterialListItemBinding) bind(component, view, R.layout.bl_item_material_list_layout);
  }
}
