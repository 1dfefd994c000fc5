/*
 * Holds typed references to the five views of the question_ana_list_item_new layout and offers
 * static factories that inflate that layout or wrap an existing view of it. No bindable variable
 * is declared, so the object serves only as a view holder. Short overloads pass the default
 * binding component to the longer ones, which pass the layout id to inflateInternal or to the
 * inherited bind lookup.
 */
package com.belsaren.businessmvvm.databinding;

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

import com.belsaren.businessmvvm.R;

public abstract class QuestionAnaListItemNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView analysisImgImv;

  @NonNull
  public final ImageView analysisVideoImv;

  @NonNull
  public final TextView andwerContentTv;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView videoActionImv;

  /**
   * Fields are assigned from the arguments as received. QuestionAnaListItemNewBindingImpl passes 0
   * as _localFieldCount because nothing is observed.
   */
  protected QuestionAnaListItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView analysisImgImv, ImageView analysisVideoImv, TextView andwerContentTv,
      RelativeLayout layout, ImageView videoActionImv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisImgImv = analysisImgImv;
    this.analysisVideoImv = analysisVideoImv;
    this.andwerContentTv = andwerContentTv;
    this.layout = layout;
    this.videoActionImv = videoActionImv;
  }

  @NonNull
  public static QuestionAnaListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its root has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionAnaListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionAnaListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params when non-null, and attachToRoot true also adds the inflated root
    // to it.
    return ViewDataBinding.<QuestionAnaListItemNewBinding>inflateInternal(inflater, R.layout.question_ana_list_item_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QuestionAnaListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionAnaListItemNewBinding>inflateInternal(inflater, R.layout.question_ana_list_item_new, null, false, component);
  }

  public static QuestionAnaListItemNewBinding bind(@NonNull View view) {
    // view is expected to be the root of a tree inflated from question_ana_list_item_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionAnaListItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionAnaListItemNewBinding)bind(component, view, R.layout.question_ana_list_item_new);
  }
}
