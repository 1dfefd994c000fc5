/*
 * Declares the data-binding holder for the record_btn_view layout, with three ImageViews and a
 * CountDownView as final fields set by the protected constructor. The class is abstract: every
 * inflate and bind overload goes through ViewDataBinding, which creates the binding for this
 * layout id, and the result is returned as this type. Overloads that take no binding component
 * fill in DataBindingUtil's default component and forward to the deprecated variants that accept
 * one.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.app.util.CountDownView;

public abstract class RecordBtnViewBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView imageA;

  @androidx.annotation.NonNull
  public final CountDownView countDown;

  @androidx.annotation.NonNull
  public final ImageView imageB;

  @androidx.annotation.NonNull
  public final ImageView imageC;

  protected RecordBtnViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageA, CountDownView countDown, ImageView imageB, ImageView imageC) {
    // The binding component and local field count are handed unchanged to ViewDataBinding, which
    // keeps them for its own binding work. The view fields are assigned only after that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageA = imageA;
    this.countDown = countDown;
    this.imageB = imageB;
    this.imageC = imageC;
  }

  @androidx.annotation.NonNull
  public static RecordBtnViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecordBtnViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Inflates with a null parent and no attachment, so the root has no container-derived layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.record_btn_view, null, false, bindingComponent);
  }

  @androidx.annotation.NonNull
  public static RecordBtnViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static RecordBtnViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Unlike the view-binding holders, attachment is left to inflateInternal, which passes
    // attachToParent through to the inflater. A null parent with attachToParent true is therefore
    // handled by the library, not by an addView here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.record_btn_view, parent, attachToParent, bindingComponent);
  }

  public static RecordBtnViewBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordBtnViewBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // The cast assumes the library returns a subclass of this type for R.layout.record_btn_view.
    // The view passed in should be a root inflated from that layout.
    return (RecordBtnViewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.record_btn_view);
  }
}
