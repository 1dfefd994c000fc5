/*
 * Declares the binding for the mvvm_lancher_layout screen: three Buttons, a TitleBarLayout, and
 * two bindable variables, a ClickEvent and a LanucherVM from MvvmLancherActivity. The getters read
 * the protected fields directly. The setters are abstract, so the subclass can mark its dirty
 * flags and request a rebind whenever a variable changes. Static inflate and bind overloads fill
 * in DataBindingUtil's default component when none is given and create the binding for this
 * layout.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.base.MvvmLancherActivity;
import com.belsaren.businessmvvm.widget.TitleBarLayout;

public abstract class MvvmLancherLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final TitleBarLayout titleLayout;

  /**
   * Handler that button presses are forwarded to; while it is null, the subclass drops presses.
   */
  @Bindable
  protected MvvmLancherActivity.ClickEvent mClick;

  /**
   * Supplies the button names and the title text; writing this field directly skips the dirty
   * flag, so go through setTestvm.
   */
  @Bindable
  protected MvvmLancherActivity.LanucherVM mTestvm;

  /**
   * The subclass passes the Buttons and the title bar taken from its mapped view array.
   */
  protected MvvmLancherLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bt1, Button bt2, Button bt3, TitleBarLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.titleLayout = titleLayout;
  }

  /**
   * Implementations must store the value and trigger a rebind, since the getter only returns the
   * stored field.
   */
  public abstract void setClick(@Nullable MvvmLancherActivity.ClickEvent click);

  @Nullable
  public MvvmLancherActivity.ClickEvent getClick() {
    return mClick;
  }

  /**
   * Same contract as setClick; a null view model is allowed and leaves the title and click names
   * null.
   */
  public abstract void setTestvm(@Nullable MvvmLancherActivity.LanucherVM testvm);

  @Nullable
  public MvvmLancherActivity.LanucherVM getTestvm() {
    return mTestvm;
  }

  @NonNull
  public static MvvmLancherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MvvmLancherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MvvmLancherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mvvm_lancher_layout and returns the binding attached to it.
    return ViewDataBinding.<MvvmLancherLayoutBinding>inflateInternal(inflater, R.layout.mvvm_lancher_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MvvmLancherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view for the caller to attach later.
    return ViewDataBinding.<MvvmLancherLayoutBinding>inflateInternal(inflater, R.layout.mvvm_lancher_layout, null, false, component);
  }

  public static MvvmLancherLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MvvmLancherLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from mvvm_lancher_layout.
    return (MvvmLancherLayoutBinding)bind(component, view, R.layout.mvvm_lancher_layout);
  }
}
