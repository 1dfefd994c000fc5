/*
 * Declares the typed view references for the toolbar layout app_toolsbar_nobg_layout and the
 * static entry points that create them. Each field is handed in once by a subclass constructor and
 * never reassigned, so callers read views directly instead of looking them up by id. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * forms. Those forms hand the work to ViewDataBinding with this layout's id and cast the result
 * back to this type.
 */
package com.belsaren.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.FontBoldTextView;
import com.belsaren.commonlib.R;

public abstract class AppToolbarNobgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView classLevelImg;

  @NonNull
  public final RelativeLayout classLevelItemLayout;

  @NonNull
  public final TextView classLevelTv;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RelativeLayout selectListviewLayout;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ImageView toolbarLeftImg;

  @NonNull
  public final TextView toolbarLeftTv;

  @NonNull
  public final ImageView toolbarRefreshImg;

  @NonNull
  public final ImageView toolbarRightImg;

  @NonNull
  public final TextView toolbarRightTv;

  /**
   * Typed as FontBoldTextView rather than TextView, so a subclass must pass that widget class for
   * the title slot.
   */
  @NonNull
  public final FontBoldTextView toolbarTitleTv;

  /**
   * Parameters follow the order a subclass passes them, not the field order; _localFieldCount is
   * forwarded to ViewDataBinding as the number of observed local fields.
   */
  protected AppToolbarNobgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView classLevelImg, RelativeLayout classLevelItemLayout, TextView classLevelTv,
      ImageView collectBtn, FrameLayout rootLayout, RelativeLayout selectListviewLayout,
      ImageView shareBtn, ImageView toolbarLeftImg, TextView toolbarLeftTv,
      ImageView toolbarRefreshImg, ImageView toolbarRightImg, TextView toolbarRightTv,
      FontBoldTextView toolbarTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classLevelImg = classLevelImg;
    this.classLevelItemLayout = classLevelItemLayout;
    this.classLevelTv = classLevelTv;
    this.collectBtn = collectBtn;
    this.rootLayout = rootLayout;
    this.selectListviewLayout = selectListviewLayout;
    this.shareBtn = shareBtn;
    this.toolbarLeftImg = toolbarLeftImg;
    this.toolbarLeftTv = toolbarLeftTv;
    this.toolbarRefreshImg = toolbarRefreshImg;
    this.toolbarRightImg = toolbarRightImg;
    this.toolbarRightTv = toolbarRightTv;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  public static AppToolbarNobgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppToolbarNobgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it or only used
    // for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppToolbarNobgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the module mapper builds ToolbarNobgBindingImpl, a subclass, for this
    // layout id; a view whose tag does not match makes the mapper throw instead.
    return (AppToolbarNobgBinding)bind(component, view, R.layout.app_toolsbar_nobg_layout);
  }

  @Deprecated
  @NonNull
  public static AppToolbarNobgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AppToolbarNobgBinding)inflateInternal(inflater, R.layout.app_toolsbar_nobg_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AppToolbarNobgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppToolbarNobgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root.
    return (AppToolbarNobgBinding)inflateInternal(inflater, R.layout.app_toolsbar_nobg_layout, null, false, component);
  }
}
