/*
 * Declares the data-binding class for the classlev_list_item layout and exposes its name, time,
 * count and status texts, its icon and its ConstraintLayout as public fields. Each bind and
 * inflate overload ends in a library call that carries this layout id. The overloads without a
 * component argument pass DataBindingUtil's default component. The library returns a general
 * ViewDataBinding, which is cast to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public abstract class ClasslevListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;
  @NonNull
  public final TextView timeTv;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView countTv;
  @NonNull
  public final TextView statusTv;
  @NonNull
  public final ImageView iconImg;

  /**
   * The first three arguments go to the ViewDataBinding constructor unchanged; the six views are
   * stored as given, with no null checks here.
   */
  protected ClasslevListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTv, TextView timeTv, ConstraintLayout rootLayout, TextView countTv,
      TextView statusTv, ImageView iconImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.timeTv = timeTv;
    this.rootLayout = rootLayout;
    this.countTv = countTv;
    this.statusTv = statusTv;
    this.iconImg = iconImg;
  }

  public static ClasslevListItemBinding bind(@NonNull View view) {
    // The layout id is fixed, so the view passed in must have been inflated from
    // classlev_list_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClasslevListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call resolves to the static ViewDataBinding.bind inherited from the
    // superclass, not back to this method, so there is no recursion.
    return (ClasslevListItemBinding)bind(component, view, R.layout.classlev_list_item);
  }

  @NonNull
  public static ClasslevListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClasslevListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the library, which attaches the view itself when the flag is true;
    // this class never calls addView.
    return (ClasslevListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.classlev_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ClasslevListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClasslevListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and detached, which is what the one-argument inflate relies
    // on.
    return (ClasslevListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.classlev_list_item, null, false, component);
  }
}
