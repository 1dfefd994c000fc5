/*
 * Abstract data-binding class for the toef_subject_choose_style layout. It exposes the layout's
 * RecyclerView and ScrollView and a bindable viewModel property typed as ToefChooseAdapter2. The
 * non-deprecated inflate and bind methods fetch DataBindingUtil's default binding component and
 * delegate to the deprecated overloads. Those overloads pass the layout ID to ViewDataBinding.
 * Reading viewModel goes through getViewModel, while writing it goes through the abstract
 * setViewModel, which a concrete subclass must implement.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.app.R;
import com.garvafen.app.adapter.ToefChooseAdapter2;

public abstract class ToefSubjectChooseBinding extends ViewDataBinding {
  @androidx.databinding.Bindable
  protected ToefChooseAdapter2 viewModel;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final ScrollView scrollView;

  /**
   * The first three arguments go straight to ViewDataBinding. _localFieldCount tells the
   * superclass how many observed local fields to track.
   */
  protected ToefSubjectChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable ToefChooseAdapter2 viewModel);

  @androidx.annotation.Nullable
  public ToefChooseAdapter2 getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static ToefSubjectChooseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ToefSubjectChooseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToefSubjectChooseBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ToefSubjectChooseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates the fixed layout ID through DataBindingUtil and returns the binding
    // typed as this class. The root and attachToRoot arguments are forwarded unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toef_subject_choose_style, root, attachToRoot, component);
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ToefSubjectChooseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // This is the same path as the overload above, with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.toef_subject_choose_style, null, false, component);
  }

  @Deprecated
  public static ToefSubjectChooseBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // ViewDataBinding.bind returns the binding mapped to this layout ID. The cast assumes the view
    // was inflated from toef_subject_choose_style.
    return (ToefSubjectChooseBinding)bind(component, view, R.layout.toef_subject_choose_style);
  }
}
