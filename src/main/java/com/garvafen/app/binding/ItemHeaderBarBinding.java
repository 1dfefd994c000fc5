/*
 * Declares the data-binding class for the bl_item_header_bar layout and exposes eight views as
 * public fields: the header text and icon, the title, subtitle and more texts, the arrow icon and
 * two RelativeLayouts. The bind overloads wrap a view that is already inflated, and the inflate
 * overloads create one. Each overload ends in a library call carrying this layout id. Overloads
 * without a component argument use DataBindingUtil's default component. The general
 * ViewDataBinding that comes back is cast to this type.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;

public abstract class ItemHeaderBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final ImageView headerIcon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView arrowIcon;
  /**
   * This is a public child field, separate from the binding's root view, which the superclass
   * keeps.
   */
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final TextView moreText;

  /**
   * Passes the component, root view and local field count up to ViewDataBinding; the eight views
   * are stored in the order the constructor lists them.
   */
  protected ItemHeaderBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, RelativeLayout headerLayout, ImageView headerIcon, TextView titleText,
      TextView subtitleText, ImageView arrowIcon, RelativeLayout rootLayout, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrowIcon = arrowIcon;
    this.rootLayout = rootLayout;
    this.moreText = moreText;
  }

  public static ItemHeaderBarBinding bind(@NonNull View view) {
    // The layout id is fixed, so the view passed in should come from bl_item_header_bar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument bind here is ViewDataBinding's static method, not a recursive call to
    // this overload.
    return (ItemHeaderBarBinding)bind(component, view, R.layout.bl_item_header_bar);
  }

  @NonNull
  public static ItemHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, leaving parent handling
    // and attachment to the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment is decided by the library from attachToRoot; nothing here adds the view to root.
    return (ItemHeaderBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_header_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the result is always detached.
    return (ItemHeaderBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_header_bar, null, false, component);
  }
}
