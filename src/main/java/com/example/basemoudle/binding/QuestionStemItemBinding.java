/*
 * Keeps typed references to the seventeen views of the question stem item layout. They form a text
 * part with title and content, a video part with title, preview image and action image, an audio
 * part with title, icon, animation image and duration, an image part with title and image, and one
 * extra plain view. A binding comes from inflating that layout or from binding an existing root
 * view. The component-free overloads fill in DataBindingUtil's default component before the
 * overloads that pass this layout's id to ViewDataBinding. The root is exposed as the public
 * rootLayout field, which subclasses read after construction.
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

public abstract class QuestionStemItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioAnimImv;

  @NonNull
  public final TextView audioDurationTv;

  @NonNull
  public final ImageView audioImv;

  @NonNull
  public final RelativeLayout audioLayout;

  @NonNull
  public final TextView audioTitleTv;

  @NonNull
  public final TextView contentTitleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView imgImv;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final TextView imgTitleTv;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final ImageView videoActionImv;

  @NonNull
  public final ImageView videoImv;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final TextView videoTitleTv;

  @NonNull
  public final View viewView;

  /**
   * Stores each view that a subclass found in the inflated tree in its final field, with no
   * checks.
   */
  protected QuestionStemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioAnimImv, TextView audioDurationTv, ImageView audioImv,
      RelativeLayout audioLayout, TextView audioTitleTv, TextView contentTitleTv,
      TextView contentTv, ImageView imgImv, RelativeLayout imgLayout, TextView imgTitleTv,
      RelativeLayout rootLayout, RelativeLayout textLayout, ImageView videoActionImv,
      ImageView videoImv, RelativeLayout videoLayout, TextView videoTitleTv, View viewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioAnimImv = audioAnimImv;
    this.audioDurationTv = audioDurationTv;
    this.audioImv = audioImv;
    this.audioLayout = audioLayout;
    this.audioTitleTv = audioTitleTv;
    this.contentTitleTv = contentTitleTv;
    this.contentTv = contentTv;
    this.imgImv = imgImv;
    this.imgLayout = imgLayout;
    this.imgTitleTv = imgTitleTv;
    // Holds the layout's root RelativeLayout, which the subclass relies on right after this
    // constructor.
    this.rootLayout = rootLayout;
    this.textLayout = textLayout;
    this.videoActionImv = videoActionImv;
    this.videoImv = videoImv;
    this.videoLayout = videoLayout;
    this.videoTitleTv = videoTitleTv;
    this.viewView = viewView;
  }

  @NonNull
  public static QuestionStemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionStemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only shapes the
    // layout parameters.
    return ViewDataBinding.<QuestionStemItemBinding>inflateInternal(inflater, R.layout.question_stem_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionStemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionStemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and returns a detached tree.
    return ViewDataBinding.<QuestionStemItemBinding>inflateInternal(inflater, R.layout.question_stem_item, null, false, component);
  }

  public static QuestionStemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionStemItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of the question stem item layout and casts the library's result to
    // this type.
    return (QuestionStemItemBinding)bind(component, view, R.layout.question_stem_item);
  }
}
