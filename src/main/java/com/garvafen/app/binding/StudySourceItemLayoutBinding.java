/*
 * Declares typed fields for the six views of the study_source_item_layout data-binding layout, on
 * top of the ViewDataBinding base class. The class is abstract. Its instances come from
 * ViewDataBinding.inflateInternal or from ViewDataBinding's static bind, each of which is given
 * this layout's resource ID. Every non-deprecated factory forwards to a deprecated overload,
 * passing DataBindingUtil's default component, so both kinds of entry end in the same base-class
 * call.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvafen.app.R;

public abstract class StudySourceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView sourceIcon;

  @NonNull
  public final TextView sourceCountTv;

  @NonNull
  public final TextView sourceNameTv;

  /**
   * Protected on an abstract class, so it runs only from a subclass; the binding component, the
   * root and the local field count go to ViewDataBinding unchanged.
   */
  protected StudySourceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, View divider, ConstraintLayout itemLayout, ImageView sourceIcon,
      TextView sourceCountTv, TextView sourceNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.divider = divider;
    this.itemLayout = itemLayout;
    this.sourceIcon = sourceIcon;
    this.sourceCountTv = sourceCountTv;
    this.sourceNameTv = sourceNameTv;
  }

  @NonNull
  public static StudySourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudySourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here decides what inflateInternal builds; the type argument only
    // gives the result its static type.
    return ViewDataBinding.<StudySourceItemLayoutBinding>inflateInternal(inflater, R.layout.study_source_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StudySourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudySourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the new tree stays detached.
    return ViewDataBinding.<StudySourceItemLayoutBinding>inflateInternal(inflater, R.layout.study_source_item_layout, null, false, component);
  }

  public static StudySourceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudySourceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component first, then the view and the layout
    // ID. The result is cast to this type, so the binding for that layout ID must be a subclass of
    // it.
    return (StudySourceItemLayoutBinding)bind(component, view, R.layout.study_source_item_layout);
  }
}
