/*
 * Declares the typed view handles for three_star_layout and the static entry points that produce a
 * binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. Through this
 * module's mapper, both paths end in ThreeStarLayoutBindingImpl, which passes the six image views
 * to the protected constructor.
 */
package com.example.basemoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.basemoudle.R;

/**
 * Binding for three_star_layout (ThreeStarView): three star images, each with a flipper image drawn
 * over it while the star is lit.
 */
public abstract class ThreeStarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirstFlipper;

  @NonNull
  public final ImageView ivFirstStar;

  @NonNull
  public final ImageView ivSecondFlipper;

  @NonNull
  public final ImageView ivSecondStar;

  @NonNull
  public final ImageView ivThirdFlipper;

  @NonNull
  public final ImageView ivThirdStar;

  /**
   * The subclass hands in the views after it has looked them up, so each field is set once and
   * holds the same view for the binding's life.
   */
  protected ThreeStarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirstFlipper, ImageView ivFirstStar, ImageView ivSecondFlipper,
      ImageView ivSecondStar, ImageView ivThirdFlipper, ImageView ivThirdStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirstFlipper = ivFirstFlipper;
    this.ivFirstStar = ivFirstStar;
    this.ivSecondFlipper = ivSecondFlipper;
    this.ivSecondStar = ivSecondStar;
    this.ivThirdFlipper = ivThirdFlipper;
    this.ivThirdStar = ivThirdStar;
  }

  @NonNull
  public static ThreeStarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil; with attachToRoot true, the inflated
    // layout becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeStarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThreeStarLayoutBinding>inflateInternal(inflater, R.layout.three_star_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ThreeStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThreeStarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThreeStarLayoutBinding>inflateInternal(inflater, R.layout.three_star_layout, null, false, component);
  }

  public static ThreeStarLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a three_star_layout inflation, since the mapper checks its tag
    // before creating the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThreeStarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThreeStarLayoutBinding)bind(component, view, R.layout.three_star_layout);
  }
}
