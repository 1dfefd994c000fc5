/*
 * Exposes typed references to the fifteen views of the question_select_item_new layout and offers
 * static factories that inflate the layout or wrap an existing tree of it. No bindable variable is
 * declared, so the binding acts as a view holder. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the longer forms, which pass the layout id
 * to inflateInternal or to the inherited bind lookup.
 */
package com.belsaren.businessmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.commonlib.widget.FontTextView;
import com.belsaren.businessmvvm.R;

public abstract class QuestionSelectItemNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioAnimImv;

  @NonNull
  public final FontTextView audioDurationTv;

  @NonNull
  public final ImageView audioImv;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final ImageView choiceAudioImv;

  @NonNull
  public final FontTextView choiceAudioTv;

  @NonNull
  public final ImageView choiceImgImv;

  @NonNull
  public final FontTextView choiceImgTv;

  @NonNull
  public final ImageView choiceTextImv;

  @NonNull
  public final FontTextView contentTv;

  @NonNull
  public final ImageView imgImv;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View seatTopView;

  @NonNull
  public final RelativeLayout textLayout;

  /**
   * Each view argument is stored in the field of the same name. The subclass decides which
   * inflated view goes in each parameter position and how many observed sources (_localFieldCount)
   * it tracks.
   */
  protected QuestionSelectItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioAnimImv, FontTextView audioDurationTv, ImageView audioImv,
      RelativeLayout audioLayout, ImageView choiceAudioImv, FontTextView choiceAudioTv,
      ImageView choiceImgImv, FontTextView choiceImgTv, ImageView choiceTextImv,
      FontTextView contentTv, ImageView imgImv, RelativeLayout imgLayout, RelativeLayout layout,
      View seatTopView, RelativeLayout textLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioAnimImv = audioAnimImv;
    this.audioDurationTv = audioDurationTv;
    this.audioImv = audioImv;
    this.audioLayout = audioLayout;
    this.choiceAudioImv = choiceAudioImv;
    this.choiceAudioTv = choiceAudioTv;
    this.choiceImgImv = choiceImgImv;
    this.choiceImgTv = choiceImgTv;
    this.choiceTextImv = choiceTextImv;
    this.contentTv = contentTv;
    this.imgImv = imgImv;
    this.imgLayout = imgLayout;
    this.layout = layout;
    this.seatTopView = seatTopView;
    this.textLayout = textLayout;
  }

  @NonNull
  public static QuestionSelectItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuestionSelectItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionSelectItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params, and attachToRoot true also adds the result
    // to root. component is passed through to inflateInternal.
    return ViewDataBinding.<QuestionSelectItemNewBinding>inflateInternal(inflater, R.layout.question_select_item_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QuestionSelectItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<QuestionSelectItemNewBinding>inflateInternal(inflater, R.layout.question_select_item_new, null, false, component);
  }

  public static QuestionSelectItemNewBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from question_select_item_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionSelectItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind lookup returns a ViewDataBinding for the layout id, which is cast here to
    // this type.
    return (QuestionSelectItemNewBinding)bind(component, view, R.layout.question_select_item_new);
  }
}
