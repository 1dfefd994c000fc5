/*
 * Gives typed access to the id'd views of the activity_practice_answer_new layout and holds the
 * PracticeResultUIVM variable bound to it. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the
 * data-binding runtime returns the concrete subclass, which fills the final view fields through
 * the protected constructor. The view model goes in through the abstract setPracticeAnswer, which
 * the subclass implements to mark its state dirty and schedule a rebind; getPracticeAnswer only
 * reads back the stored field.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.basemoudle.widget.CircleProgressWidget;
import com.garvafen.commonlib.widget.EmptyLayout;
import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.R;
import com.belsaren.businessmvvm.ui.viewmodel.PracticeResultUIVM;

/**
 * Abstract because the setter and the binding logic live in the concrete subclass; callers depend
 * only on this type.
 */
public abstract class ActivityPracticeAnswerNewBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView analysisTv;

  @NonNull
  public final FontTextView answerBtn;

  @NonNull
  public final FontTextView answerTimeTv;

  @NonNull
  public final CircleProgressWidget circleProgress;

  @NonNull
  public final RelativeLayout circleProgressLayout;

  @NonNull
  public final ImageView correctImv;

  @NonNull
  public final FontTextView correctNumTv;

  @NonNull
  public final FontTextView correctNumTv1;

  @NonNull
  public final RelativeLayout correctRl;

  @NonNull
  public final FontTextView correctTv;

  @NonNull
  public final ImageView errorImv;

  /**
   * The one view whose state the concrete binding writes, driven by the view model's emptyStatus
   * value.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final FontTextView errorNumTv;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final FontTextView errorTv;

  @NonNull
  public final RelativeLayout pcacticeAnswerRl;

  @NonNull
  public final FontTextView rateNumTv;

  @NonNull
  public final FontTextView rateTitleTv;

  @NonNull
  public final RelativeLayout rlayout;

  /**
   * Host of the included toolbar layout; that included binding is kept apart by the subclass and
   * is refreshed together with this one.
   */
  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final View titleDivideLine;

  /**
   * Null until setPracticeAnswer runs; while it is null, the subclass binds an emptyStatus of 0 to
   * errorLayout.
   */
  @Bindable
  protected PracticeResultUIVM mPracticeAnswer;

  /**
   * _localFieldCount is the number of observer slots the base class reserves, and the subclass
   * passes 1, for emptyStatus. The views are stored in the order given, so a caller must pass them
   * in exactly this order or fields will hold the wrong views.
   */
  protected ActivityPracticeAnswerNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             FontTextView analysisTv, FontTextView answerBtn, FontTextView answerTimeTv,
                                             CircleProgressWidget circleProgress, RelativeLayout circleProgressLayout,
                                             ImageView correctImv, FontTextView correctNumTv, FontTextView correctNumTv1,
                                             RelativeLayout correctRl, FontTextView correctTv, ImageView errorImv,
                                             EmptyLayout errorLayout, FontTextView errorNumTv, RelativeLayout errorRl,
                                             FontTextView errorTv, RelativeLayout pcacticeAnswerRl, FontTextView rateNumTv,
                                             FontTextView rateTitleTv, RelativeLayout rlayout, LinearLayout titleBarLayout,
                                             View titleDivideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisTv = analysisTv;
    this.answerBtn = answerBtn;
    this.answerTimeTv = answerTimeTv;
    this.circleProgress = circleProgress;
    this.circleProgressLayout = circleProgressLayout;
    this.correctImv = correctImv;
    this.correctNumTv = correctNumTv;
    this.correctNumTv1 = correctNumTv1;
    this.correctRl = correctRl;
    this.correctTv = correctTv;
    this.errorImv = errorImv;
    this.errorLayout = errorLayout;
    this.errorNumTv = errorNumTv;
    this.errorRl = errorRl;
    this.errorTv = errorTv;
    this.pcacticeAnswerRl = pcacticeAnswerRl;
    this.rateNumTv = rateNumTv;
    this.rateTitleTv = rateTitleTv;
    this.rlayout = rlayout;
    this.titleBarLayout = titleBarLayout;
    this.titleDivideLine = titleDivideLine;
  }

  /**
   * Implementations store the value and set a dirty bit, so the next executeBindings re-reads
   * emptyStatus; null is accepted.
   */
  public abstract void setPracticeAnswer(@Nullable PracticeResultUIVM practiceAnswer);

  @Nullable
  public PracticeResultUIVM getPracticeAnswer() {
    return mPracticeAnswer;
  }

  /**
   * Uses the component registered globally with DataBindingUtil; root and attachToRoot follow
   * LayoutInflater's rules.
   */
  @NonNull
  public static ActivityPracticeAnswerNewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given and nothing is attached, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityPracticeAnswerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityPracticeAnswerNewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding mapped to that id, typed here
    // by the explicit type argument.
    return ViewDataBinding.<ActivityPracticeAnswerNewBinding>inflateInternal(inflater, R.layout.activity_practice_answer_new, root, attachToRoot, component);
  }

  /**
   * Inflates the layout without a parent, with the given binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ActivityPracticeAnswerNewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
    return ViewDataBinding.<ActivityPracticeAnswerNewBinding>inflateInternal(inflater, R.layout.activity_practice_answer_new, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPracticeAnswerNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component instead of the default one.
   */
  @Deprecated
  public static ActivityPracticeAnswerNewBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_practice_answer_new.
    return (ActivityPracticeAnswerNewBinding)bind(component, view, R.layout.activity_practice_answer_new);
  }
}
