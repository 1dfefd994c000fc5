/*
 * Holds typed references to the views of study_source_layout: a tab layout, a ViewPager, an
 * EmptyLayout, a StudySourcePop, two plain views and an included toolbar. It also declares one
 * bindable StudySourceUIVM variable. The static inflate and bind methods pass the fixed layout id
 * to the androidx ViewDataBinding helpers and return the subclass tied to that layout, which
 * implements setSsvm. The toolbar is kept as its own binding and registered as contained in this
 * one.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garvafen.basemoudle.widget.tablayout.XTabLayout;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM;
import com.belsaren.businessmvvm.widget.StudySourcePop;

public abstract class StudySourceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emprty;

  @NonNull
  public final ViewPager moudelVp;

  @NonNull
  public final StudySourcePop ssPop;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * A binding for the included toolbar layout, not a plain view. The toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final AppToolsbarNobgLayoutNewBinding titleLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final View viewDeliver;

  /**
   * Read by the subclass during binding passes. It stays null until setSsvm is called.
   */
  @Bindable
  protected StudySourceUIVM mSsvm;

  protected StudySourceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout emprty, ViewPager moudelVp, StudySourcePop ssPop, XTabLayout tabLayout,
      AppToolsbarNobgLayoutNewBinding titleLayout, View topLine, View viewDeliver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emprty = emprty;
    this.moudelVp = moudelVp;
    this.ssPop = ssPop;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    // Registering the toolbar binding routes its rebind requests through this binding, so both are
    // updated in the same pass.
    setContainedBinding(this.titleLayout);
    this.topLine = topLine;
    this.viewDeliver = viewDeliver;
  }

  /**
   * The subclass supplies the storage and rebind scheduling. Callers set the view model after
   * creating the binding.
   */
  public abstract void setSsvm(@Nullable StudySourceUIVM ssvm);

  @Nullable
  public StudySourceUIVM getSsvm() {
    return mSsvm;
  }

  @NonNull
  public static StudySourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudySourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudySourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudySourceLayoutBinding>inflateInternal(inflater, R.layout.study_source_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StudySourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller must add the returned root view to a
    // container.
    return ViewDataBinding.<StudySourceLayoutBinding>inflateInternal(inflater, R.layout.study_source_layout, null, false, component);
  }

  public static StudySourceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudySourceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a study_source_layout for this cast to succeed.
    return (StudySourceLayoutBinding)bind(component, view, R.layout.study_source_layout);
  }
}
