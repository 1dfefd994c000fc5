/*
 * Gives typed access to four id'd views of the activity_practice_evaluation_new layout and holds
 * the PracticetEvaluationUIVM variable bound to it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the concrete
 * subclass fills the final fields through the protected constructor. The view model is changed
 * through the abstract setPracticeEvaluation; getPracticeEvaluation only returns the stored field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.basemoudle.widget.NoScrollViewPager;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.PracticetEvaluationUIVM;

public abstract class ActivityPracticeEvaluationNewBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The one view the concrete binding updates, from the view model's emptyStatus.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final RelativeLayout rlayout;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Null until setPracticeEvaluation runs; while null, errorLayout is bound with an emptyStatus of
   * 0.
   */
  @Bindable
  protected PracticetEvaluationUIVM mPracticeEvaluation;

  /**
   * The subclass passes 1 for _localFieldCount, one observer slot for emptyStatus; views must come
   * in the declared order.
   */
  protected ActivityPracticeEvaluationNewBinding(Object _bindingComponent, View _root,
                                                 int _localFieldCount, CoordinatorLayout coordinatorLayout,
                                                 EmptyLayout errorLayout, RelativeLayout rlayout,
                                                 NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.errorLayout = errorLayout;
    this.rlayout = rlayout;
    this.viewpager = viewpager;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setPracticeEvaluation(@Nullable PracticetEvaluationUIVM practiceEvaluation);

  @Nullable
  public PracticetEvaluationUIVM getPracticeEvaluation() {
    return mPracticeEvaluation;
  }

  @NonNull
  public static ActivityPracticeEvaluationNewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered globally with DataBindingUtil; root and attachToRoot follow
    // LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPracticeEvaluationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root view gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityPracticeEvaluationNewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot,
                                                             @Nullable Object component) {
    // The explicit type argument types the result of inflateInternal as this binding.
    return ViewDataBinding.<ActivityPracticeEvaluationNewBinding>inflateInternal(inflater, R.layout.activity_practice_evaluation_new, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent, with the given binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityPracticeEvaluationNewBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
    return ViewDataBinding.<ActivityPracticeEvaluationNewBinding>inflateInternal(inflater, R.layout.activity_practice_evaluation_new, null, false, component);
  }

  /**
   * Wraps an already inflated view tree of this layout instead of inflating a new one.
   */
  public static ActivityPracticeEvaluationNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component instead of the default one.
   */
  @Deprecated
  public static ActivityPracticeEvaluationNewBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
    // The cast holds only when the view came from activity_practice_evaluation_new.
    return (ActivityPracticeEvaluationNewBinding)bind(component, view, R.layout.activity_practice_evaluation_new);
  }
}
