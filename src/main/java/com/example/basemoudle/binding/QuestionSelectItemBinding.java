/*
 * Keeps typed references to the fifteen views of the question select item layout, grouped into a
 * text part, an audio part with an animation image and duration text, and an image part, each with
 * its own choice marker views. A binding comes from inflating that layout or from binding an
 * existing root view. The component-free overloads pass DataBindingUtil's default component to the
 * overloads that give ViewDataBinding this layout's id. Unlike a binding that keeps the root
 * privately, this class exposes the root as the public field rootLayout. Subclasses rely on that
 * field being set by this constructor.
 */
package com.example.basemoudle.binding;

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

import com.example.basemoudle.R;

public abstract class QuestionSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioAnimImv;

  @NonNull
  public final TextView audioDurationTv;

  @NonNull
  public final ImageView audioImv;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final ImageView choiceAudioImv;

  @NonNull
  public final TextView choiceAudioTv;

  @NonNull
  public final ImageView choiceImgImv;

  @NonNull
  public final TextView choiceImgTv;

  @NonNull
  public final ImageView choiceTextImv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imgImv;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View seatTopView;

  @NonNull
  public final RelativeLayout textLayout;

  /**
   * Takes every view already found in the inflated tree and stores each in its matching final
   * field. No argument is checked here.
   */
  protected QuestionSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioAnimImv, TextView audioDurationTv, ImageView audioImv,
      RelativeLayout audioLayout, ImageView choiceAudioImv, TextView choiceAudioTv,
      ImageView choiceImgImv, TextView choiceImgTv, ImageView choiceTextImv, TextView contentTv,
      ImageView imgImv, RelativeLayout imgLayout, RelativeLayout rootLayout, View seatTopView,
      RelativeLayout textLayout) {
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
    // rootLayout is the layout's own root RelativeLayout, and the subclass reads it right after
    // this constructor returns.
    this.rootLayout = rootLayout;
    this.seatTopView = seatTopView;
    this.textLayout = textLayout;
  }

  @NonNull
  public static QuestionSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the root as parent. With attachToRoot false, it only supplies layout parameters.
    return ViewDataBinding.<QuestionSelectItemBinding>inflateInternal(inflater, R.layout.question_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is returned detached.
    return ViewDataBinding.<QuestionSelectItemBinding>inflateInternal(inflater, R.layout.question_select_item, null, false, component);
  }

  public static QuestionSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of the question select item layout and casts the result to this type.
    return (QuestionSelectItemBinding)bind(component, view, R.layout.question_select_item);
  }
}
