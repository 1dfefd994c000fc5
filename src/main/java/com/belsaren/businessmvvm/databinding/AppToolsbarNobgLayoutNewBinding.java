/*
 * Holds typed references to the thirteen views of the app_toolsbar_nobg_layout_new toolbar layout:
 * buttons, title and side texts, and the class-level selector views. The layout has no bindable
 * variables, so the binding only offers view access and the inflate and bind entry points. The
 * practice info binding includes this layout and drives this binding from its own life cycle. The
 * shorter inflate and bind overloads fill in the default binding component and forward to the
 * longer ones.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.FontBoldTextView;
import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.R;

public abstract class AppToolsbarNobgLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView classLevelImg;

  @NonNull
  public final RelativeLayout classLevelItemLayout;

  @NonNull
  public final FontTextView classLevelTv;

  @NonNull
  public final ImageView collectBtn;

  /**
   * Root view of the layout; the implementation takes it from slot 0 of the mapped array.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final RelativeLayout selectListviewLayout;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView toolbarLeftImg;

  @NonNull
  public final FontTextView toolbarLeftTv;

  @NonNull
  public final ImageView toolbarRefreshImg;

  @NonNull
  public final ImageView toolbarRightImg;

  @NonNull
  public final FontTextView toolbarRightTv;

  @NonNull
  public final FontBoldTextView toolbarTitleTv;

  /**
   * Every view reference is supplied by the subclass after mapping and kept final, so the fields
   * always point at this inflated tree.
   */
  protected AppToolsbarNobgLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView classLevelImg, RelativeLayout classLevelItemLayout,
      FontTextView classLevelTv, ImageView collectBtn, FrameLayout framelayout,
      RelativeLayout selectListviewLayout, ImageView shareBtn, ImageView toolbarLeftImg,
      FontTextView toolbarLeftTv, ImageView toolbarRefreshImg, ImageView toolbarRightImg,
      FontTextView toolbarRightTv, FontBoldTextView toolbarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classLevelImg = classLevelImg;
    this.classLevelItemLayout = classLevelItemLayout;
    this.classLevelTv = classLevelTv;
    this.collectBtn = collectBtn;
    this.framelayout = framelayout;
    this.selectListviewLayout = selectListviewLayout;
    this.shareBtn = shareBtn;
    this.toolbarLeftImg = toolbarLeftImg;
    this.toolbarLeftTv = toolbarLeftTv;
    this.toolbarRefreshImg = toolbarRefreshImg;
    this.toolbarRightImg = toolbarRightImg;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @NonNull
  public static AppToolsbarNobgLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppToolsbarNobgLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot decides whether the tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppToolsbarNobgLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with this layout's resource id, so the base class builds the
    // toolbar binding type.
    return ViewDataBinding.<AppToolsbarNobgLayoutNewBinding>inflateInternal(inflater, R.layout.app_toolsbar_nobg_layout_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppToolsbarNobgLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<AppToolsbarNobgLayoutNewBinding>inflateInternal(inflater, R.layout.app_toolsbar_nobg_layout_new, null, false, component);
  }

  public static AppToolsbarNobgLayoutNewBinding bind(@NonNull View view) {
    // Wraps an already inflated toolbar view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppToolsbarNobgLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding for this view and layout id, and the result is cast to
    // the toolbar type.
    return (AppToolsbarNobgLayoutNewBinding)bind(component, view, R.layout.app_toolsbar_nobg_layout_new);
  }
}
