/*
 * Declares the data-binding holder for the bl_item_recommend_vertical_bar layout, exposing its
 * image, layout and text views as final fields. The class is abstract. Its static inflate and bind
 * methods delegate to ViewDataBinding, which produces the instance for that layout ID, and the
 * result is cast back to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemRecommendVerticalBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView text;

  /**
   * The three views are stored as given, with no null checks. The superclass receives the binding
   * component, the root view and the local field count.
   */
  protected ItemRecommendVerticalBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, RelativeLayout layout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.layout = layout;
    this.text = text;
  }

  @NonNull
  public static ItemRecommendVerticalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendVerticalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendVerticalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight into inflateInternal, so attachment is decided in the inflation
    // call itself rather than by a separate addView.
    return (ItemRecommendVerticalBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_recommend_vertical_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecommendVerticalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRecommendVerticalBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bl_item_recommend_vertical_bar, null, false, component);
  }

  public static ItemRecommendVerticalBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendVerticalBarBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind maps an already inflated view to the binding for this layout ID. The
    // cast assumes the view was inflated from bl_item_recommend_vertical_bar.
    return (ItemRecommendVerticalBarBinding)ViewDataBinding.bind(component, view, R.layout.bl_item_recommend_vertical_bar);
  }
}
