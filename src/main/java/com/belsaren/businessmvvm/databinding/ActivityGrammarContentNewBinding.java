/*
 * Declares the binding for the activity_grammar_content_new layout. Four views of that layout are
 * exposed as final fields, one view model is held as a bindable variable, and static factories
 * either inflate the layout or attach to an already inflated view. The three short factories pass
 * the default binding component on to their deprecated overloads. Those overloads call into
 * ViewDataBinding with this layout's resource id and cast the result to this type. The setter that
 * stores the view model and schedules a rebind is left to the subclass.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.GrammarTreasureContentUIVM;

public abstract class ActivityGrammarContentNewBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Read back by the getter below; stays null until the subclass setter stores a view model.
   */
  @Bindable
  protected GrammarTreasureContentUIVM mGrammarTreasureContent;

  protected ActivityGrammarContentNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout, EmptyLayout errorLayout,
      RelativeLayout rlayout, NoScrollViewPager viewpager) {
    // The local field count tells the base class how many observable values this binding can
    // register; the view references are then kept for direct access.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.rlayout = rlayout;
    this.viewpager = viewpager;
  }

  public abstract void setGrammarTreasureContent(@Nullable GrammarTreasureContentUIVM grammarTreasureContent);

  @Nullable
  public GrammarTreasureContentUIVM getGrammarTreasureContent() {
    return mGrammarTreasureContent;
  }

  @NonNull
  public static ActivityGrammarContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGrammarContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGrammarContentNewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGrammarContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGrammarContentNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_grammar_content_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGrammarContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is created without being attached to any
    // view group.
    return (ActivityGrammarContentNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_grammar_content_new, null, false, component);
  }

  @Deprecated
  public static ActivityGrammarContentNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrammarContentNewBinding)bind(component, view, R.layout.activity_grammar_content_new);
  }
}
