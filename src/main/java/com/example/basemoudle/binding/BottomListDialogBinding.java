/*
 * Keeps typed references to the five views of the bottom list dialog layout: a background view, a
 * title text, a divider view, a RecyclerView for the items and a close button. A binding comes
 * from inflating that layout or from binding a root view that is already inflated. The overloads
 * without a component fill in DataBindingUtil's default component and then call the
 * component-taking overloads, which hand the layout id to ViewDataBinding. The view fields are
 * final and set once in the constructor, so each binding keeps pointing at the views of the tree
 * it was built for.
 */
package com.example.basemoudle.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.basemoudle.R;

public abstract class BottomListDialogBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final RecyclerView itemRecycleview;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView topTitleTv;

  /**
   * Subclasses pass in views already found in the inflated tree. The local field count goes
   * straight to the superclass.
   */
  protected BottomListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, TextView closeBtn, RecyclerView itemRecycleview, View lineView,
      TextView topTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.closeBtn = closeBtn;
    this.itemRecycleview = itemRecycleview;
    this.lineView = lineView;
    this.topTitleTv = topTitleTv;
  }

  @NonNull
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as they do for LayoutInflater. With attachToRoot false, the root
    // only supplies layout parameters and the new tree stays detached.
    return ViewDataBinding.<BottomListDialogBinding>inflateInternal(inflater, R.layout.bl_bottom_list_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<BottomListDialogBinding>inflateInternal(inflater, R.layout.bl_bottom_list_dialog_layout, null, false, component);
  }

  public static BottomListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of the bottom list dialog layout. The library result is
    // cast to this type.
    return (BottomListDialogBinding)bind(component, view, R.layout.bl_bottom_list_dialog_layout);
  }
}
