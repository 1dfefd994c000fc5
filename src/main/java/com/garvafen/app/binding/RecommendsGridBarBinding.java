/*
 * Gives typed access to nine views of the bl_item_recommends_grid_bar layout, arranged as three
 * matching groups (first, second, third). Each group has a RelativeLayout, an ImageView and a
 * TextView. The class is abstract. Its inflate and bind overloads only pick a component and the
 * layout id, then delegate to ViewDataBinding, which creates the concrete binding and fills the
 * final fields.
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

public abstract class RecommendsGridBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Each group arrives as icon, layout, title, the reverse of the field declaration order, so a
   * subclass must pass views in this parameter order. Each field is set once.
   */
  protected RecommendsGridBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, RelativeLayout firstLayout, TextView firstTitle, ImageView secondIcon,
      RelativeLayout secondLayout, TextView secondTitle, ImageView thirdIcon,
      RelativeLayout thirdLayout, TextView thirdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTitle = firstTitle;
    this.firstLayout = firstLayout;
    this.firstIcon = firstIcon;
    this.secondTitle = secondTitle;
    this.secondLayout = secondLayout;
    this.secondIcon = secondIcon;
    this.thirdTitle = thirdTitle;
    this.thirdLayout = thirdLayout;
    this.thirdIcon = thirdIcon;
  }

  @NonNull
  public static RecommendsGridBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the data binding default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendsGridBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecommendsGridBarBinding>inflateInternal(inflater, R.layout.bl_item_recommends_grid_bar, null, false, component);
  }

  @NonNull
  public static RecommendsGridBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecommendsGridBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step. When attachToParent is true,
    // the root is added to parent.
    return ViewDataBinding.<RecommendsGridBarBinding>inflateInternal(inflater, R.layout.bl_item_recommends_grid_bar, parent, attachToParent, component);
  }

  public static RecommendsGridBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendsGridBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout id through ViewDataBinding.bind and casts it. The cast
    // relies on that binding being a subclass of this type.
    return (RecommendsGridBarBinding)bind(component, view, R.layout.bl_item_recommends_grid_bar);
  }
}
