/*
 * Exposes the eight views of R.layout.adv_standard_popwindow_layout as public final fields on an
 * abstract data-binding type. Its static bind and inflate entry points all end in ViewDataBinding
 * library calls for that one layout id. The overloads without a component only supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which do the
 * work. The library picks the concrete binding from the layout id, and callers get it back cast to
 * this type.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.basemoudle.widget.OvalImageView;

public abstract class AdvStandardPopwindowBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView firstImage;

  @androidx.annotation.NonNull
  public final ImageView secondImage;

  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final TextView firstText;

  @androidx.annotation.NonNull
  public final TextView secondText;

  @androidx.annotation.NonNull
  public final OvalImageView avatarView;

  @androidx.annotation.NonNull
  public final TextView thirdText;

  @androidx.annotation.NonNull
  public final RelativeLayout contentLayout;

  /**
   * Stores each view in the order the caller passes them; _localFieldCount is handed on to
   * ViewDataBinding unchanged.
   */
  protected AdvStandardPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, LinearLayout container, TextView firstText,
      TextView secondText, OvalImageView avatarView, TextView thirdText,
      RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.avatarView = avatarView;
    this.thirdText = thirdText;
    this.contentLayout = contentLayout;
  }

  public static AdvStandardPopwindowBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvStandardPopwindowBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    // This overload only wraps a view that already exists and does not inflate anything. The view
    // must have been inflated from adv_standard_popwindow_layout.
    return (AdvStandardPopwindowBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.adv_standard_popwindow_layout);
  }

  @androidx.annotation.NonNull
  public static AdvStandardPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AdvStandardPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and binds it in one step. When attachToRoot is false,
    // root only supplies layout parameters and the result is not added to it.
    return (AdvStandardPopwindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_standard_popwindow_layout, root, attachToRoot, bindingComponent);
  }

  @androidx.annotation.NonNull
  public static AdvStandardPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AdvStandardPopwindowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Passes a null root and false, so the returned root view is detached and has no layout
    // parameters from a container until the caller adds it somewhere.
    return (AdvStandardPopwindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adv_standard_popwindow_layout, null, false, bindingComponent);
  }
}
