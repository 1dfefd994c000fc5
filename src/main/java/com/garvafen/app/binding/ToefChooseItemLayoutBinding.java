/*
 * Declares the data-binding class for toef_choose_item_layout: two image views, a label, a
 * ConstraintLayout container, and two bindable variables, a ClickListener handler and a
 * ToefChooseItemBean item. The class is abstract. inflate and bind go through ViewDataBinding,
 * which returns the concrete class generated for this layout, and that class supplies setHandler
 * and setItem. The getters read the protected fields, and @Bindable marks them as observable to
 * the layout's binding expressions. The overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class ToefChooseItemLayoutBinding extends ViewDataBinding {

  /**
   * Protected so the generated subclass can store it. It is null until a value has been set.
   */
  @Bindable
  protected ClickListener handler;

  @Bindable
  protected ToefChooseItemBean item;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ConstraintLayout containerLayout;

  protected ToefChooseItemLayoutBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ImageView imageLeft, TextView textLabel, ImageView imageRight,
      ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.textLabel = textLabel;
    this.imageRight = imageRight;
    this.containerLayout = containerLayout;
  }

  /**
   * Abstract; the generated subclass provides the body that stores the value and refreshes the
   * bound views.
   */
  public abstract void setHandler(@Nullable ClickListener handler);

  @Nullable
  public ClickListener getHandler() {
    return handler;
  }

  public abstract void setItem(@Nullable ToefChooseItemBean item);

  @Nullable
  public ToefChooseItemBean getItem() {
    return item;
  }

  @NonNull
  public static ToefChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through to inflateInternal, unlike the view-binding classes, which
    // attach by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToefChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one.
   */
  public static ToefChooseItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToefChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal choosing the binding class for toef_choose_item_layout.
    return ((ToefChooseItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toef_choose_item_layout, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static ToefChooseItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return ((ToefChooseItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toef_choose_item_layout, null, false, component));
  }

  @Deprecated
  public static ToefChooseItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with this layout's ID to wrap an existing
    // view tree.
    return ((ToefChooseItemLayoutBinding)bind(component, view, R.layout.toef_choose_item_layout));
  }
}
