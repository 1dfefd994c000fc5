/*
 * Holds typed references to the image, text and background views of the study_source_item_layout
 * row. It also declares two bindable variables: the row's StudyMaterialInitList and an
 * ItemClickListener. The static inflate and bind methods hand the fixed layout id to the androidx
 * ViewDataBinding helpers, and the concrete subclass implements both setters and decides how item
 * data and clicks reach the views. Both variables start out null, so callers set them after
 * creating the binding.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.data.bean.StudyMaterialInitList;

import app.tracking.ItemClickListener;

public abstract class StudySourceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView sourceImg;

  @NonNull
  public final TextView sourceNameTv;

  @NonNull
  public final TextView sourceTagTv;

  /**
   * Click target for the row. The subclass in this package reads it when a tap happens, and drops
   * the tap if it is null.
   */
  @Bindable
  protected ItemClickListener mClickevent;

  /**
   * The row's data. The subclass reads its material field during a binding pass, so a change shows
   * only after the next pass.
   */
  @Bindable
  protected StudyMaterialInitList mItemVm;

  protected StudySourceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImg, View bgView, ImageView sourceImg, TextView sourceNameTv,
      TextView sourceTagTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImg = arrowImg;
    this.bgView = bgView;
    this.sourceImg = sourceImg;
    this.sourceNameTv = sourceNameTv;
    this.sourceTagTv = sourceTagTv;
  }

  /**
   * Implementations record the listener and schedule a rebind. The listener is not attached to any
   * view inside this call.
   */
  public abstract void setClickevent(@Nullable ItemClickListener clickevent);

  @Nullable
  public ItemClickListener getClickevent() {
    return mClickevent;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind. The image and texts update
   * on the next binding pass.
   */
  public abstract void setItemVm(@Nullable StudyMaterialInitList itemVm);

  @Nullable
  public StudyMaterialInitList getItemVm() {
    return mItemVm;
  }

  @NonNull
  public static StudySourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false the parent only supplies
    // layout parameters, and the caller must add the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StudySourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudySourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudySourceItemLayoutBinding>inflateInternal(inflater, R.layout.study_source_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StudySourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from a container at this
    // point.
    return ViewDataBinding.<StudySourceItemLayoutBinding>inflateInternal(inflater, R.layout.study_source_item_layout, null, false, component);
  }

  public static StudySourceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudySourceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a study_source_item_layout for the cast to hold.
    return (StudySourceItemLayoutBinding)bind(component, view, R.layout.study_source_item_layout);
  }
}
