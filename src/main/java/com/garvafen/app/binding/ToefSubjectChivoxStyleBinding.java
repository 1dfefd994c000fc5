/*
 * Declares the data-binding class for the toef_subject_chivox_style layout and holds final
 * references to its text, mic, image and star views. Its static inflate and bind methods go
 * through ViewDataBinding, which builds or binds the tree and returns the binding for that layout.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * pass on to the deprecated ones.
 */
package com.garvafen.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvafen.app.R;
import com.garvafen.app.widget.MicPhoneView;
import com.garvafen.basemoudle.widget.ThreeStarView;

public abstract class ToefSubjectChivoxStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final MicPhoneView micPhoneView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ThreeStarView threeStarView;

  /**
   * Receives views already located by the data-binding runtime, and hands the root and local field
   * count to ViewDataBinding before storing them.
   */
  protected ToefSubjectChivoxStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView, MicPhoneView micPhoneView, ImageView imageView,
      ThreeStarView threeStarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.micPhoneView = micPhoneView;
    this.imageView = imageView;
    this.threeStarView = threeStarView;
  }

  @NonNull
  public static ToefSubjectChivoxStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToefSubjectChivoxStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToefSubjectChivoxStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToefSubjectChivoxStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout under root, attaching it when attachToRoot is
    // true, and returns the binding the data-binding runtime creates for it.
    return ViewDataBinding.<ToefSubjectChivoxStyleBinding>inflateInternal(inflater, R.layout.toef_subject_chivox_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToefSubjectChivoxStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToefSubjectChivoxStyleBinding>inflateInternal(inflater, R.layout.toef_subject_chivox_style, null, false, component);
  }

  @Deprecated
  public static ToefSubjectChivoxStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from toef_subject_chivox_style, since the runtime
    // chooses the binding by that layout ID.
    return (ToefSubjectChivoxStyleBinding)bind(component, view, R.layout.toef_subject_chivox_style);
  }
}
