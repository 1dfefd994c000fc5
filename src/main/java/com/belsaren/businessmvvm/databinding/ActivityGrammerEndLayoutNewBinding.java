/*
 * Declares the binding for the activity_grammer_end_layout_new layout. Five views are exposed as
 * final fields, two included layouts are exposed as nested bindings, and one view model is held as
 * a bindable variable. The nested title and content bindings are registered as contained bindings
 * in the constructor. The static factories follow the usual pattern: the short forms pass the
 * default binding component to deprecated overloads, which call ViewDataBinding with this layout's
 * resource id and cast the result.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.EmptyLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.GrammerEndUIVM;

public abstract class ActivityGrammerEndLayoutNewBinding extends ViewDataBinding {
  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final GrammerEndLayoutNewBinding showLayout;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final RelativeLayout spinKitLayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final View titleDivideLine;

  @NonNull
  public final AppToolsbarNobgLayoutNewBinding titleLayout;

  /**
   * Returned by getGrammerendvm; stays null until the subclass setter stores a view model.
   */
  @Bindable
  protected GrammerEndUIVM mGrammerendvm;

  protected ActivityGrammerEndLayoutNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyLayout emptyLayout, GrammerEndLayoutNewBinding showLayout,
      SpinKitView spinKit, RelativeLayout spinKitLayout, LinearLayout titleBarLayout,
      View titleDivideLine, AppToolsbarNobgLayoutNewBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.showLayout = showLayout;
    // Registers showLayout as contained in this binding, as is done for titleLayout below; the
    // subclass then invalidates, checks and executes both together with its own state.
    setContainedBinding(this.showLayout);
    this.spinKit = spinKit;
    this.spinKitLayout = spinKitLayout;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
  }

  public abstract void setGrammerendvm(@Nullable GrammerEndUIVM grammerendvm);

  @Nullable
  public GrammerEndUIVM getGrammerendvm() {
    return mGrammerendvm;
  }

  @NonNull
  public static ActivityGrammerEndLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGrammerEndLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGrammerEndLayoutNewBinding bind(@NonNull View view) {
    // Attaches to a view that already exists rather than inflating a new tree, using the default
    // binding component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGrammerEndLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGrammerEndLayoutNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_grammer_end_layout_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGrammerEndLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without being attached to any view
    // group.
    return (ActivityGrammerEndLayoutNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_grammer_end_layout_new, null, false, component);
  }

  @Deprecated
  public static ActivityGrammerEndLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrammerEndLayoutNewBinding)bind(component, view, R.layout.activity_grammer_end_layout_new);
  }
}
