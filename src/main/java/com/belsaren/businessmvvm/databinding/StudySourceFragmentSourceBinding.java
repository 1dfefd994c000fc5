/*
 * Holds typed references to the EmptyLayout and RecyclerView of the study_source_fragment_source
 * layout, plus one bindable StudySourceUIVM variable. Every static inflate and bind method ends in
 * an androidx ViewDataBinding helper with the layout id fixed, so callers get the concrete
 * subclass tied to that layout. That subclass supplies setSsfragmentVm and the rebinding logic.
 * Create the binding first, then set the view model so the next binding pass can read it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvafen.commonlib.widget.EmptyLayout;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.StudySourceUIVM;

public abstract class StudySourceFragmentSourceBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout fragmentEmpty;

  @NonNull
  public final RecyclerView itemRc;

  /**
   * Read by the subclass each time bindings execute. The getter returns it unchanged, so it stays
   * null until setSsfragmentVm is called.
   */
  @Bindable
  protected StudySourceUIVM mSsfragmentVm;

  protected StudySourceFragmentSourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyLayout fragmentEmpty, RecyclerView itemRc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentEmpty = fragmentEmpty;
    this.itemRc = itemRc;
  }

  /**
   * The subclass in this package stores the value, marks it dirty and schedules a rebind. The
   * views change on the next binding pass, not during this call.
   */
  public abstract void setSsfragmentVm(@Nullable StudySourceUIVM ssfragmentVm);

  @Nullable
  public StudySourceUIVM getSsfragmentVm() {
    return mSsfragmentVm;
  }

  @NonNull
  public static StudySourceFragmentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. As with LayoutInflater, when attachToRoot
    // is false the root only supplies layout parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudySourceFragmentSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudySourceFragmentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudySourceFragmentSourceBinding>inflateInternal(inflater, R.layout.study_source_fragment_source, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StudySourceFragmentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view has no parent layout
    // parameters until it is added to a container.
    return ViewDataBinding.<StudySourceFragmentSourceBinding>inflateInternal(inflater, R.layout.study_source_fragment_source, null, false, component);
  }

  public static StudySourceFragmentSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudySourceFragmentSourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated study_source_fragment_source layout for this cast
    // to succeed.
    return (StudySourceFragmentSourceBinding)bind(component, view, R.layout.study_source_fragment_source);
  }
}
