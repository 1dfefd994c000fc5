/*
 * Declares the view fields, the bindable values and the factory methods for the simple select item
 * layout; subclasses such as SimpleSelectItemBindingImpl supply the setters that push values to
 * views. Instances come from inflate, which builds a new view tree, or from bind, which wraps an
 * existing one.
 */
package com.belsaren.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.SimpleSelectList;
import com.belsaren.commonlib.R;

public abstract class SimpleSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final View divider;

  /**
   * The bindable fields are written by the subclass setters. Each getter returns the last value
   * set, which may be null.
   */
  @Bindable
  protected String mLabel;

  @Bindable
  protected Integer mSelectedIndex;

  @Bindable
  protected SimpleSelectList.SelectListener mListener;

  @Bindable
  protected SimpleSelectList.SelectViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass uses, and the two views arrive
   * already cast by the subclass.
   */
  protected SimpleSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.divider = divider;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  @Nullable
  public Integer getSelectedIndex() {
    return mSelectedIndex;
  }

  public abstract void setListener(@Nullable SimpleSelectList.SelectListener listener);

  @Nullable
  public SimpleSelectList.SelectListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable SimpleSelectList.SelectViewModel viewModel);

  @Nullable
  public SimpleSelectList.SelectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static SimpleSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from simple_select_item_layout, since the result is cast to this type.
   */
  public static SimpleSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SimpleSelectItemBinding>inflateInternal(inflater, R.layout.simple_select_item_layout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SimpleSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the new root view gets no layout parameters from a container.
    return ViewDataBinding.<SimpleSelectItemBinding>inflateInternal(inflater, R.layout.simple_select_item_layout, null, false, bindingComponent);
  }

  @Deprecated
  public static SimpleSelectItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes the layout id so the binding lookup matches the view to this layout.
    return (SimpleSelectItemBinding)bind(bindingComponent, view, R.layout.simple_select_item_layout);
  }
}
