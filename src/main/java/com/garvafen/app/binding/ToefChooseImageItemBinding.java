/*
 * Abstract data-binding base for the toef_choose_image_item_layout item. It exposes six views and
 * two bindable variables, a ClickListener presenter and a ToefChooseItemBean item. The bind and
 * inflate overloads pass that layout id to ViewDataBinding, use DataBindingUtil's default
 * component unless one is given, and cast the result to this type. setPresenter and setItem are
 * abstract, so storing a variable and scheduling its rebind fall to the concrete subclass, while
 * the getters read the protected fields directly.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.app.bean.ToefChooseItemBean;
import com.garvafen.app.callback.ClickListener;
import com.garvafen.basemoudle.widget.round.widget.RCImageView;

public abstract class ToefChooseImageItemBinding extends ViewDataBinding {

  @NonNull
  public final RCImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView badge;

  /**
   * Protected so a subclass setter can store into it; it is null until assigned, so getPresenter
   * may return null.
   */
  @Bindable
  protected ClickListener presenter;

  @Bindable
  protected ToefChooseItemBean item;

  /**
   * Only a subclass can call this, and it passes the views it located in the inflated item layout;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ToefChooseImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView image, TextView title, ImageView checkIcon, ConstraintLayout container,
      View divider, ImageView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.checkIcon = checkIcon;
    this.container = container;
    this.divider = divider;
    this.badge = badge;
  }

  public abstract void setPresenter(@Nullable ClickListener presenter);

  public abstract void setItem(@Nullable ToefChooseItemBean item);

  @Nullable
  public ClickListener getPresenter() {
    return presenter;
  }

  /**
   * Returns whatever was last stored in item, which is null if nothing has been set.
   */
  @Nullable
  public ToefChooseItemBean getItem() {
    return item;
  }

  public static ToefChooseImageItemBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, and it may
    // be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ToefChooseImageItemBinding bind(@NonNull View view, @Nullable Object
      bindingComponent) {
    return (ToefChooseImageItemBinding)bind(bindingComponent, view, R.layout.toef_choose_image_item_layout);
  }

  @NonNull
  public static ToefChooseImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
      root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToefChooseImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root is left detached and gets no LayoutParams from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ToefChooseImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the item layout and builds its binding; the cast assumes that
    // binding extends this class.
    return (ToefChooseImageItemBinding)inflateInternal(inflater,
      R.layout.toef_choose_image_item_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ToefChooseImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ToefChooseImageItemBinding)inflateInternal(inflater,
      R.layout.toef_choose_image_item_layout, null, false, bindingComponent);
  }
}
